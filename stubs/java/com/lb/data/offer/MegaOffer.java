// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;

public class MegaOffer implements Serializable {
	private static final long serialVersionUID = 1L;

	private int megSerId;
	private int megChdSerId;

	public MegaOffer() {
	}

	public int getMegSerId() {
		return megSerId;
	}

	public void setMegSerId(int megSerId) {
		this.megSerId = megSerId;
	}

	public int getMegChdSerId() {
		return megChdSerId;
	}

	public void setMegChdSerId(int megChdSerId) {
		this.megChdSerId = megChdSerId;
	}
}
