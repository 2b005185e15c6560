/*
 * Tests the delivery manager: pricing of ship options against schedule and cost tables, territory
 * upcharges, gift-card and flat-rate tables, the delivery panel's option list and selection,
 * wording of delivery dates, ship-method checks per address, and removal of lines from the saved
 * bag. The shipping helper seeds the common tables for a given state. The bean helper from
 * OrderTotalManagerTest builds bags, addresses and customers from short JSON.
 */
package com.dalderix.vsd.managers;

import static com.dalderix.vsd.managers.OrderTotalManagerTest.bean;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.vo.DeliveryModel;
import com.dalderix.vsd.vo.DeliveryOptionVO;
import com.lb.cache.shoppingbag.ShoppingBagAPI;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class DeliveryManagerTest extends ContextTestBase {

	/**
	 * A single line of item 1000 at 10 each, with 2 shipped and 1 back-ordered, so the merchandise
	 * is 10 × 3 = 30.
	 */
	private static final String BAG = "{'lineItems':[{'itmNbr':'1000','adjUnitPrice':10,'shpdQty':2,'bkOrdQty':1,'freeInd':'N'}]}";

	@Autowired
	private DeliveryManager deliveryManager;

	/**
	 * Catalog CC maps to schedule 12. In schedule 12, S costs 5 plus 10% and E costs 15, each with
	 * the given upcharge; schedule 40 has S at a flat 4. Delivery descriptions for the state list
	 * E before S in the data but give S the lower seqNbr.
	 */
	private void shipping(String state, double upChrg) throws Exception {
		data("activeCtlgCde.json", "'CC'");
		data("ShippingSchedule.json", "[{'ctlgCde':'CC','schdNbr':12}]");
		data("ShippingCost.json", "[{'schdNbr':12,'shipCde':'S','fromAmt':0,'toAmt':999,'shpChrgAmt':5,'shpChrgPct':0.1,'upChrg':" + upChrg + "},"
				+ "{'schdNbr':12,'shipCde':'E','fromAmt':0,'toAmt':999,'shpChrgAmt':15,'upChrg':" + upChrg + "},"
				+ "{'schdNbr':40,'shipCde':'S','fromAmt':0,'toAmt':999,'shpChrgAmt':4}]");
		data("DeliveryDate.json", "[{'shipCde':'S','stateCde':'','delvDate':'2026-05-08'},{'shipCde':'E','stateCde':'','delvDate':'2026-05-05'}]");
		data("DelvDescription.json", "[{'countryCode':'US','stateCode':'" + state + "','shipCode':'E','seqNbr':2,'usTerritory':true},"
				+ "{'countryCode':'US','stateCode':'" + state + "','shipCode':'S','seqNbr':1,'standard':true,'usTerritory':true}]");
	}

	private static AddressBook address(String state) {
		// A US address in the given state; only country, state and postal code are set.
		return bean(AddressBook.class, "{'country':'US','state':'" + state + "','postalCode':'43215'}");
	}

	@Test
	public void optionIsPricedAndPutOnTheBag() throws Exception {
		shipping("OH", 0);
		ShoppingBag bag = bean(ShoppingBag.class, BAG);
		DeliveryOptionVO vo = deliveryManager.evaluateOption(bag, address("OH"), 'S', false, false, null);
		assertEquals(Character.valueOf('S'), vo.getShipCde());
		// 8.0 = 5 + 0.1 × 30. The percentage applies to all 30 of merchandise, back-ordered unit
		// included.
		assertEquals(8.0, vo.getShpChrgAmt(), 0);
		assertEquals(8.0, vo.getCombinedChrgAmt(), 0);
		assertEquals(0.0, vo.getUpChrg(), 0);
		assertEquals(Integer.valueOf(12), vo.getSchdNbr());
		assertEquals("May. 08", vo.getFormattedDelvDate());
		// Updating the bag copies the option's charge of 8.0 into the bag's ship cost.
		assertEquals(8.0, deliveryManager.updateBagForShipCost(bag, vo).getShipCost(), 0);
		// A ship code the address does not offer is priced as the standard option.
		DeliveryOptionVO unknown = deliveryManager.evaluateOption(bag, address("OH"), 'N', false, false, null);
		assertEquals("S 8.0", unknown.getShipCde() + " " + unknown.getShpChrgAmt());
	}

	@Test
	public void territoryUpchargeIsChargedOnceUnderStandardAndKeptApartUnderOthers() throws Exception {
		// Territory addresses get an upcharge of 3 on every schedule 12 option.
		shipping("HI", 3);
		ShoppingBag bag = bean(ShoppingBag.class, BAG);
		DeliveryOptionVO std = deliveryManager.evaluateOption(bag, address("HI"), 'S', false, false, null);
		// Under standard shipping the upcharge is folded in (8 + 3 = 11), and nothing extra goes
		// to the order totals.
		assertEquals(11.0, std.getShpChrgAmt(), 0);
		assertEquals(0.0, std.getUpChrgForOrderTotals(), 0);
		assertEquals(11.0, std.getCombinedChrgAmt(), 0);
		DeliveryOptionVO exp = deliveryManager.evaluateOption(bag, address("HI"), 'E', false, false, null);
		// Under express the charge stays 15, the upcharge of 3 is kept apart for totals, and the
		// combined charge is 18.
		assertEquals(15.0, exp.getShpChrgAmt(), 0);
		assertEquals(3.0, exp.getUpChrgForOrderTotals(), 0);
		assertEquals(18.0, exp.getCombinedChrgAmt(), 0);
		deliveryManager.updateBagForShipCost(bag, exp);
		// The bag stores the base cost and the upcharge in separate fields.
		assertEquals(15.0, bag.getShipCost(), 0);
		assertEquals(3.0, bag.getShipUpCharge(), 0);
	}

	@Test
	public void giftCardsAndFlatRateTakeTheirOwnTables() throws Exception {
		shipping("OH", 0);
		// The gift-card table prices S for an order quantity of 2 at 2.95. The source-code map
		// points to schedule 40.
		data("GiftCardShippingCost.json", "[{'shpCde':'S','ordQty':2,'shpChrgAmt':2.95}]");
		data("shipSchdBySrcCode.json", "{'7309340':40}");
		ShoppingBag cards = bean(ShoppingBag.class, "{'lineItems':[{'itmNbr':'6001','adjUnitPrice':25,'shpdQty':2,'freeInd':'N'}]}");
		// The bag of item 6001 is priced from the gift-card table rather than from schedule 12.
		DeliveryOptionVO gc = deliveryManager.evaluateOption(cards, address("OH"), 'S', false, false, null);
		assertEquals(2.95, gc.getShpChrgAmt(), 0);
		assertEquals(2.95, gc.getCombinedChrgAmt(), 0);
		// With "C" as the last argument, the option is priced from schedule 40 at its flat 4.
		DeliveryOptionVO flat = deliveryManager.evaluateOption(bean(ShoppingBag.class, BAG), address("OH"), 'S', false, false, "C");
		assertEquals(Integer.valueOf(40), flat.getSchdNbr());
		assertEquals(4.0, flat.getShpChrgAmt(), 0);
	}

	@Test
	public void panelChecksTheResolvedMethodOrElseStandard() throws Exception {
		shipping("OH", 0);
		ShoppingBag bag = bean(ShoppingBag.class, BAG);
		CustomerInfo ci = bean(CustomerInfo.class, "{'userStatus':'S'}");
		// The saved method ' E ' has spaces around it, yet E still ends up checked.
		Customer saved = bean(Customer.class, "{'selectedShipMethod':' E '}");
		DeliveryModel m = deliveryManager.updateDelvModel(bag, address("OH"), saved, new DeliveryModel(), ci, null, 2, false, false, false, false, null);
		List<DeliveryOptionVO> opts = m.getDeliveryOptions();
		// Options are listed by seqNbr, so S (1) comes before E (2).
		assertEquals(Arrays.asList('S', 'E'), Arrays.asList(opts.get(0).getShipCde(), opts.get(1).getShipCde()));
		assertNull(opts.get(0).getSelected());
		assertEquals("checked", opts.get(1).getSelected());
		assertEquals(15.0, opts.get(1).getCombinedChrgAmt(), 0);
		// The gift-wrap kit count passed in, 2, is copied onto the model.
		assertEquals(2, m.getGiftWrapKits());
		// This overload asks for 'X', which the address does not offer, so standard S is checked
		// instead.
		opts = deliveryManager.updateDelvModel(bag, address("OH"), 'X', null, false, false, false, false, null, false, null).getDeliveryOptions();
		assertEquals("checked", opts.get(0).getSelected());
		assertNull(opts.get(1).getSelected());
	}

	@Test
	public void freeSelectedOptionMakesTheOthersFreeAndAllBackOrderedOffersOnlyStandard() throws Exception {
		shipping("OH", 0);
		// A preselected standard option that is already free.
		DeliveryOptionVO free = new DeliveryOptionVO();
		free.setShipCde('S');
		free.setCombinedChrgAmt(0d);
		List<DeliveryOptionVO> opts = deliveryManager.getListDelOptionsVO(bean(ShoppingBag.class, BAG), address("OH"), 30d, "US", "OH", null,
				false, 'S', false, null, false, free);
		// The returned list starts with that same object, and the other option's combined charge
		// is set to 0 as well.
		assertEquals(free, opts.get(0));
		assertEquals(0.0, opts.get(1).getCombinedChrgAmt(), 0);
		// No shipped quantity, only back-ordered units.
		ShoppingBag bo = bean(ShoppingBag.class, "{'lineItems':[{'itmNbr':'1000','adjUnitPrice':10,'bkOrdQty':3,'freeInd':'N'}]}");
		opts = deliveryManager.updateDelvModel(bo, address("OH"), null, null, false, false, false, false, null, false, null).getDeliveryOptions();
		// Only standard is offered; it is checked and carries the back-order message.
		assertEquals(1, opts.size());
		assertEquals(Character.valueOf('S'), opts.get(0).getShipCde());
		assertEquals("checked", opts.get(0).getSelected());
		assertEquals("Express shipping is not available because every item in your order is back-ordered.", opts.get(0).getMessage());
	}

	@Test
	public void deliveryDatesReadRelativeToToday() {
		List<DeliveryOptionVO> opts = new ArrayList<DeliveryOptionVO>();
		// Delivery dates 1, 7 and 14 days from now.
		for (int days : new int[] { 1, 7, 14 }) {
			DeliveryOptionVO vo = new DeliveryOptionVO();
			vo.setDelvDate(new DateTime().plusDays(days).toDate());
			opts.add(vo);
		}
		deliveryManager.populateWeekdaysForDelvDate(opts);
		String weekday = new DateTime().dayOfWeek().getAsText();
		// One day ahead reads "Tomorrow, ". Seven days ahead reads "Next" plus today's weekday.
		// Fourteen days ahead, which falls on the same weekday, reads just the weekday.
		assertEquals("Tomorrow, ", opts.get(0).getFormattedDelvDate().substring(0, 10));
		assertEquals("Next " + weekday + ", ", opts.get(1).getFormattedDelvDate().substring(0, weekday.length() + 7));
		assertEquals(weekday + " ", opts.get(2).getFormattedDelvDate().substring(0, weekday.length() + 1));
	}

	@Test
	public void shipMethodMustBeOfferedAtTheAddress() throws Exception {
		shipping("OH", 0);
		// 'X' is not among the address's descriptions, so the result is null.
		assertNull(deliveryManager.getShipMethod(address("OH"), 'X', false, false));
		assertEquals(Character.valueOf('E'), deliveryManager.getShipMethod(address("OH"), 'E', false, false));
		// GB becomes an eShop country and gets its own description G, beside a "--" row with code
		// I.
		data("keyValueLists.json", "{'eshopCountryList':[{'key':'GB','value':'United Kingdom'}]}");
		data("DelvDescription.json", "[{'countryCode':'GB','stateCode':'ALL','shipCode':'G'},{'countryCode':'--','stateCode':'ALL','shipCode':'I'}]");
		// With the last flag false the "--" row gives I; with it true the GB row gives G.
		assertEquals('I', deliveryManager.getDelvDesc("GB", null, null, false, null, false, false).getShipCode());
		assertEquals('G', deliveryManager.getDelvDesc("GB", null, null, false, null, false, true).getShipCode());
	}

	@Test
	public void poBoxAndTerritoryAddressesAreOfferedOnlyTheOptionsThatServeThem() throws Exception {
		// S serves both PO boxes and territories, E serves territories only, and N serves neither.
		data("DelvDescription.json", "[{'countryCode':'US','stateCode':'ALL','shipCode':'S','pobox':true,'usTerritory':true},"
				+ "{'countryCode':'US','stateCode':'ALL','shipCode':'E','usTerritory':true},{'countryCode':'US','stateCode':'ALL','shipCode':'N'}]");
		// A non-empty pobox field marks the address as a PO box.
		AddressBook box = bean(AddressBook.class, "{'country':'US','state':'OH','postalCode':'43215','pobox':'12'}");
		assertEquals(Character.valueOf('S'), deliveryManager.getShipMethod(box, 'S', false, false));
		// E does not serve PO boxes, so it is refused here.
		assertNull(deliveryManager.getShipMethod(box, 'E', false, false));
		assertEquals(Character.valueOf('E'), deliveryManager.getShipMethod(address("HI"), 'E', false, false));
		// HI is expected to be refused N, while OH, a state where N is offered, accepts it.
		assertNull(deliveryManager.getShipMethod(address("HI"), 'N', false, false));
		assertEquals(Character.valueOf('N'), deliveryManager.getShipMethod(address("OH"), 'N', false, false));
	}

	@Test
	public void removedItemsLeaveTheSavedBag() throws Exception {
		// A bag under uid U1 holding items A, B and C.
		ShoppingBag bag = bean(ShoppingBag.class, "{'uid':'U1','lineItems':[{'itmNbr':'A'},{'itmNbr':'B'},{'itmNbr':'C'}]}");
		LineItem b = bag.getLineItems().get(1);
		deliveryManager.removeItemsFromBag(bag, Arrays.asList(b));
		// Reading U1 back through the bag API shows only A and C, so the removal is saved.
		List<LineItem> saved = new ShoppingBagAPI().getShoppingBag("U1", bag.getOrdComplete(), 0).getLineItems();
		assertEquals(Arrays.asList("A", "C"), Arrays.asList(saved.get(0).getItmNbr(), saved.get(1).getItmNbr()));
	}
}
