/*
 * Round-trips each kind of navigation data through PageDAO under one key. It stores side nav, tree
 * nav, nav dimensions, side-nav model and top nav for "k", then reads each one back and expects an
 * equal value, so the test fails if two kinds end up sharing one storage slot.
 */
package com.dalderix.vsd.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalderix.vsd.ContextTestBase;
import com.lb.data.page.SiteTree;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class PageDAOTest extends ContextTestBase {

	@Autowired
	private PageDAO pageDAO;

	@Test
	public void eachNavIsReadBackFromItsOwnRegion() {
		// The side and tree lists differ in length, so a read from the wrong slot cannot compare
		// equal, whatever SiteTree equality does.
		List<SiteTree> side = Arrays.asList(new SiteTree()), tree = Arrays.asList(new SiteTree(), new SiteTree());
		List<String> dims = Arrays.asList("d");
		List<Map<Long, List<SiteTree>>> model = Arrays.asList(Collections.singletonMap(1L, side));
		List<Map<Long, List<SiteTree>>> top = Arrays.asList(Collections.singletonMap(2L, tree));

		pageDAO.storeSideNav("k", side);
		pageDAO.storeTreeNav("k", tree);
		pageDAO.storeNavDims("k", dims);
		pageDAO.storeSideNavModel("k", model);
		pageDAO.storeTopNav("k", top);
		assertEquals(side, pageDAO.getSideNav("k"));
		assertEquals(tree, pageDAO.getTreeNav("k"));
		assertEquals(dims, pageDAO.getNavDims("k"));
		assertEquals(model, pageDAO.getSideNavModel("k"));
		assertEquals(top, pageDAO.getTopNav("k"));
		// A key that was never stored gives null, not an empty list.
		assertNull(pageDAO.getTreeNav("j"));
	}
}
