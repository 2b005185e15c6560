// Stand-in for the order mainframe's order status history program VPWB008C (outside system): lists a customer's orders from the shared OrderBook.
package mainframe;

import com.dalderix.vsd.ws.orderstatushist.request.ProgramInterfaceError_message_codes;
import com.dalderix.vsd.ws.orderstatushist.request.ProgramInterfaceSearch_criteria;
import com.dalderix.vsd.ws.orderstatushist.request.ProgramInterfaceSearch_result_fieldOrder_dtls;
import com.dalderix.vsd.ws.orderstatushist.response.holders.ProgramInterfaceError_message_codesHolder;
import com.dalderix.vsd.ws.orderstatushist.response.holders.ProgramInterfaceSearch_criteriaHolder;
import com.dalderix.vsd.ws.orderstatushist.response.holders.ProgramInterfaceSearch_result_fieldHolder;
import com.dalderix.vsd.ws.orderstatushist.stub.VPWB008CPort;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.rpc.holders.StringHolder;

/**
 * Searches as the criteria say: by order number when it is positive; else by customer number
 * (and duplicate customer number) when positive; else by e-mail, narrowed by the first and last
 * name and bill zip when those are not blank (the customers so found, with all their orders, plus
 * orders kept under that e-mail). With none of order number, customer number and e-mail the hard
 * error code is OrderBook.MISSING_FIELD; no order found gives OrderBook.NOT_FOUND. The rows come
 * newest first in a fixed table of TABLE_SIZE entries, padded with empty rows whose ord_nbr is
 * BigDecimal.ZERO. search_criteria2 carries the customer number found (0 when none).
 */
public class VPWB008CStandIn implements VPWB008CPort {

	public static final int TABLE_SIZE = 20;

	public static final String ENDPOINT = "local:VPWB008C";

	private final OrderBook book;

	public VPWB008CStandIn() {
		this(OrderBook.shared());
	}

	public VPWB008CStandIn(OrderBook book) {
		this.book = book;
	}

	public String getEndpoint() {
		return ENDPOINT;
	}

	public void VPWB008COperation(String logon_id, ProgramInterfaceSearch_criteria search_criteria,
			ProgramInterfaceSearch_result_fieldOrder_dtls[] search_result_field, ProgramInterfaceError_message_codes error_message_codes,
			StringHolder logon_id2, ProgramInterfaceSearch_criteriaHolder search_criteria2, ProgramInterfaceSearch_result_fieldHolder search_result_field2,
			ProgramInterfaceError_message_codesHolder error_message_codes2) throws RemoteException {
		long ordNbr = search_criteria == null ? 0L : number(search_criteria.getSearch_ord_nbr());
		long custNbr = search_criteria == null ? 0L : number(search_criteria.getSearch_cust_nbr());
		long dupCustNbr = search_criteria == null ? 0L : number(search_criteria.getDup_cust_nbr());
		String email = search_criteria == null ? null : search_criteria.getSearch_email_adr();

		int code = OrderBook.OK;
		long foundCustNbr = 0L;
		List<OrderBook.Order> found = new ArrayList<OrderBook.Order>();
		if (ordNbr <= 0 && custNbr <= 0 && OrderBook.isBlank(email)) {
			code = OrderBook.MISSING_FIELD;
		} else if (ordNbr > 0) {
			OrderBook.Order order = book.findOrder(ordNbr);
			if (order != null && (custNbr <= 0 || custNbr == order.custNbr)) {
				found.add(order);
				foundCustNbr = order.custNbr;
			}
		} else if (custNbr > 0) {
			List<Long> numbers = new ArrayList<Long>();
			numbers.add(custNbr);
			if (dupCustNbr > 0) {
				numbers.add(dupCustNbr);
			}
			found.addAll(book.ordersOf(numbers));
			if (!found.isEmpty() || book.findCustomer(custNbr) != null) {
				foundCustNbr = custNbr;
			}
		} else {
			String first = search_criteria.getSearch_bill_to_first_nme();
			String last = search_criteria.getSearch_bill_to_last_nme();
			String zip = search_criteria.getSearch_bill_zip_adr();
			List<Long> numbers = new ArrayList<Long>();
			for (OrderBook.Customer customer : book.findCustomers(email, first, last, zip)) {
				numbers.add(customer.custNbr);
			}
			found.addAll(book.ordersOf(numbers));
			for (OrderBook.Order order : book.ordersByEmail(email, first, last, zip)) {
				if (!found.contains(order)) {
					found.add(order);
				}
			}
			if (!numbers.isEmpty()) {
				foundCustNbr = numbers.get(0);
			} else if (!found.isEmpty()) {
				foundCustNbr = found.get(0).custNbr;
			}
		}
		if (code == OrderBook.OK && found.isEmpty()) {
			code = OrderBook.NOT_FOUND;
		}
		OrderBook.newestFirst(found);

		logon_id2.value = logon_id;
		com.dalderix.vsd.ws.orderstatushist.response.ProgramInterfaceSearch_criteria criteria = new com.dalderix.vsd.ws.orderstatushist.response.ProgramInterfaceSearch_criteria();
		criteria.setSearch_cust_nbr(BigDecimal.valueOf(foundCustNbr));
		search_criteria2.value = criteria;

		com.dalderix.vsd.ws.orderstatushist.response.ProgramInterfaceSearch_result_fieldOrder_dtls[] rows = new com.dalderix.vsd.ws.orderstatushist.response.ProgramInterfaceSearch_result_fieldOrder_dtls[TABLE_SIZE];
		for (int i = 0; i < TABLE_SIZE; i++) {
			rows[i] = i < found.size() ? row(found.get(i)) : emptyRow();
		}
		search_result_field2.value = rows;

		com.dalderix.vsd.ws.orderstatushist.response.ProgramInterfaceError_message_codes codes = new com.dalderix.vsd.ws.orderstatushist.response.ProgramInterfaceError_message_codes();
		codes.setHard_error_code(BigDecimal.valueOf(code));
		error_message_codes2.value = codes;
	}

