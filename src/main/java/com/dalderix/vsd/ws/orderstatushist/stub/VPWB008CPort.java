package com.dalderix.vsd.ws.orderstatushist.stub;

import com.dalderix.vsd.ws.orderstatushist.request.ProgramInterfaceError_message_codes;
import com.dalderix.vsd.ws.orderstatushist.request.ProgramInterfaceSearch_criteria;
import com.dalderix.vsd.ws.orderstatushist.request.ProgramInterfaceSearch_result_fieldOrder_dtls;
import com.dalderix.vsd.ws.orderstatushist.response.holders.ProgramInterfaceError_message_codesHolder;
import com.dalderix.vsd.ws.orderstatushist.response.holders.ProgramInterfaceSearch_criteriaHolder;
import com.dalderix.vsd.ws.orderstatushist.response.holders.ProgramInterfaceSearch_result_fieldHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.holders.StringHolder;

/**
 * Port of the order history program VPWB008C: finds a customer's orders by email, names and bill
 * zip. search_criteria2 returns the customer number, search_result_field2 the order rows.
 */
public interface VPWB008CPort extends Remote {

	void VPWB008COperation(String logon_id, ProgramInterfaceSearch_criteria search_criteria,
			ProgramInterfaceSearch_result_fieldOrder_dtls[] search_result_field, ProgramInterfaceError_message_codes error_message_codes,
			StringHolder logon_id2, ProgramInterfaceSearch_criteriaHolder search_criteria2, ProgramInterfaceSearch_result_fieldHolder search_result_field2,
			ProgramInterfaceError_message_codesHolder error_message_codes2) throws RemoteException;

	/**
	 * The address this port calls, for error messages.
	 */
	String getEndpoint();
}
