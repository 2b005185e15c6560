/*
 * Mutable carrier for one message shown with a store; callers set each text, date and time
 * separately and no setter checks or converts anything. equals and hashCode cover all sixteen
 * fields, so two messages match only when every text, raw copy and publication date matches.
 * StoreJsonObject keeps these in its messageInfo list.
 */
package com.dalderix.vsd.storelocator.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * One store message in the store search JSON: its texts, the start and end date and time as the
 * message gives them (each also kept as a raw copy), and the publication window. Value equality.
 */
public class MessageJson implements Serializable {

	/**
	 * Kept fixed so serialized messages stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Compared like any other field in equals, so two messages with the same id but different text
	 * are not equal.
	 */
	private String messageId;
	private String title;
	private String description;
	private String details;
	private String type;
	private String priority;
	/**
	 * Its raw counterpart sits in dateStartRaw; nothing keeps the two in step, so code that
	 * changes one has to set the other itself.
	 */
	private String dateStart;
	private String dateStartRaw;
	private String timeStart;
	private String timeStartRaw;
	private String dateEnd;
	private String dateEndRaw;
	private String timeEnd;
	private String timeEndRaw;
	/**
	 * Both publication Dates are stored by reference; if a caller later changes the Date it passed
	 * in, this message's equality and hash change with it.
	 */
	private Date pubStartDateTime;
	private Date pubEndDateTime;

	public MessageJson() {
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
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

	/**
	 * Accepts any text, null included; no parsing happens here.
	 */
	public void setDateStart(String dateStart) {
		this.dateStart = dateStart;
	}

	public String getDateStartRaw() {
		return dateStartRaw;
	}

	public void setDateStartRaw(String dateStartRaw) {
		this.dateStartRaw = dateStartRaw;
	}

	public String getTimeStart() {
		return timeStart;
	}

	public void setTimeStart(String timeStart) {
		this.timeStart = timeStart;
	}

	public String getTimeStartRaw() {
		return timeStartRaw;
	}

	public void setTimeStartRaw(String timeStartRaw) {
		this.timeStartRaw = timeStartRaw;
	}

	public String getDateEnd() {
		return dateEnd;
	}

	public void setDateEnd(String dateEnd) {
		this.dateEnd = dateEnd;
	}

	public String getDateEndRaw() {
		return dateEndRaw;
	}

	public void setDateEndRaw(String dateEndRaw) {
		this.dateEndRaw = dateEndRaw;
	}

	public String getTimeEnd() {
		return timeEnd;
	}

	public void setTimeEnd(String timeEnd) {
		this.timeEnd = timeEnd;
	}

	public String getTimeEndRaw() {
		return timeEndRaw;
	}

	public void setTimeEndRaw(String timeEndRaw) {
		this.timeEndRaw = timeEndRaw;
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

	/**
	 * Null-safe on every field through Objects.equals; the getClass test keeps subclass instances
	 * unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		MessageJson that = (MessageJson) o;
		return Objects.equals(messageId, that.messageId) && Objects.equals(title, that.title)
				&& Objects.equals(description, that.description) && Objects.equals(details, that.details)
				&& Objects.equals(type, that.type) && Objects.equals(priority, that.priority)
				&& Objects.equals(dateStart, that.dateStart) && Objects.equals(dateStartRaw, that.dateStartRaw)
				&& Objects.equals(timeStart, that.timeStart) && Objects.equals(timeStartRaw, that.timeStartRaw)
				&& Objects.equals(dateEnd, that.dateEnd) && Objects.equals(dateEndRaw, that.dateEndRaw)
				&& Objects.equals(timeEnd, that.timeEnd) && Objects.equals(timeEndRaw, that.timeEndRaw)
				&& Objects.equals(pubStartDateTime, that.pubStartDateTime) && Objects.equals(pubEndDateTime, that.pubEndDateTime);
	}

	/**
	 * Hashes the same sixteen fields, in the same order, as equals; Objects.hash builds a new
	 * array on every call.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(messageId, title, description, details, type,
				priority, dateStart, dateStartRaw, timeStart, timeStartRaw,
				dateEnd, dateEndRaw, timeEnd, timeEndRaw, pubStartDateTime,
				pubEndDateTime);
	}

	/**
	 * Prints every field, with Dates in Date's default text form.
	 */
	@Override
	public String toString() {
		return "MessageJson [messageId=" + messageId + ", title=" + title + ", description=" + description
				+ ", details=" + details + ", type=" + type + ", priority=" + priority
				+ ", dateStart=" + dateStart + ", dateStartRaw=" + dateStartRaw + ", timeStart=" + timeStart
				+ ", timeStartRaw=" + timeStartRaw + ", dateEnd=" + dateEnd + ", dateEndRaw=" + dateEndRaw
				+ ", timeEnd=" + timeEnd + ", timeEndRaw=" + timeEndRaw + ", pubStartDateTime=" + pubStartDateTime
				+ ", pubEndDateTime=" + pubEndDateTime
				+ "]";
	}

}
