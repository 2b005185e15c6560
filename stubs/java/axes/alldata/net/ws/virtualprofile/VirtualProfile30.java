// Stand-in for the ADS Virtual Profile 3.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.virtualprofile;

public class VirtualProfile30 {

	private VirtualProfileRequest30 request;

	public VirtualProfile30() {
	}

	public VirtualProfileRequest30 getRequest() {
		return request;
	}

	public void setRequest(VirtualProfileRequest30 request) {
		this.request = request;
	}
}
