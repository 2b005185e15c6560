// Stand-in for the order mainframe's customer and order files (outside system): one in-memory book shared by the order drop (VPWB600C, VPWB700C), order history (VPWB008C), web order status (VPBS007C), customer update (VPWB016C) and geocoder (VPWB652C) stand-ins.
package mainframe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the mainframe customers (by customer number) and the dropped orders (by order number).
 * Every method is synchronized; the beans handed out are the live entries. One book is shared by
 * the whole process (shared()), so the SOAP stand-ins built by Spring and the local HTTP server
 * started by a test see the same orders.
 */
public class OrderBook {

	/** Hard error codes the stand-ins answer with; 0 means the call went through. */
	public static final int OK = 0;
	/** A mandatory field of the request is missing or blank. */
	public static final int MISSING_FIELD = 40;
	/** No order or customer matches the request. */
	public static final int NOT_FOUND = 42;
	/** The order total is over the limit the mainframe takes. */
	public static final int OVER_LIMIT = 1016;

	public static final BigDecimal ORDER_LIMIT = new BigDecimal("2000");

	/** Status of an order just dropped: ready to process. */
	public static final String STATUS_NEW = "RP";

	public static final long FIRST_ORDER_NBR = 30000001L;
	public static final long FIRST_CUST_NBR = 60000001L;

	private static final OrderBook SHARED = new OrderBook();

	private final Map<Long, Order> orders = new LinkedHashMap<Long, Order>();
	private final Map<Long, Customer> customers = new LinkedHashMap<Long, Customer>();
	private long nextOrderNbr = FIRST_ORDER_NBR;
	private long nextCustNbr = FIRST_CUST_NBR;

	public static OrderBook shared() {
		return SHARED;
	}

	/** A name and address as the mainframe keeps it (bill-to, ship-to or customer). */
	public static class Address {
		public String sltnCde;
		public String firstName;
		public String lastName;
		public String midInit;
		public String addr1;
		public String addr2;
		public String addr3;
		public String city;
		public String state;
		public String intlState;
		public String zip;
		public String country;
		public String dayPhone;
		public String dayPhoneExt;
		public String evePhone;
		public String evePhoneExt;

		public void copyFrom(Address a) {
			sltnCde = a.sltnCde;
			firstName = a.firstName;
			lastName = a.lastName;
			midInit = a.midInit;
			addr1 = a.addr1;
			addr2 = a.addr2;
			addr3 = a.addr3;
			city = a.city;
			state = a.state;
			intlState = a.intlState;
			zip = a.zip;
			country = a.country;
			dayPhone = a.dayPhone;
			dayPhoneExt = a.dayPhoneExt;
			evePhone = a.evePhone;
			evePhoneExt = a.evePhoneExt;
		}

		/** First mandatory field that is blank, or null: names, street line 2, city, country, and state and zip for US/CA. */
		public String missingField() {
			if (isBlank(lastName)) {
				return "last name";
			}
			if (isBlank(firstName)) {
				return "first name";
			}
			if (isBlank(addr2)) {
				return "address line 2";
			}
			if (isBlank(city)) {
				return "city";
			}
			if (isBlank(country)) {
				return "country";
			}
			if (isUSorCA(country) && isBlank(state)) {
				return "state";
			}
			if (isUSorCA(country) && isBlank(zip)) {
				return "zip";
			}
			return null;
		}
	}

	/** A mainframe customer. */
	public static class Customer extends Address {
		public long custNbr;
		public String logonId;
		public String email;
		public String emailOptOut;
		public String ctlgOptOut;
		public Date created;
		public Date updated;
	}

	/** One order line. */
	public static class Line {
		public int seq;
		public String ctlgCde;
		public String itemNbr;
		public String colorCde;
		public String sizeCde;
		public int ordQty;
		public int shpdQty;
		public int bkordQty;
		public BigDecimal unitAmt = BigDecimal.ZERO;
		public BigDecimal origUnitAmt = BigDecimal.ZERO;
		public String freeInd;
		public String giftBox;
		/** yyyy-MM-dd as sent. */
		public String expectedShipDate;
	}

	/** One payment slot. */
	public static class Payment {
		public String code;
		public BigDecimal amount;

		public Payment(String code, BigDecimal amount) {
			this.code = code;
			this.amount = amount == null ? BigDecimal.ZERO : amount;
		}
	}

