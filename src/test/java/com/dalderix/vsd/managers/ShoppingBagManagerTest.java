/*
 * Checks bag storage and line handling in ShoppingBagManager, plus merging in MergeBagManager and
 * gift kit counts in GiftOptionsManager. Tests build bags with the BagTestBase helpers, save them
 * through the manager and read them back by user id to see what was stored. Line order is checked
 * through getTimeStampList, and the order seen here puts larger timestamps first.
 */
package com.dalderix.vsd.managers;

import static org.junit.Assert.*;

import com.dalderix.vsd.vo.MergeBagVO;
import com.dalderix.vsd.vo.ShoppingBagCounts;
import com.google.gson.Gson;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ShoppingBagManagerTest extends BagTestBase {

	@Autowired
	private ShoppingBagManager shoppingBagManager;
	@Autowired
	private MergeBagManager mergeBagManager;
	@Autowired
	private GiftOptionsManager giftOptionsManager;
	@Autowired
	private CryptoManager cryptoManager;

	@Test
	public void currentBagIsCreatedAndSavedOnlyByTheTwoArgumentLookup() throws Exception {
		// The two-argument lookup with true creates an anonymous bag and saves it. The
		// one-argument lookup then finds it, with its hash id equal to the encrypted user id.
		ShoppingBag created = shoppingBagManager.getShoppingBag("u2", true);
		assertTrue(created.isAnonymous());
		assertEquals(cryptoManager.encrypt("u2"), shoppingBagManager.getShoppingBag("u2").getHashUID());
		assertFalse(shoppingBagManager.containsLineItems(created));

		// The four-argument lookup with false returns a bag without saving it, so u3 is still not
		// found.
		assertNotNull(shoppingBagManager.getShoppingBag("u3", 'N', 1L, false));
		assertNull(shoppingBagManager.getShoppingBag("u3"));
	}

	@Test
	public void createdBagKeepsItsGiftWithPurchaseFlag() throws Exception {
		ShoppingBag bag = shoppingBagManager.createShoppingBag("j1-finn", 'N', 5L, "777", 'Y', null, "finn@x.org", null, true);
		// The 'Y' argument is checked through Gson's JSON tree under the field name isElgGwp.
		assertEquals("Y", new Gson().toJsonTree(bag).getAsJsonObject().get("isElgGwp").getAsString());
	}

	@Test
	public void linesAreAddedFirstEditedInPlaceAndRemoved() throws Exception {
		LineItem l100 = line("100", "AH|111111|001|M", 1, 0), l200 = line("200", "AH|222222|001|M", 1, 0);
		ShoppingBag bag = bag("u1", l100, l200);
		// The added line goes to the front of the stored bag.
		shoppingBagManager.addToShoppingBag(bag, Collections.singletonList(line("300", "AH|333333|001|M", 1, 0)));
		assertEquals(Arrays.asList("300", "100", "200"), shoppingBagManager.getTimeStampList(shoppingBagManager.getShoppingBag("u1")));

		LineItem edited = line("999", "AH|222222|002|M", 2, 0);
		l200.setGiftBoxNumber(3);
		// The edited line replaces the old one at the same index and takes over its timestamp 200
		// and gift box number 3, dropping its own 999.
		List<LineItem> lines = shoppingBagManager.updateLineItems(bag.getLineItems(), edited, "update", l200, "u1");
		assertSame(edited, lines.get(2));
		assertEquals("200", edited.getTimeStamp());
		assertEquals(3, edited.getGiftBoxNumber());
		lines = shoppingBagManager.updateLineItems(lines, l100, "remove", null, "u1");
		assertEquals(Arrays.asList("300", "200"), shoppingBagManager.getTimeStampList(shoppingBagManager.editShoppingBag(bag, lines)));
	}

	@Test
	public void mergeMovesTheAnonymousLinesIntoTheLogonBag() throws Exception {
		shoppingBagManager.updateShoppingBag(bag("anon", line("5", "AH|111111|001|M", 1, 0), line("7", "AH|222222|001|M", 1, 0)));
		ShoppingBag logon = bag("logon", line("6", "AH|333333|001|M", 1, 0));
		logon.setCustNbr("42");
		logon.setEmlAddr("a@b");
		shoppingBagManager.updateShoppingBag(logon);

		MergeBagVO vo = mergeBagManager.mergeBag("anon", "logon");
		assertTrue(vo.isMerged());
		assertEquals(Arrays.asList("6"), vo.getLstPrevItems());
		assertNull(shoppingBagManager.getShoppingBag("anon"));
		ShoppingBag stored = shoppingBagManager.getShoppingBag("logon");
		assertEquals(Arrays.asList("7", "6", "5"), shoppingBagManager.getTimeStampList(stored));
		assertFalse(stored.isAnonymous());
		assertEquals("42 a@b", stored.getCustNbr() + " " + stored.getEmlAddr());
	}

	@Test
	public void giftKitLinesAreAddedUpdatedAndRemovedBySize() throws Exception {
		// Places the gift kit SKU 152432 in asset 9001, which the new kit line takes as its asset
		// id.
		data("ProductSetModel.json", "[{'assetId':9001,'itemNumbers':['152432']}]");
		data("Sku.json", "[" + sku("CC|152432|099|S", "A", 10, 5, 5) + "]");
		ShoppingBag bag = bag("u1", line("1", "AH|111111|001|M", 1, 0));

		// The map goes from size to quantity. Size S with quantity 2 adds one CC 152432 line at
		// the front of the bag, marked where-added O.
		assertEquals(1, shoppingBagManager.updateGKShoppingBag(bag, Collections.singletonMap("S", "2")).size());
		LineItem kit = shoppingBagManager.getShoppingBag("u1").getLineItems().get(0);
		assertEquals("CC|152432|099|S|9001|O|2", kit.getCtlgCde() + "|" + kit.getItmNbr() + "|" + kit.getClrCde() + "|"
				+ kit.getSizeCde() + "|" + kit.getAssetId() + "|" + kit.getWhereAdded() + "|" + kit.getShpdQty());
		// A new quantity updates the same line, and quantity 0 then removes it, leaving only the
		// original line.
		shoppingBagManager.updateGKShoppingBag(bag, Collections.singletonMap("S", "3"));
		assertEquals(3, (int) giftOptionsManager.getGiftKits(bag, "S"));

		shoppingBagManager.updateGKShoppingBag(bag, Collections.singletonMap("S", "0"));
		assertEquals(Arrays.asList("1"), shoppingBagManager.getTimeStampList(shoppingBagManager.getShoppingBag("u1")));
	}

	@Test
	public void countsAreUnitsAndGiftCardsAreNotShippable() throws Exception {
		LineItem x = line("3", "AH|111111|001|M", 2, 1);
		x.setAdjUnitPrice(10);
		LineItem gc = line("2", "CC|6001|000|25", 1, 1);
		gc.setAdjUnitPrice(25);
		ShoppingBag bag = bag("u1", line("1", "CC|3000|000|50", 1, 0), gc, x);

		ShoppingBagCounts c = shoppingBagManager.getShoppingBagCounts(bag);
		assertEquals("6/4/2/1/2", c.getTotalCount() + "/" + c.getInStockCount() + "/" + c.getBkOrdCount() + "/" + c.getEgcCount() + "/" + c.getGcCount());
		assertFalse(shoppingBagManager.allItemsBkOrd(bag));
		assertFalse(shoppingBagManager.isShoppingBagAllGiftCards(bag));
		// The shippable total is x alone, 10 × 3 = 30. The in-stock figure 45 is 2 × 10 plus the
		// one in-stock 6001 card at 25. The subtotal 80 is 30 + 25 × 2, since the 3000 line has no
		// price set.
		assertEquals(30.0, shoppingBagManager.getShippableTotal(bag).getShippableTotal(), 0);
		assertEquals(45.0, shoppingBagManager.getShippableTotal(bag).getInStockShippableTotal(), 0);
		assertEquals("80.00", shoppingBagManager.getOrderSubtotal(bag));
		// A bag whose only in-stock units are on a 3000 line, with the rest backordered, counts as
		// all backordered.
		assertTrue(shoppingBagManager.allItemsBkOrd(bag("u1", line("1", "CC|3000|000|50", 2, 0), line("2", "AH|111111|001|M", 0, 1))));

		// Once the bag is flagged as having deal items, the u1 deal map is read back through a
		// CustomerInfo with logon id u1.
		data("DealItems.json", "[{'uid':'u1','dealItemsMap':{'P1':2}}]");
		bag.setDealItems(true);
		shoppingBagManager.updateShoppingBag(bag);
		CustomerInfo ci = bean(CustomerInfo.class, "{'logonID':'u1','userStatus':'S'}");
		assertEquals(Collections.singletonMap("P1", 2), shoppingBagManager.getDealItemsFromShoppingBag(ci));
		assertTrue(shoppingBagManager.areGiftCardItemsInShopBag(ci));
	}

	@Test
	public void bagSortsNewestFirstWithPreviousLinesLast() {
		ShoppingBag bag = bag("u1", line("2", "AH|1|1|1", 1, 0), line("10", "AH|2|1|1", 1, 0), line("1", "AH|3|1|1", 1, 0));
		// Timestamps compare as numbers, so 10 comes before 2. Lines whose timestamps are in the
		// second argument go last.
		assertEquals(Arrays.asList("10", "2", "1"), shoppingBagManager.getTimeStampList(shoppingBagManager.sortBag(bag, null)));
		assertEquals(Arrays.asList("2", "1", "10"), shoppingBagManager.getTimeStampList(shoppingBagManager.sortBag(bag, Arrays.asList("10"))));
	}
}
