// Stand-in for the ADS Prescreen Acceptance 5.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.prescreenAcceptance;

public class PrescreenAcceptanceResponse50 {

	private String version;
	private String returnCode;
	private String errorCode;
	private String errorMessage;
	private String prescreenId;
	private PrescreenAcceptance37 prescreenAcceptance;
	private AccountSummary40 accountSummary;

	public PrescreenAcceptanceResponse50() {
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

	public void setPrescreenId(String prescreenId) {
		this.prescreenId = prescreenId;
	}

	public PrescreenAcceptance37 getPrescreenAcceptance() {
		return prescreenAcceptance;
	}

	public AccountSummary40 getAccountSummary() {
		return accountSummary;
	}
}
