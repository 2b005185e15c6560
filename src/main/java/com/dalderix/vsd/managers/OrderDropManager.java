/*
 * Helpers for order drop: they shape address, source-code, gift-wrap and length-limited fields,
 * look up error text through ErrorMessageDAO, and record order metrics through MetricsManager. The
 * methods don't call each other except formatMessage, which uses getErrorMessage, and they keep no
 * state between calls beyond the injected DAO and metrics manager.
 */
package com.dalderix.vsd.managers;

import com.lb.data.auditmetrics.OrderDetailMetric;
import com.lb.data.shipping.GiftWrapMessage;
import com.dalderix.vsd.constants.LBIBusinessConstants;
import com.dalderix.vsd.dao.ErrorMessageDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.utils.CommonUtil;
import com.dalderix.vsd.utils.StringUtility;
import com.dalderix.vsd.vo.OrderDropVO;
import com.dalderix.vsd.vo.OrderTotalVO;
import com.dalderix.vsd.vo.WebServiceResponseVO;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderDropManager implements LBIBusinessConstants {
	
	private static final String EMPTY_STRING = "";

	private static final int GIFT_WRAP_MSG_MAX_LENGTH = 40;

	@Autowired
	private ErrorMessageDAO errorMessageDAO;
	
	@Autowired
	private MetricsManager metricsManager;

	/**
	 * A non-empty street address wins, upper-cased and cut to 45 characters. Otherwise "PO BOX "
	 * is prefixed to pobox. When both are empty, the street value goes through unNull.
	 */
	public String correctStrPOBox(String streetAddr1, String pobox) {
		if (streetAddr1 != null && streetAddr1.length() > 0) {
			return (streetAddr1.length() >= 45 ? streetAddr1
					.substring(0, 45).toUpperCase() : streetAddr1
					.toUpperCase());
		} else if (pobox != null && pobox.length() > 0) {
			return "PO BOX " + pobox;
		} else {
			return CommonUtil.unNull(streetAddr1);
		}
	}

	public int getSourceCode(String cqoCtlgSourceCode) {
		if (cqoCtlgSourceCode != null && cqoCtlgSourceCode.trim().length() > 0) {
			String srcCode = "";
			// Seven or more trimmed characters take the last seven of the untrimmed string, so
			// "AB1234567" gives 1234567. Exactly six take the trimmed value. Shorter values or
			// non-numeric results give 0.
			if (cqoCtlgSourceCode.trim().length() >= 7) {					
					srcCode = cqoCtlgSourceCode.substring(cqoCtlgSourceCode.length() - 7,
									cqoCtlgSourceCode.length());
			} else if (cqoCtlgSourceCode.trim().length() == 6) {
				srcCode = cqoCtlgSourceCode.trim();
			} else {
				return 0;
			}
			if (StringUtility.isNumeric(srcCode)) {
				return Integer.parseInt(srcCode);
			}
		}
		return 0;
	}
	
	public void updateMetrics(long ordNumber, OrderTotalVO orderTotalVO, WebServiceResponseVO orderDropResp, String customerNumber, String vsSession, String uid, 
			String logonId, String ccSent, String ccReturned, String ccType, String customerInfoLogonId) throws VSDException {
		
		// Uses the US locale, so "1,234.50" parses as 1234.5.
		NumberFormat format = NumberFormat.getInstance(Locale.US);
		try {
			OrderDetailMetric od = new OrderDetailMetric();
			// A ParseException on any total skips both metric calls below and returns normally.
			od.setBoTotal(format.parse(orderTotalVO.getBackOrderTotal().getOrdrTotal()).doubleValue());
			od.setInStockTotal(format.parse(orderTotalVO.getInStockTotal().getOrdrTotal()).doubleValue());
			od.setOrderNumber(String.valueOf(ordNumber));
			od.setOrderTotal(format.parse(orderTotalVO.getOrderTotal().getOrdrTotal()).doubleValue());

			metricsManager.Initialize("ORDPASS", od, customerInfoLogonId);
			metricsManager.Initialize("ORDDETAILS", orderDropResp.toString(), customerInfoLogonId);

		} catch(ParseException pe) {
		}
	}
		
	public OrderDropVO formatMessage(OrderDropVO ordDropVo) {
		Integer errorNbr = ordDropVo.getErrorCode();
		String errorType = "";
		// Code 1016 maps to "overlimit" and every other code to "error". The message text is
		// looked up by the code's decimal string.
		switch (errorNbr){
			case 1016:
				errorType="overlimit";
				break;
		default:
			errorType = "error";
		}
		ordDropVo.setErrorMsg(getErrorMessage(errorNbr.toString()));
		ordDropVo.setErrorType(errorType);
	
		return ordDropVo;
	
	}

	public String getGiftBoxMessage(Map<Integer, GiftWrapMessage> giftWrapMessages, int forboxNum) {
		if (giftWrapMessages != null  && giftWrapMessages.size()>0) {
			GiftWrapMessage giftWrapMessage = null;
			
			// The first entry whose box number matches decides the result: a null message gives
			// "", and a longer one is cut to 40 characters. With no match, or a null or empty map,
			// the result is "".
			for (Map.Entry<Integer, GiftWrapMessage> entry : giftWrapMessages.entrySet()) {
				giftWrapMessage = entry.getValue();
				
				if(giftWrapMessage.getBoxNum() == forboxNum) {
					if(giftWrapMessage.getMessage() == null) {
						break;
					} else if(giftWrapMessage.getMessage() != null && giftWrapMessage.getMessage().length()>GIFT_WRAP_MSG_MAX_LENGTH ) {
						
						return giftWrapMessage.getMessage().substring(0,GIFT_WRAP_MSG_MAX_LENGTH);
					} else {
						return giftWrapMessage.getMessage();
					}				
				}
				 
			}                  
		
        } 
        return EMPTY_STRING;
	}
	
	public String getErrorMessage(String errorCode){
		String msg = errorMessageDAO.getOrderDropErrorMessage(errorCode);
		// Null from the DAO becomes "", while getPaypalErrorMessage passes null through.
		return msg!=null?msg:"";
	}
	
	public String getPaypalErrorMessage(String errorCode){
		return errorMessageDAO.getPaypalErrorMessage(errorCode);
	}
	
	public String getPobNumber(String bill_to_pob_nbr) {
		bill_to_pob_nbr = CommonUtil.unNull(bill_to_pob_nbr);
		// Values longer than six characters are cut to six, so "1234567" becomes "123456".
		if (bill_to_pob_nbr.length() > 6) {
			bill_to_pob_nbr = bill_to_pob_nbr.substring(0, 6);
		}
		return bill_to_pob_nbr;
	}

    public String trim(String value, int length) {
    	// Cuts the value to length when it is at least that long; shorter or null values come back
    	// unchanged, so trim("ABCDE", 3) gives "ABC".
    	return ((value!=null &&  value.length()>= length)? value.substring(0,length): value);
    }
}
