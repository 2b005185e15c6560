package com.dalderix.vsd.ws.geocoder.stub;

import com.dalderix.vsd.ws.geocoder.request.ProgramInterfaceCustomer_level_detail;
import com.dalderix.vsd.ws.geocoder.request.ProgramInterfaceError_codes;
import com.dalderix.vsd.ws.geocoder.response.holders.ProgramInterfaceCustomer_level_detailHolder;
import com.dalderix.vsd.ws.geocoder.response.holders.ProgramInterfaceError_codesHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.holders.StringHolder;

/**
 * Port of the geocoder program VPWB652C: checks an address and finds or creates the mainframe
 * customer. customer_level_detail2 returns the customer number, new_cust_ind2 "Y" for a new
 * customer, error_codes2 the hard error code.
 */
public interface VPWB652CPort extends Remote {

	void VPWB652COperation(String logon_id, ProgramInterfaceCustomer_level_detail customer_level_detail, ProgramInterfaceError_codes error_codes,
			String new_cust_ind, String email_opt_out_fl, String catlg_opt_out_fl, StringHolder logon_id2,
			ProgramInterfaceCustomer_level_detailHolder customer_level_detail2, ProgramInterfaceError_codesHolder error_codes2,
			StringHolder new_cust_ind2, StringHolder email_opt_out_fl2, StringHolder catlg_opt_out_fl2) throws RemoteException;
}
