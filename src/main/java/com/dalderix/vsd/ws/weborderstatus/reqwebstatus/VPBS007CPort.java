package com.dalderix.vsd.ws.weborderstatus.reqwebstatus;

import com.dalderix.vsd.ws.weborderstatus.request.ProgramInterfaceMaincontainer;
import com.dalderix.vsd.ws.weborderstatus.response.holders.ProgramInterfaceMaincontainerHolder;
import com.dalderix.vsd.ws.weborderstatus.response.holders.ProgramInterfaceRespblockHolder;
import com.dalderix.vsd.ws.weborderstatus.response.holders.ProgramInterfaceResporderdetaildataHolder;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Port of the web order status program VPBS007C: looks up one order. maincontainer2 returns the
 * search echo, bill-to and order header, resporderdetaildata the lines, respblock the status
 * blocks (a hard error code other than 0 means not found or refused).
 */
public interface VPBS007CPort extends Remote {

	void VPBS007COperation(ProgramInterfaceMaincontainer maincontainer, ProgramInterfaceMaincontainerHolder maincontainer2,
			ProgramInterfaceResporderdetaildataHolder resporderdetaildata, ProgramInterfaceRespblockHolder respblock) throws RemoteException;
}
