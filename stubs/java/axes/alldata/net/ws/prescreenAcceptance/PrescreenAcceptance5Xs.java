// Stand-in for the ADS Prescreen Acceptance 5.0 web service port (outside code): answers each request in process with a well-formed response built from it.
package axes.alldata.net.ws.prescreenAcceptance;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Declines every well-formed application: return code "10" with no prescreen acceptance or account
 * section, echoing the request's prescreen id. A request without a body, a prescreen id or
 * credentials is answered with a fault. A prescreen id given an answer with hold() gets that answer
 * instead; only test code holds one (e.g. an approval with its account and credit line). The last
 * request is kept (getLastRequest).
 */
public class PrescreenAcceptance5Xs {

	private final Map<String, PrescreenAcceptanceResponse50> held = new ConcurrentHashMap<String, PrescreenAcceptanceResponse50>();

	private volatile PrescreenAcceptanceRequest50 lastRequest;

	/** Answers applications with this prescreen id with the response (its prescreen id and version are filled in). */
	public void hold(String prescreenId, PrescreenAcceptanceResponse50 response) {
		held.put(prescreenId, response);
	}

	public PrescreenAcceptanceRequest50 getLastRequest() {
		return lastRequest;
	}

	public PrescreenAcceptance50Response prescreenAcceptance50(PrescreenAcceptance50 parameters, Credentials credentials)
			throws RemoteException {
		if (parameters == null || parameters.getRequest() == null) {
			throw new RemoteException("PrescreenAcceptance50: no request");
		}
		if (credentials == null) {
			throw new RemoteException("PrescreenAcceptance50: no credentials");
		}
		PrescreenAcceptanceRequest50 request = parameters.getRequest();
		lastRequest = request;
		if (request.getPrescreenId() == null || request.getPrescreenId().trim().isEmpty()) {
			throw new RemoteException("PrescreenAcceptance50: no prescreen id");
		}
		PrescreenAcceptanceResponse50 answer = held.get(request.getPrescreenId().trim());
		if (answer != null) {
			answer.setVersion(request.getVersion());
			answer.setPrescreenId(request.getPrescreenId());
			return new PrescreenAcceptance50Response(answer);
		}
		PrescreenAcceptanceResponse50 response = new PrescreenAcceptanceResponse50();
		response.setVersion(request.getVersion());
		response.setPrescreenId(request.getPrescreenId());
		response.setReturnCode("10");
		response.setErrorCode("0");
		response.setErrorMessage("");
		return new PrescreenAcceptance50Response(response);
	}
}
