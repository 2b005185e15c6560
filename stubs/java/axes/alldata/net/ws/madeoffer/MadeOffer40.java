// Stand-in for the ADS Made Offer 4.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.madeoffer;

public class MadeOffer40 {

	private MadeOfferRequest40 request;

	public MadeOffer40() {
	}

	public MadeOfferRequest40 getRequest() {
		return request;
	}

	public void setRequest(MadeOfferRequest40 request) {
		this.request = request;
	}
}
