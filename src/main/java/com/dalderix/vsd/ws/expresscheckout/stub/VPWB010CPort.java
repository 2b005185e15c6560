package com.dalderix.vsd.ws.expresscheckout.stub;

import com.dalderix.vsd.ws.expresscheckout.request.ProgramInterfaceCustomer_preference_data;
import com.dalderix.vsd.ws.expresscheckout.request.ProgramInterfaceError_message_codes;
import com.dalderix.vsd.ws.expresscheckout.response.holders.ProgramInterfaceCustomer_preference_dataHolder;
import com.dalderix.vsd.ws.expresscheckout.response.holders.ProgramInterfaceError_message_codesHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.holders.StringHolder;

/**
 * Port of the express checkout program VPWB010C: stores the card and ship preference of a logon
 * id. A hard error code above 0 in error_message_codes2 means failure.
 */
public interface VPWB010CPort extends Remote {

	void VPWB010COperation(String logon_id, ProgramInterfaceCustomer_preference_data customer_preference_data,
			ProgramInterfaceError_message_codes error_message_codes, StringHolder logon_id2,
			ProgramInterfaceCustomer_preference_dataHolder customer_preference_data2, ProgramInterfaceError_message_codesHolder error_message_codes2)
			throws RemoteException;
}
