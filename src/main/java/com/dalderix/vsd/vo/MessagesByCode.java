/*
 * Extends the CMS Message type with a description and three currency settings: a default currency
 * string, a restrict flag and a suppress-duties flag. The class is annotated for JAXB as the XML
 * root element MessagesByCode with property access, and for Jackson 1.x polymorphic typing. The
 * three constructors with arguments pass the same five values to the Message constructor and fill
 * progressively more of the extra fields, leaving the rest null or false. Equality and hashing add
 * only the description to Message's own.
 */
package com.dalderix.vsd.vo;

import com.lb.data.cms.Message;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.annotate.JsonTypeInfo;

@XmlRootElement(name = "MessagesByCode")
@XmlAccessorType(XmlAccessType.PROPERTY)
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@type")
public class MessagesByCode extends Message {
	private String description;
	private String defaultCurrency;
	private boolean restrictCurrency;
	private boolean suppressDutiesText;
	
	/**
	 * defaultCurrency stays null, and restrictCurrency and suppressDutiesText stay false.
	 */
	public MessagesByCode(String shortCode, long idNumber, String title, String text, String type, String description) {
		super(shortCode, idNumber, title, text, type);
		this.description = description;
	}

	/**
	 * defaultCurrency stays null and suppressDutiesText stays false.
	 */
	public MessagesByCode(String shortCode, long idNumber, String title,
			String text, String type, String description,
			boolean restrictCurrency) {
		super(shortCode, idNumber, title, text, type);
		this.description = description;
		this.restrictCurrency = restrictCurrency;
	}

	/**
	 * This Constructor is meant for messages with currency support
	 * 
	 * @param shortCode
	 * @param idNumber
	 * @param title
	 * @param text
	 * @param type
	 * @param description
	 * @param defaultCurrency
	 * @param restrictCurrency
	 * @param suppressDutiesText
	 */
	public MessagesByCode(String shortCode, long idNumber, String title,
			String text, String type, String description,
			String defaultCurrency, boolean restrictCurrency,
			boolean suppressDutiesText) {
		super(shortCode, idNumber, title, text, type);
		this.description = description;
		this.defaultCurrency = defaultCurrency;
		this.restrictCurrency = restrictCurrency;
		this.suppressDutiesText = suppressDutiesText;
	}

	/**
	 * JAXB needs a no-argument constructor to create instances while unmarshalling; every field
	 * here starts null or false.
	 */
	public MessagesByCode() {
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDefaultCurrency() {
		return defaultCurrency;
	}

	public void setDefaultCurrency(String defaultCurrency) {
		this.defaultCurrency = defaultCurrency;
	}

	public boolean isRestrictCurrency() {
		return restrictCurrency;
	}

	public void setRestrictCurrency(boolean restrictCurrency) {
		this.restrictCurrency = restrictCurrency;
	}

	public boolean isSuppressDutiesText() {
		return suppressDutiesText;
	}

	public void setSuppressDutiesText(boolean suppressDutiesText) {
		this.suppressDutiesText = suppressDutiesText;
	}

	/**
	 * The instanceof test lets subclasses compare equal. After Message's own check, only
	 * description is compared, with two nulls counting as equal, so messages differing only in
	 * currency settings are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof MessagesByCode))
			return false;
		if (!super.equals(o))
			return false;

		MessagesByCode that = (MessagesByCode) o;

		if (description != null ? !description.equals(that.description)
				: that.description != null)
			return false;

		return true;
	}

	/**
	 * Mirrors equals: Message's hash times 31 plus the description hash, or 0 for null; a parent
	 * hash of 5 with no description gives 155.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (description != null ? description.hashCode() : 0);
		return result;
	}

	/**
	 * The text follows the parent's toString with no separator, and the two booleans are printed
	 * in quotes like the strings.
	 */
	@Override
	public String toString() {
		return super.toString() + "MessagesByCode{" + "description='"
				+ description + '\'' + "defaultCurrency='" + defaultCurrency
				+ '\'' + "restrictCurrency='" + restrictCurrency + '\''
				+ "suppressDutiesText='" + suppressDutiesText + '\'' + '}';
	}
}
