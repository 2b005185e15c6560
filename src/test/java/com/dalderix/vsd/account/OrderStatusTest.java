/*
 * Checks order-history listing and order-status detail for orders placed directly into the shared
 * OrderBook by the drop helper. The number drop returns ties the two clients together: the history
 * must list it, and a status lookup by email, last name, zip and that number must detail its line
 * and payment. A second test covers a hyphenated zip for a country other than US.
 */
package com.dalderix.vsd.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.account.bean.OrderHistory;
import com.dalderix.vsd.account.bean.OrderHistoryStatus;
import com.dalderix.vsd.account.bean.OrderPayment;
import com.dalderix.vsd.account.bean.OrderPaymentMethod;
import com.dalderix.vsd.account.bean.OrderStatusSearchCriteria;
import com.dalderix.vsd.account.bean.OrderSummary;
import com.dalderix.vsd.account.service.ws.clients.OrderHistoryClient;
import com.dalderix.vsd.account.service.ws.clients.OrderStatusClient;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import mainframe.OrderBook;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class OrderStatusTest extends ContextTestBase {

	@Autowired
	private OrderHistoryClient orderHistoryClient;

	@Autowired
	private OrderStatusClient orderStatusClient;

	/**
	 * Places one order with a single line, item 123456 at quantity 1, and a total of 12.34 paid by
	 * one payment of method "V" on a card ending 1111. It returns the number OrderBook assigned.
	 */
	private static long drop(String email, String zip, String country) {
		OrderBook.Order order = new OrderBook.Order();
		order.email = email;
		order.billTo.firstName = "ANN";
		order.billTo.lastName = "LEE";
		order.billTo.addr2 = "1 MAIN ST";
		order.billTo.city = "COLUMBUS";
		order.billTo.state = "OH";
		order.billTo.zip = zip;
		order.billTo.country = country;
		OrderBook.Line line = new OrderBook.Line();
		line.itemNbr = "123456";
		line.ordQty = 1;
		order.lines.add(line);
		order.total = new BigDecimal("12.34");
		order.payments.add(new OrderBook.Payment("V", order.total));
		order.ccNbr = "4111111111111111";
		return OrderBook.shared().drop(order).ordNbr;
	}

	@Test
	public void aDroppedOrderIsListedInTheHistoryAndDetailedByItsStatus() throws Exception {
		long number = drop("t7.status@example.com", "43215", "US");

		// The names are passed in lower case while the order holds them in upper case, yet the
		// order is still listed.
		OrderHistoryStatus history = orderHistoryClient.fetchOrderHistory("U1", "t7.status@example.com", "ann", "lee", "43215", true);
		assertEquals(1, history.getOrders().size());
		OrderHistory listed = history.getOrders().get(0);
		assertEquals(BigDecimal.valueOf(number), listed.getOrderNumber());
		// The order date comes back as today's date in the M/d/yyyy pattern, without leading
		// zeros.
		assertEquals(new SimpleDateFormat("M/d/yyyy").format(new Date()), listed.getOrderDate());
		assertEquals("Order Placed", listed.getOrderStatusText());
		// A second fetch must give an OrderHistory that is equal and has the same hash code, so
		// equals and hashCode work on the order's values rather than on the object's identity.
		OrderHistory again = orderHistoryClient.fetchOrderHistory("U1", "t7.status@example.com", "ann", "lee", "43215", true).getOrders().get(0);
		assertEquals(listed, again);
		assertEquals(listed.hashCode(), again.hashCode());
		// An email of a single space gives null rather than an empty status.
		assertNull(orderHistoryClient.fetchOrderHistory("U1", " ", "ann", "lee", "43215", true));

		OrderStatusSearchCriteria criteria = new OrderStatusSearchCriteria();
		criteria.setLoginId("U1");
		criteria.setEmail("t7.status@example.com");
		criteria.setLastname("lee");
		criteria.setZip("43215");
		criteria.setOrderNumber(number);
		// The found order gives hard error code 0, its one line for item 123456 and the single
		// 12.34 payment.
		OrderSummary summary = orderStatusClient.fetchOrderInfo(criteria);
		assertEquals(0, summary.getHardErrorCode());
		assertEquals("123456", summary.getOrderDetailsList().get(0).getItemNumber());
		OrderPayment payment = summary.getOrderPaymentTypes().get(0);
		assertEquals(12.34, payment.getAmount().getAmount(), 0.001);
		// The payment text is built from the method looked up by its code, the amount, the card
		// info and getVdoallocentry. For this order it names the last four digits of the card.
		assertEquals("Visa ending in 1111", OrderPayment.getPaymentMethodText(OrderPaymentMethod.lookupByCode(payment.getMethod()),
				payment.getAmount().getAmount(), summary.getCreditcardinfo(), summary.getVdoallocentry()));

		// Order number 1 was never dropped. Its summary carries hard error code 42, echoes the
		// number asked for and has an empty detail list.
		criteria.setOrderNumber(1);
		summary = orderStatusClient.fetchOrderInfo(criteria);
		assertEquals(42, summary.getHardErrorCode());
		assertEquals(1, summary.getOrderNumber());
		assertTrue(summary.getOrderDetailsList().isEmpty());
	}

	@Test
	public void aHyphenatedZipOutsideUsAndCanadaIsSearchedAgainWithoutHyphens() {
		long number = drop("t7.zip@example.com", "SW1A1AA", "GB");

		// With the last argument true, the hyphenated zip finds nothing. With false the same input
		// finds the order, because the search is run again without hyphens.
		assertTrue(orderHistoryClient.fetchOrderHistory("U1", "t7.zip@example.com", "ann", "lee", "sw1a-1aa", true).getOrders().isEmpty());
		OrderHistoryStatus history = orderHistoryClient.fetchOrderHistory("U1", "t7.zip@example.com", "ann", "lee", "sw1a-1aa", false);
		assertEquals(BigDecimal.valueOf(number), history.getOrders().get(0).getOrderNumber());
	}
}
