// Stand-in for the order mainframe's SOAP order drop program VPWB600C (outside system): keeps each dropped order in the shared OrderBook.
package mainframe;

import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceCustomer_level_data;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceGift_card_redemption;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceGift_certificate_data;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceGift_packaging_data;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceMisc_data_and_details;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceMisc_data_and_detailsPers_offer_dtls;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceOrder_detail_dataItem_level_dtls;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceOrder_header_data;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfacePers_spl_off_tbl;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfacePers_tag_id_tbl;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceSpl_off_keyword_tbl;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceCustomer_level_dataHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceGift_card_redemptionArrayHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceGift_certificate_dataArrayHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceGift_packaging_dataHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceMisc_data_and_detailsHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceOrder_detail_dataHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceOrder_header_dataHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfacePers_spl_off_tblArrayHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfacePers_tag_id_tblArrayHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceSpl_off_keyword_tblArrayHolder;
import com.dalderix.vsd.ws.orderdrop.stub.VPWB600CPort;

import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.xml.rpc.holders.StringHolder;

/**
 * Takes the order as the 17 in-parameters carry it, keeps it through OrderBook.drop and fills the
 * 17 out-holders: valid_pass_ind2 "Y" with hard error code 0 when kept, else "N" with the code
 * (OrderBook.MISSING_FIELD, OrderBook.OVER_LIMIT). customer_level_data2 carries the customer
 * number the order was kept under, order_header_data2 the card number sent, cust_nbr_was_updt
 * ("Y" when that number differs from the one sent) and the codes. The order keeps the order number
 * sent when it is free, else it gets the next one. The in-parameters of the last call are kept
 * for inspection (getLastRequest).
 */
public class VPWB600CStandIn implements VPWB600CPort {

	public static final String PROGRAM = "VPWB600C";

	private final OrderBook book;

	private volatile Request lastRequest;

	/** The in-parameters of one call, as sent. */
	public static class Request {
		public ProgramInterfaceCustomer_level_data customer;
		public ProgramInterfaceOrder_header_data header;
		public ProgramInterfaceOrder_detail_dataItem_level_dtls[] details;
		public ProgramInterfaceGift_packaging_data giftPackaging;
		public ProgramInterfaceGift_certificate_data[] giftCertificates;
		public ProgramInterfaceMisc_data_and_details misc;
		public ProgramInterfaceGift_card_redemption[] giftCards;
		public ProgramInterfacePers_tag_id_tbl[] tagIds;
		public ProgramInterfacePers_spl_off_tbl[] splOffFlags;
		public ProgramInterfaceSpl_off_keyword_tbl[] splOffKeywords;
		public String catlgOptOut;
	}

	public VPWB600CStandIn() {
		this(OrderBook.shared());
	}

	public VPWB600CStandIn(OrderBook book) {
		this.book = book;
	}

	/** The in-parameters of the last call, or null before the first. */
	public Request getLastRequest() {
		return lastRequest;
	}

