// Stand-in for the ADS Virtual Profile 3.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.virtualprofile;

public class VirtualProfile30Response {

	private VirtualProfileResponse30 response;

	public VirtualProfile30Response() {
	}

	public VirtualProfile30Response(VirtualProfileResponse30 response) {
		this.response = response;
	}

	public VirtualProfileResponse30 getResponse() {
		return response;
	}
}
