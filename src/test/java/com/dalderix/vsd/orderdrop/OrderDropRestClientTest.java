/*
 * Covers OrderDropRestClient.processOrder for one accepted and one refused e-shop order, plus
 * OrderDropManager.getPobNumber. The accepted order is checked through the returned OrderDropVO,
 * the order-status read-back and the order held in the shared OrderBook.
 */
package com.dalderix.vsd.orderdrop;

import static org.junit.Assert.*;

import com.dalderix.vsd.account.bean.OrderSummary;
import com.dalderix.vsd.dao.ShoppingBagDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.managers.OrderDropManager;
import com.dalderix.vsd.service.clients.OrderDropRestClient;
import com.dalderix.vsd.vo.OffersExt;
import com.dalderix.vsd.vo.OrderDropVO;
import com.lb.data.customer.AddressBook;
import com.lb.data.shopping.ShoppingBag;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import mainframe.OrderBook;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class OrderDropRestClientTest extends OrderDropTestBase {

	/**
	 * A UK ship address shared by both order tests; its county goes in intlSt.
	 */
	private static final AddressBook GB = bean(AddressBook.class, "{'firstName':'Al','lastName':'Bee','streetAddr1':'2 High St','city':'London',"
			+ "'intlSt':'Kent','postalCode':'SW1A 1AA','country':'GB'}");

	@Autowired
	private OrderDropRestClient client;
	@Autowired
	private ShoppingBagDAO shoppingBagDAO;
	@Autowired
	private SwitchDAO switchDAO;
	@Autowired
	private OrderDropManager orderDropManager;

	@Test
	public void eShopOrderIsPostedAndReadBackUnderItsNumber() throws Exception {
		ShoppingBag bag = bag(line("6001", 25, 1, 0) + "," + line("222222", 20, 0, 1));
		shoppingBagDAO.putShoppingBag(bag);
		OffersExt spo = bean(OffersExt.class, "{'pinNbr':'9','offer':{'keyword':'SAVE5','type':'SPO','smartCdeInd':'N'}}");
		long ordNbr = freeOrderNbr();
		// The shipCodeMap switch is shared state, so the old value is kept and put back in finally
		// even if the call throws; meanwhile ship code S maps to E.
		Object codes = switchDAO.getSwitchValue("shipCodeMap");
		Map<Character, Character> eshopCodes = new HashMap<Character, Character>();
		eshopCodes.put('S', 'E');
		switchDAO.setSwitchValue("shipCodeMap", eshopCodes);
		OrderDropVO drop;
		try {
			drop = client.processOrder(jo(), GB, bag, "0", standard(), Collections.singletonList(spo),
					totals("{'ordrTotal':'45.00','paymentDue':'45.00'}", "{'paymentDue':'25.00'}", "{'paymentDue':'20.00'}"), ordNbr, false, false,
					"jo@x.com", "ES1", null);
		} finally {
			switchDAO.setSwitchValue("shipCodeMap", codes);
		}

		assertEquals(0, drop.getErrorCode());
		assertEquals(ordNbr, drop.getOrderNbr());
		assertNull(shoppingBagDAO.getShoppingBag("u1", 'N', 0));
		OrderSummary s = readBack(ordNbr, "jo@x.com");
		// Status RP, batch type N, and shipping method E taken from the temporary map.
		assertEquals("RP N E", s.getOrderStatusCode() + " " + s.getBatchTypeCode() + " " + s.getShippingMethod());
		OrderBook.Order o = OrderBook.shared().findOrder(ordNbr);
		// The e-shop id passed in is kept, item 6001 goes out as size OS though the line says M,
		// and the SPO keyword is listed.
		assertEquals("ES1 OS [SAVE5]", o.eShopId + " " + o.lines.get(0).sizeCde + " " + o.offerKeywords);
		assertEquals(2, o.lines.get(1).seq);
		// The first payment is H for 25, the in-stock payment due, not the 45 order total.
		assertEquals("H", o.payments.get(0).code);
		assertEquals(25.0, o.payments.get(0).amount.doubleValue(), 0);
	}

	@Test
	public void orderTheMainframeRefusesKeepsTheBagAndComesBackOverLimit() throws Exception {
		data("orderDropErrorMessages.json", "{'1016':'Over the limit'}");
		// A single 2,500 line pushes the order past the limit, and the bag must survive the
		// refusal.
		ShoppingBag bag = bag(line("111111", 2500, 1, 0));
		shoppingBagDAO.putShoppingBag(bag);
		OrderDropVO drop = client.processOrder(jo(), GB, bag, "0", standard(), null, totals("{'ordrTotal':'2,500.00'}", "{}", "{}"), freeOrderNbr(),
				false, false, "jo@x.com", "ES1", null);
		assertEquals("1016 overlimit Over the limit", drop.getErrorCode() + " " + drop.getErrorType() + " " + drop.getErrorMsg());
		assertNotNull(shoppingBagDAO.getShoppingBag("u1", 'N', 0));
	}

	@Test
	public void aLongPoBoxGoesOutCutToSixCharacters() {
		assertEquals("123456", orderDropManager.getPobNumber("1234567"));
	}
}
