// Stand-in for the ADS Made Offer 4.0 web service port (outside code): answers each notification in process with a well-formed response built from it.
package axes.alldata.net.ws.madeoffer;

import java.rmi.RemoteException;

/**
 * Acknowledges every well-formed made-offer notification with return code "01", echoing the
 * request's etail id, prescreen id and presentation indicator. A request without a body, a
 * prescreen id or credentials is answered with a fault. The last request is kept (getLastRequest).
 */
public class MadeOffer4Xs {

	private volatile MadeOfferRequest40 lastRequest;

	public MadeOfferRequest40 getLastRequest() {
		return lastRequest;
	}

	public MadeOffer40Response madeOffer40(MadeOffer40 parameters, Credentials credentials) throws RemoteException {
		if (parameters == null || parameters.getRequest() == null) {
			throw new RemoteException("MadeOffer40: no request");
		}
		if (credentials == null) {
			throw new RemoteException("MadeOffer40: no credentials");
		}
		MadeOfferRequest40 request = parameters.getRequest();
		lastRequest = request;
		if (request.getPrescreenId() == null || request.getPrescreenId().trim().isEmpty()) {
			throw new RemoteException("MadeOffer40: no prescreen id");
		}
		MadeOfferResponse40 response = new MadeOfferResponse40();
		response.setVersion(request.getVersion());
		response.setEtailId(request.getEtailId());
		response.setPrescreenId(request.getPrescreenId());
		response.setPresentationInd(request.getPresentationInd());
		response.setReturnCode("01");
		response.setErrorCode("0");
		response.setErrorMessage("");
		return new MadeOffer40Response(response);
	}
}
