// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.sessionData;

import java.io.Serializable;

public class CustomerInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String logonID;
	private String userStatus;
	private String mfCustNbr;
	private Character shipMethod;
	private String currencySelctd;
	private String currencyDesc;
	private boolean currChanged;
	private boolean eshopFlow;
	private boolean giftWrapinBag;
	private boolean maxeShopRetries;
	private boolean skuCarryOverPerformed;
	private int invalidGCattempts;

	public CustomerInfo() {
	}

	public String getLogonID() {
		return logonID;
	}

	public void setLogonID(String logonID) {
		this.logonID = logonID;
	}

	public String getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	public String getMfCustNbr() {
		return mfCustNbr;
	}

	public Character getShipMethod() {
		return shipMethod;
	}

	public String getCurrencySelctd() {
		return currencySelctd;
	}

	public void setCurrencySelctd(String currencySelctd) {
		this.currencySelctd = currencySelctd;
	}

	public String getCurrencyDesc() {
		return currencyDesc;
	}

	public void setCurrencyDesc(String currencyDesc) {
		this.currencyDesc = currencyDesc;
	}

	public boolean isCurrChanged() {
		return currChanged;
	}

	public void setCurrChanged(boolean currChanged) {
		this.currChanged = currChanged;
	}

	public boolean isEshopFlow() {
		return eshopFlow;
	}

	public void setEshopFlow(boolean eshopFlow) {
		this.eshopFlow = eshopFlow;
	}

	public boolean isGiftWrapinBag() {
		return giftWrapinBag;
	}

	public void setGiftWrapinBag(boolean giftWrapinBag) {
		this.giftWrapinBag = giftWrapinBag;
	}

	public boolean isMaxeShopRetries() {
		return maxeShopRetries;
	}

	public void setMaxeShopRetries(boolean maxeShopRetries) {
		this.maxeShopRetries = maxeShopRetries;
	}

	public boolean isSkuCarryOverPerformed() {
		return skuCarryOverPerformed;
	}

	public int getInvalidGCattempts() {
		return invalidGCattempts;
	}

	public void setInvalidGCattempts(int invalidGCattempts) {
		this.invalidGCattempts = invalidGCattempts;
	}
}
