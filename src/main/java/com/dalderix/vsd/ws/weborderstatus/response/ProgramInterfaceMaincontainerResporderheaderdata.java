/*
 * Holds the order header part of the web order status reply: status and date strings, shipping
 * details, and a long run of BigDecimal amounts. Many amounts come in groups that share a stem
 * with ord, shp and bo prefixes. Payments come in three numbered slots, each with a code and four
 * amounts. The class only stores and returns what it is given; it derives no totals and checks no
 * values, so every field may be null and all arithmetic belongs to the caller.
 */
package com.dalderix.vsd.ws.weborderstatus.response;

import java.io.Serializable;
import java.math.BigDecimal;

// Web order status (VPBS007C) output structure: plain bean with the fields this project reads back. Amounts are BigDecimal, dates MM/dd/yyyy.
public class ProgramInterfaceMaincontainerResporderheaderdata implements Serializable {

	/**
	 * A fixed serialVersionUID lets compatible changes keep old serialized data readable, but
	 * changing a field's type still breaks reading it.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal equals also compares scale, so new BigDecimal("25.0") and new BigDecimal("25.00")
	 * are unequal. Compare amounts with compareTo, which returns 0 for that pair.
	 */
	private BigDecimal ordmerchtot;
	private BigDecimal shpmerchtot;
	/**
	 * The status code and status date are strings taken as sent; no mapping or parsing happens in
	 * this bean.
	 */
	private String ordstatcde;
	private String statdte;
	/**
	 * These strings are stored without validation or trimming, so callers decide how to show an
	 * empty or missing value.
	 */
	private String airbillnbr;
	private String shpmthd;
	/**
	 * Dates stay strings. Parsing them with a non-lenient MM/dd/yyyy SimpleDateFormat rejects
	 * impossible values, and a SimpleDateFormat instance must not be shared across threads.
	 */
	private String orddte;
	/**
	 * This is held as BigDecimal rather than long. To get a long, use longValueExact, which throws
	 * ArithmeticException for a fractional value such as 12.5 or for one beyond the long range,
	 * instead of silently truncating.
	 */
	private BigDecimal parentordnbr;
	private String batchtypcde;
	private String actualshpdte;
	private String carrtrkurl;
	/**
	 * shptotal is stored as given, not computed from the four fields from shpshiphndl to
	 * shptxblsub, so no relation between them is enforced here.
	 */
	private BigDecimal shpshiphndl;
	private BigDecimal shptax;
	private BigDecimal shpgbxmngmamt;
	private BigDecimal shptxblsub;
	private BigDecimal shptotal;
	/**
	 * The four amounts from refundamt to refundadjamt are separate values; none is netted against
	 * another in this class.
	 */
	private BigDecimal refundamt;
	private BigDecimal pstgrfndamt;
	private BigDecimal shortbyamt;
	private BigDecimal refundadjamt;
	/**
	 * A String among the amounts: it is not numeric and is returned exactly as set.
	 */
	private String vdoallocentry;
	/**
	 * Grouped amounts share a stem with ord, shp and bo prefixes. Summing a group needs a null
	 * guard, because BigDecimal.add(null) throws NullPointerException; for example, 5.00 plus a
	 * missing bo value fails instead of giving 5.00.
	 */
	private BigDecimal ordmerchsubtot;
	private BigDecimal shpmerchsubtot;
	private BigDecimal bomerchsubtot;
	/**
	 * This is another ord, shp and bo group. Its shp member, shpshphndlamt, differs in name from
	 * shpshiphndl above, so the two are separate fields, not aliases.
	 */
	private BigDecimal ordshphndlamt;
	private BigDecimal shpshphndlamt;
	private BigDecimal boshphndlamt;
	private BigDecimal ordspototamt;
	private BigDecimal shpspototamt;
	private BigDecimal bospototamt;
	/**
	 * The only String in this run of amounts, kept as sent.
	 */
	private String spooffercode;
	private BigDecimal ordadjtotamt;
	private BigDecimal shpadjtotamt;
	private BigDecimal boadjtotamt;
	/**
	 * Another ord, shp and bo group. shptax above is a further distinct field, so code reading a
	 * tax value must choose which one it means.
	 */
	private BigDecimal ordtaxamt;
	private BigDecimal shptaxamt;
	private BigDecimal botaxamt;
	/**
	 * shpgbxamt is distinct from shpgbxmngmamt above; both are stored independently.
	 */
	private BigDecimal ordgbxamt;
	private BigDecimal shpgbxamt;
	private BigDecimal bogbxamt;
	/**
	 * Four subtotals with no prefix group. Like every amount here, they keep the scale they
	 * arrived with, so 3.5 and 3.50 print differently unless the caller applies setScale(2,
	 * RoundingMode.HALF_UP).
	 */
	private BigDecimal unitpricesubtot;
	private BigDecimal spoamtsubtot;
	private BigDecimal netpricesubtot;
	private BigDecimal manualcpnsubtot;
	/**
	 * Payment slot 1 of 3 is a code plus four amounts (pymt, ord, shp, bo), and slots 2 and 3
	 * repeat the same five fields. There is no array, so code that walks all payments must read
	 * them one slot at a time.
	 */
	private String pymt1Cde;
	private BigDecimal pymt1Amt;
	private BigDecimal ordpymt1Amt;
	private BigDecimal shppymt1Amt;
	private BigDecimal bopymt1Amt;
	private String pymt2Cde;
	private BigDecimal pymt2Amt;
	private BigDecimal ordpymt2Amt;
	private BigDecimal shppymt2Amt;
	private BigDecimal bopymt2Amt;
	private String pymt3Cde;
	private BigDecimal pymt3Amt;
	private BigDecimal ordpymt3Amt;
	private BigDecimal shppymt3Amt;
	private BigDecimal bopymt3Amt;
	private String creditcardinfo;
	/**
	 * Another ord, shp and bo group, placed after the payment slots rather than with the other
	 * groups.
	 */
	private BigDecimal ordmanualcpntot;
	private BigDecimal shpmanualcpntot;
	private BigDecimal bomanualcpntot;
	/**
	 * Billing amounts are stored separately. billamttotal is not derived from billamtbo and
	 * billamttoday here, so this bean cannot show whether they agree.
	 */
	private BigDecimal billamtbo;
	private BigDecimal billamttoday;
	private BigDecimal billamttotal;
	/**
	 * Stored as given; a negative value is not rejected.
	 */
	private BigDecimal availableamt;
	private BigDecimal fundsonbo;
	/**
	 * Like every field, these default to null when the bean is built with the no-arg constructor
	 * and never set.
	 */
	private BigDecimal retmerchtot;
	private BigDecimal retlabelchrge;

