// Stand-in for the SVS gift-card web service bean (outside code): plain bean with the members this project calls.
package com.svs.svsxml.beans;

public class Card {

	private String cardCurrency;
	private String cardNumber;
	private String pinNumber;
	private String cardExpiration;
	private String cardTrackOne;
	private String cardTrackTwo;
	private String eovDate;

	public Card() {
	}

	public Card(String cardCurrency, String cardNumber, String pinNumber, String cardExpiration, String cardTrackOne, String cardTrackTwo, String eovDate) {
		this.cardCurrency = cardCurrency;
		this.cardNumber = cardNumber;
		this.pinNumber = pinNumber;
		this.cardExpiration = cardExpiration;
		this.cardTrackOne = cardTrackOne;
		this.cardTrackTwo = cardTrackTwo;
		this.eovDate = eovDate;
	}

	public String getCardCurrency() {
		return cardCurrency;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getPinNumber() {
		return pinNumber;
	}

	public void setPinNumber(String pinNumber) {
		this.pinNumber = pinNumber;
	}

	public String getCardExpiration() {
		return cardExpiration;
	}

	public String getEovDate() {
		return eovDate;
	}
}
