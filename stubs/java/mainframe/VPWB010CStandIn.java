// Stand-in for the order mainframe's express checkout program VPWB010C (outside system): keeps the card and ship preference sent per logon id, in memory.
package mainframe;

import com.dalderix.vsd.ws.expresscheckout.request.ProgramInterfaceCustomer_preference_data;
import com.dalderix.vsd.ws.expresscheckout.request.ProgramInterfaceError_message_codes;
import com.dalderix.vsd.ws.expresscheckout.response.holders.ProgramInterfaceCustomer_preference_dataHolder;
import com.dalderix.vsd.ws.expresscheckout.response.holders.ProgramInterfaceError_message_codesHolder;
import com.dalderix.vsd.ws.expresscheckout.stub.VPWB010CPort;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.rpc.holders.StringHolder;

/**
 * Logon id, card number, card type and expiry are mandatory: a blank one gives hard error code
 * OrderBook.MISSING_FIELD and nothing is kept. Otherwise the preference replaces the one kept for
 * that logon id (compared ignoring case) and the code is 0. logon_id2 echoes the logon id;
 * getPreference answers back what was kept.
 */
public class VPWB010CStandIn implements VPWB010CPort {

	/** One kept express checkout preference. */
	public static class Preference {
		public String logonId;
		public String ccType;
		public String ccNbr;
		public String expDte;
		public String shpCde;
		public String useGcForPymt;
		public String ipAddr;
		public Date updated;
	}

	private final Map<String, Preference> preferences = new LinkedHashMap<String, Preference>();

	public void VPWB010COperation(String logon_id, ProgramInterfaceCustomer_preference_data customer_preference_data,
			ProgramInterfaceError_message_codes error_message_codes, StringHolder logon_id2,
			ProgramInterfaceCustomer_preference_dataHolder customer_preference_data2, ProgramInterfaceError_message_codesHolder error_message_codes2)
			throws RemoteException {
		ProgramInterfaceCustomer_preference_data data = customer_preference_data;
		int code;
		if (OrderBook.isBlank(logon_id) || data == null || OrderBook.isBlank(data.getCc_nbr()) || OrderBook.isBlank(data.getCc_type())
				|| OrderBook.isBlank(data.getExp_dte())) {
			code = OrderBook.MISSING_FIELD;
		} else {
			Preference preference = new Preference();
			preference.logonId = logon_id.trim();
			preference.ccType = data.getCc_type().trim();
			preference.ccNbr = data.getCc_nbr().trim();
			preference.expDte = data.getExp_dte().trim();
			preference.shpCde = data.getShp_cde();
			preference.useGcForPymt = data.getUse_gc_for_pymt();
			preference.ipAddr = data.getIp_addr();
			preference.updated = new Date();
			synchronized (preferences) {
				preferences.put(key(logon_id), preference);
			}
			code = OrderBook.OK;
		}
		logon_id2.value = logon_id;
		customer_preference_data2.value = new com.dalderix.vsd.ws.expresscheckout.response.ProgramInterfaceCustomer_preference_data();
		com.dalderix.vsd.ws.expresscheckout.response.ProgramInterfaceError_message_codes codes = new com.dalderix.vsd.ws.expresscheckout.response.ProgramInterfaceError_message_codes();
		codes.setHard_error_code(BigDecimal.valueOf(code));
		error_message_codes2.value = codes;
	}

	/** The preference kept for this logon id, or null. */
	public Preference getPreference(String logonId) {
		synchronized (preferences) {
			return logonId == null ? null : preferences.get(key(logonId));
		}
	}

	private static String key(String logonId) {
		return logonId.trim().toUpperCase();
	}
}
