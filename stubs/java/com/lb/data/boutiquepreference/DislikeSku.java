// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.boutiquepreference;

import java.util.Objects;

public class DislikeSku {

	private String ctlgCde;
	private String itemNbr;
	private String colorCde;
	private String sizeCde;

	public DislikeSku() {
	}

	public String getCtlgCde() {
		return ctlgCde;
	}

	public void setCtlgCde(String ctlgCde) {
		this.ctlgCde = ctlgCde;
	}

	public String getItemNbr() {
		return itemNbr;
	}

	public void setItemNbr(String itemNbr) {
		this.itemNbr = itemNbr;
	}

	public String getColorCde() {
		return colorCde;
	}

	public void setColorCde(String colorCde) {
		this.colorCde = colorCde;
	}

	public String getSizeCde() {
		return sizeCde;
	}

	public void setSizeCde(String sizeCde) {
		this.sizeCde = sizeCde;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		DislikeSku that = (DislikeSku) o;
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
