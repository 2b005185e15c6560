// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.sku;

public class Fluff {

	private int classCde;
	private Integer atpThreshold;
	private int lsLowVolumeNbr;

	public Integer getAtpThreshold() {
		return atpThreshold;
	}

	public int getLsLowVolumeNbr() {
		return lsLowVolumeNbr;
	}
}
