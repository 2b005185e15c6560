/*
 * Builds a customer message through five chained constructors. Each calls the one with one fewer
 * argument and then sets one more field, so any code or status that isn't passed stays null. Only
 * status can change after construction.
 */
package com.dalderix.vsd.vo;

import java.io.Serializable;

/**
 * A message for the customer: its text, up to three codes that fill the text's #[CODE1]..#[CODE3]
 * placeholders, and a status ("A" applied, "R" rejected, "E", "V", "error", or
 * OfferConstants.HIGH for a high alert). Value equality over all five fields.
 */
public class Messages implements Serializable {

	private static final long serialVersionUID = 1L;

	private String message;
	private String code1;
	private String code2;
	private String code3;
	private String status;

	public Messages(String message) {
		this.message = message;
	}

	public Messages(String message, String code1) {
		this(message);
		this.code1 = code1;
	}

	public Messages(String message, String code1, String code2) {
		this(message, code1);
		this.code2 = code2;
	}

	public Messages(String message, String code1, String code2, String code3) {
		this(message, code1, code2);
		this.code3 = code3;
	}

	public Messages(String message, String code1, String code2, String code3, String status) {
		this(message, code1, code2, code3);
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Status takes part in equals and hashCode, so changing it on an instance already held in a
	 * hash set, or used as a map key, leaves that instance filed under its old hash.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Messages that = (Messages) o;
		return eq(message, that.message) && eq(code1, that.code1) && eq(code2, that.code2)
				&& eq(code3, that.code3) && eq(status, that.status);
	}

	/**
	 * Null-safe comparison: two nulls match, and a null never matches a non-null value.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Folds the five field hashes in the same order as equals, as result = 31 × result + next,
	 * with null counting as 0; a message whose fields are all null hashes to 0.
	 */
	@Override
	public int hashCode() {
		int result = message != null ? message.hashCode() : 0;
		result = 31 * result + (code1 != null ? code1.hashCode() : 0);
		result = 31 * result + (code2 != null ? code2.hashCode() : 0);
		result = 31 * result + (code3 != null ? code3.hashCode() : 0);
		result = 31 * result + (status != null ? status.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "Messages [message=" + message + ", code1=" + code1 + ", code2=" + code2 + ", code3=" + code3
				+ ", status=" + status + "]";
	}
}
