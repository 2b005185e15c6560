/*
 * Turns a customer Address into a customer-level detail request and sends it to the geocoder port,
 * which returns a customer number and error codes. performGeoCode first lets StrikeIronClient
 * correct the address when the strikeIron switch is on, then calls the port only if callMF allows
 * it. createMFAccount calls the port directly, and getCustomerNumber calls it only to read the
 * number. createCustmerLevelReqObj and its helpers lay out street, city, state and phone fields by
 * country. setMessging then copies the port's results back to the AddressCorrectionVO and Address,
 * and handlePOBox runs last.
 */
package com.dalderix.vsd.service.clients;

import com.lb.data.customer.Address;
import com.dalderix.vsd.constant.GlobalConstant;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.managers.MetricsManager;
import com.dalderix.vsd.service.utils.AddressUtils;
import com.dalderix.vsd.utils.CommonUtil;
import com.dalderix.vsd.vo.AddressCorrectionVO;
import com.dalderix.vsd.ws.geocoder.request.ProgramInterfaceCustomer_level_detail;
import com.dalderix.vsd.ws.geocoder.request.ProgramInterfaceCustomer_level_detailCity_st_zip;
import com.dalderix.vsd.ws.geocoder.request.ProgramInterfaceError_codes;
import com.dalderix.vsd.ws.geocoder.response.holders.ProgramInterfaceCustomer_level_detailHolder;
import com.dalderix.vsd.ws.geocoder.response.holders.ProgramInterfaceError_codesHolder;
import com.dalderix.vsd.ws.geocoder.stub.VPWB652CPort;

