// Stand-in for the ADS Made Offer 4.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.madeoffer;

public class MadeOffer40Response {

	private MadeOfferResponse40 response;

	public MadeOffer40Response() {
	}

	public MadeOffer40Response(MadeOfferResponse40 response) {
		this.response = response;
	}

	public MadeOfferResponse40 getResponse() {
		return response;
	}
}
