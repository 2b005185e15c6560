/*
 * Computes an order's money totals for a shopping bag in three columns (units shipping now,
 * backordered units, and both together), then renders each column in the base format and in a
 * converted currency. getOrderTotal runs the steps in a fixed order: sum merchandise, gift wrap
 * and shippable amounts; spread SPO discounts; work out sales tax; split shipping and its tax;
 * apply REB certificates; and finally apply e-gift and gift card balances. Each step works on what
 * the earlier ones left, so reordering them changes the amounts. The private helpers split a
 * balance across the two columns (getBackOrdVal, getRemBalance) or turn amounts into strings. The
 * method also writes back to the caller's PaymentsVO.
 */
package com.dalderix.vsd.managers;

import com.ibm.icu.text.NumberFormat;
import com.ibm.icu.util.Currency;
import com.lb.cache.order.OrderAPI;
import com.lb.data.cms.DelvDescription;
import com.lb.data.customer.AddressBook;
import com.lb.data.offer.OfferPromotions;
import com.lb.data.shipping.GiftCardShippingCost;
import com.lb.data.shipping.ShippingCost;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.lb.data.tax.Tax;
import com.dalderix.vsd.dao.ShippingDAO;
import com.dalderix.vsd.dao.TaxDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.service.utils.AddressUtils;
import com.dalderix.vsd.vo.CurrencyConversionVO;
import com.dalderix.vsd.vo.Messages;
import com.dalderix.vsd.vo.OffersExt;
import com.dalderix.vsd.vo.OrderTotalOfferVO;
import com.dalderix.vsd.vo.OrderTotalVO;
import com.dalderix.vsd.vo.OrderVO;
import com.dalderix.vsd.vo.PaymentGiftCards;
import com.dalderix.vsd.vo.PaymentsVO;
import com.dalderix.vsd.vo.TaxAddressVO;
import com.dalderix.vsd.vo.TaxExemptVO;
import com.dalderix.vsd.vo.TaxableOrdersVO;
import com.dalderix.vsd.vo.UnitShipTaxVO;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * With Spring prototype scope, each injection or lookup gets a new instance. All per-call figures
 * live in getOrderTotal's locals, not in fields.
 */
@Service
@Scope("prototype")
public class OrderTotalManager {
	@Autowired
	private TaxDAO taxDAO;
	
	@Autowired
	private TaxManager taxManager;
	
	@Autowired
	private AddressUtils addressUtils;
	
	@Autowired
	private CalcManager calcManager;
	
	@Autowired
	private DeliveryManager deliveryManager;
	
	@Autowired
	private OffersManager offersManager;
	
	@Autowired
	private ShippingDAO shippingDAO;
	
	@Autowired
	private GiftCardManager giftCardManager;
	
	@Autowired
	private MessageManager messageManager;
	
	@Autowired
	private OffersApplicationManager offersApplicationManager;
	
	@Autowired
	private LineItemManager lineItemManager;
	
	@Autowired
	private ShoppingBagManager shoppingBagManager;
	
	@Autowired 
	private CurrencyManager currencyManager;

	@Autowired
	private DisplayManager displayManager;
	
	/**
	 * This is static, so every instance of this prototype-scoped bean shares one OrderAPI.
	 * getOrderNumber is its only user.
	 */
	private static OrderAPI orderNbrAPI = new OrderAPI();
	
