// Stand-in for the order mainframe's web order status program VPBS007C (outside system): answers one order from the shared OrderBook.
package mainframe;

import com.dalderix.vsd.ws.weborderstatus.request.ProgramInterfaceMaincontainer;
import com.dalderix.vsd.ws.weborderstatus.reqwebstatus.VPBS007CPort;
import com.dalderix.vsd.ws.weborderstatus.response.ProgramInterfaceMaincontainerRespbilltocustdtl;
import com.dalderix.vsd.ws.weborderstatus.response.ProgramInterfaceMaincontainerResporderheaderdata;
import com.dalderix.vsd.ws.weborderstatus.response.ProgramInterfaceMaincontainerSearchcriteria;
import com.dalderix.vsd.ws.weborderstatus.response.ProgramInterfaceRespblockRespblockdtl;
import com.dalderix.vsd.ws.weborderstatus.response.ProgramInterfaceResporderdetaildataOrderdetaildata;
import com.dalderix.vsd.ws.weborderstatus.response.holders.ProgramInterfaceMaincontainerHolder;
import com.dalderix.vsd.ws.weborderstatus.response.holders.ProgramInterfaceRespblockHolder;
import com.dalderix.vsd.ws.weborderstatus.response.holders.ProgramInterfaceResporderdetaildataHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.axis.types.UnsignedInt;

/**
 * Looks the order up by the search order number. The order number is mandatory, and so is at
 * least one of customer number, e-mail, last name and zip: without them the hard error code is
 * OrderBook.MISSING_FIELD. Every one given must agree with the order (the e-mail may also be the
 * customer's current one), else, or when no such order is kept, it is OrderBook.NOT_FOUND. The
 * code comes back in the single respblock entry. On success maincontainer2 carries the search
 * echo (the order's customer number, order number and e-mail), the bill-to and the header (dates
 * MM/dd/yyyy, amounts with 2 decimals, never null), resporderdetaildata the lines.
 */
public class VPBS007CStandIn implements VPBS007CPort {

	private final OrderBook book;

	public VPBS007CStandIn() {
		this(OrderBook.shared());
	}

	public VPBS007CStandIn(OrderBook book) {
		this.book = book;
	}

