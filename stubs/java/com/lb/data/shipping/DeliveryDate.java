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

	public DeliveryDate() {
	}

	public char getShipCde() {
		return shipCde;
	}

	public void setShipCde(char shipCde) {
		this.shipCde = shipCde;
	}

	public String getStateCde() {
		return stateCde;
	}

	public void setStateCde(String stateCde) {
		this.stateCde = stateCde;
	}

	public Date getDelvDate() {
		return delvDate;
	}

	public void setDelvDate(Date delvDate) {
		this.delvDate = delvDate;
	}

	public Integer getNumDays() {
		return numDays;
	}

	public void setNumDays(Integer numDays) {
		this.numDays = numDays;
	}

	public Integer getWeekDay() {
		return weekDay;
	}

	public void setWeekDay(Integer weekDay) {
		this.weekDay = weekDay;
	}
}
