// Stand-in for the ADS Virtual Profile 3.0 web service port (outside code): answers each request in process with a well-formed response built from it.
package axes.alldata.net.ws.virtualprofile;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers every well-formed request with no offer: return code "10" with no prescreen, online
 * prescreen or account section. A request without a body, an etail id or credentials is answered
 * with a fault, as the remote service would. An etail id given an answer with hold() gets that
 * answer instead; only test code holds one (e.g. an offer with its credit limit, or an existing
 * cardholder's account summary). The last request is kept (getLastRequest).
 */
public class VirtualProfile3Xs {

	private final Map<String, VirtualProfileResponse30> held = new ConcurrentHashMap<String, VirtualProfileResponse30>();

	private volatile VirtualProfileRequest30 lastRequest;

	/** Answers requests for this etail id with the response (its etail id and version are filled in). */
	public void hold(String etailId, VirtualProfileResponse30 response) {
		held.put(etailId, response);
	}

	public VirtualProfileRequest30 getLastRequest() {
		return lastRequest;
	}

	public VirtualProfile30Response virtualProfile30(VirtualProfile30 parameters, Credentials credentials)
			throws RemoteException {
		if (parameters == null || parameters.getRequest() == null) {
			throw new RemoteException("VirtualProfile30: no request");
		}
		if (credentials == null) {
			throw new RemoteException("VirtualProfile30: no credentials");
		}
		VirtualProfileRequest30 request = parameters.getRequest();
		lastRequest = request;
		if (request.getEtailId() == null || request.getEtailId().trim().isEmpty()) {
			throw new RemoteException("VirtualProfile30: no etail id");
		}
		VirtualProfileResponse30 answer = held.get(request.getEtailId().trim());
		if (answer != null) {
			answer.setVersion(request.getVersion());
			answer.setEtailId(request.getEtailId());
			return new VirtualProfile30Response(answer);
		}
		VirtualProfileResponse30 response = new VirtualProfileResponse30();
		response.setVersion(request.getVersion());
		response.setEtailId(request.getEtailId());
		response.setReturnCode("10");
		response.setErrorCode("0");
		response.setErrorMessage("");
		return new VirtualProfile30Response(response);
	}
}