	/**
	 * The no-arg constructor leaves every field null; values arrive only through the setters.
	 */
	public ProgramInterfaceMaincontainerResporderheaderdata() {
	}

	/**
	 * Getters return the stored reference. BigDecimal and String are immutable, so no caller can
	 * change this bean's values through what a getter returns.
	 */
	public BigDecimal getOrdmerchtot() {
		return ordmerchtot;
	}

	public void setOrdmerchtot(BigDecimal ordmerchtot) {
		this.ordmerchtot = ordmerchtot;
	}

	public BigDecimal getShpmerchtot() {
		return shpmerchtot;
	}

	public void setShpmerchtot(BigDecimal shpmerchtot) {
		this.shpmerchtot = shpmerchtot;
	}

	public String getOrdstatcde() {
		return ordstatcde;
	}

	public void setOrdstatcde(String ordstatcde) {
		this.ordstatcde = ordstatcde;
	}

	public String getStatdte() {
		return statdte;
	}

	public void setStatdte(String statdte) {
		this.statdte = statdte;
	}

	public String getAirbillnbr() {
		return airbillnbr;
	}

	public void setAirbillnbr(String airbillnbr) {
		this.airbillnbr = airbillnbr;
	}

	public String getShpmthd() {
		return shpmthd;
	}

	public void setShpmthd(String shpmthd) {
		this.shpmthd = shpmthd;
	}

	public String getOrddte() {
		return orddte;
	}

	public void setOrddte(String orddte) {
		this.orddte = orddte;
	}

	public BigDecimal getParentordnbr() {
		return parentordnbr;
	}

	public void setParentordnbr(BigDecimal parentordnbr) {
		this.parentordnbr = parentordnbr;
	}

	/**
	 * The code is stored as sent. Compare it with equals, not ==, because two equal codes may be
	 * different String objects.
	 */
	public String getBatchtypcde() {
		return batchtypcde;
	}

	public void setBatchtypcde(String batchtypcde) {
		this.batchtypcde = batchtypcde;
	}

