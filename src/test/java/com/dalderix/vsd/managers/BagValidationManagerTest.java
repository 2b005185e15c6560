/*
 * Tests of the bag validation manager for each checkout step. Each test seeds sku,
 * delivery-description and shipping-cost JSON, builds bags with the BagTestBase helpers, and runs
 * the step's validator. The checks cover adjusted prices, ship codes, totals, messages, line
 * sorting and the bag saved through the shopping bag manager. COOKIE, ci and ny are shared
 * fixtures: an empty test map, customer info for user u1 in USD, and a New York address.
 */
package com.dalderix.vsd.managers;

import static org.junit.Assert.*;

import com.dalderix.vsd.vo.BagValidatorVO;
import com.dalderix.vsd.vo.VSDServiceResponse;
import com.lb.data.common.UserExperience;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.shopping.LineItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class BagValidationManagerTest extends BagTestBase {

	/**
	 * Stays empty; it is passed wherever a validator takes the user's test map.
	 */
	private static final LinkedHashMap<String, UserExperience> COOKIE = new LinkedHashMap<String, UserExperience>();

	@Autowired
	private BagValidationManager bagValidationManager;
	@Autowired
	private ShoppingBagManager shoppingBagManager;

	/**
	 * The logonID u1 matches the uid of every bag built below, so saved bags can be read back
	 * under "u1".
	 */
	private CustomerInfo ci = bean(CustomerInfo.class, "{'logonID':'u1','userStatus':'S','currencySelctd':'USD','skuCarryOverPerformed':true,'giftWrapinBag':true}");
	private AddressBook ny = bean(AddressBook.class, "{'country':'US','state':'NY','city':'X','postalCode':'10001'}");

	/**
	 * Besides the given skus, seeds US-wide delivery options S (standard, seqNbr 1) and E (seqNbr
	 * 2). It also seeds schedule 0 with flat charges of 5 for S and 15 for E on amounts 0 to 999.
	 */
	private void seed(String... skus) throws Exception {
		data("Sku.json", "[" + String.join(",", skus) + "]");
		data("DelvDescription.json", "[{'countryCode':'US','stateCode':'ALL','shipCode':'S','standard':true,'seqNbr':1},"
				+ "{'countryCode':'US','stateCode':'ALL','shipCode':'E','seqNbr':2}]");
		data("ShippingCost.json", "[{'schdNbr':0,'shipCde':'S','fromAmt':0,'toAmt':999,'shpChrgAmt':5},{'schdNbr':0,'shipCde':'E','fromAmt':0,'toAmt':999,'shpChrgAmt':15}]");
	}

	@Test
	public void checkoutValidationPricesShipsTotalsSortsAndSavesTheBag() throws Exception {
		// Both skus are active with 10 on hand; the prices are 20 and 30, and the sale prices 15
		// and 25.
		seed(sku("AH|111111|001|M", "A", 10, 20, 15), sku("AH|222222|001|M", "A", 10, 30, 25));
		BagValidatorVO vo = bagValidationManager.validateBagForCheckout(bag("u1", line("1", "AH|111111|001|M", 1, 0), line("2", "AH|222222|001|M", 1, 0)),
				new Customer(), ny, 'S', null, false, null, null, ci, null, COOKIE, null, null);

		// Lines are expected newest timestamp first, so "2" comes before "1".
		assertEquals(Arrays.asList("2", "1"), shoppingBagManager.getTimeStampList(vo.getBag()));
		// After sorting, the first line is item 222222, whose sale price 25 becomes its adjusted
		// unit price.
		assertEquals(25.0, vo.getBag().getLineItems().get(0).getAdjUnitPrice(), 0);
		assertEquals(Character.valueOf('S'), vo.getShipCode());
		assertEquals(5.0, vo.getBag().getShipCost(), 0);
		// The order total 45.00 is merchandise 15 + 25 = 40 plus shipping 5 for code S. The bag
		// total of 40.00 excludes shipping.
		assertEquals("45.00", vo.getOrderTotalVO().getOrderTotal().getOrdrTotal());
		assertEquals("40.00", vo.getBagTotal());
		// Reading the bag back by uid shows the same order and ship cost, so checkout validation
		// stores the bag.
		assertEquals(Arrays.asList("2", "1"), shoppingBagManager.getTimeStampList(shoppingBagManager.getShoppingBag("u1")));
		assertEquals(5.0, shoppingBagManager.getShoppingBag("u1").getShipCost(), 0);
	}

	@Test
	public void viewBagValidationReportsNoMessagesForAValidBag() throws Exception {
		seed(sku("AH|111111|001|M", "A", 10, 20, 15));
		// The product set ties asset 100, the asset id that line() puts on every line, to the
		// sku's catalog, item, color and size.
		data("ProductSetModel.json", "[{'assetId':100,'itemModels':[{}],'ctlgCde':'AH','itemNumbers':['111111'],'colors':['001'],'sizes':['M']}]");
		shoppingBagManager.updateShoppingBag(bag("u1", line("1", "AH|111111|001|M", 1, 0)));

		VSDServiceResponse resp = bagValidationManager.getValidatedShoppingBag("u1", 'N', 1L, false);
		// The message is expected to be three empty bracket pairs when nothing is wrong with the
		// bag.
		assertEquals("[][][]", resp.getMessage());
		assertEquals(1, resp.getBag().getLineItems().size());
	}

	@Test
	public void eachCheckoutStepRunsItsOwnChecks() throws Exception {
		seed(sku("AH|111111|001|M", "A", 99, 20, 15));
		// The hazardous-shipping row for item 111111 under ship code S is what yields the hazMat
		// message at the delivery step.
		data("HazardousShipping.json", "[{'itemNbr':'111111','shipCde':'S'}]");
		// No Sku row exists for item 999999, so this line stands for an item that cannot be found.
		LineItem gone = line("9", "AH|999999|001|M", 1, 0);

		// The ATB step keeps both lines, including the unknown one, and computes no order total.
		BagValidatorVO vo = bagValidationManager.validateBagATB(bag("u1", line("1", "AH|111111|001|M", 1, 0), gone), null, new Customer(), true);
		assertEquals(2, vo.getBag().getLineItems().size());
		assertNull(vo.getOrderTotalVO().getOrderTotal());

		// The address step lists the unknown line as discontinued, picks no ship code and still
		// computes no total.
		vo = bagValidationManager.validateBagForAddressContinue(bag("u1", line("1", "AH|111111|001|M", 1, 0), gone), new Customer(), null, null,
				null, false, null, null, ci, COOKIE, null);
		assertEquals(Arrays.asList(gone), vo.getVbMessage().getMessage_discontinued());
		assertNull(vo.getShipCode());
		assertNull(vo.getOrderTotalVO().getOrderTotal());

		vo = bagValidationManager.validateBagForDeliveryContinue(bag("u1", line("1", "AH|111111|001|M", 1, 0)), new Customer(), ny, 'S', null,
				false, null, null, ci, null, COOKIE, null);
		assertEquals(1, vo.getVbMessage().getMessage_hazMat().size());

		// Thirty-one lines of the same sku, one more than the step allows.
		List<LineItem> lines = new ArrayList<LineItem>();
		for (int i = 1; i <= 31; i++)
			lines.add(line(String.valueOf(i), "AH|111111|001|M", 1, 0));
		vo = bagValidationManager.validateBagForGW(bag("u1", lines.toArray(new LineItem[0])), new Customer(), ny, 'S', null, false, null, null, ci,
				null, COOKIE, null);
		// The gift-wrap step trims the bag to 30 lines and adds one item-count message.
		assertEquals(30, vo.getBag().getLineItems().size());
		assertEquals(1, vo.getVbMessage().getMessage_itemCount().size());
	}

	@Test
	public void egcUnitsCountForAllBackOrderedAndAllEgcBags() throws Exception {
		// The CC sku is active at price 0. The AH sku has status B, so sku() gives it a back-order
		// date and it has nothing on hand.
		seed(sku("CC|3000|000|OS", "A", 99, 0, 0), sku("AH|111111|001|M", "B", 0, 20, 15));
		// The egc line uses size "50" rather than the seeded "OS", and the AH line is only
		// back-ordered. Although E is requested, the delivery code is expected to be S at cost 5.
		BagValidatorVO vo = bagValidationManager.validateBagForCheckout(bag("u1", line("1", "CC|3000|000|50", 2, 0), line("2", "AH|111111|001|M", 0, 1)),
				new Customer(), ny, 'E', null, false, null, null, ci, null, COOKIE, null, null);
		assertEquals(Character.valueOf('S'), vo.getDeliveryVO().getShipCde());
		assertEquals(5.0, vo.getBag().getShipCost(), 0);

		vo = bagValidationManager.validateBagForAddressContinue(bag("u1", line("1", "CC|3000|000|50", 2, 0)), new Customer(), null, null, null,
				false, null, null, ci, COOKIE, null);
		// Two units of the size-50 line give a merchandise subtotal of 100.00, which matches 2 ×
		// 50.
		assertEquals("100.00", vo.getOrderTotalVO().getOrderTotal().getMerchandiseSubTotal());
	}
}