	private static com.dalderix.vsd.ws.orderstatushist.response.ProgramInterfaceSearch_result_fieldOrder_dtls row(OrderBook.Order o) {
		com.dalderix.vsd.ws.orderstatushist.response.ProgramInterfaceSearch_result_fieldOrder_dtls r = new com.dalderix.vsd.ws.orderstatushist.response.ProgramInterfaceSearch_result_fieldOrder_dtls();
		r.setOrd_nbr(BigDecimal.valueOf(o.ordNbr));
		r.setRef_ord_nbr(BigDecimal.ZERO);
		r.setOrd_amt(o.total.setScale(2, RoundingMode.HALF_UP));
		r.setShp_amt(o.shpTotal.setScale(2, RoundingMode.HALF_UP));
		r.setOrd_dte(VPBS007CStandIn.date(o.ordDate));
		r.setShpmt_dte(VPBS007CStandIn.date(o.shipDate));
		r.setStat_dte(VPBS007CStandIn.date(o.statusDate));
		r.setOrd_stat_cde(o.status);
		r.setBatch_type_cde(o.batchType);
		return r;
	}

	private static com.dalderix.vsd.ws.orderstatushist.response.ProgramInterfaceSearch_result_fieldOrder_dtls emptyRow() {
		com.dalderix.vsd.ws.orderstatushist.response.ProgramInterfaceSearch_result_fieldOrder_dtls r = new com.dalderix.vsd.ws.orderstatushist.response.ProgramInterfaceSearch_result_fieldOrder_dtls();
		r.setOrd_nbr(BigDecimal.ZERO);
		r.setRef_ord_nbr(BigDecimal.ZERO);
		r.setOrd_amt(BigDecimal.ZERO);
		r.setShp_amt(BigDecimal.ZERO);
		r.setOrd_dte("");
		r.setShpmt_dte("");
		r.setStat_dte("");
		r.setOrd_stat_cde("");
		r.setBatch_type_cde("");
		return r;
	}

	private static long number(BigDecimal value) {
		return value == null ? 0L : value.longValue();
	}
}
