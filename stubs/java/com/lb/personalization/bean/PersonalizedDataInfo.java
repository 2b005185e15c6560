// Stand-in for the shop's personalisation service bean (outside code): plain bean with the members this project calls.
package com.lb.personalization.bean;

public class PersonalizedDataInfo {

	private PersonalizedResonanceInfo resonance;

	public PersonalizedDataInfo() {
	}

	public PersonalizedDataInfo(PersonalizedResonanceInfo resonance) {
		this.resonance = resonance;
	}

	public PersonalizedResonanceInfo getResonance() {
		return resonance;
	}
}
