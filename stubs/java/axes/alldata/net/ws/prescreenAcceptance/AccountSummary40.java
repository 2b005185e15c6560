// Stand-in for the ADS Prescreen Acceptance 5.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.prescreenAcceptance;

public class AccountSummary40 {

	private String creditLimit;
	private String accountNumber;

	public String getCreditLimit() {
		return creditLimit;
	}

	public String getAccountNumber() {
		return accountNumber;
	}
}
