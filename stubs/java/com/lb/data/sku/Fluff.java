// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.sku;

public class Fluff {

	private int classCde;
	private Integer atpThreshold;
	private int lsLowVolumeNbr;

	public Fluff() {
	}

	public int getClassCde() {
		return classCde;
	}

	public void setClassCde(int classCde) {
		this.classCde = classCde;
	}

	public Integer getAtpThreshold() {
		return atpThreshold;
	}

	public void setAtpThreshold(Integer atpThreshold) {
		this.atpThreshold = atpThreshold;
	}

	public int getLsLowVolumeNbr() {
		return lsLowVolumeNbr;
	}

	public void setLsLowVolumeNbr(int lsLowVolumeNbr) {
		this.lsLowVolumeNbr = lsLowVolumeNbr;
	}
}
