// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

public class ColorFamilySwatch {

	private String colorFamilyIntl;
	private String swatchName;

	public String getSwatchName() {
		return swatchName;
	}
}
