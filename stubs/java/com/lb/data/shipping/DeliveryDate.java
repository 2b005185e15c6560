// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.shipping;

import java.io.Serializable;
import java.util.Date;

public class DeliveryDate implements Serializable {
	private static final long serialVersionUID = 1L;

	private char shipCde;
	private String stateCde;
	private Date delvDate;
	private Integer numDays;
	private Integer weekDay;

	public Date getDelvDate() {
		return delvDate;
	}

	public Integer getNumDays() {
		return numDays;
	}

	public Integer getWeekDay() {
		return weekDay;
	}
}
