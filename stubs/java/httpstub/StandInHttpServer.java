// Stand-in for the HTTP servers the service layer reaches by connprops URL (mainframe REST order drop VPWB700C, customer grid, customer preferences, StrikeIron e-mail hygiene, SMS gateway, Bazaarvoice Conversations API and SEO pages): one local server on the JDK's com.sun.net.httpserver.
package httpstub;

import com.dalderix.vsd.rest.mf.orderdrop.Custhdrdata;
import com.dalderix.vsd.rest.mf.orderdrop.Itemdetails;
import com.dalderix.vsd.rest.mf.orderdrop.Items;
import com.dalderix.vsd.rest.mf.orderdrop.Orderheader;
import com.dalderix.vsd.rest.mf.orderdrop.VPWB700COperation;
import com.dalderix.vsd.rest.mf.orderdrop.VSDOrderDropRequest;
import com.dalderix.vsd.service.customergrid.AppUser;
import com.dalderix.vsd.service.customergrid.GridAddress;
import com.dalderix.vsd.service.customergrid.GridCustomer;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mainframe.OrderBook;

import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;

/**
 * Listens on 127.0.0.1 and answers by path (absolute request URIs, as sent through an HTTP proxy,
 * are answered by their path too):
 * <ul>
 * <li>POST /mf/VPWB700C: REST order drop; keeps the order in the shared OrderBook (as VPWB600C
 * does) and answers {"VPWB700COperationResponse":{"eswdropresponse":{"validPassIndicator",
 * "hardErrorCode","ordNumber","custNbr"}}}.</li>
 * <li>POST /customergrid, /customerpreferences: keep the GridCustomer / AppUser JSON sent.</li>
 * <li>GET /emailhygiene: StrikeIron e-mail verification XML judged from VerifyEmail.Email.</li>
 * <li>GET /sms/optin, /sms/send: SMS gateway XML (&lt;web&gt;&lt;ResultStatus&gt;...).</li>
 * <li>GET/POST /bv/data/{statistics,reviews,authors,products,submitreview,submitfeedback}.json:
 * Bazaarvoice Conversations API answers from the reviews held here.</li>
 * <li>GET /bv/seo[-stg]/{cloudKey}/{rootFolder}/reviews/product/{page}/{productId}.htm: the
 * Bazaarvoice SEO content page of a product (its aggregate rating and a page of its reviews), from
 * the reviews held here; start() points the SEO SDK
 * stand-in's base URLs (system properties bv.seo.production.base.url, bv.seo.staging.base.url) at
 * it.</li>
 * </ul>
 * Every request is recorded (getRequests). A test starts it with start(0) (a free port), then
 * puts connprops() into the "connprops" bean, e.g. by adding connpropsOverride() to the context
 * before refresh.
 */
public class StandInHttpServer {

	public static final String ORDER_DROP_PATH = "/mf/VPWB700C";
	public static final String CUSTOMER_GRID_PATH = "/customergrid";
	public static final String CUSTOMER_PREF_PATH = "/customerpreferences";
	public static final String EMAIL_HYGIENE_PATH = "/emailhygiene";
	public static final String SMS_OPTIN_PATH = "/sms/optin";
	public static final String SMS_SEND_PATH = "/sms/send";
	public static final String BV_PATH = "/bv/data/";
	public static final String BV_SEO_PATH = "/bv/seo";

	private static final String[] BV_RESOURCES = { "statistics.json", "reviews.json", "authors.json", "products.json", "submitreview.json",
			"submitfeedback.json" };

	/** One request as received. Header names are lower case. */
	public static class Request {
		public final String method;
		public final String path;
		public final String query;
		public final Map<String, String> headers;
		public final String body;

		Request(String method, String path, String query, Map<String, String> headers, String body) {
			this.method = method;
			this.path = path;
			this.query = query;
			this.headers = headers;
			this.body = body;
		}

		public String toString() {
			return method + " " + path + (query != null ? "?" + query : "") + (body.length() > 0 ? " " + body : "");
		}
	}

	/** One text the SMS gateway took: an opt-in ("START") or a store-address message. */
	public static class Sms {
		public final String phone;
		public final String text;
		public final String certificateId;
		public final String reference;

		Sms(String phone, String text, String certificateId, String reference) {
			this.phone = phone;
			this.text = text;
			this.certificateId = certificateId;
			this.reference = reference;
		}
	}

	/** One review held by the Bazaarvoice stand-in. */
	public static class Review {
		public String id;
		public String productId;
		public String authorId;
		public String userNickname;
		public int rating;
		public String title;
		public String reviewText;
		public Boolean isRecommended;
		public Date submissionTime;
		public int positiveFeedback;
		public int negativeFeedback;
		public int inappropriateFeedback;
	}

	private final HttpServer server;
	private final ExecutorService executor;
	private final OrderBook book;
	private final ObjectMapper json = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	private final Gson gson = new Gson();

	private final List<Request> requests = new ArrayList<Request>();
	private final Map<String, GridCustomer> gridCustomers = new LinkedHashMap<String, GridCustomer>();
	private final Map<String, AppUser> appUsers = new LinkedHashMap<String, AppUser>();
	private final List<Sms> smsMessages = new ArrayList<Sms>();
	private final Set<String> smsOptIns = new HashSet<String>();
	private final List<Review> reviews = new ArrayList<Review>();
	private final Map<String, String> productNames = new LinkedHashMap<String, String>();
	private final Set<String> feedbackVotes = new HashSet<String>();
	private int nextReviewId = 1;

	/** Creates and starts a server on the port (0 = a free one) over the shared OrderBook. */
	public static StandInHttpServer start(int port) throws IOException {
		StandInHttpServer server = new StandInHttpServer(port, OrderBook.shared());
		server.start();
		System.setProperty("bv.seo.production.base.url", server.getBaseUrl() + BV_SEO_PATH);
		System.setProperty("bv.seo.staging.base.url", server.getBaseUrl() + BV_SEO_PATH + "-stg");
		return server;
	}

