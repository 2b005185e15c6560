// Stand-in for the ADS Prescreen Acceptance 5.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.prescreenAcceptance;

public class ClientHeader {

	private String clientName;
	private String clientId;
	private String timestamp;

	public ClientHeader() {
	}

	public ClientHeader(String clientName, String clientId, String timestamp) {
		this.clientName = clientName;
		this.clientId = clientId;
		this.timestamp = timestamp;
	}
}
