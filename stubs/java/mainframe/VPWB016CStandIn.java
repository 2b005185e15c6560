// Stand-in for the order mainframe's customer update program VPWB016C (outside system): updates the customer kept in the shared OrderBook with the billing data sent.
package mainframe;

import com.dalderix.vsd.ws.account.customerupdate.request.ProgramInterfaceCustomer_level_data;
import com.dalderix.vsd.ws.account.customerupdate.request.ProgramInterfaceCustomer_level_src;
import com.dalderix.vsd.ws.account.customerupdate.request.ProgramInterfaceError_message_codes;
import com.dalderix.vsd.ws.account.customerupdate.response.holders.ProgramInterfaceCustomer_level_dataHolder;
import com.dalderix.vsd.ws.account.customerupdate.response.holders.ProgramInterfaceCustomer_level_srcHolder;
import com.dalderix.vsd.ws.account.customerupdate.response.holders.ProgramInterfaceError_message_codesHolder;
import com.dalderix.vsd.ws.account.customerupdate.stub.VPWB016CPort;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.List;

import javax.xml.rpc.holders.StringHolder;

/**
 * The search block (the customer as it was) finds the kept customer: by e-mail, narrowed by names
 * and zip when several share it, else by name and address, else by the logon id of the data block.
 * The data block (the customer as it is now) then replaces the billing data; a customer not found
 * is kept as a new one with the next customer number. Mandatory: the search e-mail and, in the
 * data block, names, street line 2, city, country, and state and zip for US/CA; a blank one gives
 * hard error code OrderBook.MISSING_FIELD and changes nothing. Opt-out flags "on"/"y" count as
 * "Y", other non-null values as "N", and come back in the two flag holders.
 */
public class VPWB016CStandIn implements VPWB016CPort {

	private final OrderBook book;

	public VPWB016CStandIn() {
		this(OrderBook.shared());
	}

	public VPWB016CStandIn(OrderBook book) {
		this.book = book;
	}

	public void VPWB016COperation(ProgramInterfaceCustomer_level_src customer_level_src, ProgramInterfaceCustomer_level_data customer_level_data,
			ProgramInterfaceError_message_codes error_message_codes, String email_opt_out_fl, String catlg_opt_out_fl,
			ProgramInterfaceCustomer_level_srcHolder customer_level_src2, ProgramInterfaceCustomer_level_dataHolder customer_level_data2,
			ProgramInterfaceError_message_codesHolder error_message_codes2, StringHolder email_opt_out_fl2, StringHolder catlg_opt_out_fl2)
			throws RemoteException {
		String emailOptOut = flag(email_opt_out_fl);
		String ctlgOptOut = flag(catlg_opt_out_fl);
		int code;
		if (customer_level_src == null || customer_level_data == null || OrderBook.isBlank(customer_level_src.getSearch_email_adr())) {
			code = OrderBook.MISSING_FIELD;
		} else {
			OrderBook.Address now = toAddress(customer_level_data);
			if (now.missingField() != null) {
				code = OrderBook.MISSING_FIELD;
			} else {
				synchronized (book) {
					OrderBook.Customer customer = find(customer_level_src, customer_level_data);
					if (customer == null) {
						customer = new OrderBook.Customer();
					}
					customer.copyFrom(now);
					if (!OrderBook.isBlank(customer_level_data.getEmail_addr())) {
						customer.email = customer_level_data.getEmail_addr().trim();
					}
					if (!OrderBook.isBlank(customer_level_data.getLogon_id())) {
						customer.logonId = customer_level_data.getLogon_id().trim();
					}
					if (emailOptOut != null) {
						customer.emailOptOut = emailOptOut;
					}
					if (ctlgOptOut != null) {
						customer.ctlgOptOut = ctlgOptOut;
					}
					book.register(customer);
				}
				code = OrderBook.OK;
			}
		}
		customer_level_src2.value = new com.dalderix.vsd.ws.account.customerupdate.response.ProgramInterfaceCustomer_level_src();
		customer_level_data2.value = new com.dalderix.vsd.ws.account.customerupdate.response.ProgramInterfaceCustomer_level_data();
		com.dalderix.vsd.ws.account.customerupdate.response.ProgramInterfaceError_message_codes codes = new com.dalderix.vsd.ws.account.customerupdate.response.ProgramInterfaceError_message_codes();
		codes.setHard_error_code(BigDecimal.valueOf(code));
		error_message_codes2.value = codes;
		email_opt_out_fl2.value = emailOptOut;
		catlg_opt_out_fl2.value = ctlgOptOut;
	}

	private OrderBook.Customer find(ProgramInterfaceCustomer_level_src src, ProgramInterfaceCustomer_level_data data) {
		List<OrderBook.Customer> byEmail = book.findCustomers(src.getSearch_email_adr(), null, null, null);
		if (byEmail.size() == 1) {
			return byEmail.get(0);
		}
		if (byEmail.size() > 1) {
			List<OrderBook.Customer> narrowed = book.findCustomers(src.getSearch_email_adr(), src.getSearch_bill_to_first_nme(),
					src.getSearch_bill_to_last_nme(), src.getSearch_bill_zip_adr());
			return narrowed.isEmpty() ? byEmail.get(0) : narrowed.get(0);
		}
		OrderBook.Address was = new OrderBook.Address();
		was.firstName = src.getSearch_bill_to_first_nme();
		was.lastName = src.getSearch_bill_to_last_nme();
		was.addr2 = src.getSearch_bill_to_2_adr();
		was.zip = src.getSearch_bill_zip_adr();
		return book.findCustomer(null, data.getLogon_id(), was);
	}

	private static OrderBook.Address toAddress(ProgramInterfaceCustomer_level_data d) {
		OrderBook.Address a = new OrderBook.Address();
		a.sltnCde = d.getSltn_cde();
		a.firstName = d.getBill_to_first_nme();
		a.lastName = d.getBill_to_last_nme();
		a.midInit = d.getBill_to_mid_init();
		a.addr1 = d.getBill_to_1_adr();
		a.addr2 = d.getBill_to_2_adr();
		a.addr3 = d.getBill_to_3_adr();
		a.city = d.getBill_city_adr();
		a.state = d.getBill_state_adr();
		a.intlState = d.getBill_int_state_adr();
		a.zip = d.getBill_zip_adr();
		a.country = d.getCountry_code();
		a.dayPhone = d.getDay_phone_nbr();
		a.dayPhoneExt = d.getDay_phone_ext();
		a.evePhone = d.getEve_phone_nbr();
		a.evePhoneExt = d.getEve_phone_ext();
		return a;
	}

	/** "on" or "y" (any case) is "Y", null stays null, anything else is "N". */
	static String flag(String value) {
		if (value == null) {
			return null;
		}
		return value.trim().equalsIgnoreCase("on") || value.trim().equalsIgnoreCase("y") ? "Y" : "N";
	}
}
