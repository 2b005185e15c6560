// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.boutiquepreference;

import java.util.Date;

public class BraExpFitBoutiqueTrack {

	private String userId;
	private String brand;
	private Date fitQuizDate;
	private Date boutiqueQuizDate;

	public BraExpFitBoutiqueTrack() {
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public Date getFitQuizDate() {
		return fitQuizDate;
	}

	public void setFitQuizDate(Date fitQuizDate) {
		this.fitQuizDate = fitQuizDate;
	}

	public Date getBoutiqueQuizDate() {
		return boutiqueQuizDate;
	}
}
