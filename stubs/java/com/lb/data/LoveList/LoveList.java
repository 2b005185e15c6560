// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.LoveList;

import java.util.List;

public class LoveList {

	private String uid;
	private String nickName;
	private String countryCode;
	private String email;
	private List<LoveListItem> loveListItems;

	public LoveList() {
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public List<LoveListItem> getLoveListItems() {
		return loveListItems;
	}

	public void setLoveListItems(List<LoveListItem> loveListItems) {
		this.loveListItems = loveListItems;
	}
}
