// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.Comparator;
import java.util.Objects;

public class ProductSetItem implements Comparator<ProductSetItem> {

	private String itemNbr;
	private String description;
	private String priceType;
	private double origMinPrice;
	private double origMaxPrice;
	private double saleMinPrice;
	private double saleMaxPrice;
	private Integer[] breakQty;
	private Double[] displayAmt;

	public ProductSetItem() {
	}

	public String getItemNbr() {
		return itemNbr;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPriceType() {
		return priceType;
	}

	public double getOrigMinPrice() {
		return origMinPrice;
	}

	public double getOrigMaxPrice() {
		return origMaxPrice;
	}

	public double getSaleMinPrice() {
		return saleMinPrice;
	}

	public double getSaleMaxPrice() {
		return saleMaxPrice;
	}

	public Integer[] getBreakQty() {
		return breakQty;
	}

	public Double[] getDisplayAmt() {
		return displayAmt;
	}

	// Orders items by item number (nulls first), as used by Collections.sort(items, new ProductSetItem()).
	@Override
	public int compare(ProductSetItem a, ProductSetItem b) {
		String x = a.getItemNbr();
		String y = b.getItemNbr();
		if (x == null) {
			return y == null ? 0 : -1;
		}
		if (y == null) {
			return 1;
		}
		return x.compareTo(y);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ProductSetItem that = (ProductSetItem) o;
		return Objects.equals(itemNbr, that.itemNbr);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(itemNbr);
	}
}
