// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.product;

import java.util.HashMap;

public class PricingModel {

	private String priceType;
	private Double minRetail;
	private Double maxRetail;
	private Double minSelling;
	private Double maxSelling;
	private HashMap<Integer, Double> minDealPricing;
	private HashMap<Integer, Double> maxDealPricing;
	private int ensemble;

	public PricingModel() {
	}

	public String getPriceType() {
		return priceType;
	}

	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	public Double getMinRetail() {
		return minRetail;
	}

	public void setMinRetail(Double minRetail) {
		this.minRetail = minRetail;
	}

	public Double getMaxRetail() {
		return maxRetail;
	}

	public void setMaxRetail(Double maxRetail) {
		this.maxRetail = maxRetail;
	}

	public Double getMinSelling() {
		return minSelling;
	}

	public void setMinSelling(Double minSelling) {
		this.minSelling = minSelling;
	}

	public Double getMaxSelling() {
		return maxSelling;
	}

	public void setMaxSelling(Double maxSelling) {
		this.maxSelling = maxSelling;
	}

	public HashMap<Integer, Double> getMinDealPricing() {
		return minDealPricing;
	}

	public void setMinDealPricing(HashMap<Integer, Double> minDealPricing) {
		this.minDealPricing = minDealPricing;
	}

	public HashMap<Integer, Double> getMaxDealPricing() {
		return maxDealPricing;
	}

	public void setMaxDealPricing(HashMap<Integer, Double> maxDealPricing) {
		this.maxDealPricing = maxDealPricing;
	}

	public int getEnsemble() {
		return ensemble;
	}

	public void setEnsemble(int ensemble) {
		this.ensemble = ensemble;
	}
}
