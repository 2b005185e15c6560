/*
 * Declares the remote interface of the customer update service. Its one operation takes a search
 * bean, a new-data bean, an error bean and two opt-out flags, and hands back a second copy of each
 * through holders.
 */
package com.dalderix.vsd.ws.account.customerupdate.stub;

import com.dalderix.vsd.ws.account.customerupdate.request.ProgramInterfaceCustomer_level_data;
import com.dalderix.vsd.ws.account.customerupdate.request.ProgramInterfaceCustomer_level_src;
import com.dalderix.vsd.ws.account.customerupdate.request.ProgramInterfaceError_message_codes;
import com.dalderix.vsd.ws.account.customerupdate.response.holders.ProgramInterfaceCustomer_level_dataHolder;
import com.dalderix.vsd.ws.account.customerupdate.response.holders.ProgramInterfaceCustomer_level_srcHolder;
import com.dalderix.vsd.ws.account.customerupdate.response.holders.ProgramInterfaceError_message_codesHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.holders.StringHolder;

/**
 * Port of the customer update program VPWB016C: customer_level_src finds the stored customer,
 * customer_level_data carries the new billing data. error_message_codes2 holds the result (hard
 * error code 0 = updated).
 */
public interface VPWB016CPort extends Remote {

	/**
	 * The method returns void, so every output arrives in the five holder arguments the caller
	 * supplies. Failures of the remote call itself surface as RemoteException, apart from the
	 * codes written to error_message_codes2.
	 */
	void VPWB016COperation(ProgramInterfaceCustomer_level_src customer_level_src, ProgramInterfaceCustomer_level_data customer_level_data,
			ProgramInterfaceError_message_codes error_message_codes, String email_opt_out_fl, String catlg_opt_out_fl,
			ProgramInterfaceCustomer_level_srcHolder customer_level_src2, ProgramInterfaceCustomer_level_dataHolder customer_level_data2,
			ProgramInterfaceError_message_codesHolder error_message_codes2, StringHolder email_opt_out_fl2, StringHolder catlg_opt_out_fl2)
			throws RemoteException;
}
