// Stand-in for the ADS Virtual Profile 3.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.virtualprofile;

public class PrescreenOffer30 {

	private String prescreenId;
	private String creditLimit;
	private String startDate;
	private String expirationDate;
	private String purgeDate;

	public String getPrescreenId() {
		return prescreenId;
	}

	public String getCreditLimit() {
		return creditLimit;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public String getPurgeDate() {
		return purgeDate;
	}
}
