// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.switches.functional;

public class FunctionalABTest {

	private String testDimension;

	public FunctionalABTest() {
	}

	public String getTestDimension() {
		return testDimension;
	}

	public void setTestDimension(String testDimension) {
		this.testDimension = testDimension;
	}
}
