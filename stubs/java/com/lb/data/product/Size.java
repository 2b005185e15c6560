// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.Objects;

public class Size implements Comparable<Size> {

	private String code;
	private String description;
	private String classCode;
	private String daLabel;
	private int sequence;

	public Size() {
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

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public String getDaLabel() {
		return daLabel;
	}

	public void setDaLabel(String daLabel) {
		this.daLabel = daLabel;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	// Natural order: display sequence only; rows with the same sequence keep their order
	// (Collections.sort is stable).
	@Override
	public int compareTo(Size o) {
		return Integer.compare(sequence, o.sequence);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Size that = (Size) o;
		return Objects.equals(code, that.code)
				&& Objects.equals(classCode, that.classCode)
				&& Objects.equals(daLabel, that.daLabel);
	}

	@Override
	public int hashCode() {
		return Objects.hash(code, classCode, daLabel);
	}
}
