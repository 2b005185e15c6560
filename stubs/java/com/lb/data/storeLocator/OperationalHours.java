// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.storeLocator;

import java.util.Date;

public class OperationalHours {

	private Day weekDay;
	private Date openTime;
	private Date closeTime;
	private boolean open;

	public Day getWeekDay() {
		return weekDay;
	}

	public Date getOpenTime() {
		return openTime;
	}

	public void setOpenTime(Date openTime) {
		this.openTime = openTime;
	}

	public Date getCloseTime() {
		return closeTime;
	}

	public void setCloseTime(Date closeTime) {
		this.closeTime = closeTime;
	}

	public boolean isOpen() {
		return open;
	}
}