	/** A dropped order: customer, bill-to, ship-to (null when shipped to the bill-to), lines and totals. */
	public static class Order {
		public long ordNbr;
		public long custNbr;
		/** The program that took it: VPWB600C (SOAP) or VPWB700C (REST, eShop). */
		public String program;
		/** I = internet order, N = eShop internet order. */
		public String batchType = "I";
		public String logonId;
		public String email;
		public boolean registered;
		public Address billTo = new Address();
		public Address shipTo;
		public String shipCode;
		public String deliveryDate;
		public String eShopId;
		public String ccNbr;
		public String ccExpDte;
		public final List<Line> lines = new ArrayList<Line>();
		public final List<Payment> payments = new ArrayList<Payment>();
		public final List<String> offerKeywords = new ArrayList<String>();
		public BigDecimal merchTotal = BigDecimal.ZERO;
		public BigDecimal coupon = BigDecimal.ZERO;
		public BigDecimal giftWrap = BigDecimal.ZERO;
		public BigDecimal shipHandling = BigDecimal.ZERO;
		public BigDecimal tax = BigDecimal.ZERO;
		public BigDecimal taxable = BigDecimal.ZERO;
		public BigDecimal total;
		public BigDecimal shpMerchTotal = BigDecimal.ZERO;
		public BigDecimal shpCoupon = BigDecimal.ZERO;
		public BigDecimal shpGiftWrap = BigDecimal.ZERO;
		public BigDecimal shpShipHandling = BigDecimal.ZERO;
		public BigDecimal shpTax = BigDecimal.ZERO;
		public BigDecimal shpTaxable = BigDecimal.ZERO;
		public BigDecimal shpTotal = BigDecimal.ZERO;
		public Date ordDate;
		public String status;
		public Date statusDate;
		public Date shipDate;
	}

	/** What a drop answers: hard error code, the field at fault, and the numbers given. */
	public static class DropResult {
		public int hardErrorCode;
		public String missingField;
		public long ordNbr;
		public long custNbr;
		/** True when the customer number answered differs from the one sent (a new or found customer). */
		public boolean custUpdated;
		public Order order;
	}

	/**
	 * Checks and keeps a dropped order. A missing mandatory field gives MISSING_FIELD and a total
	 * over ORDER_LIMIT gives OVER_LIMIT; nothing is kept then. Otherwise the customer is the one
	 * sent (registered under that number if unknown), else the one found by e-mail, logon id or
	 * name and address, else a new one with the next customer number. The order keeps the number
	 * sent when it is positive and free, else it gets the next order number.
	 */
	public synchronized DropResult drop(Order order) {
		DropResult result = new DropResult();
		result.ordNbr = order.ordNbr;
		result.custNbr = order.custNbr;
		result.missingField = missingField(order);
		if (result.missingField != null) {
			result.hardErrorCode = MISSING_FIELD;
			return result;
		}
		if (order.total.compareTo(ORDER_LIMIT) > 0) {
			result.hardErrorCode = OVER_LIMIT;
			return result;
		}

		Customer customer = order.custNbr > 0 ? customers.get(order.custNbr) : null;
		if (customer == null && order.custNbr <= 0) {
			customer = findCustomer(order.email, order.logonId, order.billTo);
		}
		if (customer == null) {
			customer = new Customer();
			customer.custNbr = order.custNbr;
			customer.copyFrom(order.billTo);
			customer.email = order.email;
			customer.logonId = order.logonId;
			register(customer);
		}
		order.custNbr = customer.custNbr;

		if (order.ordNbr <= 0 || orders.containsKey(order.ordNbr)) {
			order.ordNbr = nextOrderNumber();
		} else if (order.ordNbr >= nextOrderNbr) {
			nextOrderNbr = order.ordNbr + 1;
		}
		Date now = new Date();
		order.ordDate = now;
		order.status = STATUS_NEW;
		order.statusDate = now;
		orders.put(order.ordNbr, order);

		result.hardErrorCode = OK;
		result.ordNbr = order.ordNbr;
		result.custUpdated = result.custNbr != customer.custNbr;
		result.custNbr = customer.custNbr;
		result.order = order;
		return result;
	}

	private String missingField(Order order) {
		String field = order.billTo == null ? "bill-to" : order.billTo.missingField();
		if (field != null) {
			return "bill-to " + field;
		}
		if (order.shipTo != null && (field = order.shipTo.missingField()) != null) {
			return "ship-to " + field;
		}
		if (order.lines.isEmpty()) {
			return "order lines";
		}
		for (Line line : order.lines) {
			if (isBlank(line.itemNbr)) {
				return "item number of line " + line.seq;
			}
			if (line.ordQty <= 0) {
				return "order quantity of line " + line.seq;
			}
		}
		if (order.total == null) {
			return "order total";
		}
		return null;
	}

	public synchronized long nextOrderNumber() {
		return nextOrderNbr++;
	}

	public synchronized long nextCustomerNumber() {
		return nextCustNbr++;
	}

	/** Keeps the customer; one without a number (0) gets the next customer number. */
	public synchronized Customer register(Customer customer) {
		if (customer.custNbr <= 0) {
			customer.custNbr = nextCustomerNumber();
		} else if (customer.custNbr >= nextCustNbr) {
			nextCustNbr = customer.custNbr + 1;
		}
		Date now = new Date();
		if (customer.created == null) {
			customer.created = now;
		}
		customer.updated = now;
		customers.put(customer.custNbr, customer);
		return customer;
	}

