// Stand-in for the StrikeIron address verification country enumeration (outside code): the countries the service verifies.
package com.strikeiron.service;

public enum CountryCode {

	US("US"),
	CA("CA");

	private final String value;

	private CountryCode(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/** The code for a country value, ignoring case and blanks; any other value is refused. */
	public static CountryCode fromValue(String value) {
		if (value != null) {
			for (CountryCode code : values()) {
				if (code.value.equalsIgnoreCase(value.trim())) {
					return code;
				}
			}
		}
		throw new IllegalArgumentException("No country code " + value);
	}

	public String toString() {
		return value;
	}
}
