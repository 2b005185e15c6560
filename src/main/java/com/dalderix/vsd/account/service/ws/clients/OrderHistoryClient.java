/*
 * Looks up a customer's order history through the order-status web service and maps the returned
 * rows into OrderHistoryStatus. A search runs only when customer id, email, first name and last
 * name are all non-blank; otherwise the result is null. The criteria are upper-cased. When a
 * non-US/Canada search finds nothing and the zip holds hyphens, the call is repeated with the
 * hyphens removed. Any failure becomes an AccountException carrying the endpoint and all search
 * inputs.
 */
package com.dalderix.vsd.account.service.ws.clients;

import com.dalderix.vsd.account.bean.OrderHistory;
import com.dalderix.vsd.account.bean.OrderHistoryStatus;
import com.dalderix.vsd.account.exceptions.AccountException;
import com.dalderix.vsd.account.exceptions.ExceptionType;
import com.dalderix.vsd.ws.orderstatushist.request.ProgramInterfaceError_message_codes;
import com.dalderix.vsd.ws.orderstatushist.request.ProgramInterfaceSearch_criteria;
import com.dalderix.vsd.ws.orderstatushist.request.ProgramInterfaceSearch_result_fieldOrder_dtls;
import com.dalderix.vsd.ws.orderstatushist.response.holders.ProgramInterfaceError_message_codesHolder;
import com.dalderix.vsd.ws.orderstatushist.response.holders.ProgramInterfaceSearch_criteriaHolder;
import com.dalderix.vsd.ws.orderstatushist.response.holders.ProgramInterfaceSearch_result_fieldHolder;
import com.dalderix.vsd.ws.orderstatushist.stub.VPWB008CPort;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.rpc.holders.StringHolder;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * Default singleton scope, so the injected port is shared by all callers.
 */
@Component
public class OrderHistoryClient {

	@Autowired
	@Qualifier("proxyOrderStatusHistory")
	private VPWB008CPort proxy;

	public OrderHistoryStatus fetchOrderHistory(String customerId, String email, String firstName, String lastName, String zip, boolean isUSorCA) {
		OrderHistoryStatus orderStatus = null;
		if (isValidSearch(customerId, email, firstName, lastName)) {
			// A null or empty zip is sent as a single space; zip is the only input not required to
			// be non-blank.
			ProgramInterfaceSearch_criteria search_criteria = getSearchCriteria(email, firstName, lastName, StringUtils.isEmpty(zip) ? " " : zip);
			// The request-side result array is passed as null; results come back only through
			// search_result_field2.
			ProgramInterfaceSearch_result_fieldOrder_dtls[] search_result_field = null;
			ProgramInterfaceError_message_codes error_message_codes = new ProgramInterfaceError_message_codes();

			StringHolder logon_id2 = new StringHolder();
			ProgramInterfaceSearch_criteriaHolder search_criteria2 = new ProgramInterfaceSearch_criteriaHolder();
			ProgramInterfaceSearch_result_fieldHolder search_result_field2 = new ProgramInterfaceSearch_result_fieldHolder();
			ProgramInterfaceError_message_codesHolder error_message_codes2 = new ProgramInterfaceError_message_codesHolder();

			orderStatus = new OrderHistoryStatus();
			try {
				List<OrderHistory> orders = new ArrayList<OrderHistory>();
				proxy.VPWB008COperation(customerId, search_criteria, search_result_field, error_message_codes, logon_id2, search_criteria2, search_result_field2, error_message_codes2);
				
				// The customer number comes from the criteria echoed back in the output holder,
				// not from the request.
				orderStatus.setCustomerNumber(search_criteria2.value.getSearch_cust_nbr());
				orders = filterOutEmptyOrders(search_result_field2, orders);
				// Retry rule: outside the US and Canada, with no orders found and a hyphen in the
				// zip, the hyphens are stripped and the search repeated. For example "AB1-2CD"
				// becomes "AB12CD". The list is empty at that point, so the second call's rows are
				// not mixed with earlier ones.
				if(isUSorCA == false && orders.size() == 0 && search_criteria.getSearch_bill_zip_adr().indexOf('-') > -1) {
					search_criteria.setSearch_bill_zip_adr(search_criteria.getSearch_bill_zip_adr().replaceAll("-", ""));
					proxy.VPWB008COperation(customerId, search_criteria, search_result_field, error_message_codes, logon_id2, search_criteria2, search_result_field2, error_message_codes2);
					orderStatus.setCustomerNumber(search_criteria2.value.getSearch_cust_nbr());
					orders = filterOutEmptyOrders(search_result_field2, orders);
				}
				orderStatus.setOrders(orders);
			} catch (Exception ex) {
				String message = String.format("End point-%s, customerId-%s, email-%s, firstName-%s, lastName-%s, zip-%s", 
					proxy.getEndpoint(), customerId, email, firstName, lastName, zip);
				throw new AccountException(ExceptionType.WS_CLIENT_ORDER_HISTORY, message, ex);
			}
		}

		return orderStatus;
	}

