// Stand-in for the ADS Virtual Profile 3.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.virtualprofile;

public class VirtualProfileResponse30 {

	private String version;
	private String returnCode;
	private String errorCode;
	private String errorMessage;
	private String etailId;
	private PrescreenOffer30 olps;
	private PrescreenOffer30 prescreen;
	private AccountSummary30 accountSummary;

	public VirtualProfileResponse30() {
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setEtailId(String etailId) {
		this.etailId = etailId;
	}

	public PrescreenOffer30 getOlps() {
		return olps;
	}

	public PrescreenOffer30 getPrescreen() {
		return prescreen;
	}

	public AccountSummary30 getAccountSummary() {
		return accountSummary;
	}
}
