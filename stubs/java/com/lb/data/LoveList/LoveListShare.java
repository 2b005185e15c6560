// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.LoveList;

public class LoveListShare {

	private String uid;
	private String nickName;
	private String hashKey;

	public LoveListShare() {
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setHashKey(String hashKey) {
		this.hashKey = hashKey;
	}
}
