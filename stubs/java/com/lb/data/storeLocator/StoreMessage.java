// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.storeLocator;

import java.util.Date;
import java.util.List;

public class StoreMessage {

	private int messageId;
	private List<Integer> storeIds;
	private String title;
	private String description;
	private String details;
	private String type;
	private String priority;
	private String dateStart;
	private String timeStart;
	private String dateEnd;
	private String timeEnd;
	private Date pubStartDateTime;
	private Date pubEndDateTime;

	public int getMessageId() {
		return messageId;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getDetails() {
		return details;
	}

	public String getType() {
		return type;
	}

	public String getPriority() {
		return priority;
	}

	public String getDateStart() {
		return dateStart;
	}

	public String getTimeStart() {
		return timeStart;
	}

	public String getDateEnd() {
		return dateEnd;
	}

	public String getTimeEnd() {
		return timeEnd;
	}

	public Date getPubStartDateTime() {
		return pubStartDateTime;
	}

	public Date getPubEndDateTime() {
		return pubEndDateTime;
	}

	@Override
	public String toString() {
		return "StoreMessage{messageId=" + messageId + ", title='" + title + "', type='" + type + "', priority='" + priority
				+ "', pubStartDateTime=" + pubStartDateTime + ", pubEndDateTime=" + pubEndDateTime + "}";
	}
}
