// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

public class ProductSetColor implements Comparable<ProductSetColor> {

	private String code;
	private String description;
	private String swatchName;
	private int sequence;

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}

	public String getSwatchName() {
		return swatchName;
	}

	// Natural order: display sequence, then color code (nulls first).
	@Override
	public int compareTo(ProductSetColor o) {
		int c = Integer.compare(sequence, o.sequence);
		if (c == 0) {
			if (code == null) {
				c = o.code == null ? 0 : -1;
			} else {
				c = o.code == null ? 1 : code.compareTo(o.code);
			}
		}
		return c;
	}
}