import javax.xml.rpc.holders.StringHolder;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class CreateAccountClient implements GlobalConstant {
	@Autowired
	private MetricsManager metricsManager;
	/**
	 * Geocoder port bean chosen by the proxyGeoCoder qualifier; all three public entry points send
	 * their requests through it.
	 */
	@Autowired
	@Qualifier("proxyGeoCoder")
	private VPWB652CPort proxy;
	@Autowired
	private  AddressUtils addressUtils;
	@Autowired
	private StrikeIronClient strikeIronClient;
	@Autowired
	private  SwitchDAO switchDAO;


	/**
	 * Perform a geocode to correct the address using MF and
	 * Strike Iron Services.
	 *
	 * @param address
	 * @param logonId
	 * @param billshipind
	 * @param addressVO
	 * @param newCustomerInd
	 * @param email_opt_out_fl
	 * @param catlg_opt_out_fl
	 * @param maxAttemptReached
	 * @throws VSDException
	 */
	public void performGeoCode(Address address,
			String logonId, String billshipind,
			AddressCorrectionVO addressVO,
			String newCustomerInd, String email_opt_out_fl,
			String catlg_opt_out_fl, boolean maxAttemptReached) throws VSDException {

		// The holders are output slots filled by the port call; only customer_level_detail2,
		// error_codes2 and new_cust_ind2 are read afterwards.
		ProgramInterfaceError_codes error_codes = new ProgramInterfaceError_codes();
		ProgramInterfaceCustomer_level_detailHolder customer_level_detail2 = new ProgramInterfaceCustomer_level_detailHolder();
		StringHolder logon_id2 = new StringHolder();
		StringHolder email_opt_out_fl2 = new StringHolder();
		StringHolder new_cust_ind2 = new StringHolder();
		StringHolder catlg_opt_out_fl2 = new StringHolder();
		ProgramInterfaceError_codesHolder error_codes2 = new ProgramInterfaceError_codesHolder();
		
		// An address with a null country or first street line returns quietly: no correction, no
		// remote call and no PO box handling take place.
		if(isInvaidAddress(address)) return;

		try {
			// callMF reads addressVO after Strike Iron has had its chance to change it, so these
			// two steps must stay in this order.
			performStrikeIronAddressCorrection(address, addressVO);
			if(callMF(addressVO, maxAttemptReached)) {
			proxy.VPWB652COperation(logonId, createCustmerLevelReqObj(address, billshipind), error_codes, newCustomerInd, email_opt_out_fl, catlg_opt_out_fl, 
					logon_id2, customer_level_detail2, error_codes2, new_cust_ind2, email_opt_out_fl2, catlg_opt_out_fl2);
			}

		} catch (Exception e) {
			// Failures from the correction or from the remote call are wrapped, with their cause,
			// in a VSDException.
			throw new VSDException(e);
		}

		// setMessging runs only when the detail holder has a value, so an empty or skipped call
		// leaves addressVO and the hard error code untouched; PO box handling still runs.
		if(customer_level_detail2.value != null)
			setMessging(customer_level_detail2, error_codes2, addressVO, address, logonId, new_cust_ind2.value);
		addressUtils.handlePOBox(address);

	}

	/**
	 * Allows the remote call when there is no addressVO, when its first message is empty, or when
	 * the caller reports the maximum attempts reached; a non-empty message with maxAttemptReached
	 * false returns false.
	 */
	private boolean callMF(AddressCorrectionVO addressVO, boolean maxAttemptReached) {
		boolean callMF = false;
		if(addressVO == null || StringUtils.isEmpty(addressVO.getMessage1()))
			callMF = true;
		else if(maxAttemptReached)
			callMF = true;
		return callMF;
	}
	
	
	/**
	 * Same flow as performGeoCode without Strike Iron and without the callMF check, so any address
	 * that passes isInvaidAddress reaches the port.
	 */
	public void createMFAccount(Address address,
			String logonId, String billshipind,
			AddressCorrectionVO addressVO,
			String newCustomerInd, String email_opt_out_fl,
			String catlg_opt_out_fl) throws VSDException {
		ProgramInterfaceError_codes error_codes = new ProgramInterfaceError_codes();
		ProgramInterfaceCustomer_level_detailHolder customer_level_detail2 = new ProgramInterfaceCustomer_level_detailHolder();
		StringHolder logon_id2 = new StringHolder();
		StringHolder email_opt_out_fl2 = new StringHolder();
		StringHolder new_cust_ind2 = new StringHolder();
		StringHolder catlg_opt_out_fl2 = new StringHolder();
		ProgramInterfaceError_codesHolder error_codes2 = new ProgramInterfaceError_codesHolder();
		
		if(isInvaidAddress(address)) return;

		try {
			proxy.VPWB652COperation(logonId, createCustmerLevelReqObj(address, billshipind), error_codes, newCustomerInd, email_opt_out_fl, catlg_opt_out_fl, 
					logon_id2, customer_level_detail2, error_codes2, new_cust_ind2, email_opt_out_fl2, catlg_opt_out_fl2);

		} catch (Exception e) {
			throw new VSDException(e);
		}

		if(customer_level_detail2.value != null)
			setMessging(customer_level_detail2, error_codes2, addressVO, address, logonId, new_cust_ind2.value);
		addressUtils.handlePOBox(address);
	}
	
	/**
	 * True when the address, its country or its first street line is null; empty strings still
	 * pass as valid here.
	 */
	private boolean isInvaidAddress(Address address) {
		return address== null || address.getCountry() == null || address.getStreetAddr1() == null;
		
	}

	/**
	 * Perform a call to Strike Iron web service for address correction.
	 * @param address
	 * @param addressVO
	 */
	public void performStrikeIronAddressCorrection(Address address,
			AddressCorrectionVO addressVO) {
		// Correction happens only while the strikeIron switch is enabled; otherwise address and
		// addressVO are left as they were.
		if(switchDAO.isEnabled("strikeIron"))
			strikeIronClient.performAddressCorrection(address, addressVO);

	}

	/**
	 * Returns null for a null address without contacting the port. Otherwise it sends blank
	 * opt-out flags with throwaway holders and reads only the customer number, leaving the address
	 * and its error codes untouched. It does not apply the isInvaidAddress check used by the other
	 * entry points.
	 */
	public String getCustomerNumber(Address address,
			String logonId, String billshipind,
			String newCustomerInd) throws VSDException {

		ProgramInterfaceCustomer_level_detailHolder customerLevelDetail = null;
		AddressCorrectionVO addressVO = null;
		if(address != null) {
			customerLevelDetail = new ProgramInterfaceCustomer_level_detailHolder();
			addressVO = new AddressCorrectionVO();
					try {
						proxy.VPWB652COperation(logonId, createCustmerLevelReqObj(address, billshipind), new ProgramInterfaceError_codes(),
								newCustomerInd, "", "", new StringHolder(), customerLevelDetail,
								new ProgramInterfaceError_codesHolder(), new StringHolder(), new StringHolder(), new StringHolder());

					} catch (Exception e) {
						throw new VSDException(e);
					}
					
					addressVO.setMfCustNbr(customerLevelDetail.value.getCust_nbr().toString());
		}

		return addressVO != null ? addressVO.getMfCustNbr():null;
	}
	
	/**
	 * The customer number goes to addressVO when one is present and always to metrics, which
	 * record it as, for example, "jdoe : 1234" for customer id jdoe and number 1234.
	 */
	private void setMessging(ProgramInterfaceCustomer_level_detailHolder customer_level_detail2,
								ProgramInterfaceError_codesHolder error_codes2, AddressCorrectionVO addressVO,
								Address address, String customerId, String new_cust_ind) throws VSDException {

		String mfCustNbr = customer_level_detail2.value.getCust_nbr().toString();
		if(addressVO != null)
			addressVO.setMfCustNbr(mfCustNbr);
		metricsManager.Initialize("CUSTNBR", customerId+ " : "+ mfCustNbr , customerId);
		// A new-customer indicator of Y, in either case, marks the customer as new; any other
		// value marks it as not new.
		if(addressVO != null)
			addressVO.setNewCust(new_cust_ind.equalsIgnoreCase("Y"));
		// A nonzero hard error from the port replaces the address's code, while zero keeps the
		// existing one: a port value of 12 over a stored 5 gives 12, and a port value of 0 over a
		// stored 5 keeps 5.
		int hardErrFromMF = error_codes2.value.getHard_error_code1().intValue();
		address.setHardErrorCode1(hardErrFromMF != 0 ? hardErrFromMF : address.getHardErrorCode1());
	}

	/**
	 * This method set values for creation of ProgramInterfaceCustomer_level_detail object.
	 *
	 * @param address
	 * @param billshipind
	 * @return the populated customer level detail request
	 */

	private ProgramInterfaceCustomer_level_detail createCustmerLevelReqObj(
			Address address, String billshipind) {

		ProgramInterfaceCustomer_level_detail customer_level_detail = null;
		// The email is passed through unNull, upper-cased and cut to at most 65 characters to form
		// the ecommerce code.
		String eCommCode = CommonUtil.unNull(address.getEmailAddr()).toUpperCase();
		final int eCommCodeLength = 65;
		String eCommCodeVal = trim(eCommCode, eCommCodeLength);
		
		String courtesyCode = CommonUtil.getSalutationCode(address.getTitle());
		
		// Street lines, city/state/zip and phones start as null here and are filled in below.
		// Names are stripped of surrounding whitespace, cut to 25 characters and upper-cased. The
		// country goes into Occup_code2 and billshipind into Spec_pgm_cd.
		customer_level_detail = new ProgramInterfaceCustomer_level_detail(eCommCodeVal, // Ecommerce_code 
																	courtesyCode, //  Courtesy_code
																	trim(address.getLastName().trim(), 25).toUpperCase(),
																	trim(address.getFirstName().trim(), 25).toUpperCase(),
																	address.getMiddleName(), //middle_name
																	null,//company
																	null,//Address1
																	null, //Address2
																	null, //Address3
																	" ", //Occup_code1
																	address.getCountry(), //Occup_code2
																	null, //Occup_code3
																	null, //Day_phone_nbr, 
																	null, //Day_phone_ext
																	null, //Eve_phone_nbr,
																	null, //Eve_phone_ext
																	"H", //Address_type, 
																	billshipind, //Spec_pgm_cd
																	null); //Source_text  
																														

		// Only the exact, case-sensitive codes US and CA take the domestic layouts, with military
		// states getting their own street layout; every other country uses the international
		// layout.
		if ("US".equals(address.getCountry()) || "CA".equals(address.getCountry())) {

			String state = address.getState();

			if (addressUtils.isMilState(state)) {
				// set address1 , address2, address3 for mil
				createCustomerLevelDetailForMil(address,
						customer_level_detail);
			} else {
				// set adress1, address2, address3  for US & CA
 				createCustomerLevelDetailForUSandCA(
						address, customer_level_detail);
			}

		} else {
			// set adress1, address2, address3 for internationl
    			createCustomerLevelDetailForInternational(
					address, customer_level_detail);
		}

		customer_level_detail.setCity_st_zip(setCityStateZip(address));

		// set day_phone_no, day_phone_ext, eve_phone_no, eve_phone_ext 
		handlePhoneNumber(address,customer_level_detail);
		
		return customer_level_detail;

	}

	private void createCustomerLevelDetailForMil(Address address,
			ProgramInterfaceCustomer_level_detail customer_level_detail) {
		customer_level_detail.setAdr1("");
		customer_level_detail.setAdr2(trim(CommonUtil.unNull(address.getStreetAddr1()), 45).toUpperCase());
		customer_level_detail.setAdr3(trim(CommonUtil.unNull(address.getStreetAddr2()),45).toUpperCase());

	}

	private void createCustomerLevelDetailForInternational(Address address,
			ProgramInterfaceCustomer_level_detail customer_level_detail) {
		customer_level_detail.setAdr1(trim(CommonUtil.unNull(address.getStreetAddr2()), 45).toUpperCase());
		customer_level_detail.setAdr2(trim(CommonUtil.unNull(address.getStreetAddr1()), 45).toUpperCase());
		customer_level_detail.setAdr3(trim(CommonUtil.unNull(address.getStreetAddr3()), 45).toUpperCase());

		if (address.getPobox() != null && address.getPobox().length() > 0) {
			customer_level_detail.setAdr2("PO BOX " + address.getPobox());
		}

	}

	/**
	 * Same layout as the international case, including the PO box overwrite of adr2.
	 */
	private void createCustomerLevelDetailForUSandCA(Address address,
			ProgramInterfaceCustomer_level_detail customer_level_detail) {
		customer_level_detail.setAdr1(trim(CommonUtil.unNull(address.getStreetAddr2()), 45).toUpperCase());
		customer_level_detail.setAdr2(trim(CommonUtil.unNull(address.getStreetAddr1()), 45).toUpperCase());
		customer_level_detail.setAdr3(trim(CommonUtil.unNull(address.getStreetAddr3()), 45).toUpperCase());

		if (address.getPobox() != null && address.getPobox().length() > 0) {
			customer_level_detail.setAdr2("PO BOX " + address.getPobox());
		}
	}

	private void handlePhoneNumber(Address address,
			ProgramInterfaceCustomer_level_detail customer_level_detail) {
		// A non-blank home phone and its extension take priority; otherwise the business phone and
		// its extension are used, even when they are null.
		if (address.getHomePhone() != null
				&& !address.getHomePhone().trim()
						.equalsIgnoreCase("")) {
			customer_level_detail.setDay_phone_nbr(getPhoneNum(
					address.getHomePhone(), address.getCountry()));
			customer_level_detail.setDay_phone_ext(CommonUtil.unNull(address
					.getHomePhoneExt()));
		} else {
			customer_level_detail.setDay_phone_nbr(getPhoneNum(
					address.getBusinessPhone(), address.getCountry()));
			customer_level_detail.setDay_phone_ext(CommonUtil.unNull(address
					.getBusinessPhoneExt()));
		}
		// The evening phone and extension always mirror the day values chosen above.
		customer_level_detail.setEve_phone_nbr(customer_level_detail
				.getDay_phone_nbr());
		customer_level_detail
				.setEve_phone_ext(customer_level_detail.getDay_phone_ext());
	}
	
	private ProgramInterfaceCustomer_level_detailCity_st_zip setCityStateZip(
			Address address) {
		ProgramInterfaceCustomer_level_detailCity_st_zip cityStZip = null;
		//zip code
		int  postCodeLength = 11;
		// The postal code is upper-cased, formatted by formatZip and cut to 11 characters; the
		// city is cut to 45 characters and upper-cased.
		String postCode = trim(CommonUtil.formatZip(address.getPostalCode().toUpperCase()), postCodeLength);
		//city
		int cityLength = 45;
		String city = trim(address.getCity(), cityLength).toUpperCase(); 
		cityStZip = new ProgramInterfaceCustomer_level_detailCity_st_zip(city,  null, null, postCode);
		
		// Domestic addresses get the upper-cased state and a blank international state; all others
		// get a blank state and intlSt cut to 30 characters and upper-cased.
		if (address.getCountry().equalsIgnoreCase("US") || address.getCountry().equalsIgnoreCase("CA")) {

				cityStZip.setState_adr(address.getState().toUpperCase());
				cityStZip.setInt_state_adr(" ");  
			
		} else {
			cityStZip.setInt_state_adr(trim(CommonUtil.unNull(address.getIntlSt()),30).toUpperCase());  
			cityStZip.setState_adr(" ");
		}
		return cityStZip;
	}

	public String getPhoneNum(String phone, String countryCode) {
		// US and CA numbers are reformatted. Others longer than 13 characters are cut to 13.
		if (phone != null && addressUtils.isUSorCA(countryCode))
			return CommonUtil.formatInputPhone(phone);
		else if (phone != null && phone.length() > 13)
			return phone.substring(0, 13);
		// A null phone, or a non-US/CA number of 13 characters or fewer, is returned unchanged.
		return phone;
	}
	/**
	 * Truncates rather than strips whitespace: it keeps the first length characters, so
	 * trim("ABCDEFG", 5) gives "ABCDE", and it passes shorter strings and null through unchanged.
	 */
	private String trim(String value, int length){
		return value != null && value.length() >= length ? value.substring(0, length) : value;
	}
}
