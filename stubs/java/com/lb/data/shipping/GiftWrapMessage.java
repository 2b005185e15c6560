// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.shipping;

import java.io.Serializable;

public class GiftWrapMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	private String logonId;
	private int boxNum;
	private String message;

	public void setLogonId(String logonId) {
		this.logonId = logonId;
	}

	public int getBoxNum() {
		return boxNum;
	}

	public String getMessage() {
		return message;
	}
}
