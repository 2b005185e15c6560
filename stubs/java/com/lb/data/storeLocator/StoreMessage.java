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

	public StoreMessage() {
	}

	public int getMessageId() {
		return messageId;
	}

	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}

	public List<Integer> getStoreIds() {
		return storeIds;
	}

	public void setStoreIds(List<Integer> storeIds) {
		this.storeIds = storeIds;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getDateStart() {
		return dateStart;
	}

	public void setDateStart(String dateStart) {
		this.dateStart = dateStart;
	}

	public String getTimeStart() {
		return timeStart;
	}

	public void setTimeStart(String timeStart) {
		this.timeStart = timeStart;
	}

	public String getDateEnd() {
		return dateEnd;
	}

	public void setDateEnd(String dateEnd) {
		this.dateEnd = dateEnd;
	}

	public String getTimeEnd() {
		return timeEnd;
	}

	public void setTimeEnd(String timeEnd) {
		this.timeEnd = timeEnd;
	}

	public Date getPubStartDateTime() {
		return pubStartDateTime;
	}

	public void setPubStartDateTime(Date pubStartDateTime) {
		this.pubStartDateTime = pubStartDateTime;
	}

	public Date getPubEndDateTime() {
		return pubEndDateTime;
	}

	public void setPubEndDateTime(Date pubEndDateTime) {
		this.pubEndDateTime = pubEndDateTime;
	}

	@Override
	public String toString() {
		return "StoreMessage{messageId=" + messageId + ", title='" + title + "', type='" + type + "', priority='" + priority
				+ "', pubStartDateTime=" + pubStartDateTime + ", pubEndDateTime=" + pubEndDateTime + "}";
	}
}
