/*
 * Checks SkuDAO lookups against a three-row Sku fixture: single-SKU lookups for items 6001 and 12,
 * then the set, class-code and full lookups by item number, each scoped to one catalogue code.
 */
package com.dalderix.vsd.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalderix.vsd.ContextTestBase;
import com.lb.data.sku.Sku;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class SkuDAOTest extends ContextTestBase {

	@Autowired
	private SkuDAO skuDAO;

	@Test
	public void item6001IsAlwaysOneSizeAndSingleCatalogueLookupsKeepToThatCatalogue() throws Exception {
		data("Sku.json", "[{'ctlgCde':'A','itemNbr':'6001','colorCde':'1','sizeCde':'OS'},"
				+ "{'ctlgCde':'A','itemNbr':'12','colorCde':'1','sizeCde':'M','classCde':7},"
				+ "{'ctlgCde':'B','itemNbr':'12','colorCde':'1','sizeCde':'S','classCde':8}]");

		// Asking for size M on item 6001 still returns its OS row, so size is not matched for that
		// item.
		assertEquals("OS", skuDAO.getSku("A", "6001", "1", "M").getSizeCde());
		assertEquals("M", skuDAO.getSku("A", "12", "1", "M").getSizeCde());
		// For other items the size must match: catalogue A has no OS row for item 12, so the
		// result is null.
		assertNull(skuDAO.getSku("A", "12", "1", "OS"));

		Set<String> item = Collections.singleton("12");
		Set<Sku> skus = skuDAO.getAllSkusByItemNumbers("A", item);
		assertEquals(1, skus.size());
		assertEquals("M", skus.iterator().next().getSizeCde());
		// Class code 8 comes only from the catalogue-B row; the A row's 7 is left out.
		assertEquals(Collections.singleton(8), skuDAO.getClassCodes("B", item));
		assertEquals("S", skuDAO.getAllSkus("B", item, null, null).iterator().next().getSizeCde());
	}
}
