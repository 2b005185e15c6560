/*
 * Builds a customer-grid record from a Customer and an optional shipping AddressBook, serialises
 * it with Gson and POSTs it to the configured grid URL, but only while the "customerGridEnable"
 * switch is on. The insert path takes the shipping address passed in, or else finds it by
 * nickname. The email-update path sends no shipping address and adds the old email. Exceptions
 * from either path are caught and handed to auditManager.auditInfo instead of propagating.
 */
package com.dalderix.vsd.service.customergrid;

import com.google.gson.Gson;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.managers.AuditManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class CustomerGridService {

	@Value("#{connprops['custgrid_url']}")
	private String cgridUrl;

	/**
	 * Used as both the connect and the read timeout in milliseconds; HttpURLConnection treats 0 as
	 * no timeout.
	 */
	@Value("#{connprops['custgrid_timeout']}")
	private int timeout;

	@Autowired
	SwitchDAO switchDAO;

	@Autowired
	private AuditManager auditManager;

	private static final String VS_BRAND = "VSS";

	/**
	 * Keys of the preferences map sent with every record.
	 */
	private static final String CTLG_OPT_OUT = "ctlgOptOut";
  	private static final String EMAIL_OPT_OUT = "emailOptOut";
  	/**
  	 * Address types, also used as keys of the addresses map, so a record holds at most one billing
  	 * and one shipping address.
  	 */
  	private static final String BILL_ADDRESS = "billaddress";
  	private static final String SHIP_ADDRESS = "shipaddress";

  	/**
  	 * One Gson is shared across calls; it is thread-safe and serialises the same way as the local
  	 * instance in insertCustomerIntoCustGrid.
  	 */
  	private static final Gson GSON = new Gson();

  	public void insertCustomerIntoCustGrid(Customer customer, AddressBook shippingAddress, String nickName){

  		try{

  			if (customer != null) {
	  			if(switchDAO.isEnabled("customerGridEnable")) {

	 				Gson gson = new Gson();

					AddressBook gridShippingAddress = shippingAddress;
					// An explicit shipping address wins; the nickname lookup runs only when none
					// is passed and the nickname is non-empty.
					if (gridShippingAddress == null && StringUtils.isNotEmpty(nickName)){
						// Null when nothing matches, and then only the billing address is sent.
						gridShippingAddress =   getShippingAddressBookFromNickName(customer.getAddressBook(), nickName);
					}

					GridCustomer gridCustomer = getGridCustomer(customer, gridShippingAddress);
					String json = gson.toJson(gridCustomer);
					postToService(cgridUrl, json);
				}
	  		}
		}
        catch(Exception e){
                auditManager.auditInfo(customer.getCustomerId(),customer.getCustomerId(), 1111, "6030", "6030", e, customer.getCustomerId(),"6030");
        }
  	}

  	/**
	 * Method to update CG with new email address
	 * 
	 * @param oldEmail
	 * @param newCustomerDetails
	 */
	public void updateEmailIntoCustGrid(String oldEmail, Customer newCustomerDetails) {
		try {
			if (switchDAO.isEnabled("customerGridEnable")) {

				// With a null shipping address the record carries only the billaddress entry.
				GridCustomer gridCustomer = getGridCustomer(newCustomerDetails, null);
				gridCustomer.setOldEmail(oldEmail);
				postToService(cgridUrl, GSON.toJson(gridCustomer));
			}
		} catch (Exception e) {
			auditManager.auditInfo(newCustomerDetails.getCustomerId(), newCustomerDetails.getCustomerId(), 1111, "6030", "6030", e,
					newCustomerDetails.getCustomerId(), "6030");
		}
	}

  	/**
  	 * Returns the first book whose nickname matches exactly (case-sensitive); a null collection or
  	 * no match gives null.
  	 */
  	private AddressBook getShippingAddressBookFromNickName(Collection<AddressBook> addressBooks, String nickName){

  		if (addressBooks != null){
	  		for (AddressBook book : addressBooks){
	  			if (nickName.equals(book.getAddrNickName())){
	  				return book;
	  			}
	  		}
  		}
  		return null;
  	}

  	/**
  	 * Returns the response body with each line trimmed and joined without separators, so lines "
  	 * {a" and "b} " give "{ab}". The connect and read timeouts are both set. getInputStream throws
  	 * IOException on an HTTP error status.
  	 */
  	private String postToService(String urlString, String jsonString) throws IOException {

		StringBuilder sb = new StringBuilder();
		URL url = new URL(urlString);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();

		// Must be set before getOutputStream so the request can carry the JSON body.
		conn.setDoOutput(true);
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/json");
		conn.setConnectTimeout(timeout);
		conn.setReadTimeout(timeout);

		try {
			// The writer is closed before the response is read, which completes the request body;
			// without a charset argument it encodes with the platform default.
			try (OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream())) {
				wr.write(jsonString);
				wr.flush();
			}

			// Get the response
			try (BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
				String line;
				while ((line = rd.readLine()) != null) {
					sb.append(line.trim());
				}
			}
		} finally {
			// Runs even when writing or reading throws, and the IOException still reaches the
			// caller's catch block, where it is audited.
			conn.disconnect();
		}

		url = null;
		conn = null;

		return sb.toString();
	}

  	private GridCustomer getGridCustomer(Customer customer, AddressBook shippingAddress) {

  		GridCustomer gridCustomer = new GridCustomer();

		gridCustomer.setCustomerId(customer.getCustomerId());
		gridCustomer.setfName(customer.getFirstName());
		gridCustomer.setlName(customer.getLastName());
		gridCustomer.setmInitial(customer.getMiddleName());
		gridCustomer.setEmail(customer.getEmailAddr());
		gridCustomer.setBrand(VS_BRAND);
		gridCustomer.setPhone(customer.getHomePhone());
		// Every record is sent with direct set to true.
		gridCustomer.setDirect(true);

		Map<String, String> prefsMap = new HashMap<String, String>();
		prefsMap.put(CTLG_OPT_OUT, customer.getCtlgOptOut());
		prefsMap.put(EMAIL_OPT_OUT, customer.getEmailOptOut());
		gridCustomer.setPreferences(prefsMap);

		Map<String, GridAddress> addressMap = new HashMap<String, GridAddress>();

		// The billing address comes from the customer's own fields, and province takes the
		// international state value.
		GridAddress billAddress = new GridAddress();
		billAddress.setType(BILL_ADDRESS);
		billAddress.setStreetAddress1(customer.getStreetAddr1());
		billAddress.setStreetAddress2(customer.getStreetAddr2());
		billAddress.setStreetAddress3(customer.getStreetAddr3());
		billAddress.setPobox(customer.getPobox());
		billAddress.setCity(customer.getCity());
		billAddress.setState(customer.getState());
		billAddress.setPostalCode(customer.getPostalCode());
		billAddress.setCountry(customer.getCountry());
		billAddress.setProvince(customer.getIntlSt());

		addressMap.put(billAddress.getType(), billAddress);

		// For example, insertCustomerIntoCustGrid with no address and no matching nickname reaches
		// here with null, and the map keeps one entry.
		if (shippingAddress != null){

			GridAddress shipGridAddress = new GridAddress();
			shipGridAddress.setType(SHIP_ADDRESS);
			shipGridAddress.setStreetAddress1(shippingAddress.getStreetAddr1());
			shipGridAddress.setStreetAddress2(shippingAddress.getStreetAddr2());
			shipGridAddress.setStreetAddress3(shippingAddress.getStreetAddr3());
			shipGridAddress.setPobox(shippingAddress.getPobox());
			shipGridAddress.setCity(shippingAddress.getCity());
			shipGridAddress.setState(shippingAddress.getState());
			shipGridAddress.setPostalCode(shippingAddress.getPostalCode());
			shipGridAddress.setCountry(shippingAddress.getCountry());
			shipGridAddress.setProvince(shippingAddress.getIntlSt());

			addressMap.put(shipGridAddress.getType(), shipGridAddress);
		}

		gridCustomer.setAddresses(addressMap);
		return gridCustomer;
	}
}
