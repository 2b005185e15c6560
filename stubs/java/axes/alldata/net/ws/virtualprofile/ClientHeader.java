// Stand-in for the ADS Virtual Profile 3.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.virtualprofile;

public class ClientHeader {

	private String clientName;
	private String clientId;
	private String timestamp;

	public ClientHeader() {
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
}
