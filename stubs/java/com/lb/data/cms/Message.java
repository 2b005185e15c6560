// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.cms;

import java.io.Serializable;
import java.util.Arrays;

public class Message implements Serializable {

	private static final long serialVersionUID = 1L;

	private String shortCode;
	private long idNumber;
	private String title;
	private String text;
	private String type;

	public Message() {
	}

	public Message(String shortCode, long idNumber, String title, String text, String type) {
		this.shortCode = shortCode;
		this.idNumber = idNumber;
		this.title = title;
		this.text = text;
		this.type = type;
	}

	public String getShortCode() {
		return shortCode;
	}

	public long getIdNumber() {
		return idNumber;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getType() {
		return type;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Message)) {
			return false;
		}
		Message that = (Message) o;
		return idNumber == that.idNumber && eq(shortCode, that.shortCode) && eq(title, that.title)
				&& eq(text, that.text) && eq(type, that.type);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { shortCode, idNumber, title, text, type });
	}

	@Override
	public String toString() {
		return "Message{shortCode='" + shortCode + "', idNumber=" + idNumber + ", title='" + title
				+ "', text='" + text + "', type='" + type + "'}";
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
