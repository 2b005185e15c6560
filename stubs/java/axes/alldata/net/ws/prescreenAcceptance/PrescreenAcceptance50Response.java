// Stand-in for the ADS Prescreen Acceptance 5.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.prescreenAcceptance;

public class PrescreenAcceptance50Response {

	private PrescreenAcceptanceResponse50 response;

	public PrescreenAcceptance50Response() {
	}

	public PrescreenAcceptance50Response(PrescreenAcceptanceResponse50 response) {
		this.response = response;
	}

	public PrescreenAcceptanceResponse50 getResponse() {
		return response;
	}
}
