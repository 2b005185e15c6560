// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.LoveList;

public class LoveListItem {

	private long itemId;
	private String assetId;
	private String productId;
	private String ctlgCde;
	private String itmNbr;
	private String clrCde;
	private String sizeCde;
	private int quantity;
	private String ensemble;
	private String productImage;
	private String swatch;
	private String shortDesc;
	private String simplePageName;
	private boolean cqo;

	public long getItemId() {
		return itemId;
	}

	public String getAssetId() {
		return assetId;
	}

	public void setAssetId(String assetId) {
		this.assetId = assetId;
	}

	public String getProductId() {
		return productId;
	}

	public String getCtlgCde() {
		return ctlgCde;
	}

	public void setCtlgCde(String ctlgCde) {
		this.ctlgCde = ctlgCde;
	}

	public String getItmNbr() {
		return itmNbr;
	}

	public void setItmNbr(String itmNbr) {
		this.itmNbr = itmNbr;
	}

	public String getClrCde() {
		return clrCde;
	}

	public void setClrCde(String clrCde) {
		this.clrCde = clrCde;
	}

	public String getSizeCde() {
		return sizeCde;
	}

	public void setSizeCde(String sizeCde) {
		this.sizeCde = sizeCde;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getEnsemble() {
		return ensemble;
	}

	public String getProductImage() {
		return productImage;
	}

	public String getSwatch() {
		return swatch;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public String getSimplePageName() {
		return simplePageName;
	}

	public void setSimplePageName(String simplePageName) {
		this.simplePageName = simplePageName;
	}

	public boolean isCqo() {
		return cqo;
	}
}
