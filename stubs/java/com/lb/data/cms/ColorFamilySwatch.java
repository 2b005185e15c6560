// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class ColorFamilySwatch {

	private String colorFamilyIntl;
	private String swatchName;

	public ColorFamilySwatch() {
	}

	public String getColorFamilyIntl() {
		return colorFamilyIntl;
	}

	public void setColorFamilyIntl(String colorFamilyIntl) {
		this.colorFamilyIntl = colorFamilyIntl;
	}

	public String getSwatchName() {
		return swatchName;
	}

	public void setSwatchName(String swatchName) {
		this.swatchName = swatchName;
	}
}
