// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.switches;

public class PasswordRequirements {

	private int history;

	public PasswordRequirements() {
	}

	public int getHistory() {
		return history;
	}

	public void setHistory(int history) {
		this.history = history;
	}
}
