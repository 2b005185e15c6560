package com.dalderix.vsd.ws.weborderstatus.response;

import java.io.Serializable;
import java.math.BigDecimal;

// Web order status (VPBS007C) output structure: plain bean with the fields this project reads back. One status block; harderrorcde 0 means found.
public class ProgramInterfaceRespblockRespblockdtl implements Serializable {

	private static final long serialVersionUID = 1L;

	private BigDecimal harderrorcde;

	public ProgramInterfaceRespblockRespblockdtl() {
	}

	public BigDecimal getHarderrorcde() {
		return harderrorcde;
	}

	public void setHarderrorcde(BigDecimal harderrorcde) {
		this.harderrorcde = harderrorcde;
	}
}
