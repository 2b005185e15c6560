/*
 * Checks how hazardous and country-restricted items are found in a bag and removed from it.
 * evalHazMatRestr reports lines for a ship method and destination, isHazShipItem judges one SKU,
 * and the two remove methods drop those lines and save the bag. The removed lines are read back
 * through getRemovedItems after the call that removed them.
 */
package com.dalderix.vsd.managers;

import static org.junit.Assert.*;

import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class HazMatRstrManagerTest extends BagTestBase {

	private static final Set<String> ITEMS = new HashSet<String>(Arrays.asList("111111", "222222"));

	@Autowired
	private HazMatRstrManager hazMatRstrManager;
	@Autowired
	private ShoppingBagManager shoppingBagManager;

	@Test
	public void hazmatIsReportedBeforeCountryRestrictions() throws Exception {
		data("Sku.json", "[" + sku("AH|111111|001|M", "A", 1, 1, 1) + "," + sku("AH|222222|001|M", "A", 1, 1, 1) + "]");
		// Item 111111 can't go by ship code S, and item 222222 can't go to CA; the other lines
		// below vary only method and destination.
		data("HazardousShipping.json", "[{'itemNbr':'111111','shipCde':'S'},{'itemNbr':'111111','shipCde':'N'}]");
		data("SkuWme.json", "[{'itemNbr':'111111','colorCde':'001','sizeCde':'M','hazShipCatg':'B'}]");
		data("ItemRestriction.json", "[{'countryCde':'CA','itemNbr':'222222'}]");
		LineItem haz = line("1", "AH|111111|001|M", 1, 0), rst = line("2", "AH|222222|001|M", 1, 0);
		ShoppingBag bag = bag("u1", haz, rst);

		// By method S to NY only the 111111 line is reported. By method N to AK nothing is
		// reported.
		assertEquals(Arrays.asList(haz), hazMatRstrManager.evalHazMatRestr(bag, ITEMS, 'S', "US", "NY", false).getMessage_hazMat());
		assertNull(hazMatRstrManager.evalHazMatRestr(bag, ITEMS, 'N', "US", "AK", false).getMessage_hazMat());
		// Method S to CA hits both rules, but only the hazmat list is filled and the restricted
		// list stays null; with method X the CA restriction alone reports the 222222 line.
		assertNull(hazMatRstrManager.evalHazMatRestr(bag, ITEMS, 'S', "CA", "ON", false).getMessage_restricted());
		assertEquals(Arrays.asList(rst), hazMatRstrManager.evalHazMatRestr(bag, ITEMS, 'X', "CA", "ON", false).getMessage_restricted());
		assertTrue(hazMatRstrManager.isHazShipItem("111111", "001", "M", 'S', "NY", false));
		// The same SKU, method and state give false once the last argument is true.
		assertFalse(hazMatRstrManager.isHazShipItem("111111", "001", "M", 'S', "NY", true));

		shoppingBagManager.updateShoppingBag(bag);
		Customer customer = bean(Customer.class, "{'customerId':'u1'}");
		AddressBook ca = bean(AddressBook.class, "{'country':'CA','state':'ON'}");
		assertEquals(Arrays.asList("1"), shoppingBagManager.getTimeStampList(hazMatRstrManager.removeHazAndRestrItems(customer, ca, 'X', false)));
		assertEquals(Arrays.asList("1"), shoppingBagManager.getTimeStampList(shoppingBagManager.getShoppingBag("u1")));

		CustomerInfo ci = bean(CustomerInfo.class, "{'logonID':'u1','userStatus':'A','shipMethod':'S'}");
		AddressBook ny = bean(AddressBook.class, "{'country':'US','state':'NY'}");
		assertTrue(hazMatRstrManager.removeHazOrRestrItems(true, ci, shoppingBagManager.getShoppingBag("u1"), ny, customer).getLineItems().isEmpty());
		assertEquals("1", hazMatRstrManager.getRemovedItems().get(0).getTimeStamp());
		assertEquals(1, hazMatRstrManager.getRemovedItems().size());
		// A call on another thread with an empty bag must not change the removed items seen here,
		// which is still one after join.
		Thread other = new Thread(() -> {
			try {
				hazMatRstrManager.removeHazOrRestrItems(false, ci, bag("u2"), ny, customer);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		other.start();
		other.join();
		assertEquals(1, hazMatRstrManager.getRemovedItems().size());
	}
}
