// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

public class ProductSetColor implements Comparable<ProductSetColor> {

	private String code;
	private String description;
	private String swatchName;
	private int sequence;

	public ProductSetColor() {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSwatchName() {
		return swatchName;
	}

	public void setSwatchName(String swatchName) {
		this.swatchName = swatchName;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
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
