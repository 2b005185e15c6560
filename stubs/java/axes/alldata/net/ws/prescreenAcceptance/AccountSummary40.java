// Stand-in for the ADS Prescreen Acceptance 5.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.prescreenAcceptance;

public class AccountSummary40 {

	private String creditLimit;
	private String accountNumber;

	public AccountSummary40() {
	}

	public String getCreditLimit() {
		return creditLimit;
	}

	public void setCreditLimit(String creditLimit) {
		this.creditLimit = creditLimit;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}
}
