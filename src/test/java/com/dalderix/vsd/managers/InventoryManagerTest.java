/*
 * Checks how inventory data from Sku.json shapes bag lines and stock answers. Lines are built from
 * a SKU string or a product bean, and updateInventory splits the ordered quantity into shipped and
 * back-ordered units. It also drops discontinued or unknown lines and records messages in a
 * BagValidatorVO. The ATP manager returns a status string per SKU from the Fluff.json thresholds.
 */
package com.dalderix.vsd.managers;

import static org.junit.Assert.*;

import com.dalderix.vsd.vo.BagValidatorVO;
import com.dalderix.vsd.vo.ProductItemBean;
import com.dalderix.vsd.vo.SKUDisc;
import com.lb.cache.shipping.ShippingAPI;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class InventoryManagerTest extends BagTestBase {

	@Autowired
	private LineItemManager lineItemManager;
	@Autowired
	private ShoppingBagManager shoppingBagManager;
	@Autowired
	private InventoryManager inventoryManager;
	@Autowired
	private AtpInventoryManager atpInventoryManager;

	@Test
	public void lineFromSkuStringOrProductBeanGetsInventoryQuantities() throws Exception {
		data("Sku.json", "[" + sku("AH|123456|001|M", "L", 3, 20, 15) + "," + sku("CC|6001|000|OS", "A", 9, 0, 0) + "]");
		// The string splits into catalog AH, item 123456, color 001 and size M. Five units against
		// a stock of 3 become 3 shipped and 2 back-ordered, with the ship date taken from the
		// seeded SKU.
		LineItem l = lineItemManager.createLineItemFromSKU("AHx123456001M", 5, "100", "p", "W", false);
		assertEquals("AH|123456|001|M|3|2|2030-01-01", l.getCtlgCde() + "|" + l.getItmNbr() + "|" + l.getClrCde() + "|" + l.getSizeCde()
				+ "|" + l.getShpdQty() + "|" + l.getBkOrdQty() + "|" + new SimpleDateFormat("yyyy-MM-dd").format(l.getExpShipDt()));

		Map<String, String> props = new HashMap<String, String>();
		props.put("ToName", "Ann");
		props.put("FromName", "Bo");
		props.put("giftCardValue", "25");
		ProductItemBean bean = new ProductItemBean(1, "CC", "6001", "000", "25", "100", "p");
		bean.setResolveSkuStatus(true);
		bean.setProperties(props);
		// The ToName, FromName and giftCardValue properties of the bean end up in the line's gift
		// card data, with one unit shipped.
		LineItem gc = shoppingBagManager.getLineItemFromProductBean(bean);
		assertEquals("1|Ann|Bo|25", gc.getShpdQty() + "|" + gc.getGiftCardCYO().getGcTo() + "|" + gc.getGiftCardCYO().getGcFrom() + "|" + gc.getGiftCardCYO().getGcValue());
	}

	@Test
	public void bagInventoryFollowsStatusAndDropsDiscontinuedLines() throws Exception {
		// SKU 4 has stock 2 but is marked discontinued with '*', and SKU 5 has no row at all.
		data("Sku.json", "[" + sku("AH|1|001|M", "A", 10, 1, 1) + "," + sku("AH|2|001|M", "B", 0, 1, 1) + ","
				+ sku("AH|3|001|M", "L", 3, 1, 1) + "," + sku("AH|4|001|M", "A", 2, 1, 1).replace("'dscndStsCde':''", "'dscndStsCde':'*'") + "]");
		LineItem missing = line("5", "AH|5|001|M", 5, 0), disc = line("4", "AH|4|001|M", 5, 0);
		ShoppingBag bag = bag("u1", line("1", "AH|1|001|M", 0, 5), line("2", "AH|2|001|M", 5, 0), line("3", "AH|3|001|M", 5, 0), disc, missing);
		BagValidatorVO vo = new BagValidatorVO();

		shoppingBagManager.updateInventory(bag, vo);
		StringBuilder qty = new StringBuilder();
		for (LineItem l : bag.getLineItems())
			qty.append(l.getShpdQty()).append('/').append(l.getBkOrdQty()).append('/').append(l.getExpShipDt() != null).append(' ');
		assertEquals("5/0/false 0/5/true 3/2/true ", qty.toString());
		// Only the three stocked lines remain. The discontinued and unknown lines are listed in
		// that order.
		assertEquals(Arrays.asList(disc, missing), vo.getVbMessage().getMessage_discontinued());
		// Only the line cut down to its stock of 3 gets an entry in the quantity-left map.
		assertEquals(Collections.singletonMap("AH|3|001|M", 3), vo.getQtyLeftMsgMap());

		LineItem second = line("6", "AH|4|001|M", 1, 0);
		// Two lines for SKU 4 ask for 2 + 1 = 3 units against a stock of 2, so the second line is
		// returned. One line of 2 fits, and the result is null.
		assertSame(second, inventoryManager.checkBagInvStatus(bag("u1", line("7", "AH|4|001|M", 2, 0), second)));
		assertNull(inventoryManager.checkBagInvStatus(bag("u1", line("7", "AH|4|001|M", 2, 0))));
	}

	@Test
	public void discontinuedLineKeepsTheWrapMessageOfABoxStillInUse() throws Exception {
		data("Sku.json", "[" + sku("AH|111111|002|M", "A", 10, 1, 1) + "]");
		data("GiftWrapMessage.json", "[{'logonId':'u1','boxNum':1,'message':'m1'},{'logonId':'u1','boxNum':2,'message':'m2'}]");
		LineItem gone = line("1", "AH|111111|001|M", 1, 0), kept = line("2", "AH|111111|002|M", 1, 0), alone = line("3", "AH|222222|001|M", 1, 0);
		gone.setGiftBoxNumber(1);
		kept.setGiftBoxNumber(1);
		alone.setGiftBoxNumber(2);

		shoppingBagManager.updateInventory(bag("u1", gone, kept, alone), new BagValidatorVO());
		assertEquals(Collections.singleton(1), new ShippingAPI().getGiftWrapMessages("u1").keySet());
	}

	@Test
	public void atpStatusUsesTheThresholdAndLowVolume() throws Exception {
		// For class 0 the threshold is 4 and the low-volume number is 6; the SKU strings below
		// decide each status.
		data("Fluff.json", "[{'classCde':0,'atpThreshold':4,'lsLowVolumeNbr':6}]");
		data("Sku.json", "[" + sku("AH|1|001|M", "A", 10, 20, 19.99) + "," + sku("AH|2|001|M", "A", 4, 20, 19.99) + ","
				+ sku("AH|3|001|M", "A", 4, 20, 19.99).replace("'dscndStsCde':''", "'dscndStsCde':'*'") + ","
				+ sku("AH|4|001|M", "B", 0, 20, 19.99).replace("2030-01-01", "1970-01-01T00:00:01Z") + "]");

		Map<SKUDisc, String> atp = atpInventoryManager.getInvStatusForAtp("AH", new HashSet<String>(Arrays.asList("1", "2", "3", "4")));
		// Stock 10 yields "L|0|19.99|10". Stock 4, at the threshold, yields a status starting with
		// B. A discontinued SKU yields one starting with D. Status B with a ship date in 1970
		// yields "B|1|19.99".
		assertEquals("L|0|19.99|10", atp.get(new SKUDisc("AH", "1", "001", "M")));
		assertEquals("B", atp.get(new SKUDisc("AH", "2", "001", "M")).substring(0, 1));
		assertEquals("D", atp.get(new SKUDisc("AH", "3", "001", "M")).substring(0, 1));
		assertEquals("B|1|19.99", atp.get(new SKUDisc("AH", "4", "001", "M")));
	}

	@Test
	public void atpStatusLeavesTheStoredSkuForTheNextBagCheck() throws Exception {
		data("Fluff.json", "[{'classCde':0,'atpThreshold':4}]");
		data("Sku.json", "[" + sku("AH|2|001|M", "A", 4, 20, 19.99) + "]");
		assertEquals("B", atpInventoryManager.getInvStatusForAtp("AH", Collections.singleton("2")).get(new SKUDisc("AH", "2", "001", "M")).substring(0, 1));

		ShoppingBag bag = bag("u1", line("1", "AH|2|001|M", 4, 0));
		// The ATP call above reported B for this SKU, yet the bag still ships all 4 units, so that
		// call must not change the stored stock.
		shoppingBagManager.updateInventory(bag, new BagValidatorVO());
		assertEquals(4, bag.getLineItems().get(0).getShpdQty());
	}
}
