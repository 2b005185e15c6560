/*
 * Checks HazmatDAO.getRestrObject, which finds a country's restriction for a line item from its
 * SKU in Sku.json and the rows in ItemRestriction.json.
 */
package com.dalderix.vsd.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalderix.vsd.ContextTestBase;
import com.lb.data.shopping.LineItem;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class HazmatDAOTest extends ContextTestBase {

	@Autowired
	private HazmatDAO hazmatDAO;

	@Test
	public void restrictionIsFoundThroughTheLineItemsSku() throws Exception {
		data("Sku.json", "[{'ctlgCde':'A','itemNbr':'6001','colorCde':'1','sizeCde':'OS','classCde':7,'rootItemNbr':'R'},"
				+ "{'ctlgCde':'A','itemNbr':'12','colorCde':'1','sizeCde':'M','classCde':8,'rootItemNbr':'R'}]");
		data("ItemRestriction.json", "[{'countryCde':'CA','classCde':7,'rootItemNbr':'R'},{'countryCde':'CA','itemNbr':'12'}]");

		// The line asks for size M though SKU 6001 is stored only in size OS. Its restriction by
		// class 7 and root R is still found.
		assertEquals(7, hazmatDAO.getRestrObject("CA", item("6001", "M")).getClassCde());
		// Item 12 matches the restriction keyed by item number alone. MX has no restriction rows,
		// so the result is null.
		assertEquals("12", hazmatDAO.getRestrObject("CA", item("12", "M")).getItemNbr());
		assertNull(hazmatDAO.getRestrObject("MX", item("12", "M")));
	}

	private static LineItem item(String itmNbr, String sizeCde) {
		LineItem item = new LineItem();
		item.setCtlgCde("A");
		item.setItmNbr(itmNbr);
		item.setClrCde("1");
		item.setSizeCde(sizeCde);
		return item;
	}
}