	public void VPBS007COperation(ProgramInterfaceMaincontainer maincontainer, ProgramInterfaceMaincontainerHolder maincontainer2,
			ProgramInterfaceResporderdetaildataHolder resporderdetaildata, ProgramInterfaceRespblockHolder respblock) throws RemoteException {
		com.dalderix.vsd.ws.weborderstatus.request.ProgramInterfaceMaincontainerSearchcriteria search = maincontainer == null ? null : maincontainer
				.getSearchcriteria();
		long ordNbr = search == null ? 0L : number(search.getSearchordnbr());
		long custNbr = search == null ? 0L : number(search.getSearchcustnbr());
		String email = search == null ? null : search.getSearchemailadr();
		String lastName = search == null ? null : search.getSearchbilltolastname();
		String zip = search == null ? null : search.getSearchbillzipadr();

		int code;
		OrderBook.Order order = null;
		if (ordNbr <= 0 || (custNbr <= 0 && OrderBook.isBlank(email) && OrderBook.isBlank(lastName) && OrderBook.isBlank(zip))) {
			code = OrderBook.MISSING_FIELD;
		} else {
			order = book.findOrder(ordNbr);
			code = order != null && matches(order, custNbr, email, lastName, zip) ? OrderBook.OK : OrderBook.NOT_FOUND;
		}

		ProgramInterfaceRespblockRespblockdtl block = new ProgramInterfaceRespblockRespblockdtl();
		block.setHarderrorcde(BigDecimal.valueOf(code));
		respblock.value = new ProgramInterfaceRespblockRespblockdtl[] { block };

		com.dalderix.vsd.ws.weborderstatus.response.ProgramInterfaceMaincontainer container = new com.dalderix.vsd.ws.weborderstatus.response.ProgramInterfaceMaincontainer();
		ProgramInterfaceMaincontainerSearchcriteria echo = new ProgramInterfaceMaincontainerSearchcriteria();
		if (code != OrderBook.OK) {
			echo.setSearchordnbr(new UnsignedInt(Math.max(ordNbr, 0)));
			echo.setSearchcustnbr(new UnsignedInt(Math.max(custNbr, 0)));
			echo.setSearchemailadr(email);
			container.setSearchcriteria(echo);
			maincontainer2.value = container;
			resporderdetaildata.value = new ProgramInterfaceResporderdetaildataOrderdetaildata[0];
			return;
		}
		echo.setSearchordnbr(new UnsignedInt(order.ordNbr));
		echo.setSearchcustnbr(new UnsignedInt(order.custNbr));
		echo.setSearchemailadr(order.email);
		container.setSearchcriteria(echo);

		ProgramInterfaceMaincontainerRespbilltocustdtl bill = new ProgramInterfaceMaincontainerRespbilltocustdtl();
		bill.setBillcityadr(order.billTo.city);
		bill.setBillstateadr(OrderBook.isUSorCA(order.billTo.country) ? order.billTo.state : order.billTo.intlState);
		bill.setBillzipadr(order.billTo.zip);
		bill.setBillcntrycde(order.billTo.country);
		container.setRespbilltocustdtl(bill);
		container.setResporderheaderdata(header(order));
		maincontainer2.value = container;

		ProgramInterfaceResporderdetaildataOrderdetaildata[] lines = new ProgramInterfaceResporderdetaildataOrderdetaildata[order.lines.size()];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = line(order, order.lines.get(i));
		}
		resporderdetaildata.value = lines;
	}

	private boolean matches(OrderBook.Order order, long custNbr, String email, String lastName, String zip) {
		if (custNbr > 0 && custNbr != order.custNbr) {
			return false;
		}
		if (!OrderBook.isBlank(email) && !OrderBook.same(email, order.email)) {
			OrderBook.Customer customer = book.findCustomer(order.custNbr);
			if (customer == null || !OrderBook.same(email, customer.email)) {
				return false;
			}
		}
		if (!OrderBook.isBlank(lastName) && !OrderBook.sameName(lastName, order.billTo.lastName)) {
			return false;
		}
		return OrderBook.isBlank(zip) || OrderBook.zipMatches(zip, order.billTo.zip);
	}

	private static ProgramInterfaceMaincontainerResporderheaderdata header(OrderBook.Order o) {
		ProgramInterfaceMaincontainerResporderheaderdata h = new ProgramInterfaceMaincontainerResporderheaderdata();
		BigDecimal boMerch = o.merchTotal.subtract(o.shpMerchTotal);
		BigDecimal boTotal = o.total.subtract(o.shpTotal);
		BigDecimal unitSubtotal = BigDecimal.ZERO;
		for (OrderBook.Line line : o.lines) {
			unitSubtotal = unitSubtotal.add(line.unitAmt.multiply(BigDecimal.valueOf(line.ordQty)));
		}

		h.setOrdstatcde(o.status);
		h.setStatdte(date(o.statusDate));
		h.setOrddte(date(o.ordDate));
		h.setActualshpdte(date(o.shipDate));
		h.setAirbillnbr("");
		h.setCarrtrkurl("");
		h.setShpmthd(o.shipCode);
		h.setParentordnbr(BigDecimal.ZERO);
		h.setBatchtypcde(o.batchType);
		h.setVdoallocentry("N");
		h.setSpooffercode(o.offerKeywords.isEmpty() ? "" : o.offerKeywords.get(0));
		h.setCreditcardinfo(OrderBook.isBlank(o.ccNbr) || o.ccNbr.trim().length() < 4 ? "" : o.ccNbr.trim().substring(o.ccNbr.trim().length() - 4));

		h.setOrdmerchtot(money(o.merchTotal));
		h.setShpmerchtot(money(o.shpMerchTotal));
		h.setOrdmerchsubtot(money(o.merchTotal));
		h.setShpmerchsubtot(money(o.shpMerchTotal));
		h.setBomerchsubtot(money(boMerch));
		h.setShpshiphndl(money(o.shpShipHandling));
		h.setOrdshphndlamt(money(o.shipHandling));
		h.setShpshphndlamt(money(o.shpShipHandling));
		h.setBoshphndlamt(money(o.shipHandling.subtract(o.shpShipHandling)));
		h.setShptax(money(o.shpTax));
		h.setOrdtaxamt(money(o.tax));
		h.setShptaxamt(money(o.shpTax));
		h.setBotaxamt(money(o.tax.subtract(o.shpTax)));
		h.setShpgbxmngmamt(money(o.shpGiftWrap));
		h.setOrdgbxamt(money(o.giftWrap));
		h.setShpgbxamt(money(o.shpGiftWrap));
		h.setBogbxamt(money(o.giftWrap.subtract(o.shpGiftWrap)));
		h.setShptxblsub(money(o.shpTaxable));
		h.setShptotal(money(o.shpTotal));
		h.setOrdspototamt(money(o.coupon));
		h.setShpspototamt(money(o.shpCoupon));
		h.setBospototamt(money(o.coupon.subtract(o.shpCoupon)));
		h.setOrdadjtotamt(money(o.total));
		h.setShpadjtotamt(money(o.shpTotal));
		h.setBoadjtotamt(money(boTotal));
		h.setUnitpricesubtot(money(unitSubtotal));
		h.setSpoamtsubtot(money(o.coupon));
		h.setNetpricesubtot(money(unitSubtotal.subtract(o.coupon)));
		h.setManualcpnsubtot(money(BigDecimal.ZERO));
		h.setOrdmanualcpntot(money(BigDecimal.ZERO));
		h.setShpmanualcpntot(money(BigDecimal.ZERO));
		h.setBomanualcpntot(money(BigDecimal.ZERO));
		h.setRefundamt(money(BigDecimal.ZERO));
		h.setPstgrfndamt(money(BigDecimal.ZERO));
		h.setShortbyamt(money(BigDecimal.ZERO));
		h.setRefundadjamt(money(BigDecimal.ZERO));
		h.setBillamttotal(money(o.total));
		h.setBillamttoday(money(o.shpTotal));
		h.setBillamtbo(money(boTotal));
		h.setAvailableamt(money(BigDecimal.ZERO));
		h.setFundsonbo(money(BigDecimal.ZERO));
		h.setRetmerchtot(money(BigDecimal.ZERO));
		h.setRetlabelchrge(money(BigDecimal.ZERO));

		List<OrderBook.Payment> p = o.payments;
		h.setPymt1Cde(p.size() > 0 ? p.get(0).code : "");
		h.setPymt1Amt(money(p.size() > 0 ? p.get(0).amount : BigDecimal.ZERO));
		h.setOrdpymt1Amt(money(p.size() > 0 ? p.get(0).amount : BigDecimal.ZERO));
		h.setShppymt1Amt(money(p.size() > 0 ? p.get(0).amount : BigDecimal.ZERO));
		h.setBopymt1Amt(money(BigDecimal.ZERO));
		h.setPymt2Cde(p.size() > 1 ? p.get(1).code : "");
		h.setPymt2Amt(money(p.size() > 1 ? p.get(1).amount : BigDecimal.ZERO));
		h.setOrdpymt2Amt(money(p.size() > 1 ? p.get(1).amount : BigDecimal.ZERO));
		h.setShppymt2Amt(money(p.size() > 1 ? p.get(1).amount : BigDecimal.ZERO));
		h.setBopymt2Amt(money(BigDecimal.ZERO));
		h.setPymt3Cde(p.size() > 2 ? p.get(2).code : "");
		h.setPymt3Amt(money(p.size() > 2 ? p.get(2).amount : BigDecimal.ZERO));
		h.setOrdpymt3Amt(money(p.size() > 2 ? p.get(2).amount : BigDecimal.ZERO));
		h.setShppymt3Amt(money(p.size() > 2 ? p.get(2).amount : BigDecimal.ZERO));
		h.setBopymt3Amt(money(BigDecimal.ZERO));
		return h;
	}

	private static ProgramInterfaceResporderdetaildataOrderdetaildata line(OrderBook.Order o, OrderBook.Line l) {
		ProgramInterfaceResporderdetaildataOrderdetaildata d = new ProgramInterfaceResporderdetaildataOrderdetaildata();
		d.setCtlgcde(l.ctlgCde);
		d.setItemnbr(l.itemNbr);
		d.setItemdesc("");
		d.setCertnbr(BigDecimal.ZERO);
		d.setColorcde(l.colorCde);
		d.setColordesc(l.colorCde);
		d.setSizecde(l.sizeCde);
		d.setUnitamt(money(l.unitAmt));
		d.setOrdqty(BigDecimal.valueOf(l.ordQty));
		d.setShpdqty(BigDecimal.valueOf(l.shpdQty));
		d.setBkordqty(BigDecimal.valueOf(l.bkordQty));
		d.setItemtot(money(l.unitAmt.multiply(BigDecimal.valueOf(l.ordQty))));
		// A line with nothing shipped and something on back order stays back-ordered, others follow the order.
		d.setItemstatus(l.shpdQty == 0 && l.bkordQty > 0 ? "BO" : o.status);
		d.setActualshpdtedtl(l.shpdQty > 0 ? date(o.shipDate) : "");
		d.setExpectedshpdte(isoToMainframe(l.expectedShipDate));
		d.setChildordnbr(BigDecimal.ZERO);
		d.setChildordstatcde("");
		d.setChildstatdte("");
		d.setNetprice(money(l.unitAmt));
		d.setOriginalitmamt(money(l.origUnitAmt));
		d.setItemppmamt(money(BigDecimal.ZERO));
		d.setItemreprisedamt(money(l.unitAmt));
		d.setSpoitemamt(money(BigDecimal.ZERO));
		d.setManualcpnitemamt(money(BigDecimal.ZERO));
		return d;
	}

	private static long number(Number value) {
		return value == null ? 0L : value.longValue();
	}

	private static BigDecimal money(BigDecimal value) {
		return (value == null ? BigDecimal.ZERO : value).setScale(2, RoundingMode.HALF_UP);
	}

	/** MM/dd/yyyy, or "" for no date. */
	static String date(Date date) {
		return date == null ? "" : new SimpleDateFormat("MM/dd/yyyy").format(date);
	}

	/** yyyy-MM-dd as the drops send it, turned into MM/dd/yyyy; "" when absent or not a date. */
	static String isoToMainframe(String iso) {
		if (OrderBook.isBlank(iso)) {
			return "";
		}
		try {
			SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd");
			in.setLenient(false);
			return date(in.parse(iso.trim()));
		} catch (ParseException e) {
			return "";
		}
	}
}