	/**
	 * Returns null when bag is null or has no line items; otherwise currencyConversion and
	 * bag.getLineItems() must be non-null, since both are dereferenced. gcCount is compared with
	 * the in-stock unit count to choose gift-card shipping. processingFee is added to the
	 * conversion multiplier. flatShipRateTestVer is only passed on to the shipping schedule
	 * lookup. Any PaymentsVO passed in is changed: its e-gift flag and amount, each card's applied
	 * amount, and its gift card list.
	 */
	public OrderTotalVO getOrderTotal(ShoppingBag bag, List<OffersExt> lstOffers, PaymentsVO payment, AddressBook address, Character shipCde, int gcCount, CurrencyConversionVO currencyConversion, double processingFee, String flatShipRateTestVer) throws VSDException {
		
		OrderTotalVO order = null;
		List<Messages> lstGCMessages = new ArrayList<Messages>();
		List<Messages> lstEGCMessages = new ArrayList<Messages>();
		List<Messages> lstCCMessages = new ArrayList<Messages>();
		List<Messages> lstpaymentOfferMessage = new ArrayList<Messages>();
		// Suffixes used below: Instock/IS means the shipped-now quantity (getShpdQty), BO/BkOrd
		// means the backordered quantity (getBkOrdQty), and Total means both. Most backorder
		// figures are later derived as total minus in-stock, so the two columns add up to the
		// total after rounding.
		if (bag != null && bag.getLineItems().size() > 0) {
			int inStockCnt = 0;
			int boCnt = 0;
			int bagCnt = 0;
			
			double merchInstockAmt = 0;
			double merchBOAmt = 0;
			double merchTotal = 0;
			double egcTotal = 0;
			double gcTotal = 0;
			
			double insGiftWrapCost = 0;
			double bkOrdGiftWrapCost = 0;
			double giftWrapTotal = 0;
			
			// The taxable sums leave out item numbers 6001 and 3000 and any item flagged free.
			// Their Exempt parts are the lines that taxManager.isTaxExempt accepts under the
			// looked-up tax row.
			double taxableInstockAmt = 0;
			double taxableISExmpt = 0;
			double taxableISNotExmpt = 0;
			double taxableBOAmt = 0;
			double taxableBOExmpt = 0;
			double taxableTotal = 0;
			double taxableExempt = 0;
			double taxableNotExempt = 0;
			
			double shippableInstockAmt = 0;
			double shippableBOAmt = 0;
			double shippableTotal = 0;

			double inStockTaxableShipAmt = 0;
			double taxableShipTotal = 0;
			
			double shipChargeInstock = 0;
			double shipChargeBO = 0;
			double shipChargeBOExempt = 0;
			double shipChargeBONotExempt = 0;
			double shipChargeTotal = 0;
			double shipCharge = 0;
			double shipUpCharge = 0;
			
			double salesTaxInstockAmt = 0;
			double salesTaxISExempt = 0;
			double salesTaxISNotExempt = 0;
			double salesTaxBkAmt = 0;
			
			double giftWrapTaxTotal = 0;
			double insGiftWrapTax = 0;
			double bkOrdGiftWrapTax = 0;
			double salesTaxTotal = 0;
			double salesTaxExempt = 0;
			double salesTaxNotExempt = 0;
			
			double shipTaxInsAmt = 0;
			double shipTaxBkdAmt = 0;
			double shipTaxTotal = 0;
			double shipTaxExempt = 0;
			double shipTaxNotExempt = 0;
			double shipTaxInStockExempt = 0;
			double shipTaxInStockNotExempt = 0;
			double shipTaxBkOrdExempt = 0;
			double shipTaxBkOrdNotExempt = 0;
			
			double spoInStock = 0;
			double spoBO = 0;
			double spoTotal = 0;
			double spoDiscount = 0;
			
			double rebateTotal = 0;
			double rebateInStock = 0;
			double rebateBO = 0;

			double ordTotalIS = 0;
			double ordTotalBO = 0;
			double ordTotal = 0;
			
			double payGcInStock = 0;
			double payGcBkOrd = 0;
			double payGcTotal = 0;
			
			double paymentDueIS = 0;
			double paymentDueBO = 0;
			double paymentTotal = 0;

			String shipOfferCode = null;
			
			// The three lists for each offer kind are filled together, one entry per offer, in the
			// same order: combined, in-stock and backorder. Each column's OrderVO gets its own
			// list.
			List<OrderTotalOfferVO> lstSpeciaOffers = new ArrayList<OrderTotalOfferVO>();
			List<OrderTotalOfferVO> lstSpeciaOffersIS = new ArrayList<OrderTotalOfferVO>();
			List<OrderTotalOfferVO> lstSpeciaOffersBO = new ArrayList<OrderTotalOfferVO>();
			List<OrderTotalOfferVO> lstRebateOffers = new ArrayList<OrderTotalOfferVO>();
			List<OrderTotalOfferVO> lstRebateOffersIS = new ArrayList<OrderTotalOfferVO>();
			List<OrderTotalOfferVO> lstRebateOffersBO = new ArrayList<OrderTotalOfferVO>();
			
			double salesTaxBOExempt = 0, salesTaxBONotExempt = 0;
			 
			// Messages for applied pay offers
			lstpaymentOfferMessage = offersManager.getMessageForPayIndOffers(lstOffers);
			// Unchecked cast: the bag's line items are used as a List<LineItem>.
			List<LineItem> lstItems = (List<LineItem>) bag.getLineItems();
			Messages acMessage = null;
			double conversionRate = currencyConversion.getConversionRate();
			Tax tax = null;
			double taxRate = 0, taxRateExmpt = 0;
			TaxExemptVO exempt = null;
			// The multiplier for every converted amount is the rate plus the processing fee. For
			// example, rate 1.30 and fee 0.02 give 1.30 × 1.02 = 1.326, so 10.00 is shown as
			// 13.26.
			double totalFee = conversionRate * (1 + processingFee);
			String currencyCode = currencyConversion.getSymbol();
			// When true, convertToLocalCurrency combines the currency code with each formatted
			// amount through currencyManager.concatCurrencycode.
			boolean appendCurrency = currencyManager.isCurrSymSameAsUSD(currencyCode);
			NumberFormat numberFormat = currencyConversion.getNumberFormat();
			com.ibm.icu.util.Currency currency = com.ibm.icu.util.Currency.getInstance(currencyCode);
			// This changes the NumberFormat object held by currencyConversion, so later formatting
			// through it uses this currency.
			numberFormat.setCurrency(currency);
			// The tax row is looked up only for US addresses, keyed on the first five characters
			// of the postal code read as an int; "12345-6789" gives 12345. A postal code shorter
			// than five characters throws StringIndexOutOfBoundsException, and non-digits throw
			// NumberFormatException. With no row, both rates stay 0 and exempt stays null, so
			// every later branch guarded on tax is skipped.
			if (address != null && address.getCountry().equalsIgnoreCase("US")){
				tax = taxDAO.getTax(Integer.parseInt(address.getPostalCode().substring(0, 5)));
				taxRate = tax != null ? taxManager.getTaxRatePct(tax) : 0;
				taxRateExmpt = tax != null ? taxManager.getExemptTaxRate(tax) : 0;
				exempt = tax != null ? taxManager.isBagTaxExempt(bag, tax) : null;
			}
			for (LineItem item : lstItems) {
				// Item 3000 does not count toward unit counts, so bagCnt and inStockCnt count only
				// other items. Its price still goes into the merchandise sums below.
				if (!item.getItmNbr().equalsIgnoreCase("3000")) {
					bagCnt += (item.getShpdQty() + item.getBkOrdQty());
					inStockCnt += item.getShpdQty();
				}
				// Merchandise sums take every line, including 6001 and 3000. Taxable and shippable
				// sums are narrower.
				merchInstockAmt += (item.getAdjUnitPrice() * item.getShpdQty());
				merchBOAmt += (item.getAdjUnitPrice() * item.getBkOrdQty());
				
				if (item.getItmNbr().equalsIgnoreCase("6001") || item.getItmNbr().equalsIgnoreCase("3000")) {
					if (item.getItmNbr().equalsIgnoreCase("3000")) {
						egcTotal += (item.getAdjUnitPrice() * (item.getShpdQty() + item.getBkOrdQty()));
					} else if (item.getItmNbr().equalsIgnoreCase("6001")) {
						gcTotal += (item.getAdjUnitPrice() * (item.getShpdQty() + item.getBkOrdQty()));
					}
				} else {
					// A free line is still shippable but not taxable. For example, 20.00 with 2
					// shipped and 1 backordered adds 60.00 to taxableTotal and 40.00 to
					// taxableInstockAmt.
					if (item.getFreeInd() != 'Y') {
						taxableTotal += (item.getAdjUnitPrice() * (item.getShpdQty() + item.getBkOrdQty()));
						taxableInstockAmt += (item.getAdjUnitPrice() * item.getShpdQty());
						if (tax != null && taxManager.isTaxExempt(item, tax)) {
							taxableExempt += (item.getAdjUnitPrice() * (item.getShpdQty() + item.getBkOrdQty()));
							taxableISExmpt += (item.getAdjUnitPrice() * item.getShpdQty());
						}
					}
					shippableTotal += (item.getAdjUnitPrice() * (item.getShpdQty() + item.getBkOrdQty()));
					shippableInstockAmt += (item.getAdjUnitPrice() * item.getShpdQty());
				}
			}
			
			// boCnt is the non-3000 units not shipping now. It later decides whether a backorder
			// column exists and which gift-card shipping case applies.
			boCnt = (bagCnt - inStockCnt);
			// Each column is rounded before the total is formed, so the displayed merchTotal
			// equals the sum of the displayed column amounts.
			merchInstockAmt = calcManager.getRoundedAmt(merchInstockAmt, 2);
			merchBOAmt = calcManager.getRoundedAmt(merchBOAmt, 2);
			merchTotal = calcManager.getRoundedAmt(merchInstockAmt + merchBOAmt, 2);
			insGiftWrapCost = calcManager.getRoundedAmt(bag.getInsGiftWrapCost(), 2);
			bkOrdGiftWrapCost = calcManager.getRoundedAmt(bag.getBkordGiftWrapCost(), 2);
			giftWrapTotal = calcManager.getRoundedAmt(insGiftWrapCost + bkOrdGiftWrapCost, 2);
			shippableTotal = calcManager.getRoundedAmt(shippableTotal,2);
			shippableInstockAmt = calcManager.getRoundedAmt(shippableInstockAmt,2);
			// Gift wrap counts toward what ships. The in-stock amount gets the in-stock wrap, and
			// the backorder amount is the difference. For example, shippable 100 with wrap 5 + 3
			// gives 108; in-stock 60 + 5 gives 65; backorder is 43.
			shippableTotal = shippableTotal + giftWrapTotal;
			shippableInstockAmt = shippableInstockAmt + calcManager.getRoundedAmt(insGiftWrapCost,2);
			shippableBOAmt = calcManager.getRoundedAmt(shippableTotal,2) - calcManager.getRoundedAmt(shippableInstockAmt,
					2);
			shippableBOAmt = calcManager.getRoundedAmt(shippableBOAmt,2);
			
			// Each SPO offer's own discount is held in spoDiscount, so its backorder share is that
			// discount minus that offer's in-stock share. The temporaries are reset first so an
			// offer with no discount adds zero entries to the lists.
			if (lstOffers != null && lstOffers.size() > 0) {
				OfferPromotions offPromo;
				double spoisttemp = 0, spobotemp = 0;
				for (OffersExt offer : lstOffers) {
					// SPO offers go through the in-stock/backorder split. SHC and SHX offers only
					// supply the shipping offer keyword, and other types are ignored here.
					if (offer.getOffer().getType().equalsIgnoreCase("SPO")){
						spoDiscount = offer.getSpoDiscount();
						spoDiscount = calcManager.getRoundedAmt(spoDiscount, 2);
						spoisttemp=spobotemp=0;
						offPromo = offersApplicationManager.getOfferPromo(offer);
						// Shares are computed only when the rounded discount is positive. If the
						// offer's qualifying total exceeds its in-stock part, or its promotion
						// type is PO, the in-stock share is percent × in-stock total: discount
						// 10.00 at 0.10 over 100 with 60 in stock gives 6.00 in stock and 4.00
						// backordered. Otherwise the share is percent × the whole qualifying
						// total, so 100 fully in stock gives 10.00 and 0.
						if (spoDiscount > 0) {
							if (offer.getSpoOrdTotal() > offer.getInStockSpoOrdTotal()
									|| (offPromo != null && offPromo.getType().equals("PO"))) {
								spoisttemp = offer.getSpoDiscountPercent() * offer.getInStockSpoOrdTotal();
								spoisttemp = calcManager.roundToDecimal(spoisttemp, 2);
								spobotemp = spoDiscount - spoisttemp;
							} else {
								spoisttemp = offer.getSpoDiscountPercent() * offer.getSpoOrdTotal();
								spoisttemp = calcManager.roundToDecimal(spoisttemp, 2);
								spobotemp = spoDiscount - spoisttemp;
							}
							spoInStock += spoisttemp;
							spoBO += spobotemp;
						}
						// The combined entry formats the offer's own discount. The column entries
						// use the shares, which are 0 when the discount is not positive.
						lstSpeciaOffers.add(new OrderTotalOfferVO(format(offer.getSpoDiscount()), offersManager.getOfferKeyWord(offer)));
						lstSpeciaOffersIS.add(new OrderTotalOfferVO(format(spoisttemp), offersManager.getOfferKeyWord(offer)));
						lstSpeciaOffersBO.add(new OrderTotalOfferVO(format(spobotemp), offersManager.getOfferKeyWord(offer)));
						// Each SPO pass adds this offer's in-stock and backorder shares, so spoTotal
						// equals spoInStock + spoBO.
						spoTotal += (spoisttemp + spobotemp);
					} else if (offer.getOffer().getType().equalsIgnoreCase("SHC")
							|| offer.getOffer().getType().equalsIgnoreCase("SHX")) {
						// Each SHC or SHX offer overwrites the keyword, so the last one in the
						// list is what all three columns show.
						shipOfferCode = offersManager.getOfferKeyWord(offer);
					}
				}
			}
			
			if (taxableTotal > 0) {
				// The backorder taxable amounts come from the totals before SPO is taken off. The
				// exempt parts then shrink in proportion to the discount. For example, in-stock
				// taxable 80 with 20 exempt and an in-stock SPO of 8 gives exempt 20 − (20/80) × 8
				// = 18 and taxable 72.
				taxableBOExmpt = (taxableExempt - taxableISExmpt);
				taxableBOAmt = (taxableTotal - taxableInstockAmt);
				if (taxableInstockAmt > 0 && spoInStock > 0) {
					taxableISExmpt = taxableISExmpt - (taxableISExmpt / taxableInstockAmt) * spoInStock;
					taxableInstockAmt = taxableInstockAmt - spoInStock;
				}
				if (taxableBOAmt > 0 && spoBO > 0) {
					taxableBOExmpt = taxableBOExmpt - (taxableBOExmpt / taxableBOAmt) * spoBO;
					taxableBOAmt = taxableBOAmt - spoBO;
				}
				taxableISNotExmpt = taxableInstockAmt - taxableISExmpt;
				taxableExempt = calcManager.getRoundedAmt(taxableISExmpt, 2)
						+ calcManager.getRoundedAmt(taxableBOExmpt, 2);
				// The total is reduced by both SPO shares without the column guards above. The
				// non-exempt total is whatever the rounded exempt part does not cover.
				taxableTotal = taxableTotal - (spoInStock + spoBO);
				taxableNotExempt = taxableTotal - taxableExempt;
			}
			
			// For Canadian addresses, taxManager.applyForeignTaxes taxes each line other than 6001
			// and 3000 separately. It works on the LineItem returned by copyLineItem, not the
			// bag's own item.
			if (address != null && address.getCountry().equalsIgnoreCase("CA")) {
				for (LineItem item : lstItems) {
					// If gift card or egc don't apply canadian taxes
					if (!item.getItmNbr().equalsIgnoreCase("6001") && !item.getItmNbr().equalsIgnoreCase("3000")) {
						LineItem i = lineItemManager.copyLineItem(item);
						TaxAddressVO taxAdd = new TaxAddressVO(address.getCountry(), address.getState(),
								address.getCity(), address.getPostalCode());
						int ordQty = i.getShpdQty() + i.getBkOrdQty();
						// Lines with no quantity are skipped, which also keeps ordQty from being a
						// zero divisor. A line's tax goes in-stock by shipped quantity: tax 3.00
						// with 2 of 3 units shipped puts 2.00 in stock.
						if (ordQty > 0) {
							i = taxManager.applyForeignTaxes(i, taxAdd, spoTotal, merchTotal - egcTotal, lstOffers,
									lstSpeciaOffers);
							salesTaxTotal += i.getTaxAmt();
							salesTaxInstockAmt += i.getTaxAmt() * i.getShpdQty() / ordQty;
						}
					}
				}
				salesTaxBkAmt = salesTaxTotal - salesTaxInstockAmt;
			}
			
			// The rate-based calculation runs only when the Canadian pass produced no tax and
			// something taxable remains. Non-exempt amounts use taxRate and exempt amounts use
			// taxRateExmpt, both as percentages.
			if (salesTaxTotal == 0 && taxableTotal > 0) {
				salesTaxNotExempt = calcManager.getRoundedAmt(taxableNotExempt * taxRate / 100, 2);
				if (salesTaxNotExempt > 0) {
					// The rounding of the exempt tax depends on whether any non-exempt tax exists:
					// roundToDecimal(…, 2, 3) is used when it does, getRoundedAmt otherwise.
					salesTaxExempt = calcManager.roundToDecimal(taxableExempt * taxRateExmpt / 100, 2, 3);
				} else {
					salesTaxExempt = calcManager.getRoundedAmt(taxableExempt * taxRateExmpt / 100, 2);
				}
				if (taxableExempt > 0) {
					// The in-stock share of each tax part is that tax scaled by the in-stock
					// fraction of its base, truncated to three places. For example, 18 of 30
					// exempt in stock with exempt tax 2.00 gives 36.00 / 30 = 1.2.
					salesTaxISExempt = calcManager.getRoundedAmt(taxableISExmpt * salesTaxExempt, 2);
					salesTaxISExempt = salesTaxISExempt / taxableExempt;
					salesTaxISExempt = calcManager.truncate(salesTaxISExempt, 3);
				}
				if (taxableNotExempt > 0) {
					salesTaxISNotExempt = calcManager.getRoundedAmt(taxableISNotExmpt * salesTaxNotExempt, 2);
					salesTaxISNotExempt = salesTaxISNotExempt / taxableNotExempt;
					salesTaxISNotExempt = calcManager.truncate(salesTaxISNotExempt, 3);
				}
				// Backorder sales tax is total minus in-stock, so the two columns sum to the
				// rounded total.
				salesTaxInstockAmt = calcManager.getRoundedAmt(salesTaxISExempt + salesTaxISNotExempt, 2);
				salesTaxTotal = salesTaxExempt + salesTaxNotExempt;
				salesTaxTotal = calcManager.getRoundedAmt(salesTaxTotal, 2);
				salesTaxBkAmt = calcManager.getRoundedAmt(salesTaxTotal, 2)
						- calcManager.getRoundedAmt(salesTaxInstockAmt, 2);
			}
			
			// Shipping is split only when both an address and a ship code are given; otherwise
			// every shipping amount stays 0.
			if (address != null && shipCde != null) {
				GiftCardShippingCost shipCostGC = null;
				ShippingCost shipCost = null;
				DelvDescription defaultDelivery = null;
				shipCharge = calcManager.getRoundedAmt(bag.getShipCost(), 2);
				if (shippableTotal > 0) {
					// The ship charge is split by shippable value. For example, 9.00 × 65 / 108 ≈
					// 5.4167 in stock. The product is rounded before dividing only when both
					// columns are non-zero; when one is zero the ratio is 0 or 1 anyway.
					if (shippableInstockAmt > 0 && shippableBOAmt > 0) {
						shipChargeInstock = calcManager.getRoundedAmt(shipCharge * shippableInstockAmt, 2);
					} else {
						shipChargeInstock = shipCharge * shippableInstockAmt;
					}
					shipChargeInstock = shipChargeInstock / shippableTotal;
				}
				// When every counted in-stock unit is a gift card (gcCount equals a non-zero
				// inStockCnt), the gift-card shipping table replaces the prorated charge. It is
				// looked up with at most 5 cards.
				if (inStockCnt > 0 && gcCount == inStockCnt) {
					shipCostGC = shippingDAO.getShipCostGC(shipCde, gcCount > 5 ? 5 : gcCount);
					// For addresses that addressUtils.isUT accepts, the default delivery is
					// fetched. If the chosen ship code differs from its code, a regular ship cost
					// at the default code supplies an up-charge that is added to the gift-card
					// charge.
					if (addressUtils.isUT(address)) {
						defaultDelivery = deliveryManager.getDelvDesc(address.getCountry(), address.getState(),
								address.getPobox(), true, null, true, false);
						if (shipCde != defaultDelivery.getShipCode()) {
							shipCost = shippingDAO.getShipCost(deliveryManager.getShipSchedule(address,flatShipRateTestVer), shoppingBagManager.getShippableTotal(bag).getShippableTotal(), defaultDelivery.getShipCode());
						}
					}
					if (shipCostGC != null) {
						// With backordered units, in-stock gets only the gift-card charge plus
						// that up-charge. With none, the whole bag ship cost goes in-stock.
						if (boCnt > 0) {
							shipChargeInstock = shipCostGC.getShpChrgAmt() +
									(shipCost != null ? shipCost.getUpChrg(): 0.00);
						} else {
							shipChargeInstock = bag.getShipCost();
						}
					}
				}
				shipChargeInstock = calcManager.getRoundedAmt(shipChargeInstock, 2);
				shipUpCharge = calcManager.getRoundedAmt(bag.getShipUpCharge(), 2);
				// The up-charge goes entirely to in-stock, and backorder takes the rest. For
				// example, charge 9.00 and up-charge 5.00 give in-stock ≈ 5.42 + 5.00 = 10.42,
				// total 14.00 and backorder ≈ 3.58.
				shipChargeInstock += shipUpCharge;
				shipChargeTotal = shipCharge + shipUpCharge;
				shipChargeBO = shipChargeTotal - shipChargeInstock;
				shipChargeBO = calcManager.getRoundedAmt(shipChargeBO, 2);
			}
			if (taxableBOAmt > 0) {
				shipChargeBOExempt = taxableBOExmpt / taxableBOAmt * shipChargeBO;
				shipChargeBOExempt = calcManager.getRoundedAmt(shipChargeBOExempt, 2);
				shipChargeBONotExempt = shipChargeBO - shipChargeBOExempt;
				shipChargeBONotExempt = calcManager.getRoundedAmt(shipChargeBONotExempt, 2);
			}
			if (tax != null) {
				// Ship tax applies only when a tax row exists, taxManager.getShTaxInd returns 'Y'
				// for it and the address, and there is a ship charge.
				if (taxManager.getShTaxInd(tax, address) == 'Y' && shipChargeTotal > 0) {
					if (shipUpCharge > 0) {
						// With an up-charge, items 6001 stay in the taxable ship base and only
						// 3000 amounts leave it.
						taxableShipTotal = merchTotal + giftWrapTotal - egcTotal;
						inStockTaxableShipAmt = merchInstockAmt + insGiftWrapCost - egcTotal;
					} else {
						// Gift cards are excluded from the taxable ship amounts
						taxableShipTotal = merchTotal + giftWrapTotal - gcTotal - egcTotal;
						inStockTaxableShipAmt = merchInstockAmt + insGiftWrapCost - gcTotal - egcTotal;
					}
					// When any taxable merchandise is exempt, ship tax is built line by line from
					// the rate groups that populateTaxVo returns, so each line is taxed at its
					// group's rate. cumulativeShipCharge adds up the ship charge given to lines so
					// that any leftover can be taxed afterwards.
					if (taxableExempt > 0) {
						double cumulativeShipCharge = 0;
						if (exempt != null) {
							List<TaxableOrdersVO> lstTaxVO = taxManager.populateTaxVo(bag, tax, taxRate, taxRateExmpt, exempt);
							for (TaxableOrdersVO vo : lstTaxVO) {
								for (LineItem item : vo.getLstLineItems()) {
									if(item.getItmNbr().equals("3000")){
										continue;
									}
									UnitShipTaxVO shipTaxVO = new UnitShipTaxVO();
									if (item.getShpdQty() > 0) {
										// The in-stock part of a line carries the up-charge and
										// the in-stock taxable ship base. The backorder call
										// passes 0 for both, so the up-charge is never taxed
										// against backordered units.
										shipTaxVO = taxManager.getUnitShipTax(item.getShpdQty() * item.getAdjUnitPrice(), shipCharge, shipUpCharge, taxableShipTotal, inStockTaxableShipAmt, vo.getTaxRate(), item.getItmNbr());
										shipTaxInsAmt += shipTaxVO.getUnitShipTax();
										cumulativeShipCharge += shipTaxVO.getUnitShipCharge();
										if (vo.isExemptOrder()) {
											shipTaxExempt += shipTaxVO.getUnitShipTax();
											shipTaxInStockExempt += shipTaxVO.getUnitShipTax();
										}
									}
									if (item.getBkOrdQty() > 0) {
										shipTaxVO = taxManager.getUnitShipTax(item.getBkOrdQty() * item.getAdjUnitPrice(), shipCharge, 0, taxableShipTotal, 0, vo.getTaxRate(), item.getItmNbr());
										shipTaxBkdAmt += shipTaxVO.getUnitShipTax();
										cumulativeShipCharge += shipTaxVO.getUnitShipCharge();
										if (vo.isExemptOrder()) {
											shipTaxExempt += shipTaxVO.getUnitShipTax();
										}
									}
								}
							}
						}
						// Gift wrap gets its own ship tax share for each column.
						// taxManager.isGiftWrapExempt decides whether that share counts toward the
						// exempt totals.
						if (insGiftWrapCost > 0 || bkOrdGiftWrapCost > 0) {
							UnitShipTaxVO shipTaxVO = new UnitShipTaxVO();
							boolean gwExempt = taxManager.isGiftWrapExempt(tax);
							shipTaxVO = taxManager.getGiftWrapShipTax(insGiftWrapCost, shipCharge, shipUpCharge, taxableShipTotal, inStockTaxableShipAmt, taxRate, taxRateExmpt, tax, gwExempt);
							shipTaxInsAmt += shipTaxVO.getUnitShipTax();
							cumulativeShipCharge += shipTaxVO.getUnitShipCharge();
							if (gwExempt) {
								shipTaxExempt += shipTaxVO.getUnitShipTax();
								shipTaxInStockExempt += shipTaxVO.getUnitShipTax();
							}
							shipTaxVO = taxManager.getGiftWrapShipTax(bkOrdGiftWrapCost, shipCharge, 0, taxableShipTotal, 0, taxRate, taxRateExmpt, tax, gwExempt);
							shipTaxBkdAmt += shipTaxVO.getUnitShipTax();
							cumulativeShipCharge += shipTaxVO.getUnitShipCharge();
							if (gwExempt) {
								shipTaxExempt += shipTaxVO.getUnitShipTax();
							}
						}
						shipTaxInsAmt = calcManager.getRoundedAmt(shipTaxInsAmt, 2);
						shipTaxBkdAmt = calcManager.getRoundedAmt(shipTaxBkdAmt, 2);
						// Ship charge not yet given to any line is taxed as an adjustment: at the
						// exempt rate, counted exempt, when exempt.isAllInStockExempt(); otherwise
						// at taxRate. For example, 14.00 − 12.50 at 8% gives 0.12. In-stock takes
						// 10.42 × 0.12 / 14 ≈ 0.09, and backorder takes the rest. A column with no
						// ship tax of its own takes no adjustment.
						if (shipChargeTotal > 0) {
							cumulativeShipCharge = calcManager.getRoundedAmt(cumulativeShipCharge, 2);
							double shipTaxAdjust = 0;
							double shipTaxAdjustIS = 0;
							double shipTaxAdjustBO = 0;
							if (exempt != null && exempt.isAllInStockExempt()) {
								shipTaxAdjust = calcManager.getRoundedAmt((shipChargeTotal - cumulativeShipCharge) * taxRateExmpt / 100, 2);
								shipTaxExempt += shipTaxAdjust;
								shipTaxInStockExempt += shipTaxAdjust;
							} else {
								shipTaxAdjust = calcManager.getRoundedAmt((shipChargeTotal - cumulativeShipCharge) * taxRate / 100, 2);
							}
							if (shipTaxInsAmt > 0) {
								shipTaxAdjustIS = calcManager.getRoundedAmt(shipChargeInstock * shipTaxAdjust / shipChargeTotal, 2);
							}
							if (shipTaxBkdAmt > 0) {
								shipTaxAdjustBO = calcManager.getRoundedAmt(shipTaxAdjust - shipTaxAdjustIS, 2);
							}
							shipTaxInsAmt += shipTaxAdjustIS;
							shipTaxBkdAmt += shipTaxAdjustBO;
						}
						shipTaxTotal = calcManager.getRoundedAmt(shipTaxInsAmt + shipTaxBkdAmt, 2);
					} else {
						// With no exempt merchandise, the exempt rate still applies to a column
						// that exempt marks as wholly exempt. When both columns are, the whole
						// ship tax counts as exempt.
						if (exempt != null && ((exempt.isAllInStockExempt()) || (exempt.isAllBkOrdExempt()))) {
							if (exempt.isAllInStockExempt() && exempt.isAllBkOrdExempt()) {
								shipTaxInsAmt = shipChargeInstock * taxRateExmpt / 100.0;
								shipTaxTotal = shipChargeTotal * taxRateExmpt / 100;
								shipTaxExempt += shipTaxTotal;
								shipTaxInStockExempt += shipTaxInsAmt;
							} else {
								shipTaxInsAmt = shipChargeInstock * (exempt.isAllInStockExempt() ? taxRateExmpt
										: taxRate) / 100.0;
								shipTaxInsAmt = calcManager.getRoundedAmt(shipTaxInsAmt, 2);
								shipTaxBkdAmt = shipChargeBO * (exempt.isAllBkOrdExempt() ? taxRateExmpt : taxRate)
										/ 100;
								shipTaxBkdAmt = calcManager.getRoundedAmt(shipTaxBkdAmt, 2);
								shipTaxTotal = calcManager.getRoundedAmt(shipTaxInsAmt + shipTaxBkdAmt, 2);
							}
						} else {
							shipTaxInsAmt = shipChargeInstock * taxRate / 100;
							shipTaxTotal = shipChargeTotal * taxRate / 100;
						}
						shipTaxInsAmt = calcManager.getRoundedAmt(shipTaxInsAmt, 2);
						shipTaxTotal = calcManager.getRoundedAmt(shipTaxTotal, 2);
						// Backorder ship tax is total minus in-stock, so the columns sum to the
						// rounded total.
						shipTaxBkdAmt = calcManager.getRoundedAmt(shipTaxTotal - shipTaxInsAmt, 2);
					}
					shipTaxExempt = calcManager.getRoundedAmt(shipTaxExempt, 2);
					shipTaxInStockExempt = calcManager.getRoundedAmt(shipTaxInStockExempt, 2);
				}
			}
				
			// From here on, the taxable column figures also include that column's gift wrap and
			// ship charge. taxableTotal is redefined as their sum, not merchandise alone. For
			// example, 72 + 5 wrap + 10.42 ship gives 87.42 in stock.
			taxableInstockAmt = calcManager.getRoundedAmt(taxableInstockAmt, 2);
			taxableInstockAmt += calcManager.getRoundedAmt(insGiftWrapCost, 2) + calcManager.getRoundedAmt(shipChargeInstock, 2);
			
			taxableBOAmt = calcManager.getRoundedAmt(taxableBOAmt, 2);
			taxableBOAmt += calcManager.getRoundedAmt(bkOrdGiftWrapCost, 2) + calcManager.getRoundedAmt(shipChargeBO, 2);
			
			taxableInstockAmt = calcManager.getRoundedAmt(taxableInstockAmt, 2);
			taxableBOAmt = calcManager.getRoundedAmt(taxableBOAmt, 2);
			taxableTotal = taxableInstockAmt + taxableBOAmt;
			
			if (tax != null) {
				giftWrapTaxTotal = calcManager.roundToDecimal(taxManager.applyGiftWrapTax(insGiftWrapCost, tax)
						+ taxManager.applyGiftWrapTax(bkOrdGiftWrapCost,tax), 2, 3);
				// Without backordered wrap, in-stock takes the whole rounded wrap tax, so nothing
				// is left for the backorder column. Otherwise in-stock is computed separately and
				// backorder takes the difference.
				if(bkOrdGiftWrapCost == 0){
					insGiftWrapTax = giftWrapTaxTotal;
				} else {
					insGiftWrapTax = calcManager.roundToDecimal(taxManager.applyGiftWrapTax(insGiftWrapCost,tax), 2, 3);
				}
				bkOrdGiftWrapTax = giftWrapTaxTotal - insGiftWrapTax;
			}
			// Sales tax now adds wrap tax and ship tax to the merchandise tax. Backorder is again
			// total minus in-stock.
			salesTaxTotal += (insGiftWrapTax + bkOrdGiftWrapTax + calcManager.getRoundedAmt(shipTaxTotal, 2));
			salesTaxInstockAmt = calcManager.getRoundedAmt(salesTaxInstockAmt, 2)
					+ (insGiftWrapTax + calcManager.getRoundedAmt(shipTaxInsAmt, 2));
			salesTaxInstockAmt = calcManager.getRoundedAmt(salesTaxInstockAmt, 2);
			salesTaxBkAmt = calcManager.getRoundedAmt(salesTaxTotal, 2) - calcManager.getRoundedAmt(salesTaxInstockAmt, 2);
			
			// Each column total is merchandise + wrap + ship + tax − SPO. Merchandise here
			// includes 6001 and 3000 amounts. ordTotal is the sum of the two rounded columns.
			ordTotalIS = calcManager.getRoundedAmt(merchInstockAmt + insGiftWrapCost + shipChargeInstock
					+ salesTaxInstockAmt - spoInStock, 2);
			ordTotalBO = calcManager.getRoundedAmt(merchBOAmt + bkOrdGiftWrapCost + shipChargeBO + salesTaxBkAmt
					- spoBO, 2);
			ordTotal = calcManager.getRoundedAmt(ordTotalIS + ordTotalBO, 2);
			
			// Each rebate certificate is applied separately, in stock first, the rest to the backorder
			double rebateCurrent = 0, rebateISCurrent = 0, rebateBOCurrent = 0;
			// Each active REB certificate is weighed against what earlier certificates left of
			// ordTotalIS. Any overflow goes to the backorder through getBackOrdVal.
			if (lstOffers != null && lstOffers.size() > 0) {
				for (OffersExt offer : lstOffers) {
					if (offer.getOffer().getType().equalsIgnoreCase("REB") && offer.getStatus().equalsIgnoreCase("A")) {
						rebateCurrent = offer.getCertAmt();
						// For example, in-stock total 30.00, backorder 40.00 and a 50.00
						// certificate give in-stock 30.00 and backorder getBackOrdVal(…, 40.00,
						// 30.00, 50.00) = 20.00. A 100.00 certificate would give 30.00 and 40.00,
						// yet rebateTotal still adds the full 100.00.
						if(ordTotalIS - rebateInStock < rebateCurrent){
							rebateISCurrent = ordTotalIS - rebateInStock;
							rebateBOCurrent = getBackOrdVal(rebateISCurrent, ordTotalBO - rebateBO, rebateISCurrent, rebateCurrent);
						} else {
							rebateISCurrent = rebateCurrent;
							rebateBOCurrent = 0;
						}
						// Rebate lists use formatDisplayPrice, so whole amounts show without
						// decimals ("30"), unlike the SPO lists.
						lstRebateOffers.add(new OrderTotalOfferVO(formatDisplayPrice(rebateCurrent), offersManager.getOfferKeyWord(offer)));
						lstRebateOffersIS.add(new OrderTotalOfferVO(formatDisplayPrice(rebateISCurrent), offersManager.getOfferKeyWord(offer)));
						lstRebateOffersBO.add(new OrderTotalOfferVO(formatDisplayPrice(rebateBOCurrent), offersManager.getOfferKeyWord(offer)));
						rebateTotal += rebateCurrent;
						rebateInStock += rebateISCurrent;
						rebateBO += rebateBOCurrent;
					}
				}
			}

			// What remains due after rebates is what the e-gift balance and then the gift cards
			// draw from. Without a PaymentsVO, nothing more is taken and these values are not
			// clamped at zero.
			paymentDueIS = ordTotalIS - rebateInStock;
			paymentDueBO = ordTotalBO - rebateBO;
			
			double egcAppliedIS = 0, egcAppliedBO = 0;
			if (payment != null) {
				double egcBalance = payment.getEgcBalance();
				if (payment.isEgcApplied()) {
					// The e-gift balance is refused when nothing is due, or when in-stock due
					// equals the 6001 + 3000 merchandise and backorder due is 0. The balance must
					// be positive. An L6 message is added and the caller's egcApplied flag is set
					// to false.
					if ((Double.compare(paymentDueIS, 0) == 0 || paymentDueIS == gcTotal + egcTotal) &&
							Double.compare(paymentDueBO, 0) == 0 && payment.getEgcBalance() > 0) {
						lstEGCMessages.add(messageManager.getErrorCode_L6("E-Gift Card",
								formatPrice(payment.getEgcBalance())));
						payment.setEgcApplied(false);
					} else {
						// The split works like the rebates. A balance of 50.00 against 30.00 in
						// stock and 40.00 backordered takes 30.00 and 20.00, and setEgcAppliedAmt
						// records 50.00.
						if (paymentDueIS < egcBalance) {
							egcAppliedIS = paymentDueIS;
							egcAppliedBO = getBackOrdVal(paymentDueIS, paymentDueBO, egcAppliedIS, egcBalance);
						} else {
							egcAppliedIS = egcBalance;
							egcAppliedBO = 0;
						}
						paymentDueIS = paymentDueIS - egcAppliedIS;
						paymentDueBO = paymentDueBO - egcAppliedBO;
						payment.setEgcAppliedAmt(calcManager.getRoundedAmt((egcAppliedIS + egcAppliedBO), 2));
						lstEGCMessages.add(messageManager.getErrorCode_L4(formatPrice(egcBalance)));
					}
				} else if (egcBalance > 0) {
					lstEGCMessages.add(messageManager.getMessage_EGiftCardEnter(formatPrice(egcBalance)));
				}
				if (payment.getGiftCards() != null && payment.getGiftCards().size() > 0) {
					// Cards are worked on in a new list that replaces the payment's list at the
					// end. After a removal, index is stepped back so the next card is not skipped.
					List<PaymentGiftCards> lstGiftCards = new ArrayList<PaymentGiftCards>(payment.getGiftCards());
					double gcInStocktmp = 0;
					double gcBkOrdtmp = 0;
					for (int index = 0; index < lstGiftCards.size(); index++) {
						gcInStocktmp = gcBkOrdtmp = 0;
						PaymentGiftCards payGc = lstGiftCards.get(index);
						Messages gcAuthMsg = giftCardManager.invalidGiftCardAndPin(payGc);
						if (gcAuthMsg != null) {
							lstGCMessages.add(gcAuthMsg);
							lstGiftCards.remove(payGc);
							index--;
						} else {
							// The same nothing-left-due rule as the e-gift balance: the card gets
							// an L6 message and is dropped from the payment.
							if (paymentDueIS == 0 || paymentDueIS == gcTotal + egcTotal) {
								if (paymentDueBO == 0) {
									lstGCMessages.add(messageManager.getErrorCode_L6(payGc.getGiftCardNumber(),
											formatDisplayPrice(payGc.getGcBalance())));
									lstGiftCards.remove(payGc);
									index--;
									continue;
								}
							}
							if (paymentDueIS < payGc.getGcBalance()) {
								gcInStocktmp = paymentDueIS;
								gcBkOrdtmp = getBackOrdVal(paymentDueIS, paymentDueBO, gcInStocktmp, payGc.getGcBalance());
							} else {
								gcInStocktmp = payGc.getGcBalance();
								gcBkOrdtmp = 0;
							}
							// The remaining balance is measured against the due amounts before
							// this card is deducted. Balance 50.00 against 30.00 + 10.00 leaves
							// 10.00; against 40.00 + 20.00 it leaves 0.
							double remBalance = getRemBalance(payGc, paymentDueIS, paymentDueBO);
							paymentDueIS = paymentDueIS - gcInStocktmp;
							paymentDueBO = paymentDueBO - gcBkOrdtmp;
							lstGCMessages.add(messageManager.getErrorCode_APPLIED(payGc.getGiftCardNumber(),
									formatPrice(gcInStocktmp + gcBkOrdtmp), formatPrice(remBalance)));
							payGc.setGcAppliedAmt((gcInStocktmp + gcBkOrdtmp));
							payGcInStock += gcInStocktmp;
							payGcBkOrd += gcBkOrdtmp;
						}
					}
					payment.setGiftCards(lstGiftCards);
				}
				// payGcTotal counts the e-gift amounts as well as the cards. Due amounts are then
				// floored at zero.
				payGcTotal = payGcInStock + payGcBkOrd + egcAppliedIS + egcAppliedBO;
				paymentDueIS = (paymentDueIS >= 0) ? paymentDueIS :0;
				paymentDueBO = (paymentDueBO >= 0) ? paymentDueBO :0;
			}
			paymentTotal = paymentDueIS + paymentDueBO;
			
			// The exempt/non-exempt ship tax split is derived by difference, so each pair sums to
			// its total. Backorder exempt is total exempt minus in-stock exempt.
			shipTaxExempt = calcManager.getRoundedAmt(shipTaxExempt, 2);
			shipTaxNotExempt = calcManager.getRoundedAmt(shipTaxTotal - shipTaxExempt, 2);
			shipTaxInStockExempt = calcManager.getRoundedAmt(shipTaxInStockExempt, 2);
			shipTaxInStockNotExempt = calcManager.getRoundedAmt(shipTaxInsAmt - shipTaxInStockExempt, 2);
			shipTaxBkOrdExempt = calcManager.getRoundedAmt(shipTaxExempt - shipTaxInStockExempt, 2);
			shipTaxBkOrdNotExempt = calcManager.getRoundedAmt(shipTaxBkdAmt - shipTaxBkOrdExempt, 2);
			
			// The sales tax exempt figures now include the exempt ship tax. The non-exempt and
			// backorder parts are differences of rounded values.
			salesTaxExempt = calcManager.getRoundedAmt(salesTaxExempt + shipTaxExempt, 2);
			salesTaxExempt = calcManager.getRoundedAmt(salesTaxExempt, 2);
			salesTaxNotExempt = calcManager.getRoundedAmt(salesTaxTotal - salesTaxExempt, 2);

			salesTaxISExempt = calcManager.getRoundedAmt(salesTaxISExempt + shipTaxInStockExempt, 2);
			salesTaxISExempt = calcManager.getRoundedAmt(salesTaxISExempt, 2);
			salesTaxISNotExempt = calcManager.getRoundedAmt(salesTaxInstockAmt - salesTaxISExempt, 2);
			
			salesTaxBOExempt = calcManager.getRoundedAmt(salesTaxExempt - salesTaxISExempt, 2);
			salesTaxBONotExempt = calcManager.getRoundedAmt(salesTaxBkAmt - salesTaxBOExempt, 2);
			
			// Base-currency in-stock column. Some fields use format (always two decimals, grouped)
			// and others formatDisplayPrice, which drops ".00" on whole amounts.
			OrderVO inStockTotal = new OrderVO();
			inStockTotal.setMerchandiseSubTotal(format(merchInstockAmt));
			inStockTotal.setShippingHandling(format(shipChargeInstock));
			inStockTotal.setTaxableTotal(formatDisplayPrice(taxableInstockAmt));
			inStockTotal.setGiftWrap(format(insGiftWrapCost));
			inStockTotal.setShipTotal(formatDisplayPrice(shippableInstockAmt));
			inStockTotal.setSpecialOffer(format(spoInStock));
			inStockTotal.setShipTax(formatDisplayPrice(shipTaxInsAmt));
			inStockTotal.setSalesTax(format(salesTaxInstockAmt));
			inStockTotal.setSalesTax(format(salesTaxInstockAmt));
			inStockTotal.setSalesTaxExempt(format(salesTaxISExempt));
			inStockTotal.setSalesTaxNonExempt(format(salesTaxISNotExempt));
			inStockTotal.setShipTax(format(shipTaxInsAmt));
			inStockTotal.setShipTaxExempt(format(shipTaxInStockExempt));
			inStockTotal.setShipTaxNonExempt(format(shipTaxInStockNotExempt));
			inStockTotal.setMerchExmptTot(format(taxableISExmpt));
			inStockTotal.setMerchNonExmptTot(format(taxableISNotExmpt));
			inStockTotal.setOrdrTotal(format(ordTotalIS));
			inStockTotal.setRebate(formatDisplayPrice(rebateInStock));
			inStockTotal.setEgcApplied(format(egcAppliedIS));
			inStockTotal.setGcApplied(format(payGcInStock));
			inStockTotal.setGcTotal(formatDisplayPrice(egcAppliedIS + payGcInStock));
			inStockTotal.setPaymentDue(format(paymentDueIS));
			inStockTotal.setShipOffercode(shipOfferCode);
			inStockTotal.setSpecialOffers(lstSpeciaOffersIS);
			inStockTotal.setRebateOffers(lstRebateOffersIS);
			// exists follows the unit counts, so a bag holding only item 3000 leaves both the
			// in-stock and backorder columns marked as not existing.
			if (inStockCnt > 0) {
				inStockTotal.setExists(true);
			}
			
			OrderVO backOrderTotal = new OrderVO();
			backOrderTotal.setMerchandiseSubTotal(format(merchBOAmt));
			backOrderTotal.setShippingHandling(format(shipChargeBO));
			backOrderTotal.setTaxableTotal(formatDisplayPrice(taxableBOAmt));
			backOrderTotal.setGiftWrap(format(bkOrdGiftWrapCost));
			backOrderTotal.setShipTotal(formatDisplayPrice(shippableBOAmt));
			backOrderTotal.setSpecialOffer(format(spoBO));
			backOrderTotal.setShipTax(formatDisplayPrice(shipTaxBkdAmt));
			backOrderTotal.setSalesTax(format(salesTaxBkAmt));
			backOrderTotal.setSalesTaxExempt(format(salesTaxExempt - salesTaxISExempt));
			backOrderTotal.setSalesTaxNonExempt(format(salesTaxBONotExempt));
			backOrderTotal.setShipTax(format(shipTaxBkdAmt));
			backOrderTotal.setShipTaxExempt(format(shipTaxBkOrdExempt));
			backOrderTotal.setShipTaxNonExempt(format(shipTaxBkOrdNotExempt));
			backOrderTotal.setMerchExmptTot(format(taxableExempt - taxableISExmpt));
			backOrderTotal.setMerchNonExmptTot(format(taxableNotExempt - taxableISNotExmpt));
			backOrderTotal.setOrdrTotal(format(ordTotalBO));
			backOrderTotal.setRebate(formatDisplayPrice(rebateBO));
			backOrderTotal.setEgcApplied(format(egcAppliedBO));
			backOrderTotal.setGcApplied(format(payGcBkOrd));
			backOrderTotal.setGcTotal(format(egcAppliedBO + payGcBkOrd));
			backOrderTotal.setPaymentDue(format(paymentDueBO));
			backOrderTotal.setShipOffercode(shipOfferCode);
			backOrderTotal.setSpecialOffers(lstSpeciaOffersBO);
			backOrderTotal.setRebateOffers(lstRebateOffersBO);
			if (boCnt > 0) {
				backOrderTotal.setExists(true);
			}
			
			OrderVO orderTotal = new OrderVO();
			orderTotal.setMerchandiseSubTotal(format(merchTotal));
			orderTotal.setShippingHandling(format(shipChargeTotal));
			orderTotal.setTaxableTotal(formatDisplayPrice(taxableTotal));
			orderTotal.setGiftWrap(format(giftWrapTotal));
			orderTotal.setShipTotal(formatDisplayPrice(shippableTotal));
			orderTotal.setSpecialOffer(format(spoTotal));
			orderTotal.setShipTax(formatDisplayPrice(shipTaxTotal));
			orderTotal.setSalesTax(format(salesTaxTotal));
			orderTotal.setSalesTaxExempt(format(salesTaxExempt));
			orderTotal.setSalesTaxNonExempt(format(salesTaxNotExempt));
			orderTotal.setShipTax(format(shipTaxTotal));
			orderTotal.setShipTaxExempt(format(shipTaxExempt));
			orderTotal.setShipTaxNonExempt(format(shipTaxNotExempt));
			orderTotal.setMerchExmptTot(format(taxableExempt));
			orderTotal.setMerchNonExmptTot(format(taxableNotExempt));
			orderTotal.setOrdrTotal(format(ordTotal));
			orderTotal.setRebate(formatDisplayPrice(rebateTotal));
			orderTotal.setEgcApplied(format(egcAppliedIS + egcAppliedBO));
			orderTotal.setGcApplied(format(payGcInStock + payGcBkOrd));
			orderTotal.setGcTotal(format(payGcTotal));
			orderTotal.setPaymentDue(format(paymentTotal));
			orderTotal.setShipOffercode(shipOfferCode);
			orderTotal.setSpecialOffers(lstSpeciaOffers);
			orderTotal.setRebateOffers(lstRebateOffers);
			// The OrderTotalVO constructor takes the backorder, in-stock and combined columns in
			// that order.
			order = new OrderTotalVO(backOrderTotal, inStockTotal, orderTotal);
			order.setGCMessages(lstGCMessages);
			order.setEgcMessages(lstEGCMessages);
			order.setCreditCardMessages(lstCCMessages);
			order.setPaymentOfferMessage(lstpaymentOfferMessage);
			// Without a PaymentsVO, express checkout is reported as false.
			order.setXpressCheckout(payment != null ? payment.isXpressCheckOut() :false); 
			order.setCurrencySymbol(currency.getSymbol());
			order.setCurrencyDescription(currencyConversion.getName());
			order.setCurrencyCode(currencyCode);
			// The converted columns repeat the base columns with each amount multiplied by
			// totalFee. The offer lists are converted from their already formatted base strings.
			OrderVO currencyInStockTotal = new OrderVO();
			currencyInStockTotal.setMerchandiseSubTotal(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, merchInstockAmt));
			currencyInStockTotal.setShippingHandling(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shipChargeInstock));
			currencyInStockTotal.setTaxableTotal(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, taxableInstockAmt));
			currencyInStockTotal.setGiftWrap(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, insGiftWrapCost));
			currencyInStockTotal.setShipTotal(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shippableInstockAmt));
			currencyInStockTotal.setSpecialOffer(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, spoInStock));
			currencyInStockTotal.setShipTax(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shipTaxInsAmt));
			currencyInStockTotal.setSalesTax(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, salesTaxInstockAmt));
			currencyInStockTotal.setSalesTax(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, salesTaxInstockAmt));
			currencyInStockTotal.setSalesTaxExempt(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, salesTaxISExempt));
			currencyInStockTotal.setSalesTaxNonExempt(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, salesTaxISNotExempt));
			currencyInStockTotal.setShipTax(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shipTaxInsAmt));
			currencyInStockTotal.setShipTaxExempt(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shipTaxInStockExempt));
			currencyInStockTotal.setShipTaxNonExempt(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shipTaxInStockNotExempt));
			currencyInStockTotal.setMerchExmptTot(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, taxableISExmpt));
			currencyInStockTotal.setMerchNonExmptTot(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, taxableISNotExmpt));
			currencyInStockTotal.setOrdrTotal(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, ordTotalIS));
			currencyInStockTotal.setRebate(numberFormat.format(rebateInStock * totalFee));
			currencyInStockTotal.setEgcApplied(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, egcAppliedIS));
			currencyInStockTotal.setGcApplied(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, payGcInStock));
			currencyInStockTotal.setGcTotal(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, egcAppliedIS + payGcInStock));
			currencyInStockTotal.setPaymentDue(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, paymentDueIS));
			currencyInStockTotal.setShipOffercode(shipOfferCode);
			currencyInStockTotal.setSpecialOffers(convertOffersToCurrency(lstSpeciaOffersIS, currencyCode, appendCurrency, totalFee, numberFormat));
			currencyInStockTotal.setRebateOffers(convertOffersToCurrency(lstRebateOffersIS, currencyCode, appendCurrency, totalFee, numberFormat));
			if (inStockCnt > 0) {
				currencyInStockTotal.setExists(true);
			}
			
			OrderVO currencyBackOrderTotal = new OrderVO();
			currencyBackOrderTotal.setMerchandiseSubTotal(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, merchBOAmt));
			currencyBackOrderTotal.setShippingHandling(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shipChargeBO));
			currencyBackOrderTotal.setTaxableTotal(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, taxableBOAmt));
			currencyBackOrderTotal.setGiftWrap(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, bkOrdGiftWrapCost));
			currencyBackOrderTotal.setShipTotal(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shippableBOAmt));
			currencyBackOrderTotal.setSpecialOffer(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, spoBO));
			currencyBackOrderTotal.setShipTax(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shipTaxBkdAmt));
			currencyBackOrderTotal.setSalesTax(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, salesTaxBkAmt));
			// The converted backorder exempt amounts are computed as converted total minus
			// converted in-stock, not from a separate backorder figure.
			currencyBackOrderTotal.setSalesTaxExempt(numberFormat.format((salesTaxExempt * totalFee) - (salesTaxISExempt * totalFee)));
			currencyBackOrderTotal.setSalesTaxNonExempt(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, salesTaxBONotExempt));
			currencyBackOrderTotal.setShipTax(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shipTaxBkdAmt));
			currencyBackOrderTotal.setShipTaxExempt(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shipTaxBkOrdExempt));
			currencyBackOrderTotal.setShipTaxNonExempt(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shipTaxBkOrdNotExempt));
			currencyBackOrderTotal.setMerchExmptTot(numberFormat.format((taxableExempt * totalFee) - (taxableISExmpt * totalFee)));
			currencyBackOrderTotal.setMerchNonExmptTot(numberFormat.format((taxableNotExempt* totalFee) - (taxableISNotExmpt * totalFee)));
			currencyBackOrderTotal.setOrdrTotal(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, ordTotalBO));
			currencyBackOrderTotal.setRebate(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, rebateBO));
			currencyBackOrderTotal.setEgcApplied(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, egcAppliedBO));
			currencyBackOrderTotal.setGcApplied(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, payGcBkOrd));
			currencyBackOrderTotal.setGcTotal(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, egcAppliedBO + payGcBkOrd));
			currencyBackOrderTotal.setPaymentDue(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, paymentDueBO));
			currencyBackOrderTotal.setShipOffercode(shipOfferCode);
			currencyBackOrderTotal.setSpecialOffers(convertOffersToCurrency(lstSpeciaOffersBO, currencyCode, appendCurrency, totalFee, numberFormat));
			currencyBackOrderTotal.setRebateOffers(convertOffersToCurrency(lstRebateOffersBO, currencyCode, appendCurrency, totalFee, numberFormat));
			if (boCnt > 0) {
				currencyBackOrderTotal.setExists(true);
			}
			
			OrderVO currencyOrderTotal = new OrderVO();
			currencyOrderTotal.setMerchandiseSubTotal(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, merchTotal));
			currencyOrderTotal.setShippingHandling(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shipChargeTotal));
			currencyOrderTotal.setTaxableTotal(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, taxableTotal));
			currencyOrderTotal.setGiftWrap(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, giftWrapTotal));
			currencyOrderTotal.setShipTotal(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shippableTotal));
			currencyOrderTotal.setSpecialOffer(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, spoTotal));
			currencyOrderTotal.setShipTax(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shipTaxTotal));
			currencyOrderTotal.setSalesTax(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, salesTaxTotal));
			currencyOrderTotal.setSalesTaxExempt(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, salesTaxExempt));
			currencyOrderTotal.setSalesTaxNonExempt(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, salesTaxNotExempt));
			currencyOrderTotal.setShipTax(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shipTaxTotal));
			currencyOrderTotal.setShipTaxExempt(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shipTaxExempt));
			currencyOrderTotal.setShipTaxNonExempt(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, shipTaxNotExempt));
			currencyOrderTotal.setMerchExmptTot(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, taxableExempt));
			currencyOrderTotal.setMerchNonExmptTot(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, taxableNotExempt));
			currencyOrderTotal.setOrdrTotal(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, ordTotal));
			currencyOrderTotal.setRebate(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, rebateTotal));
			currencyOrderTotal.setEgcApplied(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, egcAppliedIS + egcAppliedBO));
			currencyOrderTotal.setGcApplied(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, payGcInStock + payGcBkOrd));
			currencyOrderTotal.setGcTotal(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, payGcTotal));
			currencyOrderTotal.setPaymentDue(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat, paymentTotal));
			currencyOrderTotal.setShipOffercode(shipOfferCode);
			currencyOrderTotal.setSpecialOffers(convertOffersToCurrency(lstSpeciaOffers, currencyCode, appendCurrency, totalFee, numberFormat));
			currencyOrderTotal.setRebateOffers(convertOffersToCurrency(lstRebateOffers, currencyCode, appendCurrency, totalFee, numberFormat));

			// Marked as converted for every non-empty bag, whatever the rate.
			order.setConvertedCurrency(true);
			order.setCurrencyInStockTotal(currencyInStockTotal);
			order.setCurrencyBackOrderTotal(currencyBackOrderTotal);
			order.setCurrencyOrderTotal(currencyOrderTotal);

		}
		return order;
	}
	
	/**
	 * Multiplies by totalFee and formats with the currency's NumberFormat. For example, 10.00 ×
	 * 1.326 is formatted from 13.26, with the currency code combined when appendCurrency is true.
	 */
	private String convertToLocalCurrency(String currencyCode, boolean appendCurrency, double totalFee,
			NumberFormat numberFormat, double value) {
		return appendCurrency ? currencyManager.concatCurrencycode(currencyCode,
				numberFormat.format(value * totalFee)) : numberFormat.format(value * totalFee);
	}
	
	/**
	 * Returns a new list of new entries whose base amounts are converted through
	 * convertToLocalCurrency. A null or empty input gives an empty list.
	 */
	private List<OrderTotalOfferVO> convertOffersToCurrency(List<OrderTotalOfferVO> lstSpeciaOffersIS, String currencyCode,
			boolean appendCurrency, double totalFee, NumberFormat numberFormat){
		List<OrderTotalOfferVO> lstSpeciaOffersIS_Curr = new ArrayList<OrderTotalOfferVO>();
		if(lstSpeciaOffersIS != null && lstSpeciaOffersIS.size() > 0){
			for(OrderTotalOfferVO offersvo : lstSpeciaOffersIS){
				// The base amount is read back from the entry's formatted string through
				// displayManager.convertToDouble. The conversion therefore starts from the
				// two-decimal value that was displayed, not the unrounded double.
				lstSpeciaOffersIS_Curr.add(new OrderTotalOfferVO(convertToLocalCurrency(currencyCode, appendCurrency, totalFee, numberFormat,
						displayManager.convertToDouble(offersvo.getOfferDiscount())), offersvo.getOfferKeyWord()));
			}
		}
		return lstSpeciaOffersIS_Curr;
	}

	/**
	 * Gets the next number from the shared static OrderAPI. It does not depend on any bag or
	 * total.
	 */
	public Long getOrderNumber() {
		// generate order #
		return orderNbrAPI.getNextOrderNbr();
	}

	/**
	 * Card balance left after covering both due amounts, floored at 0. For example, 25.00 against
	 * 30.00 + 10.00 gives 0.
	 */
	private double getRemBalance(PaymentGiftCards payGc, double paymentDueIS, double paymentDueBO) {
		double rembalance = 0;
		rembalance = payGc.getGcBalance() - (paymentDueIS + paymentDueBO);
		return rembalance < 0 ? 0 : rembalance;
	}

	/**
	 * Rounds to two places through calcManager, then groups thousands. For example, 1234.5 gives
	 * "1,234.50".
	 */
	private String format(double price) {
		return formatPrice(calcManager.getRoundedAmt(price, 2));
	}
	
	private String formatPrice(double price) {
		// DecimalFormat always shows two decimals and at least one integer digit, so 0.5 gives
		// "0.50".
		DecimalFormat format = new DecimalFormat("###,###,##0.00");
		return format.format(price);
	}
	
	/**
	 * Whole amounts drop their decimals through formatDouble, and others get two grouped decimals.
	 * For example, 20.0 prints "20.0", so the result is "20", while 20.5 gives "20.50". A whole
	 * 1234.0 prints as "1234" with no grouping.
	 */
	private String formatDisplayPrice(double price) {
		String displayPrice = new Double(price).toString();
		if (!displayPrice.endsWith(".0") && !displayPrice.endsWith(".00")) {
			return formatPrice(price);
		} else {
			return formatDouble(price);
		}
	}

	/**
	 * Shows at most two decimals with no grouping or trailing zeros. For example, 3.456 gives
	 * "3.46" and 3.0 gives "3".
	 */
	public String formatDouble(Double dbl) {
		DecimalFormat format = new DecimalFormat("#.##");
		return format.format(dbl);
	}
	
	/**
	 * Backorder share of an amount once in-stock has taken InStocktAmt: the smaller of the
	 * backorder due and totalAmt − InStocktAmt, or 0 when nothing is due on backorder. For
	 * example, 50.00 total with 30.00 in stock against 40.00 due gives 20.00; against 15.00 due it
	 * gives 15.00.
	 */
	private double getBackOrdVal(double paymentDueIS, double paymentDueBO, double InStocktAmt, double totalAmt) {
		double bkOrdAmt = 0;
		if (paymentDueBO > 0) {
			if (paymentDueBO < (totalAmt - InStocktAmt)) {
				bkOrdAmt = paymentDueBO;
			} else {
				bkOrdAmt = (totalAmt - InStocktAmt);
			}
		}
		return calcManager.getRoundedAmt(bkOrdAmt, 2);
	}
}