	public void VPWB600COperation(ProgramInterfaceCustomer_level_data customer_level_data, ProgramInterfaceOrder_header_data order_header_data,
			ProgramInterfaceOrder_detail_dataItem_level_dtls[] order_detail_data, ProgramInterfaceGift_packaging_data gift_packaging_data,
			ProgramInterfaceGift_certificate_data[] gift_certificate_data, ProgramInterfaceMisc_data_and_details misc_data_and_details,
			ProgramInterfaceGift_card_redemption[] gift_card_redemption, String angel_card_prompt_flag, String olps_app_approved_fl,
			ProgramInterfacePers_tag_id_tbl[] pers_tag_id_tbl, String catlg_opt_out_fl, ProgramInterfacePers_spl_off_tbl[] pers_spl_off_tbl,
			String bnd_off_flag, String cus_seg_flag, String bnd_off_keyword, ProgramInterfaceSpl_off_keyword_tbl[] spl_off_keyword_tbl,
			String valid_pass_ind, ProgramInterfaceCustomer_level_dataHolder customer_level_data2,
			ProgramInterfaceOrder_header_dataHolder order_header_data2, ProgramInterfaceOrder_detail_dataHolder order_detail_data2,
			ProgramInterfaceGift_packaging_dataHolder gift_packaging_data2, ProgramInterfaceGift_certificate_dataArrayHolder gift_certificate_data2,
			ProgramInterfaceMisc_data_and_detailsHolder misc_data_and_details2, ProgramInterfaceGift_card_redemptionArrayHolder gift_card_redemption2,
			StringHolder angel_card_prompt_flag2, StringHolder olps_app_approved_fl2, ProgramInterfacePers_tag_id_tblArrayHolder pers_tag_id_tbl2,
			StringHolder catlg_opt_out_fl2, ProgramInterfacePers_spl_off_tblArrayHolder pers_spl_off_tbl2, StringHolder bnd_off_flag2,
			StringHolder cus_seg_flag2, StringHolder bnd_off_keyword2, ProgramInterfaceSpl_off_keyword_tblArrayHolder spl_off_keyword_tbl2,
			StringHolder valid_pass_ind2) throws RemoteException {

		Request sent = new Request();
		sent.customer = customer_level_data;
		sent.header = order_header_data;
		sent.details = order_detail_data;
		sent.giftPackaging = gift_packaging_data;
		sent.giftCertificates = gift_certificate_data;
		sent.misc = misc_data_and_details;
		sent.giftCards = gift_card_redemption;
		sent.tagIds = pers_tag_id_tbl;
		sent.splOffFlags = pers_spl_off_tbl;
		sent.splOffKeywords = spl_off_keyword_tbl;
		sent.catlgOptOut = catlg_opt_out_fl;
		lastRequest = sent;

		OrderBook.DropResult result;
		if (customer_level_data == null) {
			result = refused("customer_level_data");
		} else if (order_header_data == null) {
			result = refused("order_header_data");
		} else {
			result = book.drop(toOrder(customer_level_data, order_header_data, order_detail_data, misc_data_and_details, spl_off_keyword_tbl));
		}
		boolean passed = result.hardErrorCode == OrderBook.OK;

		com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceCustomer_level_data customer = new com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceCustomer_level_data();
		customer.setCust_nbr(BigDecimal.valueOf(Math.max(result.custNbr, 0)));
		customer_level_data2.value = customer;

		com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceOrder_header_data header = new com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceOrder_header_data();
		header.setCc_nbr(order_header_data != null ? order_header_data.getCc_nbr() : null);
		header.setCust_nbr_was_updt(result.custUpdated ? "Y" : "N");
		header.setHard_error_code(BigDecimal.valueOf(result.hardErrorCode));
		header.setSoft_error_code(BigDecimal.ZERO);
		order_header_data2.value = header;

		int lines = order_detail_data == null ? 0 : order_detail_data.length;
		order_detail_data2.value = new com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceOrder_detail_dataItem_level_dtls[lines];
		for (int i = 0; i < lines; i++) {
			order_detail_data2.value[i] = new com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceOrder_detail_dataItem_level_dtls();
		}
		gift_packaging_data2.value = new com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceGift_packaging_data();
		int certificates = gift_certificate_data == null ? 0 : gift_certificate_data.length;
		gift_certificate_data2.value = new com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceGift_certificate_data[certificates];
		for (int i = 0; i < certificates; i++) {
			if (gift_certificate_data[i] != null) {
				gift_certificate_data2.value[i] = new com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceGift_certificate_data();
			}
		}
		misc_data_and_details2.value = new com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceMisc_data_and_details();
		int cards = gift_card_redemption == null ? 0 : gift_card_redemption.length;
		gift_card_redemption2.value = new com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceGift_card_redemption[cards];
		for (int i = 0; i < cards; i++) {
			gift_card_redemption2.value[i] = new com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceGift_card_redemption();
		}
		int offers = pers_tag_id_tbl == null ? 0 : pers_tag_id_tbl.length;
		pers_tag_id_tbl2.value = new com.dalderix.vsd.ws.orderdrop.response.ProgramInterfacePers_tag_id_tbl[offers];
		for (int i = 0; i < offers; i++) {
			pers_tag_id_tbl2.value[i] = new com.dalderix.vsd.ws.orderdrop.response.ProgramInterfacePers_tag_id_tbl();
		}
		offers = pers_spl_off_tbl == null ? 0 : pers_spl_off_tbl.length;
		pers_spl_off_tbl2.value = new com.dalderix.vsd.ws.orderdrop.response.ProgramInterfacePers_spl_off_tbl[offers];
		for (int i = 0; i < offers; i++) {
			pers_spl_off_tbl2.value[i] = new com.dalderix.vsd.ws.orderdrop.response.ProgramInterfacePers_spl_off_tbl();
		}
		offers = spl_off_keyword_tbl == null ? 0 : spl_off_keyword_tbl.length;
		spl_off_keyword_tbl2.value = new com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceSpl_off_keyword_tbl[offers];
		for (int i = 0; i < offers; i++) {
			spl_off_keyword_tbl2.value[i] = new com.dalderix.vsd.ws.orderdrop.response.ProgramInterfaceSpl_off_keyword_tbl();
		}

		angel_card_prompt_flag2.value = "N";
		olps_app_approved_fl2.value = olps_app_approved_fl;
		catlg_opt_out_fl2.value = catlg_opt_out_fl;
		bnd_off_flag2.value = bnd_off_flag;
		cus_seg_flag2.value = cus_seg_flag;
		bnd_off_keyword2.value = bnd_off_keyword;
		valid_pass_ind2.value = passed ? "Y" : "N";
	}

