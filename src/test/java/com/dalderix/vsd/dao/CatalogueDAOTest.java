/*
 * Checks that CatalogueDAO returns only the requested catalogues, in the order of the given
 * LinkedHashSet, each reporting version 0001.
 */
package com.dalderix.vsd.dao;

import static org.junit.Assert.assertEquals;

import com.dalderix.vsd.ContextTestBase;
import com.lb.data.cataloguebook.CatalogueBook;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.LinkedList;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class CatalogueDAOTest extends ContextTestBase {

	@Autowired
	private CatalogueDAO catalogueDAO;

	@Test
	public void cataloguesComeInTheAskedOrderWithVersion0001() throws Exception {
		data("CatalogueBook.json", "[{'assetId':1,'displayName':'one','version':'0007'},{'assetId':2,'displayName':'two'},{'assetId':3}]");

		// Ids are asked for as 2 then 1, so the result follows the request order, not the asset
		// ids. Asset 3 is not asked for and is left out.
		LinkedList<CatalogueBook> books = catalogueDAO.getCatalogues(new LinkedHashSet<Long>(Arrays.asList(2L, 1L)));
		assertEquals(2, books.size());
		assertEquals("two", books.get(0).getDisplayName());
		assertEquals("one", books.get(1).getDisplayName());
		// Both books report "0001", even asset 1, whose stored version is "0007".
		assertEquals("0001", books.get(0).getVersion());
		assertEquals("0001", books.get(1).getVersion());
	}
}