	/**
	 * Maps each returned row into an OrderHistory and appends it to the given list, which is also
	 * returned. Rows whose order number equals BigDecimal.ZERO are skipped. BigDecimal.equals also
	 * compares scale, so only a zero of scale 0 is dropped. A null array in the holder throws
	 * NullPointerException.
	 */
	private List<OrderHistory> filterOutEmptyOrders(ProgramInterfaceSearch_result_fieldHolder search_result_field2, List<OrderHistory> orders) throws RemoteException {
		for (com.dalderix.vsd.ws.orderstatushist.response.ProgramInterfaceSearch_result_fieldOrder_dtls orderHistory : search_result_field2.value ) {
			if (!BigDecimal.ZERO.equals(orderHistory.getOrd_nbr())) {
				OrderHistory order = new OrderHistory();
				order.setBatchTypeCode(orderHistory.getBatch_type_cde());
				order.setOrderAmount(orderHistory.getOrd_amt());
				order.setOrderDate(OrderStatusClient
						.getFormattedDate(orderHistory.getOrd_dte()));
				order.setOrderNumber(orderHistory.getOrd_nbr());
				order.setOrderRefNumber(orderHistory.getRef_ord_nbr());
				order.setOrderStatusCode(orderHistory.getOrd_stat_cde());

				order.setShipmentDate(OrderStatusClient
						.getFormattedDate(orderHistory.getShpmt_dte()));
				order.setShippingAmount(orderHistory.getShp_amt());
				order.setStatusDate(OrderStatusClient
						.getFormattedDate(orderHistory.getStat_dte()));
				orders.add(order);
			}
		}
		return orders;
	}

	/**
	 * isNotBlank rejects null, empty and whitespace-only values, so "  " for any field means no
	 * search and a null result.
	 */
	private boolean isValidSearch(String customerId, String email, String firstName, String lastName) {
		return StringUtils.isNotBlank(customerId)
				&& StringUtils.isNotBlank(email)
				&& StringUtils.isNotBlank(firstName)
				&& StringUtils.isNotBlank(lastName);
	}

	/**
	 * The numeric order and customer filters are sent as zero and every text field is upper-cased.
	 * All four strings must be non-null, which fetchOrderHistory ensures before calling.
	 */
	private ProgramInterfaceSearch_criteria getSearchCriteria(String email, String firstName, String lastName, String zip) {
		ProgramInterfaceSearch_criteria search_criteria = new ProgramInterfaceSearch_criteria();
		search_criteria.setSearch_ord_nbr(BigDecimal.ZERO);
		search_criteria.setSearch_cust_nbr(BigDecimal.ZERO);
		search_criteria.setDup_cust_nbr(BigDecimal.ZERO);
		search_criteria.setSearch_bill_zip_adr(zip.toUpperCase());
		search_criteria.setSearch_bill_to_last_nme(lastName.toUpperCase());
		search_criteria.setSearch_bill_to_first_nme(firstName.toUpperCase());
		search_criteria.setSearch_email_adr(email.toUpperCase());
		return search_criteria;
	}

	public VPWB008CPort getProxy() {
		return proxy;
	}

	/**
	 * Replaces the injected port, so later searches go to the given proxy.
	 */
	public void setProxy(VPWB008CPort proxy) {
		this.proxy = proxy;
	}
}