	/**
	 * The customer with this e-mail, else with this logon id, else with the same first and last
	 * name, street line 2 and zip as the address; null when none is given or known.
	 */
	public synchronized Customer findCustomer(String email, String logonId, Address address) {
		if (!isBlank(email)) {
			for (Customer c : customers.values()) {
				if (same(email, c.email)) {
					return c;
				}
			}
		}
		if (!isBlank(logonId)) {
			for (Customer c : customers.values()) {
				if (same(logonId, c.logonId)) {
					return c;
				}
			}
		}
		if (address != null && !isBlank(address.lastName) && !isBlank(address.addr2)) {
			for (Customer c : customers.values()) {
				if (sameName(address.lastName, c.lastName) && sameName(address.firstName, c.firstName) && same(address.addr2, c.addr2)
						&& zipMatches(address.zip, c.zip)) {
					return c;
				}
			}
		}
		return null;
	}

	public synchronized Customer findCustomer(long custNbr) {
		return customers.get(custNbr);
	}

	/** Customers with this e-mail whose names and zip agree with those given (blank ones are not compared). */
	public synchronized List<Customer> findCustomers(String email, String firstName, String lastName, String zip) {
		List<Customer> found = new ArrayList<Customer>();
		for (Customer c : customers.values()) {
			if (same(email, c.email) && (isBlank(lastName) || sameName(lastName, c.lastName)) && (isBlank(firstName) || sameName(firstName, c.firstName))
					&& (isBlank(zip) || zipMatches(zip, c.zip))) {
				found.add(c);
			}
		}
		return found;
	}

	public synchronized Order findOrder(long ordNbr) {
		return orders.get(ordNbr);
	}

	/** The orders of these customer numbers, newest first. */
	public synchronized List<Order> ordersOf(List<Long> custNbrs) {
		List<Order> found = new ArrayList<Order>();
		for (Order o : orders.values()) {
			if (custNbrs.contains(o.custNbr)) {
				found.add(o);
			}
		}
		return newestFirst(found);
	}

	/** Orders whose own e-mail, bill-to names and zip agree with those given (blank names and zip are not compared), newest first. */
	public synchronized List<Order> ordersByEmail(String email, String firstName, String lastName, String zip) {
		List<Order> found = new ArrayList<Order>();
		for (Order o : orders.values()) {
			if (same(email, o.email) && (isBlank(lastName) || sameName(lastName, o.billTo.lastName))
					&& (isBlank(firstName) || sameName(firstName, o.billTo.firstName)) && (isBlank(zip) || zipMatches(zip, o.billTo.zip))) {
				found.add(o);
			}
		}
		return newestFirst(found);
	}

	/** Sorts the list in place by order number, highest (newest) first, and returns it. */
	public static List<Order> newestFirst(List<Order> list) {
		Collections.sort(list, new Comparator<Order>() {
			public int compare(Order a, Order b) {
				return Long.compare(b.ordNbr, a.ordNbr);
			}
		});
		return list;
	}

	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}

	/** An amount the caller left unset counts as zero. */
	public static BigDecimal amount(BigDecimal value) {
		return value == null ? BigDecimal.ZERO : value;
	}

	public static boolean isUSorCA(String country) {
		return country != null && (country.trim().equalsIgnoreCase("US") || country.trim().equalsIgnoreCase("CA"));
	}

	/** Equal ignoring case and outer blanks; blank never matches. */
	public static boolean same(String a, String b) {
		return !isBlank(a) && !isBlank(b) && a.trim().equalsIgnoreCase(b.trim());
	}

	/** Names are held cut to 25 characters, so both sides are compared on their first 25. */
	public static boolean sameName(String a, String b) {
		return !isBlank(a) && !isBlank(b) && same(cut(a.trim(), 25), cut(b.trim(), 25));
	}

	/**
	 * Zips agree when equal without blanks (ignoring case), or when both start with the same five
	 * digits (43215, 43215-1234 and 432151234 agree). Hyphens count otherwise: K1A-0B1 is not K1A0B1.
	 */
	public static boolean zipMatches(String sent, String held) {
		if (isBlank(sent) || isBlank(held)) {
			return false;
		}
		String a = sent.replace(" ", "").toUpperCase();
		String b = held.replace(" ", "").toUpperCase();
		if (a.equals(b)) {
			return true;
		}
		return a.length() >= 5 && b.length() >= 5 && a.substring(0, 5).matches("\\d{5}") && a.substring(0, 5).equals(b.substring(0, 5));
	}

	public static String cut(String s, int length) {
		return s != null && s.length() > length ? s.substring(0, length) : s;
	}
}