	private static OrderBook.DropResult refused(String field) {
		OrderBook.DropResult result = new OrderBook.DropResult();
		result.hardErrorCode = OrderBook.MISSING_FIELD;
		result.missingField = field;
		return result;
	}

	private static OrderBook.Order toOrder(ProgramInterfaceCustomer_level_data c, ProgramInterfaceOrder_header_data h,
			ProgramInterfaceOrder_detail_dataItem_level_dtls[] details, ProgramInterfaceMisc_data_and_details misc,
			ProgramInterfaceSpl_off_keyword_tbl[] splOffKeywords) {
		OrderBook.Order order = new OrderBook.Order();
		order.program = PROGRAM;
		order.batchType = "I";
		order.custNbr = number(c.getCust_nbr());
		order.logonId = c.getLogon_id();
		order.email = c.getEmail_addr();
		order.registered = "Y".equalsIgnoreCase(c.getIs_registered_user());

		OrderBook.Address bill = order.billTo;
		bill.sltnCde = c.getSltn_cde();
		bill.firstName = c.getBill_to_first_nme();
		bill.lastName = c.getBill_to_last_nme();
		bill.midInit = c.getBill_to_mid_init();
		bill.addr1 = c.getBill_to_1_adr();
		bill.addr2 = c.getBill_to_2_adr();
		bill.addr3 = c.getBill_to_3_adr();
		bill.city = c.getBill_city_adr();
		bill.state = c.getBill_state_adr();
		bill.intlState = c.getBill_int_state_adr();
		bill.zip = c.getBill_zip_adr();
		bill.country = c.getCountry_code();
		bill.dayPhone = c.getDay_phone_nbr();
		bill.dayPhoneExt = c.getDay_phone_ext();
		bill.evePhone = c.getEve_phone_nbr();
		bill.evePhoneExt = c.getEve_phone_ext();

		order.ordNbr = number(h.getOrd_nbr());
		if ("Y".equalsIgnoreCase(h.getShp_to_used_fl())) {
			OrderBook.Address ship = new OrderBook.Address();
			ship.sltnCde = h.getShpto_sltn_cde();
			ship.firstName = h.getShpto_first_nme();
			ship.lastName = h.getShpto_last_nme();
			ship.midInit = h.getShpto_mid_init();
			ship.addr1 = h.getShpto_1_adr();
			ship.addr2 = h.getShpto_2_adr();
			ship.addr3 = h.getShpto_3_adr();
			ship.city = h.getShp_city_adr();
			ship.state = h.getShp_state_adr();
			ship.intlState = h.getShp_int_state_adr();
			ship.zip = h.getShp_zip_adr();
			ship.country = h.getShp_country_code();
			ship.dayPhone = h.getShp_day_phone_nbr();
			ship.dayPhoneExt = h.getShp_day_phone_ext();
			ship.evePhone = h.getShp_eve_phone_nbr();
			ship.evePhoneExt = h.getShp_eve_phone_ext();
			order.shipTo = ship;
		}
		order.shipCode = h.getShp_cde();
		order.deliveryDate = h.getDelivery_date();
		order.ccNbr = h.getCc_nbr();
		order.ccExpDte = h.getCc_exp_dte();

		order.merchTotal = OrderBook.amount(h.getOrd_merch_tot());
		order.coupon = OrderBook.amount(h.getOrd_cpn());
		order.giftWrap = OrderBook.amount(h.getOrd_gbx());
		order.shipHandling = OrderBook.amount(h.getOrd_ship_hndl());
		order.tax = OrderBook.amount(h.getOrd_tax());
		order.taxable = OrderBook.amount(h.getOrd_txbl_sub());
		order.total = h.getOrd_total();
		order.shpMerchTotal = OrderBook.amount(h.getShp_merch_tot());
		order.shpCoupon = OrderBook.amount(h.getShp_cpn());
		order.shpGiftWrap = OrderBook.amount(h.getShp_gbx());
		order.shpShipHandling = OrderBook.amount(h.getShp_ship_hndl());
		order.shpTax = OrderBook.amount(h.getShp_tax());
		order.shpTaxable = OrderBook.amount(h.getShp_txbl_sub());
		order.shpTotal = OrderBook.amount(h.getShp_total());
		addPayment(order, h.getPymt_1_cde(), h.getPymt_1_amt());
		addPayment(order, h.getPymt_2_cde(), h.getPymt_2_amt());
		addPayment(order, h.getPymt_3_cde(), h.getPymt_3_amt());
		addPayment(order, h.getPymt_4_cde(), h.getPymt_4_amt());

		if (details != null) {
			int seq = 0;
			for (ProgramInterfaceOrder_detail_dataItem_level_dtls d : details) {
				if (d == null) {
					continue;
				}
				OrderBook.Line line = new OrderBook.Line();
				line.seq = ++seq;
				line.ctlgCde = d.getCtlg_cde();
				line.itemNbr = d.getItem_nbr();
				line.colorCde = d.getColor_cde();
				line.sizeCde = d.getSize_cde();
				line.ordQty = (int) number(d.getOrd_qty());
				line.shpdQty = (int) number(d.getShpd_qty());
				line.bkordQty = (int) number(d.getBkord_qty());
				line.unitAmt = OrderBook.amount(d.getUnit_amt());
				line.origUnitAmt = line.unitAmt;
				line.freeInd = d.getFree_ind();
				line.giftBox = d.getGbx_nbr();
				line.expectedShipDate = d.getExpected_shp_dte();
				order.lines.add(line);
			}
		}

		if (misc != null && misc.getPers_offer_dtls() != null) {
			for (ProgramInterfaceMisc_data_and_detailsPers_offer_dtls offer : misc.getPers_offer_dtls()) {
				if (offer != null && !OrderBook.isBlank(offer.getKey_word())) {
					order.offerKeywords.add(offer.getKey_word().trim());
				}
			}
		}
		if (splOffKeywords != null) {
			for (ProgramInterfaceSpl_off_keyword_tbl keyword : splOffKeywords) {
				if (keyword != null && !OrderBook.isBlank(keyword.getSpl_off_keyword()) && !order.offerKeywords.contains(keyword.getSpl_off_keyword().trim())) {
					order.offerKeywords.add(keyword.getSpl_off_keyword().trim());
				}
			}
		}
		return order;
	}

	private static void addPayment(OrderBook.Order order, String code, BigDecimal amount) {
		if (!OrderBook.isBlank(code)) {
			order.payments.add(new OrderBook.Payment(code.trim(), amount));
		}
	}

	private static long number(BigDecimal value) {
		return value == null ? 0L : value.longValue();
	}

}
