// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

public class CarryOver {

	private String ctlgCde;
	private String itemNbr;
	private String colorCde;
	private String sizeCde;
	private long newAssetId;
	private String newPath;

	public CarryOver() {
	}

	public String getCtlgCde() {
		return ctlgCde;
	}

	public void setCtlgCde(String ctlgCde) {
		this.ctlgCde = ctlgCde;
	}

	public String getItemNbr() {
		return itemNbr;
	}

	public void setItemNbr(String itemNbr) {
		this.itemNbr = itemNbr;
	}

	public String getColorCde() {
		return colorCde;
	}

	public void setColorCde(String colorCde) {
		this.colorCde = colorCde;
	}

	public String getSizeCde() {
		return sizeCde;
	}

	public void setSizeCde(String sizeCde) {
		this.sizeCde = sizeCde;
	}

	public long getNewAssetId() {
		return newAssetId;
	}

	public void setNewAssetId(long newAssetId) {
		this.newAssetId = newAssetId;
	}

	public String getNewPath() {
		return newPath;
	}

	public void setNewPath(String newPath) {
		this.newPath = newPath;
	}
}