	public String getActualshpdte() {
		return actualshpdte;
	}

	public void setActualshpdte(String actualshpdte) {
		this.actualshpdte = actualshpdte;
	}

	public String getCarrtrkurl() {
		return carrtrkurl;
	}

	public void setCarrtrkurl(String carrtrkurl) {
		this.carrtrkurl = carrtrkurl;
	}

	public BigDecimal getShpshiphndl() {
		return shpshiphndl;
	}

	public void setShpshiphndl(BigDecimal shpshiphndl) {
		this.shpshiphndl = shpshiphndl;
	}

	public BigDecimal getShptax() {
		return shptax;
	}

	public void setShptax(BigDecimal shptax) {
		this.shptax = shptax;
	}

	public BigDecimal getShpgbxmngmamt() {
		return shpgbxmngmamt;
	}

	public void setShpgbxmngmamt(BigDecimal shpgbxmngmamt) {
		this.shpgbxmngmamt = shpgbxmngmamt;
	}

	public BigDecimal getShptxblsub() {
		return shptxblsub;
	}

	public void setShptxblsub(BigDecimal shptxblsub) {
		this.shptxblsub = shptxblsub;
	}

	public BigDecimal getShptotal() {
		return shptotal;
	}

	public void setShptotal(BigDecimal shptotal) {
		this.shptotal = shptotal;
	}

	public BigDecimal getRefundamt() {
		return refundamt;
	}

	public void setRefundamt(BigDecimal refundamt) {
		this.refundamt = refundamt;
	}

	public BigDecimal getPstgrfndamt() {
		return pstgrfndamt;
	}

	public void setPstgrfndamt(BigDecimal pstgrfndamt) {
		this.pstgrfndamt = pstgrfndamt;
	}

	public BigDecimal getShortbyamt() {
		return shortbyamt;
	}

	public void setShortbyamt(BigDecimal shortbyamt) {
		this.shortbyamt = shortbyamt;
	}

	public BigDecimal getRefundadjamt() {
		return refundadjamt;
	}

	public void setRefundadjamt(BigDecimal refundadjamt) {
		this.refundadjamt = refundadjamt;
	}

	public String getVdoallocentry() {
		return vdoallocentry;
	}

	public void setVdoallocentry(String vdoallocentry) {
		this.vdoallocentry = vdoallocentry;
	}

	public BigDecimal getOrdmerchsubtot() {
		return ordmerchsubtot;
	}

	public void setOrdmerchsubtot(BigDecimal ordmerchsubtot) {
		this.ordmerchsubtot = ordmerchsubtot;
	}

	public BigDecimal getShpmerchsubtot() {
		return shpmerchsubtot;
	}

	public void setShpmerchsubtot(BigDecimal shpmerchsubtot) {
		this.shpmerchsubtot = shpmerchsubtot;
	}

	public BigDecimal getBomerchsubtot() {
		return bomerchsubtot;
	}

	public void setBomerchsubtot(BigDecimal bomerchsubtot) {
		this.bomerchsubtot = bomerchsubtot;
	}

	public BigDecimal getOrdshphndlamt() {
		return ordshphndlamt;
	}

	public void setOrdshphndlamt(BigDecimal ordshphndlamt) {
		this.ordshphndlamt = ordshphndlamt;
	}

	public BigDecimal getShpshphndlamt() {
		return shpshphndlamt;
	}

	public void setShpshphndlamt(BigDecimal shpshphndlamt) {
		this.shpshphndlamt = shpshphndlamt;
	}

	public BigDecimal getBoshphndlamt() {
		return boshphndlamt;
	}

	public void setBoshphndlamt(BigDecimal boshphndlamt) {
		this.boshphndlamt = boshphndlamt;
	}

	public BigDecimal getOrdspototamt() {
		return ordspototamt;
	}

	public void setOrdspototamt(BigDecimal ordspototamt) {
		this.ordspototamt = ordspototamt;
	}

	public BigDecimal getShpspototamt() {
		return shpspototamt;
	}

	public void setShpspototamt(BigDecimal shpspototamt) {
		this.shpspototamt = shpspototamt;
	}

	public BigDecimal getBospototamt() {
		return bospototamt;
	}

	public void setBospototamt(BigDecimal bospototamt) {
		this.bospototamt = bospototamt;
	}

