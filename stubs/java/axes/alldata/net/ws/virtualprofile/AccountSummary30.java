// Stand-in for the ADS Virtual Profile 3.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.virtualprofile;

public class AccountSummary30 {

	private String accountNumber;
	private String otb;
	private String openDate;

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getOtb() {
		return otb;
	}

	public String getOpenDate() {
		return openDate;
	}
}
