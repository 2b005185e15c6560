package com.dalderix.vsd.managers;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * Writes audit records to the log (log4j category com.dalderix.vsd.managers.AuditManager), one
 * line per event: ids, order number, error codes, event id, then the message or the exception
 * with its stack trace.
 */
@Service
public class AuditManager {

	private static final Logger LOGGER = Logger.getLogger(AuditManager.class);

	/**
	 * Audits a failure: logged at ERROR with the exception's stack trace.
	 */
	public void auditInfo(String customerId, String mfCustNbr, long orderNbr, String softErrorCode,
			String auditCode, Throwable exception, String logonId, String eventId) {
		String message = exception != null ? String.valueOf(exception.getMessage()) : "";
		LOGGER.error(record(customerId, mfCustNbr, orderNbr, softErrorCode, auditCode, message, logonId, eventId),
				exception);
	}

	/**
	 * Audits an event given as text: logged at INFO.
	 */
	public void auditInfo(String customerId, String mfCustNbr, long orderNbr, String softErrorCode,
			String auditCode, String message, String logonId, String eventId) {
		LOGGER.info(record(customerId, mfCustNbr, orderNbr, softErrorCode, auditCode, message, logonId, eventId));
	}

	private String record(String customerId, String mfCustNbr, long orderNbr, String softErrorCode,
			String auditCode, String message, String logonId, String eventId) {
		StringBuilder sb = new StringBuilder("AUDIT");
		sb.append(" event=").append(unNull(eventId));
		sb.append(" | code=").append(unNull(auditCode));
		sb.append(" | softCode=").append(unNull(softErrorCode));
		sb.append(" | customerId=").append(unNull(customerId));
		sb.append(" | mfCustNbr=").append(unNull(mfCustNbr));
		sb.append(" | orderNbr=").append(orderNbr);
		sb.append(" | logonId=").append(unNull(logonId));
		sb.append(" | message=").append(unNull(message));
		return sb.toString();
	}

	private static String unNull(String value) {
		return value == null ? "" : value;
	}
}
