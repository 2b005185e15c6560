// Stand-in for the ADS Virtual Profile 3.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.virtualprofile;

public class AccountSummary30 {

	private String accountNumber;
	private String otb;
	private String openDate;

	public AccountSummary30() {
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public String getOtb() {
		return otb;
	}

	public void setOtb(String otb) {
		this.otb = otb;
	}

	public String getOpenDate() {
		return openDate;
	}

	public void setOpenDate(String openDate) {
		this.openDate = openDate;
	}
}
