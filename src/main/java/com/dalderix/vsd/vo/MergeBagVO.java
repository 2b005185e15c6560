/*
 * Bundles a ShoppingBag with a merged flag and a list of strings, filled through one of three
 * constructors or through setters and returned unchanged by the getters.
 */
package com.dalderix.vsd.vo;

import com.lb.data.shopping.ShoppingBag;

import java.util.List;

public class MergeBagVO {
	private ShoppingBag shoppingBag;
	private boolean merged;
	private List<String> lstPrevItems;


	public MergeBagVO() {
	}

	/**
	 * lstPrevItems stays null with this constructor, so readers of getLstPrevItems must allow for
	 * null.
	 */
	public MergeBagVO(ShoppingBag shoppingBag, boolean merged) {
		this.shoppingBag = shoppingBag;
		this.merged = merged;
	}

	/**
	 * Stores the list reference as passed, so later changes to that list show through the getter.
	 */
	public MergeBagVO(ShoppingBag shoppingBag, boolean merged,
			List<String> lstPrevItems) {
		this.shoppingBag = shoppingBag;
		this.merged = merged;
		this.lstPrevItems = lstPrevItems;
	}

	public ShoppingBag getShoppingBag() {
		return shoppingBag;
	}

	public void setShoppingBag(ShoppingBag shoppingBag) {
		this.shoppingBag = shoppingBag;
	}

	public boolean isMerged() {
		return merged;
	}

	public void setMerged(boolean merged) {
		this.merged = merged;
	}

	public List<String> getLstPrevItems() {
		return lstPrevItems;
	}

	public void setLstPrevItems(List<String> lstPrevItems) {
		this.lstPrevItems = lstPrevItems;
	}

	@Override
	public String toString() {
		return "MergeBagVO [shoppingBag=" + shoppingBag + ", merged=" + merged
				+ ", lstPrevItems=" + lstPrevItems + "]";
	}

}
