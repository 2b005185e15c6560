// Stand-in for the ADS Prescreen Acceptance 5.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.prescreenAcceptance;

public class PrescreenAcceptance37 {

	private String creditLimit;
	private String accountNumber;
	private String applicationId;

	public String getCreditLimit() {
		return creditLimit;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getApplicationId() {
		return applicationId;
	}
}
