/*
 * Pairs a key with a value. Both are fixed at construction, since there are no setters, and pairs
 * are compared field by field, where a null matches only another null.
 */
package com.dalderix.vsd.vo;

import java.io.Serializable;

/**
 * A key with its value, e.g. a service status number with its description. Value equality.
 */
public class KeyAndValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String key;
	private String value;

	public KeyAndValue(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		KeyAndValue that = (KeyAndValue) o;
		return (key == null ? that.key == null : key.equals(that.key))
				&& (value == null ? that.value == null : value.equals(that.value));
	}

	/**
	 * Computes 31 × key hash + value hash, with null counting as 0; for example, key "1" (hash 49)
	 * with a null value gives 1519.
	 */
	@Override
	public int hashCode() {
		return 31 * (key != null ? key.hashCode() : 0) + (value != null ? value.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "KeyAndValue [key=" + key + ", value=" + value + "]";
	}
}
