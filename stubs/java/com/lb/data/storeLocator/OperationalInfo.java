// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.storeLocator;

import java.util.Date;
import java.util.List;

public class OperationalInfo {

	private int storeId;
	private List<OperationalHours> operationHoursPerDay;
	private Date loadDate;
	private Date effectiveDate;

	public OperationalInfo() {
	}

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public List<OperationalHours> getOperationHoursPerDay() {
		return operationHoursPerDay;
	}

	public void setOperationHoursPerDay(List<OperationalHours> operationHoursPerDay) {
		this.operationHoursPerDay = operationHoursPerDay;
	}

	public Date getLoadDate() {
		return loadDate;
	}

	public void setLoadDate(Date loadDate) {
		this.loadDate = loadDate;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
}
