// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.customer;

import java.util.Arrays;

public class AddressBook extends Address {

	private String addrNickName;

	public AddressBook() {
	}

	public String getAddrNickName() {
		return addrNickName;
	}

	public void setAddrNickName(String addrNickName) {
		this.addrNickName = addrNickName;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass() || !super.equals(o)) {
			return false;
		}
		AddressBook that = (AddressBook) o;
		return eq(addrNickName, that.addrNickName);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[] { super.hashCode(), addrNickName });
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
