// Stand-in for the ADS Virtual Profile 3.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.virtualprofile;

public class PrescreenOffer30 {

	private String prescreenId;
	private String creditLimit;
	private String startDate;
	private String expirationDate;
	private String purgeDate;

	public PrescreenOffer30() {
	}

	public String getPrescreenId() {
		return prescreenId;
	}

	public void setPrescreenId(String prescreenId) {
		this.prescreenId = prescreenId;
	}

	public String getCreditLimit() {
		return creditLimit;
	}

	public void setCreditLimit(String creditLimit) {
		this.creditLimit = creditLimit;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getPurgeDate() {
		return purgeDate;
	}

	public void setPurgeDate(String purgeDate) {
		this.purgeDate = purgeDate;
	}
}
