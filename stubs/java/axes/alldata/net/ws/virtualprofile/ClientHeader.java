// Stand-in for the ADS Virtual Profile 3.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.virtualprofile;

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

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
