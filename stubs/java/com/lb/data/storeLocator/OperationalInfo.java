// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.storeLocator;

import java.util.Date;
import java.util.List;

public class OperationalInfo {

	private int storeId;
	private List<OperationalHours> operationHoursPerDay;
	private Date loadDate;
	private Date effectiveDate;

	public List<OperationalHours> getOperationHoursPerDay() {
		return operationHoursPerDay;
	}

	public Date getLoadDate() {
		return loadDate;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}
}
