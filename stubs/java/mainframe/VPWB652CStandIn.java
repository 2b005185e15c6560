// Stand-in for the order mainframe's geocoder program VPWB652C (outside system): finds or creates the mainframe customer of the address given, in the shared OrderBook.
package mainframe;

import com.dalderix.vsd.ws.geocoder.request.ProgramInterfaceCustomer_level_detail;
import com.dalderix.vsd.ws.geocoder.request.ProgramInterfaceCustomer_level_detailCity_st_zip;
import com.dalderix.vsd.ws.geocoder.request.ProgramInterfaceError_codes;
import com.dalderix.vsd.ws.geocoder.response.holders.ProgramInterfaceCustomer_level_detailHolder;
import com.dalderix.vsd.ws.geocoder.response.holders.ProgramInterfaceError_codesHolder;
import com.dalderix.vsd.ws.geocoder.stub.VPWB652CPort;

import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.xml.rpc.holders.StringHolder;

/**
 * The address (names, adr1-3, city/state/zip, country in occup_code2, e-mail in ecommerce_code)
 * must carry names, adr2, city, country, and state and zip for US/CA; a blank one gives
 * hard_error_code1 OrderBook.MISSING_FIELD, customer number 0 and new_cust_ind2 "N". Otherwise the
 * customer is the one kept with that e-mail, or with that name and address (new_cust_ind2 "N"),
 * else a new one with the next customer number (new_cust_ind2 "Y"), and hard_error_code1 is 0.
 * The logon id and the opt-out flags are echoed.
 */
public class VPWB652CStandIn implements VPWB652CPort {

	private final OrderBook book;

	public VPWB652CStandIn() {
		this(OrderBook.shared());
	}

	public VPWB652CStandIn(OrderBook book) {
		this.book = book;
	}

	public void VPWB652COperation(String logon_id, ProgramInterfaceCustomer_level_detail customer_level_detail, ProgramInterfaceError_codes error_codes,
			String new_cust_ind, String email_opt_out_fl, String catlg_opt_out_fl, StringHolder logon_id2,
			ProgramInterfaceCustomer_level_detailHolder customer_level_detail2, ProgramInterfaceError_codesHolder error_codes2,
			StringHolder new_cust_ind2, StringHolder email_opt_out_fl2, StringHolder catlg_opt_out_fl2) throws RemoteException {
		int code;
		long custNbr = 0L;
		boolean created = false;
		OrderBook.Address address = customer_level_detail == null ? null : toAddress(customer_level_detail);
		if (address == null || address.missingField() != null) {
			code = OrderBook.MISSING_FIELD;
		} else {
			String email = customer_level_detail.getEcommerce_code();
			synchronized (book) {
				OrderBook.Customer customer = book.findCustomer(email, null, address);
				if (customer == null) {
					customer = new OrderBook.Customer();
					customer.copyFrom(address);
					customer.email = OrderBook.isBlank(email) ? null : email.trim();
					customer.logonId = OrderBook.isBlank(logon_id) ? null : logon_id.trim();
					customer.emailOptOut = VPWB016CStandIn.flag(email_opt_out_fl);
					customer.ctlgOptOut = VPWB016CStandIn.flag(catlg_opt_out_fl);
					book.register(customer);
					created = true;
				}
				custNbr = customer.custNbr;
			}
			code = OrderBook.OK;
		}

		logon_id2.value = logon_id;
		com.dalderix.vsd.ws.geocoder.response.ProgramInterfaceCustomer_level_detail detail = new com.dalderix.vsd.ws.geocoder.response.ProgramInterfaceCustomer_level_detail();
		detail.setCust_nbr(BigDecimal.valueOf(custNbr));
		customer_level_detail2.value = detail;
		com.dalderix.vsd.ws.geocoder.response.ProgramInterfaceError_codes codes = new com.dalderix.vsd.ws.geocoder.response.ProgramInterfaceError_codes();
		codes.setHard_error_code1(BigDecimal.valueOf(code));
		error_codes2.value = codes;
		new_cust_ind2.value = created ? "Y" : "N";
		email_opt_out_fl2.value = email_opt_out_fl;
		catlg_opt_out_fl2.value = catlg_opt_out_fl;
	}

	private static OrderBook.Address toAddress(ProgramInterfaceCustomer_level_detail d) {
		OrderBook.Address a = new OrderBook.Address();
		a.sltnCde = d.getCourtesy_code();
		a.firstName = d.getFirst_name();
		a.lastName = d.getLast_name();
		a.midInit = d.getMiddle_name() != null && d.getMiddle_name().trim().length() > 1 ? d.getMiddle_name().trim().substring(0, 1) : d.getMiddle_name();
		a.addr1 = d.getAdr1();
		a.addr2 = d.getAdr2();
		a.addr3 = d.getAdr3();
		a.country = d.getOccup_code2();
		a.dayPhone = d.getDay_phone_nbr();
		a.dayPhoneExt = d.getDay_phone_ext();
		a.evePhone = d.getEve_phone_nbr();
		a.evePhoneExt = d.getEve_phone_ext();
		ProgramInterfaceCustomer_level_detailCity_st_zip cityStZip = d.getCity_st_zip();
		if (cityStZip != null) {
			a.city = cityStZip.getCity_adr();
			a.state = cityStZip.getState_adr();
			a.intlState = cityStZip.getInt_state_adr();
			a.zip = cityStZip.getZip_adr();
		}
		return a;
	}
}