	public String getSpooffercode() {
		return spooffercode;
	}

	public void setSpooffercode(String spooffercode) {
		this.spooffercode = spooffercode;
	}

	public BigDecimal getOrdadjtotamt() {
		return ordadjtotamt;
	}

	public void setOrdadjtotamt(BigDecimal ordadjtotamt) {
		this.ordadjtotamt = ordadjtotamt;
	}

	public BigDecimal getShpadjtotamt() {
		return shpadjtotamt;
	}

	public void setShpadjtotamt(BigDecimal shpadjtotamt) {
		this.shpadjtotamt = shpadjtotamt;
	}

	public BigDecimal getBoadjtotamt() {
		return boadjtotamt;
	}

	public void setBoadjtotamt(BigDecimal boadjtotamt) {
		this.boadjtotamt = boadjtotamt;
	}

	public BigDecimal getOrdtaxamt() {
		return ordtaxamt;
	}

	public void setOrdtaxamt(BigDecimal ordtaxamt) {
		this.ordtaxamt = ordtaxamt;
	}

	public BigDecimal getShptaxamt() {
		return shptaxamt;
	}

	public void setShptaxamt(BigDecimal shptaxamt) {
		this.shptaxamt = shptaxamt;
	}

	public BigDecimal getBotaxamt() {
		return botaxamt;
	}

	public void setBotaxamt(BigDecimal botaxamt) {
		this.botaxamt = botaxamt;
	}

	public BigDecimal getOrdgbxamt() {
		return ordgbxamt;
	}

	public void setOrdgbxamt(BigDecimal ordgbxamt) {
		this.ordgbxamt = ordgbxamt;
	}

	public BigDecimal getShpgbxamt() {
		return shpgbxamt;
	}

	public void setShpgbxamt(BigDecimal shpgbxamt) {
		this.shpgbxamt = shpgbxamt;
	}

	public BigDecimal getBogbxamt() {
		return bogbxamt;
	}

	public void setBogbxamt(BigDecimal bogbxamt) {
		this.bogbxamt = bogbxamt;
	}

	public BigDecimal getUnitpricesubtot() {
		return unitpricesubtot;
	}

	public void setUnitpricesubtot(BigDecimal unitpricesubtot) {
		this.unitpricesubtot = unitpricesubtot;
	}

	public BigDecimal getSpoamtsubtot() {
		return spoamtsubtot;
	}

	public void setSpoamtsubtot(BigDecimal spoamtsubtot) {
		this.spoamtsubtot = spoamtsubtot;
	}

	public BigDecimal getNetpricesubtot() {
		return netpricesubtot;
	}

	public void setNetpricesubtot(BigDecimal netpricesubtot) {
		this.netpricesubtot = netpricesubtot;
	}

	public BigDecimal getManualcpnsubtot() {
		return manualcpnsubtot;
	}

	public void setManualcpnsubtot(BigDecimal manualcpnsubtot) {
		this.manualcpnsubtot = manualcpnsubtot;
	}

	public String getPymt1Cde() {
		return pymt1Cde;
	}

	public void setPymt1Cde(String pymt1Cde) {
		this.pymt1Cde = pymt1Cde;
	}

	/**
	 * pymt1Amt sits beside ordpymt1Amt, shppymt1Amt and bopymt1Amt, and this bean does not relate
	 * the four, so the code implies no sum or split between them.
	 */
	public BigDecimal getPymt1Amt() {
		return pymt1Amt;
	}

	public void setPymt1Amt(BigDecimal pymt1Amt) {
		this.pymt1Amt = pymt1Amt;
	}

	public BigDecimal getOrdpymt1Amt() {
		return ordpymt1Amt;
	}

	public void setOrdpymt1Amt(BigDecimal ordpymt1Amt) {
		this.ordpymt1Amt = ordpymt1Amt;
	}

	public BigDecimal getShppymt1Amt() {
		return shppymt1Amt;
	}

	public void setShppymt1Amt(BigDecimal shppymt1Amt) {
		this.shppymt1Amt = shppymt1Amt;
	}

	public BigDecimal getBopymt1Amt() {
		return bopymt1Amt;
	}

	public void setBopymt1Amt(BigDecimal bopymt1Amt) {
		this.bopymt1Amt = bopymt1Amt;
	}

	public String getPymt2Cde() {
		return pymt2Cde;
	}

