// Stand-in for the ADS Made Offer 4.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.madeoffer;

/**
 * Plain bean of the reply; only returnCode can be read back, while MadeOffer4Xs sets every other
 * field.
 */
public class MadeOfferResponse40 {

	private String version;
	private String returnCode;
	private String errorCode;
	private String errorMessage;
	private String etailId;
	private String prescreenId;
	private String presentationInd;

	public MadeOfferResponse40() {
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

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setEtailId(String etailId) {
		this.etailId = etailId;
	}

	public void setPrescreenId(String prescreenId) {
		this.prescreenId = prescreenId;
	}

	public void setPresentationInd(String presentationInd) {
		this.presentationInd = presentationInd;
	}
}
