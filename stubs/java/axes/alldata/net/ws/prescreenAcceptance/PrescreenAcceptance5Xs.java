// Stand-in for the ADS Prescreen Acceptance 5.0 web service port (outside code): answers each request in process with a well-formed response built from it.
package axes.alldata.net.ws.prescreenAcceptance;

import java.rmi.RemoteException;

/**
 * Answers every well-formed application with return code "01" and a prescreen acceptance section
 * that echoes the request's prescreen id. No account number, application id or credit line is
 * invented: the account and application stay empty and the credit limit is "0.00". A request
 * without a body, a prescreen id or credentials is answered with a fault.
 */
public class PrescreenAcceptance5Xs {

	public PrescreenAcceptance50Response prescreenAcceptance50(PrescreenAcceptance50 parameters, Credentials credentials)
			throws RemoteException {
		if (parameters == null || parameters.getRequest() == null) {
			throw new RemoteException("PrescreenAcceptance50: no request");
		}
		if (credentials == null) {
			throw new RemoteException("PrescreenAcceptance50: no credentials");
		}
		PrescreenAcceptanceRequest50 request = parameters.getRequest();
		if (request.getPrescreenId() == null || request.getPrescreenId().trim().isEmpty()) {
			throw new RemoteException("PrescreenAcceptance50: no prescreen id");
		}
		PrescreenAcceptanceResponse50 response = new PrescreenAcceptanceResponse50();
		response.setVersion(request.getVersion());
		response.setPrescreenId(request.getPrescreenId());
		response.setReturnCode("01");
		response.setErrorCode("0");
		response.setErrorMessage("");
		PrescreenAcceptance37 acceptance = new PrescreenAcceptance37();
		acceptance.setCreditLimit("0.00");
		response.setPrescreenAcceptance(acceptance);
		return new PrescreenAcceptance50Response(response);
	}
}
