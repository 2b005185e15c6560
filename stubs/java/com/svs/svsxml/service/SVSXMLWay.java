// Stand-in for the SVS gift-card web service port interface (outside code): the operation this project calls.
package com.svs.svsxml.service;

import com.svs.svsxml.beans.BalanceInquiryRequest;
import com.svs.svsxml.beans.BalanceInquiryResponse;

import java.rmi.RemoteException;

public interface SVSXMLWay {

	BalanceInquiryResponse balanceInquiry(BalanceInquiryRequest request) throws RemoteException;
}
