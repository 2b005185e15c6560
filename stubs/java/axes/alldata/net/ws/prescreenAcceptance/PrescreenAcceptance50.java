// Stand-in for the ADS Prescreen Acceptance 5.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.prescreenAcceptance;

public class PrescreenAcceptance50 {

	private PrescreenAcceptanceRequest50 request;

	public PrescreenAcceptance50() {
	}

	public PrescreenAcceptanceRequest50 getRequest() {
		return request;
	}

	public void setRequest(PrescreenAcceptanceRequest50 request) {
		this.request = request;
	}
}
