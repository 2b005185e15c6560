// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.sku;

import java.util.Date;
import java.util.Objects;

public class Sku {

	private String ctlgCde;
	private String itemNbr;
	private String colorCde;
	private String sizeCde;
	private String rootItemNbr;
	private int classCde;
	private int colCde;
	private String invStatus;
	private String dscndStsCde;
	private int onHandQty;
	private Date boDate;
	private double priceAmt;
	private double salePriceAmt;
	private String priceTypeInd;

	public String getCtlgCde() {
		return ctlgCde;
	}

	public String getItemNbr() {
		return itemNbr;
	}

	public String getColorCde() {
		return colorCde;
	}

	public String getSizeCde() {
		return sizeCde;
	}

	public String getRootItemNbr() {
		return rootItemNbr;
	}

	public int getClassCde() {
		return classCde;
	}

	public int getColCde() {
		return colCde;
	}

	public String getInvStatus() {
		return invStatus;
	}

	public void setInvStatus(String invStatus) {
		this.invStatus = invStatus;
	}

	public String getDscndStsCde() {
		return dscndStsCde;
	}

	public int getOnHandQty() {
		return onHandQty;
	}

	public Date getBoDate() {
		return boDate;
	}

	public double getPriceAmt() {
		return priceAmt;
	}

	public double getSalePriceAmt() {
		return salePriceAmt;
	}

	public String getPriceTypeInd() {
		return priceTypeInd;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Sku that = (Sku) o;
		return Objects.equals(ctlgCde, that.ctlgCde)
				&& Objects.equals(itemNbr, that.itemNbr)
				&& Objects.equals(colorCde, that.colorCde)
				&& Objects.equals(sizeCde, that.sizeCde);
	}

	@Override
	public int hashCode() {
		return Objects.hash(ctlgCde, itemNbr, colorCde, sizeCde);
	}
}
