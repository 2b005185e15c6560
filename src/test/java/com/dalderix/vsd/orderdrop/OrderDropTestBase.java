/*
 * Every builder goes through bean, which swaps single quotes for double quotes before Gson parses,
 * so test JSON is written single-quoted and no value may contain an apostrophe. Bags, lines and
 * totals are assembled as JSON text and parsed the same way. freeOrderNbr and readBack tie each
 * test to the shared OrderBook and the autowired OrderStatusClient.
 */
package com.dalderix.vsd.orderdrop;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.account.bean.OrderStatusSearchCriteria;
import com.dalderix.vsd.account.bean.OrderSummary;
import com.dalderix.vsd.account.service.ws.clients.OrderStatusClient;
import com.dalderix.vsd.vo.DeliveryOptionVO;
import com.dalderix.vsd.vo.OrderTotalVO;
import com.google.gson.Gson;
import com.lb.data.customer.Customer;
import com.lb.data.shopping.ShoppingBag;

import java.util.Date;

import mainframe.OrderBook;

import org.springframework.beans.factory.annotation.Autowired;

/** Beans from short JSON, a customer, a bag, totals and a delivery option, and the order read back. */
public abstract class OrderDropTestBase extends ContextTestBase {

	/**
	 * Tests derive variants by String.replace on exact substrings such as 'US', 'state', '1 Main
	 * St' and 'N','ctlgOptOut':'N', so editing this text can silently stop those replacements from
	 * matching.
	 */
	static final String JO = "{'customerId':'jo@x.com','firstName':'Jo','lastName':'Doe','streetAddr1':'1 Main St','city':'Columbus',"
			+ "'state':'OH','postalCode':'43215','country':'US','emailAddr':'jo@x.com','homePhone':'6145551234','emailOptOut':'N','ctlgOptOut':'N'}";
	/**
	 * Every bag line carries this timestamp.
	 */
	static final String TS = "2024-01-01-10.00.00.000000";

	@Autowired
	OrderStatusClient orderStatusClient;

	static <T> T bean(Class<T> type, String json) {
		return new Gson().fromJson(json.replace('\'', '"'), type);
	}

	static Customer jo() {
		return bean(Customer.class, JO);
	}

	/** A bag of lines given as JSON objects, uid "u1". */
	static ShoppingBag bag(String lines) {
		return bean(ShoppingBag.class, "{'uid':'u1','ordComplete':'N','lineItems':[" + lines + "]}");
	}

	static String line(String item, double price, int shpd, int bk) {
		// price sets both the adjusted and the original unit price, shpd and bk become the shipped
		// and back-ordered quantities, and every line is catalogue AH, colour 001, size M.
		return "{'ctlgCde':'AH','itmNbr':'" + item + "','clrCde':'001','sizeCde':'M','adjUnitPrice':" + price + ",'origUnitPrice':" + price
				+ ",'shpdQty':" + shpd + ",'bkOrdQty':" + bk + ",'freeInd':'N','priceTypInd':'R','assetId':'100','timeStamp':'" + TS + "'}";
	}

	/** Totals whose order, in-stock and back-order parts are given as OrderVO JSON. */
	static OrderTotalVO totals(String order, String inStock, String backOrder) {
		return bean(OrderTotalVO.class, "{'orderTotal':" + order + ",'inStockTotal':" + inStock + ",'backOrderTotal':" + backOrder + "}");
	}

	static DeliveryOptionVO standard() {
		DeliveryOptionVO d = new DeliveryOptionVO();
		d.setShipCde('S');
		d.setShortDesc("Standard");
		// The delivery date is the current time.
		d.setDelvDate(new Date());
		return d;
	}

	static long freeOrderNbr() {
		// Each call draws the next number from the one shared OrderBook, so tests never share an
		// order number.
		return OrderBook.shared().nextOrderNumber();
	}

	OrderSummary readBack(long ordNbr, String email) throws Exception {
		OrderStatusSearchCriteria c = new OrderStatusSearchCriteria();
		c.setOrderNumber(ordNbr);
		c.setEmail(email);
		return orderStatusClient.fetchOrderInfo(c);
	}
}