	public void setPymt2Cde(String pymt2Cde) {
		this.pymt2Cde = pymt2Cde;
	}

	public BigDecimal getPymt2Amt() {
		return pymt2Amt;
	}

	public void setPymt2Amt(BigDecimal pymt2Amt) {
		this.pymt2Amt = pymt2Amt;
	}

	public BigDecimal getOrdpymt2Amt() {
		return ordpymt2Amt;
	}

	public void setOrdpymt2Amt(BigDecimal ordpymt2Amt) {
		this.ordpymt2Amt = ordpymt2Amt;
	}

	public BigDecimal getShppymt2Amt() {
		return shppymt2Amt;
	}

	public void setShppymt2Amt(BigDecimal shppymt2Amt) {
		this.shppymt2Amt = shppymt2Amt;
	}

	public BigDecimal getBopymt2Amt() {
		return bopymt2Amt;
	}

	public void setBopymt2Amt(BigDecimal bopymt2Amt) {
		this.bopymt2Amt = bopymt2Amt;
	}

	public String getPymt3Cde() {
		return pymt3Cde;
	}

	public void setPymt3Cde(String pymt3Cde) {
		this.pymt3Cde = pymt3Cde;
	}

	public BigDecimal getPymt3Amt() {
		return pymt3Amt;
	}

	public void setPymt3Amt(BigDecimal pymt3Amt) {
		this.pymt3Amt = pymt3Amt;
	}

	public BigDecimal getOrdpymt3Amt() {
		return ordpymt3Amt;
	}

	public void setOrdpymt3Amt(BigDecimal ordpymt3Amt) {
		this.ordpymt3Amt = ordpymt3Amt;
	}

	public BigDecimal getShppymt3Amt() {
		return shppymt3Amt;
	}

	public void setShppymt3Amt(BigDecimal shppymt3Amt) {
		this.shppymt3Amt = shppymt3Amt;
	}

	public BigDecimal getBopymt3Amt() {
		return bopymt3Amt;
	}

	public void setBopymt3Amt(BigDecimal bopymt3Amt) {
		this.bopymt3Amt = bopymt3Amt;
	}

	public String getCreditcardinfo() {
		return creditcardinfo;
	}

	public void setCreditcardinfo(String creditcardinfo) {
		this.creditcardinfo = creditcardinfo;
	}

	public BigDecimal getOrdmanualcpntot() {
		return ordmanualcpntot;
	}

	public void setOrdmanualcpntot(BigDecimal ordmanualcpntot) {
		this.ordmanualcpntot = ordmanualcpntot;
	}

	public BigDecimal getShpmanualcpntot() {
		return shpmanualcpntot;
	}

	public void setShpmanualcpntot(BigDecimal shpmanualcpntot) {
		this.shpmanualcpntot = shpmanualcpntot;
	}

	public BigDecimal getBomanualcpntot() {
		return bomanualcpntot;
	}

	public void setBomanualcpntot(BigDecimal bomanualcpntot) {
		this.bomanualcpntot = bomanualcpntot;
	}

	public BigDecimal getBillamtbo() {
		return billamtbo;
	}

	public void setBillamtbo(BigDecimal billamtbo) {
		this.billamtbo = billamtbo;
	}

	public BigDecimal getBillamttoday() {
		return billamttoday;
	}

	public void setBillamttoday(BigDecimal billamttoday) {
		this.billamttoday = billamttoday;
	}

	public BigDecimal getBillamttotal() {
		return billamttotal;
	}

	public void setBillamttotal(BigDecimal billamttotal) {
		this.billamttotal = billamttotal;
	}

	public BigDecimal getAvailableamt() {
		return availableamt;
	}

	public void setAvailableamt(BigDecimal availableamt) {
		this.availableamt = availableamt;
	}

	public BigDecimal getFundsonbo() {
		return fundsonbo;
	}

	public void setFundsonbo(BigDecimal fundsonbo) {
		this.fundsonbo = fundsonbo;
	}

	public BigDecimal getRetmerchtot() {
		return retmerchtot;
	}

	public void setRetmerchtot(BigDecimal retmerchtot) {
		this.retmerchtot = retmerchtot;
	}

	public BigDecimal getRetlabelchrge() {
		return retlabelchrge;
	}

	public void setRetlabelchrge(BigDecimal retlabelchrge) {
		this.retlabelchrge = retlabelchrge;
	}
}
