// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.olps;

import java.util.Date;

public class OlpsCustomer {

	private long custNbr;
	private long dupCustNbr;
	private long cardNbr;
	private String statCde;
	private Date statDate;
	private long errCde;
	private double creditLimit;
	private long ordNbr;
	private String prescreenId;
	private long ssn;
	private Date lastMaintDate;

	public OlpsCustomer() {
	}

	public OlpsCustomer(long custNbr, long dupCustNbr, long cardNbr, String statCde, Date statDate, long errCde,
			double creditLimit, long ordNbr, String prescreenId, long ssn, Date lastMaintDate) {
		this.custNbr = custNbr;
		this.dupCustNbr = dupCustNbr;
		this.cardNbr = cardNbr;
		this.statCde = statCde;
		this.statDate = statDate;
		this.errCde = errCde;
		this.creditLimit = creditLimit;
		this.ordNbr = ordNbr;
		this.prescreenId = prescreenId;
		this.ssn = ssn;
		this.lastMaintDate = lastMaintDate;
	}

	public long getCustNbr() {
		return custNbr;
	}

	public long getDupCustNbr() {
		return dupCustNbr;
	}

	public long getCardNbr() {
		return cardNbr;
	}

	public String getStatCde() {
		return statCde;
	}

	public void setStatCde(String statCde) {
		this.statCde = statCde;
	}

	public Date getStatDate() {
		return statDate;
	}

	public void setStatDate(Date statDate) {
		this.statDate = statDate;
	}

	public long getErrCde() {
		return errCde;
	}

	public void setErrCde(long errCde) {
		this.errCde = errCde;
	}

	public double getCreditLimit() {
		return creditLimit;
	}

	public long getOrdNbr() {
		return ordNbr;
	}

	public void setOrdNbr(long ordNbr) {
		this.ordNbr = ordNbr;
	}

	public String getPrescreenId() {
		return prescreenId;
	}

	public long getSsn() {
		return ssn;
	}

	public void setSsn(long ssn) {
		this.ssn = ssn;
	}

	public Date getLastMaintDate() {
		return lastMaintDate;
	}
}