	public StandInHttpServer(int port, OrderBook book) throws IOException {
		this.book = book;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				dispatch(exchange);
			}
		});
		executor = Executors.newCachedThreadPool(new ThreadFactory() {
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "stand-in-http");
				t.setDaemon(true);
				return t;
			}
		});
		server.setExecutor(executor);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + getPort();
	}

	/**
	 * The connprops entries that point the callers at this server. The SMS client goes through an
	 * HTTP proxy, so proxy/proxyPort name this server and host the target; the Bazaarvoice summary
	 * call goes direct (proxyHTTPSPort 0).
	 */
	public Properties connprops() {
		String base = getBaseUrl();
		Properties p = new Properties();
		p.setProperty("mf_rest_orderdrop", base + ORDER_DROP_PATH);
		p.setProperty("custgrid_url", base + CUSTOMER_GRID_PATH);
		p.setProperty("custpref_url", base + CUSTOMER_PREF_PATH);
		p.setProperty("emailHygieneEndPoint", base + EMAIL_HYGIENE_PATH);
		p.setProperty("proxy", "127.0.0.1");
		p.setProperty("proxyPort", String.valueOf(getPort()));
		p.setProperty("proxyHTTPSPort", "0");
		p.setProperty("host", "127.0.0.1");
		p.setProperty("endPointURI", SMS_SEND_PATH + "?");
		p.setProperty("endPointURIOptIn", SMS_OPTIN_PATH + "?");
		p.setProperty("bv_connection", base + BV_PATH + "statistics.json?apiversion=5.4&passkey={passkey}&filter=productid:{productid}&stats=Reviews");
		p.setProperty("bv_connection_review", base + BV_PATH + "reviews.json?apiversion=5.4");
		p.setProperty("bv_connection_authors", base + BV_PATH + "authors.json?apiversion=5.4");
		p.setProperty("bv_connection_product", base + BV_PATH + "products.json?apiversion=5.4");
		p.setProperty("bv_connection_submit_feedback", base + BV_PATH + "submitfeedback.json?");
		p.setProperty("bv_connection_submit_review", base + BV_PATH + "submitreview.json?");
		return p;
	}

	/** A post-processor that puts connprops() into the "connprops" Properties bean as soon as it is made. */
	public BeanFactoryPostProcessor connpropsOverride() {
		final Properties overrides = connprops();
		return new BeanFactoryPostProcessor() {
			public void postProcessBeanFactory(ConfigurableListableBeanFactory factory) {
				factory.addBeanPostProcessor(new BeanPostProcessor() {
					public Object postProcessAfterInitialization(Object bean, String name) {
						if ("connprops".equals(name) && bean instanceof Properties) {
							((Properties) bean).putAll(overrides);
						}
						return bean;
					}
				});
			}
		};
	}

	public List<Request> getRequests() {
		synchronized (requests) {
			return new ArrayList<Request>(requests);
		}
	}

	/** The record the customer grid holds under this customer id (or, without one, this e-mail). */
	public GridCustomer getGridCustomer(String key) {
		synchronized (gridCustomers) {
			return key == null ? null : gridCustomers.get(key.trim().toLowerCase());
		}
	}

	/** The app user the customer-preference service holds for this e-mail. */
	public AppUser getAppUser(String email) {
		synchronized (appUsers) {
			return email == null ? null : appUsers.get(email.trim().toLowerCase());
		}
	}

	public List<Sms> getSmsMessages() {
		synchronized (smsMessages) {
			return new ArrayList<Sms>(smsMessages);
		}
	}

	/** True once the 10-digit national number (a leading 1 is ignored) has opted in. */
	public boolean isOptedIn(String phone) {
		synchronized (smsMessages) {
			return smsOptIns.contains(nationalPhone(phone));
		}
	}

	/** Holds an approved review, submitted now, and returns it with its new id. */
	public synchronized Review addReview(String productId, String authorId, String userNickname, int rating, String title, String reviewText) {
		Review review = new Review();
		review.productId = productId;
		review.authorId = authorId;
		review.userNickname = userNickname;
		review.rating = rating;
		review.title = title;
		review.reviewText = reviewText;
		return hold(review);
	}

	public synchronized List<Review> getReviews() {
		return new ArrayList<Review>(reviews);
	}

	private Review hold(Review review) {
		review.id = String.valueOf(nextReviewId++);
		review.submissionTime = new Date();
		reviews.add(review);
		if (!productNames.containsKey(review.productId)) {
			productNames.put(review.productId, null);
		}
		return review;
	}

	// ---- dispatch ----

	private void dispatch(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getRawPath();
			String query = exchange.getRequestURI().getRawQuery();
			String body = read(exchange.getRequestBody());
			Map<String, String> headers = new LinkedHashMap<String, String>();
			for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
				headers.put(h.getKey().toLowerCase(), h.getValue().isEmpty() ? "" : h.getValue().get(0));
			}
			synchronized (requests) {
				requests.add(new Request(exchange.getRequestMethod(), path, query, headers, body));
			}
			String method = exchange.getRequestMethod().toUpperCase();
			if (path.equals(ORDER_DROP_PATH)) {
				requirePost(exchange, method);
				orderDrop(exchange, body);
			} else if (path.equals(CUSTOMER_GRID_PATH)) {
				requirePost(exchange, method);
				customerGrid(exchange, body);
			} else if (path.equals(CUSTOMER_PREF_PATH)) {
				requirePost(exchange, method);
				customerPreference(exchange, body);
			} else if (path.equals(EMAIL_HYGIENE_PATH)) {
				Map<String, List<String>> params = params(query);
				params.putAll(params(body));
				emailHygiene(exchange, params);
			} else if (path.startsWith(SMS_OPTIN_PATH) || path.startsWith(SMS_SEND_PATH)) {
				boolean optIn = path.startsWith(SMS_OPTIN_PATH);
				// Without a '?' after the endpoint the parameters arrive glued to the path.
				Map<String, List<String>> params = params(path.substring((optIn ? SMS_OPTIN_PATH : SMS_SEND_PATH).length()));
				params.putAll(params(query));
				sms(exchange, optIn, params);
			} else if (path.startsWith(BV_SEO_PATH)) {
				seoPage(exchange, path);
			} else if (path.startsWith(BV_PATH) || path.startsWith("/data/")) {
				String rest = path.substring(path.startsWith(BV_PATH) ? BV_PATH.length() : "/data/".length());
				String resource = null;
				for (String name : BV_RESOURCES) {
					if (rest.startsWith(name)) {
						resource = name;
					}
				}
				if (resource == null) {
					send(exchange, 404, "text/plain", "No such resource: " + path);
					return;
				}
				Map<String, List<String>> params = params(rest.substring(resource.length()));
				merge(params, params(query));
				merge(params, params(body));
				sendJson(exchange, 200, bazaarvoice(resource, params));
			} else {
				send(exchange, 404, "text/plain", "No stand-in answers " + path);
			}
		} catch (HttpFailure e) {
			send(exchange, e.status, "application/json", e.getMessage());
		} catch (RuntimeException e) {
			send(exchange, 500, "text/plain", String.valueOf(e));
		} finally {
			exchange.close();
		}
	}

	/** Ends a request with an HTTP error status and a body. */
	private static class HttpFailure extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int status;

		HttpFailure(int status, String body) {
			super(body);
			this.status = status;
		}
	}

	private void requirePost(HttpExchange exchange, String method) {
		if (!"POST".equals(method)) {
			exchange.getResponseHeaders().set("Allow", "POST");
			throw new HttpFailure(405, "{\"status\":\"ERROR\",\"message\":\"POST only\"}");
		}
	}

	// ---- VPWB700C REST order drop ----

	private void orderDrop(HttpExchange exchange, String body) throws IOException {
		VSDOrderDropRequest request;
		try {
			request = json.readValue(body, VSDOrderDropRequest.class);
		} catch (IOException e) {
			throw new HttpFailure(400, "{\"error\":\"request is not a VSDOrderDropRequest: " + jsonText(e.getMessage()) + "\"}");
		}
		VPWB700COperation operation = request == null ? null : request.getVPWB700COperation();
		OrderBook.DropResult result;
		if (operation == null || operation.getCusthdrdata() == null || operation.getOrderheader() == null) {
			result = new OrderBook.DropResult();
			result.hardErrorCode = OrderBook.MISSING_FIELD;
		} else {
			result = book.drop(toOrder(operation));
		}
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("validPassIndicator", result.hardErrorCode == OrderBook.OK ? "Y" : "N");
		answer.put("hardErrorCode", result.hardErrorCode);
		if (result.hardErrorCode == OrderBook.OK) {
			answer.put("ordNumber", result.ordNbr);
			answer.put("custNbr", result.custNbr);
		}
		sendJson(exchange, 200, map("VPWB700COperationResponse", map("eswdropresponse", answer)));
	}

	private static OrderBook.Order toOrder(VPWB700COperation operation) {
		Custhdrdata c = operation.getCusthdrdata();
		Orderheader h = operation.getOrderheader();
		OrderBook.Order order = new OrderBook.Order();
		order.program = "VPWB700C";
		order.batchType = "N";
		order.custNbr = c.getCustNbr() == null ? 0L : c.getCustNbr().longValue();
		order.logonId = c.getLogonId();
		order.email = c.getEmailAddr();
		order.registered = "Y".equalsIgnoreCase(c.getIsRegisterUser());
		OrderBook.Address bill = order.billTo;
		bill.sltnCde = c.getSltnCde();
		bill.firstName = c.getBillToFirstName();
		bill.lastName = c.getBillToLastName();
		bill.midInit = c.getBillToMidInitial();
		bill.addr1 = c.getBillTo1Addr();
		bill.addr2 = c.getBillTo2Addr();
		bill.addr3 = c.getBillTo3Addr();
		bill.city = c.getBillCityAddr();
		bill.state = c.getBillStateAddr();
		bill.intlState = c.getBillInternationalStateAddr();
		bill.zip = c.getBillZipAddr();
		bill.country = c.getCountryCode();
		bill.dayPhone = c.getDayPhoneNumber();
		bill.dayPhoneExt = c.getDayPhoneExtention();
		bill.evePhone = c.getEvePhoneNumber();
		bill.evePhoneExt = c.getEvePhoneExtention();

		order.ordNbr = h.getOrdNumber() == null ? 0L : h.getOrdNumber().longValue();
		if ("Y".equalsIgnoreCase(h.getShipToUsedFlag())) {
			OrderBook.Address ship = new OrderBook.Address();
			ship.sltnCde = h.getShipToSaluteCode();
			ship.firstName = h.getShipToFirstName();
			ship.lastName = h.getShipToLastName();
			ship.midInit = h.getShiptoMiddleInitial();
			ship.addr1 = h.getShipTo1Addr();
			ship.addr2 = h.getShipTo2Addr();
			ship.addr3 = h.getShipTo3Addr();
			ship.city = h.getShipCityAddr();
			ship.state = h.getShipStateAddr();
			ship.intlState = h.getShipInternationStateAddr();
			ship.zip = h.getShipZipAddr();
			ship.country = h.getShipCountryCode();
			ship.dayPhone = h.getShipDayPhoneNumber();
			ship.dayPhoneExt = h.getShipDayPhoneExtention();
			ship.evePhone = h.getShipEvePhoneNumber();
			ship.evePhoneExt = h.getShipEvePhoneExtention();
			order.shipTo = ship;
		}
		order.shipCode = h.getShipCode();
		order.deliveryDate = h.getDeliveryDate();
		order.eShopId = h.geteShopID();
		order.merchTotal = OrderBook.amount(h.getOrderMerchandiseTotal());
		order.coupon = OrderBook.amount(h.getOrderCoupon());
		order.shipHandling = OrderBook.amount(h.getOrdShippingHandling());
		order.taxable = OrderBook.amount(h.getOrderTaxableSubTotal());
		order.total = h.getOrderTotal();
		order.shpMerchTotal = OrderBook.amount(h.getShipMerchandiseTotal());
		order.shpCoupon = OrderBook.amount(h.getShipCoupon());
		order.shpShipHandling = OrderBook.amount(h.getShipShippingHandling());
		order.shpTaxable = OrderBook.amount(h.getShipTaxableSubTotal());
		order.shpTotal = OrderBook.amount(h.getShipTotal());
		if (!OrderBook.isBlank(h.getPayment1Code())) {
			BigDecimal first;
			try {
				first = new BigDecimal(h.getPayment1Amount().replace(",", "").trim());
			} catch (RuntimeException e) {
				first = BigDecimal.ZERO;
			}
			order.payments.add(new OrderBook.Payment(h.getPayment1Code().trim(), first));
		}
		if (!OrderBook.isBlank(h.getPayment2Code())) {
			order.payments.add(new OrderBook.Payment(h.getPayment2Code().trim(), h.getPayment2Amount()));
		}

		if (operation.getItemdetails() != null) {
			for (Itemdetails d : operation.getItemdetails()) {
				if (d == null) {
					continue;
				}
				OrderBook.Line line = new OrderBook.Line();
				line.seq = d.getOrdSeqNumber() > 0 ? d.getOrdSeqNumber() : order.lines.size() + 1;
				line.ctlgCde = d.getCatalogueCode();
				line.itemNbr = d.getItemNumber();
				line.colorCde = d.getColorCode();
				line.sizeCde = d.getSizeCode();
				line.ordQty = d.getOrderQuantity();
				line.shpdQty = d.getShipQuantity();
				line.bkordQty = d.getBackorderQuantity();
				line.unitAmt = BigDecimal.valueOf(d.getAdjUnitPrice());
				line.origUnitAmt = BigDecimal.valueOf(d.getOrigUnitPrice());
				line.freeInd = d.getFreeIndicator();
				line.expectedShipDate = d.getExpectedShipDate();
				order.lines.add(line);
			}
		}
		if (operation.getItems() != null) {
			for (Items offer : operation.getItems()) {
				if (offer != null && !OrderBook.isBlank(offer.getKeyWord())) {
					order.offerKeywords.add(offer.getKeyWord().trim());
				}
			}
		}
		return order;
	}


	// ---- customer grid and customer preferences ----

	/**
	 * Keeps the GridCustomer under its customer id (lower case; the e-mail when there is none). A
	 * record carrying oldEmail updates the one held under that id or that old e-mail, keeping held
	 * addresses the update does not name.
	 */
	private void customerGrid(HttpExchange exchange, String body) throws IOException {
		GridCustomer customer;
		try {
			customer = gson.fromJson(body, GridCustomer.class);
		} catch (RuntimeException e) {
			throw new HttpFailure(400, "{\"status\":\"ERROR\",\"message\":\"body is not a grid customer\"}");
		}
		if (customer == null || (OrderBook.isBlank(customer.getCustomerId()) && OrderBook.isBlank(customer.getEmail()))) {
			throw new HttpFailure(400, "{\"status\":\"ERROR\",\"message\":\"customerId or email is required\"}");
		}
		String key = (OrderBook.isBlank(customer.getCustomerId()) ? customer.getEmail() : customer.getCustomerId()).trim().toLowerCase();
		String action = "INSERTED";
		synchronized (gridCustomers) {
			GridCustomer held = gridCustomers.get(key);
			if (held == null && !OrderBook.isBlank(customer.getOldEmail())) {
				for (Map.Entry<String, GridCustomer> e : gridCustomers.entrySet()) {
					if (OrderBook.same(customer.getOldEmail(), e.getValue().getEmail())) {
						held = e.getValue();
						gridCustomers.remove(e.getKey());
						break;
					}
				}
			}
			if (held != null && !OrderBook.isBlank(customer.getOldEmail())) {
				action = "UPDATED";
				if (held.getAddresses() != null) {
					Map<String, GridAddress> addresses = new LinkedHashMap<String, GridAddress>(held.getAddresses());
					if (customer.getAddresses() != null) {
						addresses.putAll(customer.getAddresses());
					}
					customer.setAddresses(addresses);
				}
			} else if (held != null) {
				action = "REPLACED";
			}
			gridCustomers.put(key, customer);
		}
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("status", "SUCCESS");
		answer.put("action", action);
		answer.put("customerId", customer.getCustomerId());
		answer.put("email", customer.getEmail());
		sendJson(exchange, 200, answer);
	}

	private void customerPreference(HttpExchange exchange, String body) throws IOException {
		AppUser user;
		try {
			user = gson.fromJson(body, AppUser.class);
		} catch (RuntimeException e) {
			throw new HttpFailure(400, "{\"status\":\"ERROR\",\"message\":\"body is not an app user\"}");
		}
		if (user == null || OrderBook.isBlank(user.getEmail())) {
			throw new HttpFailure(400, "{\"status\":\"ERROR\",\"message\":\"email is required\"}");
		}
		boolean known;
		synchronized (appUsers) {
			known = appUsers.put(user.getEmail().trim().toLowerCase(), user) != null;
		}
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("status", "SUCCESS");
		answer.put("email", user.getEmail());
		answer.put("brand", user.getBrand());
		answer.put("appUser", Boolean.TRUE);
		answer.put("alreadyFlagged", known);
		sendJson(exchange, 200, answer);
	}

	// ---- StrikeIron e-mail hygiene ----

	private static final Pattern LOCAL_PART = Pattern.compile("[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+(\\.[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+)*");
	private static final Pattern DOMAIN = Pattern.compile("([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?\\.)+[A-Za-z]{2,24}");

	/**
	 * Judges VerifyEmail.Email: 310 Valid; 410 Invalid syntax (one '@', a dot-atom local part of
	 * at most 64 characters, 254 in all); 420 Invalid domain (labels and a 2-24 letter top level);
	 * 500 when no address is sent.
	 */
	private void emailHygiene(HttpExchange exchange, Map<String, List<String>> params) throws IOException {
		String email = first(params, "VerifyEmail.Email");
		int status;
		String description;
		String local = "";
		String domain = "";
		if (OrderBook.isBlank(email)) {
			status = 500;
			description = "Invalid input: no e-mail address";
		} else {
			email = email.trim();
			int at = email.lastIndexOf('@');
			local = at > 0 ? email.substring(0, at) : email;
			domain = at > 0 ? email.substring(at + 1) : "";
			if (at <= 0 || email.indexOf('@') != at || email.length() > 254 || local.length() > 64 || !LOCAL_PART.matcher(local).matches()) {
				status = 410;
				description = "Invalid address syntax";
			} else if (!DOMAIN.matcher(domain).matches()) {
				status = 420;
				description = "Invalid domain";
			} else {
				status = 310;
				description = "Valid";
			}
		}
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<WebServiceResponse xmlns=\"http://ws.strikeiron.com\">");
		// The license block is the same fixed "Valid license key" on every answer, whatever key
		// the request carries, unlike the StrikeIron service, which reports an unknown or used-up
		// license here.
		xml.append("<SubscriptionInfo><LicenseStatusCode>0</LicenseStatusCode><LicenseStatus>Valid license key</LicenseStatus></SubscriptionInfo>");
		xml.append("<VerifyEmailResponse><VerifyEmailResult><ServiceStatus>");
		xml.append("<StatusNbr>").append(status).append("</StatusNbr>");
		xml.append("<StatusDescription>").append(xmlText(description)).append("</StatusDescription>");
		xml.append("</ServiceStatus><ServiceResult>");
		xml.append("<Email>").append(xmlText(email)).append("</Email>");
		xml.append("<LocalPart>").append(xmlText(local)).append("</LocalPart>");
		xml.append("<DomainPart>").append(xmlText(domain)).append("</DomainPart>");
		xml.append("</ServiceResult></VerifyEmailResult></VerifyEmailResponse></WebServiceResponse>");
		send(exchange, 200, "text/xml; charset=utf-8", xml.toString());
	}

	// ---- SMS gateway ----

	private static final Pattern PHONE = Pattern.compile("<phone>(.*?)</phone>", Pattern.DOTALL);
	private static final Pattern GEN1 = Pattern.compile("<gen1>(.*?)</gen1>", Pattern.DOTALL);

	/**
	 * Opt-in wants Text=START and an 11-digit phone starting with 1 in EntryInfo; a store text wants
	 * a 10-digit phone (or 11 with a leading 1) and the address in gen1. Answers
	 * &lt;web&gt;&lt;ResultStatus&gt;Valid&lt;/ResultStatus&gt;...&lt;/web&gt;, else Invalid with a description.
	 */
	private void sms(HttpExchange exchange, boolean optIn, Map<String, List<String>> params) throws IOException {
		String entry = first(params, "EntryInfo");
		String text = first(params, "Text");
		String phone = entry == null ? null : xmlValue(PHONE, entry);
		String digits = phone == null ? "" : phone.replaceAll("\\D", "");
		String failure = null;
		String message = null;
		if (entry == null) {
			failure = "EntryInfo is missing";
		} else if (optIn) {
			if (!"START".equalsIgnoreCase(text == null ? "" : text.trim())) {
				failure = "Text must be START";
			} else if (digits.length() != 11 || digits.charAt(0) != '1') {
				failure = "Invalid phone number";
			}
			message = text;
		} else {
			message = xmlValue(GEN1, entry);
			if (!(digits.length() == 10 || (digits.length() == 11 && digits.charAt(0) == '1'))) {
				failure = "Invalid phone number";
			} else if (OrderBook.isBlank(message)) {
				failure = "No text to send";
			}
		}
		// A message that passes is only recorded: it goes into smsMessages, and for an opt-in its
		// number also goes into smsOptIns. No text reaches any phone, unlike the real gateway.
		if (failure == null) {
			synchronized (smsMessages) {
				smsMessages.add(new Sms(nationalPhone(digits), message, first(params, "certificateId"), first(params, "reference")));
				if (optIn) {
					smsOptIns.add(nationalPhone(digits));
				}
			}
		}
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><web><ResultStatus>" + (failure == null ? "Valid" : "Invalid") + "</ResultStatus>"
				+ "<ResultDescription>" + xmlText(failure == null ? (optIn ? "Subscribed" : "Sent") : failure) + "</ResultDescription></web>";
		send(exchange, 200, "text/xml; charset=utf-8", xml);
	}

	private static String nationalPhone(String phone) {
		String digits = phone == null ? "" : phone.replaceAll("\\D", "");
		return digits.length() == 11 && digits.charAt(0) == '1' ? digits.substring(1) : digits;
	}

	private static String xmlValue(Pattern pattern, String xml) {
		Matcher m = pattern.matcher(xml);
		return m.find() ? m.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&") : null;
	}

	// ---- Bazaarvoice Conversations API ----

	private Map<String, Object> bazaarvoice(String resource, Map<String, List<String>> params) {
		// Neither the passkey nor the apiversion parameter is ever read here, so every request
		// gets an answer, unlike the Bazaarvoice Conversations API, which refuses a request
		// without a valid passkey.
		synchronized (this) {
			if ("statistics.json".equals(resource)) {
				return statistics(params);
			}
			if ("reviews.json".equals(resource) || "products.json".equals(resource) || "authors.json".equals(resource)) {
				return display(resource, params);
			}
			if ("submitreview.json".equals(resource)) {
				return submitReview(params);
			}
			return submitFeedback(params);
		}
	}

	/**
	 * An SEO content page: between <!--begin-aggregate-rating--> and <!--end-aggregate-rating-->
	 * the product's average rating (one decimal) and count of reviews, over all its reviews (empty
	 * when it has none); then between <!--begin-reviews--> and <!--end-reviews--> the titles and
	 * texts of its reviews, 8 a page.
	 */
	private void seoPage(HttpExchange exchange, String path) throws IOException {
		Matcher m = Pattern.compile("/reviews/product/(\\d+)/([^/]+)\\.htm$").matcher(path);
		if (!m.find()) {
			send(exchange, 404, "text/plain", "No SEO page " + path);
			return;
		}
		int page = Math.max(Integer.parseInt(m.group(1)), 1);
		StringBuilder html = new StringBuilder("<!--begin-aggregate-rating-->");
		synchronized (this) {
			List<Review> of = select("productid", decode(m.group(2)));
			if (!of.isEmpty()) {
				html.append("<div id=\"BVRRSummaryContainer\"><span class=\"BVRRRatingNumber\">").append(Math.round(average(of) * 10) / 10.0)
						.append("</span> out of 5, <span class=\"BVRRNumber\">").append(of.size()).append("</span> reviews</div>");
			}
			html.append("<!--end-aggregate-rating--><!--begin-reviews--><div id=\"BVRRContainer\" data-bv-page=\"" + page + "\">");
			for (int i = (page - 1) * 8; i < of.size() && i < page * 8; i++) {
				html.append("<div class=\"BVRRReview\"><h3>").append(xmlText(of.get(i).title)).append("</h3><p>")
						.append(xmlText(of.get(i).reviewText)).append("</p></div>");
			}
		}
		send(exchange, 200, "text/html; charset=utf-8", html.append("</div><!--end-reviews-->").toString());
	}

	/** statistics.json: Filter=ProductId:a,b (mandatory) gives ProductStatistics for each product held. */
	private Map<String, Object> statistics(Map<String, List<String>> params) {
		List<String> ids = new ArrayList<String>();
		for (String[] filter : filters(params)) {
			if (!"productid".equals(filter[0])) {
				return bvError("ERROR_PARAM_INVALID_FILTER_ATTRIBUTE", "Invalid filter attribute: " + filter[0]);
			}
			for (String id : filter[2].split(",")) {
				ids.add(id.trim());
			}
		}
		if (ids.isEmpty()) {
			return bvError("ERROR_PARAM_MISSING", "Filter on ProductId is required.");
		}
		List<Object> results = new ArrayList<Object>();
		for (String id : ids) {
			if (productNames.containsKey(id)) {
				List<Review> of = select("productid", id);
				Map<String, Object> stats = new LinkedHashMap<String, Object>();
				stats.put("ProductId", id);
				stats.put("ReviewStatistics", shortStatistics(of));
				// Both blocks are built from the same reviews, since nothing held here is
				// syndicated. On Bazaarvoice the native figures leave out reviews syndicated from
				// other sites, so the two can differ.
				stats.put("NativeReviewStatistics", shortStatistics(of));
				results.add(map("ProductStatistics", stats));
			}
		}
		return bvPage(results, results.size(), results.size(), 0, new LinkedHashMap<String, Object>());
	}

	/**
	 * reviews.json, products.json, authors.json: Filter (Field:value[,value] or Field:op:value with
	 * eq, neq, lt, lte, gt, gte), Sort (Field:asc|desc, ...), Limit (default 10, at most 100),
	 * Offset, Include (Products, Authors, Reviews) and Stats=Reviews.
	 */
	private Map<String, Object> display(String resource, Map<String, List<String>> params) {
		int limit;
		int offset;
		try {
			limit = OrderBook.isBlank(first(params, "limit")) ? 10 : Integer.parseInt(first(params, "limit").trim());
			offset = OrderBook.isBlank(first(params, "offset")) ? 0 : Integer.parseInt(first(params, "offset").trim());
		} catch (NumberFormatException e) {
			return bvError("ERROR_PARAM_INVALID_LIMIT", "Limit and Offset must be numbers.");
		}
		if (limit < 0 || limit > 100 || offset < 0) {
			return bvError("ERROR_PARAM_INVALID_LIMIT", "Limit must be between 0 and 100 and Offset not negative.");
		}
		String include = first(params, "include") == null ? "" : first(params, "include").toLowerCase();
		boolean stats = first(params, "stats") != null && first(params, "stats").toLowerCase().contains("reviews");

		List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
		if ("reviews.json".equals(resource)) {
			for (Review r : reviews) {
				all.add(reviewJson(r));
			}
		} else if ("products.json".equals(resource)) {
			for (String id : productNames.keySet()) {
				all.add(productJson(id, stats));
			}
		} else {
			Set<String> authors = new LinkedHashSet<String>();
			for (Review r : reviews) {
				if (r.authorId != null) {
					authors.add(r.authorId);
				}
			}
			for (String id : authors) {
				all.add(authorJson(id, stats));
			}
		}
		for (String[] filter : filters(params)) {
			List<Map<String, Object>> kept = new ArrayList<Map<String, Object>>();
			String field = fieldName(all, filter[0]);
			if (field == null && !all.isEmpty()) {
				return bvError("ERROR_PARAM_INVALID_FILTER_ATTRIBUTE", "Invalid filter attribute: " + filter[0]);
			}
			for (Map<String, Object> item : all) {
				if (passes(item.get(field), filter[1], filter[2])) {
					kept.add(item);
				}
			}
			all = kept;
		}
		String sort = first(params, "sort");
		if (!OrderBook.isBlank(sort)) {
			List<String> sorts = new ArrayList<String>();
			for (String s : sort.split(",")) {
				sorts.add(s.trim());
			}
			Collections.reverse(sorts);
			for (String s : sorts) {
				String[] parts = s.split(":");
				final String field = fieldName(all, parts[0]);
				if (field == null && !all.isEmpty()) {
					return bvError("ERROR_PARAM_INVALID_SORT_ATTRIBUTE", "Invalid sort attribute: " + parts[0]);
				}
				final boolean desc = parts.length > 1 && parts[1].trim().equalsIgnoreCase("desc");
				Collections.sort(all, new Comparator<Map<String, Object>>() {
					public int compare(Map<String, Object> a, Map<String, Object> b) {
						int c = compareValues(a.get(field), b.get(field));
						return desc ? -c : c;
					}
				});
			}
		} else if ("reviews.json".equals(resource)) {
			Collections.reverse(all);
		}

		List<Object> page = new ArrayList<Object>();
		for (int i = offset; i < all.size() && page.size() < limit; i++) {
			page.add(all.get(i));
		}
		Map<String, Object> includes = new LinkedHashMap<String, Object>();
		if (include.contains("products") && "reviews.json".equals(resource)) {
			includeOf(includes, "Products", page, "ProductId", stats);
		}
		if (include.contains("authors") && "reviews.json".equals(resource)) {
			includeOf(includes, "Authors", page, "AuthorId", stats);
		}
		if (include.contains("reviews") && !"reviews.json".equals(resource)) {
			Map<String, Object> included = new LinkedHashMap<String, Object>();
			for (Object item : page) {
				for (Object id : (List<?>) ((Map<?, ?>) item).get("ReviewIds")) {
					for (Review r : reviews) {
						if (r.id.equals(id)) {
							included.put(r.id, reviewJson(r));
						}
					}
				}
			}
			includes.put("Reviews", included);
			includes.put("ReviewsOrder", new ArrayList<String>(included.keySet()));
		}
		return bvPage(page, all.size(), limit, offset, includes);
	}

	private void includeOf(Map<String, Object> includes, String name, List<Object> page, String key, boolean stats) {
		Map<String, Object> included = new LinkedHashMap<String, Object>();
		for (Object item : page) {
			String id = (String) ((Map<?, ?>) item).get(key);
			if (id != null && !included.containsKey(id)) {
				included.put(id, "Products".equals(name) ? productJson(id, stats) : authorJson(id, stats));
			}
		}
		includes.put(name, included);
		includes.put(name + "Order", new ArrayList<String>(included.keySet()));
	}

	/**
	 * submitreview.json: ProductId and a user (UserId, or User as made by BVJSONService's
	 * getEncUserString) are required, as are the form fields Rating (1-5), Title, ReviewText and
	 * UserNickname (not one another author uses). Action=Submit keeps the review (approved at once);
	 * any other Action previews it without keeping it, as the API does.
	 */
	private Map<String, Object> submitReview(Map<String, List<String>> params) {
		String productId = first(params, "productid");
		if (OrderBook.isBlank(productId)) {
			return submitError("ERROR_PARAM_MISSING", "ProductId is required.");
		}
		String user = user(params);
		if (user == null) {
			return submitError("ERROR_PARAM_MISSING_USER_ID", "A UserId or User is required.");
		}
		Map<String, Object> fieldErrors = new LinkedHashMap<String, Object>();
		String ratingText = first(params, "rating");
		int rating = 0;
		if (OrderBook.isBlank(ratingText)) {
			fieldError(fieldErrors, "rating", "ERROR_FORM_REQUIRED", "You must enter a value for Overall Rating.");
		} else {
			try {
				rating = Integer.parseInt(ratingText.trim());
				if (rating < 1) {
					fieldError(fieldErrors, "rating", "ERROR_FORM_TOO_LOW", "Overall Rating must be at least 1.");
				} else if (rating > 5) {
					fieldError(fieldErrors, "rating", "ERROR_FORM_TOO_HIGH", "Overall Rating must be at most 5.");
				}
			} catch (NumberFormatException e) {
				fieldError(fieldErrors, "rating", "ERROR_FORM_PATTERN_MISMATCH", "Overall Rating must be a number.");
			}
		}
		String title = first(params, "title");
		String text = first(params, "reviewtext");
		String nickname = first(params, "usernickname");
		if (OrderBook.isBlank(title)) {
			fieldError(fieldErrors, "title", "ERROR_FORM_REQUIRED", "You must enter a value for Review Title.");
		}
		if (OrderBook.isBlank(text)) {
			fieldError(fieldErrors, "reviewtext", "ERROR_FORM_REQUIRED", "You must enter a value for Review.");
		}
		if (OrderBook.isBlank(nickname)) {
			fieldError(fieldErrors, "usernickname", "ERROR_FORM_REQUIRED", "You must enter a value for Nickname.");
		} else {
			for (Review r : reviews) {
				if (OrderBook.same(nickname, r.userNickname) && !user.equals(r.authorId)) {
					fieldError(fieldErrors, "usernickname", "ERROR_FORM_DUPLICATE_NICKNAME", "This nickname is already in use.");
					break;
				}
			}
		}
		Review review = new Review();
		review.productId = productId.trim();
		review.authorId = user;
		review.userNickname = nickname;
		review.rating = rating;
		review.title = title;
		review.reviewText = text;
		String recommended = first(params, "isrecommended");
		review.isRecommended = OrderBook.isBlank(recommended) ? null : Boolean.valueOf(recommended.trim());
		boolean submit = "submit".equalsIgnoreCase(first(params, "action"));
		Map<String, Object> answer = submission(fieldErrors);
		if (fieldErrors.isEmpty() && submit) {
			// The review is held and comes back at once as APPROVED (with TypicalHoursToPost 0),
			// so the next reviews.json call already lists it. On Bazaarvoice a submitted review
			// waits for moderation before any display call returns it.
			hold(review);
			answer.put("SubmissionId", "r" + review.id);
			answer.put("Review", reviewJson(review));
		} else {
			Map<String, Object> draft = reviewJson(review);
			draft.put("Id", null);
			draft.put("SubmissionTime", null);
			draft.put("LastModificationTime", null);
			draft.put("ModerationStatus", null);
			answer.put("SubmissionId", null);
			answer.put("Review", draft);
		}
		return answer;
	}

	/**
	 * submitfeedback.json: ContentType=review, ContentId of a held review, FeedbackType helpfulness
	 * (Vote Positive/Negative) or inappropriate (ReasonText), and a user; one feedback per user,
	 * review and type.
	 */
	private Map<String, Object> submitFeedback(Map<String, List<String>> params) {
		String contentType = first(params, "contenttype");
		String contentId = first(params, "contentid");
		String feedbackType = first(params, "feedbacktype");
		String user = user(params);
		if (OrderBook.isBlank(contentType) || OrderBook.isBlank(contentId) || OrderBook.isBlank(feedbackType)) {
			return submitError("ERROR_PARAM_MISSING", "ContentType, ContentId and FeedbackType are required.");
		}
		if (user == null) {
			return submitError("ERROR_PARAM_MISSING_USER_ID", "A UserId or User is required.");
		}
		Review review = null;
		for (Review r : reviews) {
			if (r.id.equals(contentId.trim())) {
				review = r;
			}
		}
		if (!"review".equalsIgnoreCase(contentType.trim()) || review == null) {
			return submitError("ERROR_PARAM_INVALID_PARAMETERS", "No review " + contentId + " of content type " + contentType + ".");
		}
		String type = feedbackType.trim().toLowerCase();
		String vote = first(params, "vote");
		if (!"helpfulness".equals(type) && !"inappropriate".equals(type)) {
			return submitError("ERROR_PARAM_INVALID_PARAMETERS", "FeedbackType must be helpfulness or inappropriate.");
		}
		if ("helpfulness".equals(type) && !"positive".equalsIgnoreCase(vote) && !"negative".equalsIgnoreCase(vote)) {
			return submitError("ERROR_PARAM_INVALID_PARAMETERS", "Vote must be Positive or Negative.");
		}
		if (!feedbackVotes.add(user + "|" + review.id + "|" + type)) {
			return submitError("ERROR_DUPLICATE_SUBMISSION", "This user already gave " + type + " feedback on review " + review.id + ".");
		}
		Map<String, Object> feedback = new LinkedHashMap<String, Object>();
		if ("helpfulness".equals(type)) {
			if ("positive".equalsIgnoreCase(vote)) {
				review.positiveFeedback++;
			} else {
				review.negativeFeedback++;
			}
			feedback.put("Helpfulness", map("Vote", vote.trim().toUpperCase()));
		} else {
			review.inappropriateFeedback++;
			feedback.put("Inappropriate", map("ReasonText", first(params, "reasontext")));
		}
		Map<String, Object> answer = submission(new LinkedHashMap<String, Object>());
		answer.put("Feedback", feedback);
		return answer;
	}

	/** UserId, else the user id inside User (32 hex digits of MD5, then "date=...&userid=..." in hex); null when neither. */
	private static String user(Map<String, List<String>> params) {
		String id = first(params, "userid");
		if (!OrderBook.isBlank(id)) {
			return id.trim();
		}
		String encoded = first(params, "user");
		if (OrderBook.isBlank(encoded) || encoded.trim().length() <= 32) {
			return null;
		}
		// The 32 hex digits in front are skipped and never checked, so a User string with a wrong
		// signature is still accepted. Bazaarvoice checks that signature against the shared
		// encoding key and rejects the submission when it does not match.
		String hex = encoded.trim().substring(32);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i + 1 < hex.length(); i += 2) {
			try {
				text.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
			} catch (NumberFormatException e) {
				return null;
			}
		}
		Matcher m = Pattern.compile("(?:^|&)userid=([^&]*)").matcher(text);
		return m.find() && m.group(1).length() > 0 ? m.group(1) : null;
	}

	private List<Review> select(String field, String value) {
		List<Review> found = new ArrayList<Review>();
		for (Review r : reviews) {
			if ("productid".equals(field) ? value.equals(r.productId) : value.equals(r.authorId)) {
				found.add(r);
			}
		}
		return found;
	}

	private Map<String, Object> reviewJson(Review r) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("Id", r.id);
		m.put("ProductId", r.productId);
		m.put("AuthorId", r.authorId);
		m.put("UserNickname", r.userNickname);
		m.put("Rating", r.rating);
		m.put("RatingRange", 5);
		m.put("Title", r.title);
		m.put("ReviewText", r.reviewText);
		m.put("IsRecommended", r.isRecommended);
		m.put("IsRatingsOnly", OrderBook.isBlank(r.reviewText));
		m.put("SubmissionTime", isoTime(r.submissionTime));
		m.put("LastModificationTime", isoTime(r.submissionTime));
		m.put("ModerationStatus", "APPROVED");
		m.put("ContentLocale", "en_US");
		m.put("TotalFeedbackCount", r.positiveFeedback + r.negativeFeedback);
		m.put("TotalPositiveFeedbackCount", r.positiveFeedback);
		m.put("TotalNegativeFeedbackCount", r.negativeFeedback);
		m.put("TotalInappropriateFeedbackCount", r.inappropriateFeedback);
		m.put("Helpfulness", r.positiveFeedback + r.negativeFeedback == 0 ? null : (double) r.positiveFeedback / (r.positiveFeedback + r.negativeFeedback));
		// Photos, videos, badges, secondary ratings and context data values are always empty here,
		// because a held Review has no place for them. Bazaarvoice reviews can carry any of these.
		m.put("Photos", new ArrayList<Object>());
		m.put("Videos", new ArrayList<Object>());
		m.put("Badges", new LinkedHashMap<String, Object>());
		m.put("SecondaryRatings", new LinkedHashMap<String, Object>());
		m.put("ContextDataValues", new LinkedHashMap<String, Object>());
		return m;
	}

	private Map<String, Object> productJson(String id, boolean stats) {
		List<Review> of = select("productid", id);
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("Id", id);
		m.put("Name", productNames.get(id));
		m.put("TotalReviewCount", of.size());
		m.put("ReviewIds", ids(of));
		if (stats) {
			m.put("ReviewStatistics", statisticsOf(of));
		}
		return m;
	}

	private Map<String, Object> authorJson(String id, boolean stats) {
		List<Review> of = select("authorid", id);
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("Id", id);
		m.put("UserNickname", of.isEmpty() ? null : of.get(of.size() - 1).userNickname);
		m.put("TotalReviewCount", of.size());
		m.put("ReviewIds", ids(of));
		if (stats) {
			m.put("ReviewStatistics", statisticsOf(of));
		}
		return m;
	}

	private static List<String> ids(List<Review> of) {
		List<String> ids = new ArrayList<String>();
		for (Review r : of) {
			ids.add(r.id);
		}
		return ids;
	}

	private static Map<String, Object> shortStatistics(List<Review> of) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("AverageOverallRating", average(of));
		m.put("OverallRatingRange", 5);
		m.put("TotalReviewCount", of.size());
		return m;
	}

	private static Map<String, Object> statisticsOf(List<Review> of) {
		Map<String, Object> m = shortStatistics(of);
		int recommended = 0;
		int notRecommended = 0;
		int helpful = 0;
		int notHelpful = 0;
		int[] counts = new int[6];
		Date firstTime = null;
		Date lastTime = null;
		for (Review r : of) {
			if (r.rating >= 1 && r.rating <= 5) {
				counts[r.rating]++;
			}
			if (Boolean.TRUE.equals(r.isRecommended)) {
				recommended++;
			} else if (Boolean.FALSE.equals(r.isRecommended)) {
				notRecommended++;
			}
			helpful += r.positiveFeedback;
			notHelpful += r.negativeFeedback;
			firstTime = firstTime == null || r.submissionTime.before(firstTime) ? r.submissionTime : firstTime;
			lastTime = lastTime == null || r.submissionTime.after(lastTime) ? r.submissionTime : lastTime;
		}
		List<Object> distribution = new ArrayList<Object>();
		for (int value = 5; value >= 1; value--) {
			if (counts[value] > 0) {
				Map<String, Object> d = new LinkedHashMap<String, Object>();
				d.put("RatingValue", value);
				d.put("Count", counts[value]);
				distribution.add(d);
			}
		}
		m.put("RatingDistribution", distribution);
		m.put("RecommendedCount", recommended);
		m.put("NotRecommendedCount", notRecommended);
		m.put("HelpfulVoteCount", helpful);
		m.put("NotHelpfulVoteCount", notHelpful);
		m.put("FirstSubmissionTime", isoTime(firstTime));
		m.put("LastSubmissionTime", isoTime(lastTime));
		return m;
	}

	private static Double average(List<Review> of) {
		if (of.isEmpty()) {
			return null;
		}
		double sum = 0;
		for (Review r : of) {
			sum += r.rating;
		}
		return sum / of.size();
	}

	/** Filters as {field (lower case), operator, value}: "ProductId:1,2" is {productid, eq, 1,2}. */
	private static List<String[]> filters(Map<String, List<String>> params) {
		List<String[]> filters = new ArrayList<String[]>();
		List<String> values = params.get("filter");
		if (values != null) {
			for (String value : values) {
				String[] parts = value.split(":", 3);
				if (parts.length == 3 && parts[1].matches("(?i)eq|neq|lt|lte|gt|gte")) {
					filters.add(new String[] { parts[0].trim().toLowerCase(), parts[1].toLowerCase(), parts[2] });
				} else if (parts.length >= 2) {
					filters.add(new String[] { parts[0].trim().toLowerCase(), "eq", value.substring(value.indexOf(':') + 1) });
				}
			}
		}
		return filters;
	}

	/** The key of the items' JSON matching the attribute name, ignoring case; null when none has it. */
	private static String fieldName(List<Map<String, Object>> items, String attribute) {
		for (Map<String, Object> item : items) {
			for (String key : item.keySet()) {
				if (key.equalsIgnoreCase(attribute.trim())) {
					return key;
				}
			}
		}
		return null;
	}

	private static boolean passes(Object actual, String operator, String value) {
		if ("eq".equals(operator) || "neq".equals(operator)) {
			boolean any = false;
			for (String v : value.split(",")) {
				any |= compareValues(actual, v.trim()) == 0;
			}
			return "eq".equals(operator) == any;
		}
		int c = compareValues(actual, value.trim());
		return "lt".equals(operator) ? c < 0 : "lte".equals(operator) ? c <= 0 : "gt".equals(operator) ? c > 0 : c >= 0;
	}

	/** Numbers compare as numbers, everything else as text ignoring case; null sorts first. */
	private static int compareValues(Object a, Object b) {
		if (a == null || b == null) {
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		try {
			return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
		} catch (NumberFormatException e) {
			return a.toString().compareToIgnoreCase(b.toString());
		}
	}

	private static void fieldError(Map<String, Object> fieldErrors, String field, String code, String message) {
		Map<String, Object> e = new LinkedHashMap<String, Object>();
		e.put("Field", field);
		e.put("Code", code);
		e.put("Message", message);
		fieldErrors.put(field, e);
	}

	private static Map<String, Object> submission(Map<String, Object> fieldErrors) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		Map<String, Object> formErrors = new LinkedHashMap<String, Object>();
		if (!fieldErrors.isEmpty()) {
			formErrors.put("FieldErrors", fieldErrors);
			formErrors.put("GroupErrors", new LinkedHashMap<String, Object>());
		}
		m.put("Locale", "en_US");
		m.put("TypicalHoursToPost", 0);
		m.put("AuthorSubmissionToken", null);
		m.put("FormErrors", formErrors);
		m.put("HasErrors", !fieldErrors.isEmpty());
		m.put("Errors", new ArrayList<Object>());
		return m;
	}

	private static Map<String, Object> submitError(String code, String message) {
		Map<String, Object> m = submission(new LinkedHashMap<String, Object>());
		m.put("HasErrors", true);
		m.put("Errors", bvError(code, message).get("Errors"));
		return m;
	}

	private static Map<String, Object> bvPage(List<Object> results, int total, int limit, int offset, Map<String, Object> includes) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("Limit", limit);
		m.put("Offset", offset);
		m.put("TotalResults", total);
		m.put("Locale", "en_US");
		m.put("Results", results);
		m.put("Includes", includes);
		m.put("HasErrors", false);
		m.put("Errors", new ArrayList<Object>());
		return m;
	}

	private static Map<String, Object> bvError(String code, String message) {
		Map<String, Object> m = bvPage(new ArrayList<Object>(), 0, 0, 0, new LinkedHashMap<String, Object>());
		Map<String, Object> error = new LinkedHashMap<String, Object>();
		error.put("Message", message);
		error.put("Code", code);
		List<Object> errors = new ArrayList<Object>();
		errors.add(error);
		m.put("HasErrors", true);
		m.put("Errors", errors);
		return m;
	}

	private static String isoTime(Date date) {
		return date == null ? null : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(date);
	}

	// ---- plumbing ----

	/**
	 * Query or form text as name to values. A leading '?' or '&' is skipped; names and values are
	 * URL-decoded (text that does not decode is kept as sent).
	 */
	private static Map<String, List<String>> params(String raw) {
		Map<String, List<String>> params = new LinkedHashMap<String, List<String>>();
		if (raw == null) {
			return params;
		}
		for (String pair : raw.split("&")) {
			if (pair.length() == 0 || pair.equals("?")) {
				continue;
			}
			if (pair.startsWith("?")) {
				pair = pair.substring(1);
			}
			int eq = pair.indexOf('=');
			String name = decode(eq < 0 ? pair : pair.substring(0, eq));
			String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
			List<String> values = params.get(name);
			if (values == null) {
				values = new ArrayList<String>();
				params.put(name, values);
			}
			values.add(value);
		}
		return params;
	}

	/** Adds the values of more to params under lower-case names (Bazaarvoice names ignore case). */
	private static void merge(Map<String, List<String>> params, Map<String, List<String>> more) {
		Map<String, List<String>> lower = new LinkedHashMap<String, List<String>>();
		for (Map.Entry<String, List<String>> e : params.entrySet()) {
			add(lower, e.getKey().toLowerCase(), e.getValue());
		}
		for (Map.Entry<String, List<String>> e : more.entrySet()) {
			add(lower, e.getKey().toLowerCase(), e.getValue());
		}
		params.clear();
		params.putAll(lower);
	}

	private static void add(Map<String, List<String>> params, String name, List<String> values) {
		List<String> held = params.get(name);
		if (held == null) {
			params.put(name, new ArrayList<String>(values));
		} else {
			held.addAll(values);
		}
	}

	/** The first value under the name, which is looked up as given and then in lower case. */
	private static String first(Map<String, List<String>> params, String name) {
		List<String> values = params.get(name);
		if (values == null) {
			values = params.get(name.toLowerCase());
		}
		return values == null || values.isEmpty() ? null : values.get(0);
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (IllegalArgumentException e) {
			return s;
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	private static Map<String, Object> map(String key, Object value) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put(key, value);
		return m;
	}

	private static String xmlText(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static String jsonText(String s) {
		return s == null ? "" : s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", " ").replace("\r", " ");
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			bytes.write(buffer, 0, n);
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	private void sendJson(HttpExchange exchange, int status, Object body) throws IOException {
		send(exchange, status, "application/json; charset=utf-8", json.writeValueAsString(body));
	}

	private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		}
	}
}
