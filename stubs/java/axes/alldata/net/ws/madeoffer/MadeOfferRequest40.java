// Stand-in for the ADS Made Offer 4.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.madeoffer;

/**
 * Plain bean of the request; only version, etail id, prescreen id and presentation indicator have
 * getters, and MadeOffer4Xs reads these to build its echo.
 */
public class MadeOfferRequest40 {

	private String version;
	private String recordType;
	private ClientHeader clientHeader;
	private String etailId;
	private String prescreenId;
	private String presentationInd;
	private String notificationInd;
	private String posType;
	private String storeNumber;

	public MadeOfferRequest40() {
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

	public void setClientHeader(ClientHeader clientHeader) {
		this.clientHeader = clientHeader;
	}

	public String getEtailId() {
		return etailId;
	}

	public void setEtailId(String etailId) {
		this.etailId = etailId;
	}

	public String getPrescreenId() {
		return prescreenId;
	}

	public void setPrescreenId(String prescreenId) {
		this.prescreenId = prescreenId;
	}

	public String getPresentationInd() {
		return presentationInd;
	}

	public void setPresentationInd(String presentationInd) {
		this.presentationInd = presentationInd;
	}

	public void setNotificationInd(String notificationInd) {
		this.notificationInd = notificationInd;
	}

	public void setPosType(String posType) {
		this.posType = posType;
	}

	public void setStoreNumber(String storeNumber) {
		this.storeNumber = storeNumber;
	}
}
