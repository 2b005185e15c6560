/*
 * Queries a card balance through a SOAP stub obtained from an injected proxy. getBalance builds
 * the card, attaches a WS-Security username/password header to the stub when it has none, and
 * sends a request built from fixed static amount, merchant and routing values plus a random
 * six-digit number and the current date. Credentials come from connection properties, and any
 * failure during the call is rethrown as VSDException.
 */
package com.dalderix.vsd.service.clients;

import com.lb.data.customer.Customer;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.managers.AuditManager;
import com.dalderix.vsd.managers.MetricsManager;
import com.dalderix.vsd.utils.CommonUtil;
import com.svs.svsxml.beans.Amount;
import com.svs.svsxml.beans.BalanceInquiryRequest;
import com.svs.svsxml.beans.BalanceInquiryResponse;
import com.svs.svsxml.beans.Card;
import com.svs.svsxml.beans.Merchant;
import com.svs.svsxml.service.SVSXMLWayProxy;
import com.svs.svsxml.service.SVSXMLWaySoapBindingStub;

import java.util.Random;

import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;

import org.apache.axis.message.SOAPHeaderElement;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope(value = "prototype")
public class SVSClient {

	@Autowired
	private AuditManager auditManager;
	@Autowired
	private MetricsManager metricsManager;
	@Autowired
	@Qualifier(value = "proxySVSXMLWay")
	private SVSXMLWayProxy sVSXMLWayProxy;
	
	@Value("#{connprops['svs.username']}")
	private String username;

	@Value("#{connprops['svs.password']}")
	private String password;

	/**
	 * These fields are static, so every prototype instance shares the same Amount, Merchant and
	 * routing values, and the getters below return these same objects.
	 */
	private static Amount amount = new Amount(0.00,"USD");
	private static Merchant merchant = new Merchant("", "066141", "0983", "00000");

	private static String routingID = "6006496142000000000";
	
	public BalanceInquiryResponse getBalance(final Customer customer, final String mfCustNbr, final String cardNumber, final String pinNumber) throws VSDException {

		BalanceInquiryResponse response = null;

		// cardNumber and pinNumber are trimmed before the try block, so a null argument fails with
		// NullPointerException instead of VSDException.
		final Card card = new Card("840",null,null,null,null,null,null);
		card.setCardNumber(cardNumber.trim());
		card.setPinNumber(pinNumber.trim());

		try {


			final SVSXMLWaySoapBindingStub stub = (SVSXMLWaySoapBindingStub)sVSXMLWayProxy.getSVSXMLWay();
			// The header is set only when the stub carries none, so a stub that already has
			// headers keeps them and gets no second Security element.
			if (stub.getHeaders().length<=0 ) {
				stub.setHeader(getSOAPHeader());
			}
			response = stub.balanceInquiry(createBalanceRequest(card));
		} catch (Exception e) {
			throw new VSDException(e);
		}
		return response;
	}

	/**
	 * Builds a Security element holding a UsernameToken whose Username and Password children carry
	 * the configured credentials as text.
	 */
	private SOAPHeaderElement getSOAPHeader() throws SOAPException, Exception {
		SOAPHeaderElement headerElement = new SOAPHeaderElement("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd","Security");
	    SOAPHeaderElement headerElementUserToken = new SOAPHeaderElement("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd","UsernameToken");
	    SOAPElement element = headerElementUserToken.addChildElement("Username");
	    element.addTextNode(username);
	    element = headerElementUserToken.addChildElement("Password");
	    element.addTextNode(password);
	    headerElement.addChild(headerElementUserToken);

		return headerElement;
	}

	private BalanceInquiryRequest createBalanceRequest(Card card) {
		Random random = new Random();
		// nextInt(899998) yields 0 to 899997, so adding 100000 gives 100000 to 999997, always six
		// digits; for example, 42 becomes "100042".
		final BalanceInquiryRequest tmp = new BalanceInquiryRequest(amount, card, merchant, null, routingID, new Integer(random.nextInt(899998)+100000).toString(), null, false, CommonUtil.getSVSFormattedCurDate());
		return tmp;
	}

	public Amount getAmount() {
		return amount;
	}

	public Merchant getMerchant() {
		return merchant;
	}

	public String getRoutingID() {
		return routingID;
	}
}
