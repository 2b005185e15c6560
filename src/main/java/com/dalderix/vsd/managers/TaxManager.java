/*
 * Computes tax amounts, exemption status and per-unit shipping tax shares for shopping-bag line
 * items, using tax, SKU and switch lookups through DAOs and rounding through CalcManager. A
 * default rate is the sum of a Tax record's city, county and state percentages. An exemption row
 * is looked up by tax code, SKU class code and state, and replaces that rate when the price is
 * within the row's maximum. isBagTaxExempt decides whether the in-stock and backorder portions are
 * wholly exempt, and populateTaxVo uses that result to pick a rate per item and group items into
 * taxable orders. Items shipped to country "CA" instead get duty, excise and provincial tax on a
 * price reduced by SPO discounts.
 */
package com.dalderix.vsd.managers;

import com.lb.data.customer.AddressBook;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.lb.data.sku.Sku;
import com.lb.data.tax.Tax;
import com.lb.data.tax.TaxExempt;
import com.lb.data.tax.TaxForeign;
import com.lb.data.tax.TaxPercentForeign;
import com.dalderix.vsd.dao.SkuDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.dao.TaxDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.vo.OffersExt;
import com.dalderix.vsd.vo.OrderTaxRateVO;
import com.dalderix.vsd.vo.OrderTotalOfferVO;
import com.dalderix.vsd.vo.TaxAddressVO;
import com.dalderix.vsd.vo.TaxExemptVO;
import com.dalderix.vsd.vo.TaxableOrdersVO;
import com.dalderix.vsd.vo.UnitShipTaxVO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TaxManager {

	/**
	 * Injected collaborators: the DAOs supply SKU, tax and switch data, and calcManager does all
	 * rounding to a given number of decimals.
	 */
	@Autowired
	private SkuDAO skuDAO;
	
	@Autowired
	private TaxDAO taxDAO;
	
	@Autowired
	private SwitchDAO switchDAO;
	
	@Autowired
	private CalcManager calcManager;
	
	/**
	 * Apply Foreign Tax Percentage for the items with country CA
	 * @param item
	 * @param address
	 * @param spoTotal
	 * @param merchTotal
	 * @param lstOffers
	 * @param lstSpeciaOffers
	 * @return
	 */
	public LineItem applyForeignTaxes(LineItem item, TaxAddressVO address,
			double spoTotal, double merchTotal, List<OffersExt> lstOffers,
			List<OrderTotalOfferVO> lstSpeciaOffers) {

		double taxAmt =0.0;
		double dutyAmt =0.0;
		double excise = 0.0;
		double gst = 0.0;
		double taxRate = 0.0;
		double totalTaxableAmount = 0.0; 
		// Tax fields are zeroed first, so an address outside "CA" returns the item with no tax.
		item.setShpdShipTax(0.0);
		item.setBkOrdShipTax(0.0);
		item.setTaxAmt(0.0);
		
		if (address.getShipCountry().equals("CA")) {
			// An item-specific foreign record is tried first, then a generic one stored under an
			// empty item number; foreign may still be null, and the null checks below then skip
			// duty and excise.
			TaxForeign foreign =
					taxDAO.getTaxForeign(item.getItmNbr(), address.getShipCountry());
			if (foreign == null) {
				foreign = taxDAO.getTaxForeign("", address.getShipCountry());
			}
			
			double spoAdjItemPrice = getSpoAdjItemPrice(item, lstOffers,
					lstSpeciaOffers,spoTotal,merchTotal, foreign);

			dutyAmt = foreign == null ? 0.0 : getDutyAmount(foreign, spoAdjItemPrice);
			TaxPercentForeign taxPctFrn = taxDAO.getTaxIntlPct(address.getShipCountry(),
					address.getShipState(), address.getShipState()); //For StateCode same as ProvCode
			if (taxPctFrn != null)
				taxRate = taxPctFrn.getTaxPct()/100;
			// Duty is added into the base, so excise and provincial tax are also charged on the
			// duty. For example, price 100 with 5% duty gives 105; 10% excise gives 10.50 and 13%
			// gives 13.65, for a total of 5 + 10.50 + 13.65 = 29.15.
			totalTaxableAmount = dutyAmt + spoAdjItemPrice;
			excise = foreign == null ? 0.0 : totalTaxableAmount * (foreign.getExciseTax()/100);
			gst = totalTaxableAmount * taxRate;
			// Each component is rounded to two decimals before summing, so the total can differ by
			// a cent from rounding the sum.
			taxAmt =  calcManager.getRoundedAmt(dutyAmt,2)
			+ calcManager.getRoundedAmt(excise,2)
			+ calcManager.getRoundedAmt(gst,2);
			item.setTaxAmt(taxAmt);
		}
		return item;
	}



	/**
	 * Get Spo AdjPrice
	 * @param item
	 * @param lstOffers
	 * @param lstSpeciaOffers
	 * @param spoTotal
	 * @param merchTotal
	 * @param foreign
	 * @return
	 */
	private double getSpoAdjItemPrice(LineItem item,
			List<OffersExt> lstOffers, List<OrderTotalOfferVO> lstSpeciaOffers,
			double spoTotal, double merchTotal, TaxForeign foreign) {
		// Starts from the extended price over both shipped and backordered quantities.
		double adjSpoPrice = item.getAdjUnitPrice()*(item.getShpdQty()+ item.getBkOrdQty()) ;

		// Discounting only happens when both offer lists are non-empty, although only lstOffers is
		// read in the loop.
		if(lstOffers!=null && lstOffers.size()>0 && lstSpeciaOffers!=null && lstSpeciaOffers.size()>0){

			for(OffersExt offersExt : lstOffers){

				// An SPO offer applies unless the item's timestamp is in that offer's exclusion
				// list.
				if(offersExt.getOffer().getType().equalsIgnoreCase("SPO")
						&& ((offersExt.getLstItemsExcluded()==null 
						|| offersExt.getLstItemsExcluded().size()==0 
						|| !offersExt.getLstItemsExcluded().contains(item.getTimeStamp())))){

					if(foreign!=null &&
							(foreign.getNaftaInd() == 'Y' 
							|| foreign.getNaftaInd() == 'B'
							|| foreign.getNaftaInd() == 'N')){
						// The item's share of the SPO total is proportional to its price. The base
						// is the offer's minimum order total when it has an SPO discount, and
						// merchTotal otherwise. For example, spoTotal 10, item 40 and merchTotal
						// 200 give 2.00 off. Each matching offer subtracts its share from the
						// already reduced price.
						double cpnAmt = calcManager.getRoundedAmt(spoTotal*(adjSpoPrice/(offersExt.getSpoDiscount()>0?offersExt.getMinOrdTotal():merchTotal)),2);
						adjSpoPrice = adjSpoPrice - cpnAmt;
					}

				}

			}
		}

		return adjSpoPrice;
	}
	
	/**
	 * Gift wrap is taxed at the gift-kit SKU's rate, and the SKU's item number comes from the
	 * "giftkit" switch value.
	 */
	public double applyGiftWrapTax(double giftWrapCost, Tax tax) throws VSDException {
		String giftKitItem = (String) switchDAO.getSwitchValue("giftkit");
		Sku sku = skuDAO.getSku("CC", giftKitItem, "099", "S");  
		return (giftWrapCost * getTaxRate(sku, tax));
	}
	
	/**
	 * Converts the summed percentage into a decimal multiplier, so 8.25 becomes 0.0825.
	 */
	public double getTaxRate(Tax _tax) {
		return getTaxRatePct(_tax)/100.0;
	}
	
	public double getTaxRatePct(Tax _tax){
		return (_tax.getCityTaxPct() + _tax.getCntyTaxPct() 
				+ _tax.getStateTaxPct());
	}
	
	/**
	 * Returns a decimal rate. The exemption rate applies only when the SKU's sale price is at or
	 * below the exemption's maximum.
	 */
	private double getTaxRate(Sku sku, Tax _tax) {
		double taxRate = 0;
		
		//get the default tax rate, which may be overriden if applicable, 
		//by an exempt tax rate
		taxRate = getTaxRate(_tax);
		
		TaxExempt exmpt = getTaxExempt(sku, _tax);
		if (exmpt != null && sku != null && sku.getSalePriceAmt() <= exmpt.getMaxPriceAmt()) {
			//have an exemption, get the exmpt tax rate
			taxRate = getExemptTaxRate(exmpt, _tax)/100.0;
		}
		return taxRate;
	}
	
	/**
	 * Sums only the jurisdictions not flagged 'Y'. For example, city 'Y', state 6 and county 1
	 * give 7.
	 */
	public double getExemptTaxRate(Tax _tax){
		double taxrate = 0.0;
		
		if(_tax.getCityExempt() == 'Y')
		{
			taxrate = taxrate + 0.0;
		}
		else	//Iff tax.cit_ex_sw != Y then use city tax pct. 
		{
			taxrate = taxrate + _tax.getCityTaxPct();
		}

		if(_tax.getStateExempt() == 'Y')
		{	
			taxrate = taxrate + 0.0;	  
		} 
		else	//Iff tax.sta_ex_sw != Y then use state tax rate. 
		{  
			taxrate = taxrate + _tax.getStateTaxPct(); 
		}

		if(_tax.getCntyExempt() == 'Y')
		{  
			taxrate = taxrate + 0.0; 
		} 
		else	//Iff county is not exempt then use county tax pct. 
		{
			taxrate = taxrate + _tax.getCntyTaxPct(); 
		}	
	
		return taxrate;
}
	/**
	 * Determines from the items in the bag if all are tax exempt or if all of the backorder items or instock items are exempt for a given state
	 * @param bag
	 * @param _tax
	 * @return TaxExemptVO
	 * @throws VSDException
	 */
	public TaxExemptVO isBagTaxExempt(ShoppingBag bag, Tax _tax) throws VSDException {
		// Both flags start true and are only ever cleared, so an empty bag reports everything
		// exempt.
		TaxExemptVO exmptVO = new TaxExemptVO(true, true);
		List<LineItem> lineItems = new ArrayList<LineItem>(bag.getLineItems());
		if(lineItems!=null && lineItems.size()>0){
			for (LineItem item : lineItems) {
				// Items 6001 and 3000, free items and zero-priced items are ignored when deciding
				// exemption.
				if(!item.getItmNbr().equals("6001") && !item.getItmNbr().equalsIgnoreCase("3000") && item.getFreeInd()!='Y' && item.getAdjUnitPrice() > 0){
					if (!isTaxExempt(item, _tax)) {
						if(item.getShpdQty() > 0) {
							exmptVO.setAllInStockExempt(false);
						}
						if(item.getBkOrdQty() > 0) {
							exmptVO.setAllBkOrdExempt(false);
						}
					} 

					// Once neither portion can still be exempt, the result is final and the scan
					// stops early.
					if (exmptVO.isAllBkOrdExempt() || exmptVO.isAllInStockExempt()) {
						//still something exempt, keep looking
					} else {
						return exmptVO;
					}
				}
			}
			//gift wrap counts against exemption unless the gift kit sku is exempt
			if(bag.getInsGiftWrapCost() > 0.0 || bag.getBkordGiftWrapCost() > 0.0) {
				String giftKitItem = (String) switchDAO.getSwitchValue("giftkit");
				Sku giftWrapSku = skuDAO.getSku("CC", giftKitItem, "099", "S");
				TaxExempt exmpt = getTaxExempt(giftWrapSku, _tax);	
				// Gift wrap breaks exemption for the portion that carries its cost, unless an
				// exemption row exists and its maximum covers the gift-kit sale price.
				if (exmpt == null || exmpt.getMaxPriceAmt() < giftWrapSku.getSalePriceAmt()) {
					if (bag.getInsGiftWrapCost() > 0.0) {
						exmptVO.setAllInStockExempt(false);
					}
					if (bag.getBkordGiftWrapCost() > 0.0) {
						exmptVO.setAllBkOrdExempt(false);
					}
				}
			}
		}       
		return exmptVO;	
	}
	
	public boolean isTaxExempt(LineItem item, Tax _tax) throws VSDException {
		
		// When no jurisdiction is flagged exempt, no DAO lookup is made.
		if ( _tax.getStateExempt() == 'N'
				&& _tax.getCityExempt() == 'N'
				&& _tax.getCntyExempt() == 'N' )
		{
			return false;
		}
		
		TaxExempt exmpt = getTaxExempt(item, _tax);
		if (exmpt != null) {
			// This is compared against the item's adjusted unit price, whereas the Sku overload
			// compares the SKU sale price.
			if (item.getAdjUnitPrice() <= exmpt.getMaxPriceAmt()) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isTaxExempt(Sku sku, Tax _tax) throws VSDException {
		
		if ( _tax.getStateExempt() == 'N'
				&& _tax.getCityExempt() == 'N'
				&& _tax.getCntyExempt() == 'N' )
		{
			return false;
		}
		
		TaxExempt exmpt = getTaxExempt(sku, _tax);
		if (exmpt != null) {
			if (sku.getSalePriceAmt() <= exmpt.getMaxPriceAmt()) {
				return true;
			}
		}
		return false;
	}	

	public TaxExempt getTaxExempt(LineItem _item, Tax _tax) throws VSDException {
		// Item 6001 is always looked up with size code "OS".
		Sku sku = skuDAO.getSku(_item.getCtlgCde(), _item.getItmNbr(), _item.getClrCde(), 
				(_item.getItmNbr().equals("6001")? "OS" : _item.getSizeCde()));
		return getTaxExempt(sku, _tax);
	}
	
	public TaxExempt getTaxExempt(Sku sku, Tax _tax) 
	{
		// A null SKU is looked up with class code 0, which also skips the fallback below.
		int classCode = 0;
		if(sku != null) {
			classCode = sku.getClassCde(); 
		}
		TaxExempt exmpt = taxDAO.getTaxExempt(_tax.getTaxCode(), classCode, 
			_tax.getStateCode());
		// When no state-specific row exists for a positive class code, a row stored under an empty
		// state code is used.
		if (exmpt == null && classCode > 0) {
			//retry the lookup with an empty stateCode
			exmpt = taxDAO.getTaxExempt(_tax.getTaxCode(), classCode, "");
		}
		return exmpt;
	}
	
	public double getDutyAmount(TaxForeign foreign, double spoAdjItemPrice){
		double dutyAmt = 0.0;
		char naftaInd = foreign.getNaftaInd() ;
		
		// Duty percentage is chosen by the nafta indicator, and any indicator other than N, Y or B
		// yields zero duty.
		if(naftaInd == 'N'){
			dutyAmt = spoAdjItemPrice * (foreign.getNonNaftaDuties()/100);
		}
		else if(naftaInd == 'Y'){
			dutyAmt = spoAdjItemPrice * (foreign.getNaftaDuties()/100);
		}
		else if(naftaInd == 'B'){
			dutyAmt = spoAdjItemPrice * (foreign.getAvgDuties()/100);
		}
		return dutyAmt;
	}
	
	/**
	 * Returns a percentage. Jurisdictions flagged 'Y' take the exemption row's rate, and the
	 * others keep the Tax percentage. For example, city 'Y' with an exemption rate of 0, state 'N'
	 * at 6, and county 'Y' with an exemption rate of 0.5 give 6.5.
	 */
	public double getExemptTaxRate(TaxExempt exmpt,Tax _tax){
		double taxrate =0.0;

		if(_tax.getCityExempt() == 'Y')
		{
			taxrate = taxrate + exmpt.getCityTaxRte();
		}
		else	//Iff tax.cit_ex_sw != Y then use city tax pct. 
		{
			taxrate = taxrate + _tax.getCityTaxPct();
		}

		if(_tax.getStateExempt() == 'Y')
		{
			taxrate = taxrate + exmpt.getStateTaxRte(); 
		} 
		else	//Iff tax.sta_ex_sw != Y then use state tax rate. 
		{  
			taxrate = taxrate + _tax.getStateTaxPct(); 
		}

		if(_tax.getCntyExempt() == 'Y')
		{
			taxrate = taxrate + exmpt.getCntyTaxRte();
		}
		else	//Iff county is not exempt then use county tax pct. 
		{
			taxrate = taxrate + _tax.getCntyTaxPct(); 
		}	
		return taxrate;
	}
	
	public char getShTaxInd(Tax tax, AddressBook address) {
		char shTaxInd = tax.getShTaxInd();
		
		// The Tax record's own indicator is used unless the address is in another state, in which
		// case that state's record is consulted.
		if (address != null && !tax.getStateCode().equals(address.getState())) {
			//we have a different state code
			return getShTaxIndForState(address.getState());
		} else {
			return shTaxInd;
		}
	}
	
	/**
	 * This looks up a given state(address.getState()) tax record and returns it's shTxInd.
	 * @param state
	 * @return
	 */
	private char getShTaxIndForState(String state) {
		Tax tax = taxDAO.getTaxForState(state);
		if (tax != null) {
			return tax.getShTaxInd();
		}
		// When no tax record exists for the state, the result is the zero char.
		return (char)0;
	}

	public UnitShipTaxVO getUnitShipTax(double amt, double shipChargeAmt, double shipUpCharge, double shippableTotal, 
			double inStockShippableTotal, double taxRate, String itemNbr)
	{
		double unitShipTax = 0.0;
		double unitShipCharge = 0.0;
		double unitShipUpCharge  = 0.0;

		// The ship charge is prorated by amt/shippableTotal, and the up-charge is prorated over
		// in-stock shippables only. For example, amt 20, charge 10 and shippable 100 give 2.0;
		// up-charge 5 over in-stock 50 gives 2.0; at 6% the combined 4.0 carries 0.24 tax. A zero
		// shippable total yields zero for both.
		if (shippableTotal > 0.0) {
			if(!itemNbr.equals("6001") && !itemNbr.equalsIgnoreCase("3000"))	// items 6001 and 3000 take no share of the ship charge
				unitShipCharge = (amt*shipChargeAmt/shippableTotal);
			if (inStockShippableTotal > 0.0) {
				unitShipUpCharge = (amt*shipUpCharge/inStockShippableTotal); 
			}
			unitShipCharge = unitShipCharge + unitShipUpCharge;
			unitShipCharge = calcManager.getRoundedAmt(unitShipCharge, 3);    
			// Here taxRate is a percentage, unlike the decimal from getTaxRate(Tax).
			unitShipTax = calcManager.getRoundedAmt((unitShipCharge * taxRate/100.0), 3);
		}
		UnitShipTaxVO shipTaxVO = new UnitShipTaxVO();
		shipTaxVO.setUnitShipCharge(calcManager.getRoundedAmt(unitShipCharge,3));
		shipTaxVO.setUnitShipTax(unitShipTax);
		return shipTaxVO;
	}
	
	public double calculateTax(double taxableAmt, double taxRate) {
		// taxRate is a percentage, and the result is rounded to cents.
		double taxAmt = taxableAmt * taxRate / 100.0;
	
		return calcManager.getRoundedAmt(taxAmt, 2);
	}
	
	public UnitShipTaxVO getGiftWrapShipTax(double giftWrapCost, double shipChargeAmt, double shipUpCharge, double shippableTotal, 
		double inStockShippableTotal, double taxRate, double taxRateExmpt, Tax _tax, boolean gwExempt) throws VSDException {
		// The gift-kit item number is passed so that the 6001/3000 ship-charge rule is tested
		// against it, and gwExempt selects which rate is used.
		String giftKitItem = (String) switchDAO.getSwitchValue("giftkit");
		if(!gwExempt) {
			return getUnitShipTax(giftWrapCost, shipChargeAmt, shipUpCharge, shippableTotal, 
					inStockShippableTotal, taxRate,giftKitItem);
		}else {
			return getUnitShipTax(giftWrapCost, shipChargeAmt, shipUpCharge, shippableTotal, 
					inStockShippableTotal, taxRateExmpt,giftKitItem);
		}
	}
	
	public boolean isGiftWrapExempt(Tax _tax) throws VSDException
	{
		return isTaxExempt(skuDAO.getSku("CC", (String)switchDAO.getSwitchValue("giftkit"), "099", "S"), _tax);
	}
	
	public List<TaxableOrdersVO> populateTaxVo(ShoppingBag bag, Tax tax, double taxRate,double taxRateExmpt, TaxExemptVO exempt) throws VSDException{
		List<TaxableOrdersVO> lstTaxVo = new ArrayList<TaxableOrdersVO>();

		List<LineItem> lineItems = new ArrayList<LineItem>(bag.getLineItems());
		OrderTaxRateVO ordTaxRate = null;

		// Each item gets its own rate and is then merged into the accumulating list of taxable
		// orders.
		for (LineItem item : lineItems) {
			ordTaxRate = getTaxRateForOrder(item, taxRate, taxRateExmpt, exempt, tax);
			lstTaxVo =putInTaxVo(ordTaxRate.getOrdTaxRate(), ordTaxRate.isExemptOrder(), item, lstTaxVo,
					(item.getAdjUnitPrice() * item.getShpdQty()), (item.getAdjUnitPrice() * item.getBkOrdQty()));
		}
		return lstTaxVo;
	}
	

	
	private OrderTaxRateVO getTaxRateForOrder(LineItem item, double taxRate, double taxRateExmpt,
			TaxExemptVO exempt, Tax tax) throws VSDException {
		double ordTaxRate = 0.0d;
		// Items with shipped quantity use the bag-wide in-stock flag. Backorder-only items are
		// checked individually, and those with neither quantity get rate 0.
		if (item.getShpdQty()> 0) {
			if (exempt != null && exempt.isAllInStockExempt()) {
				ordTaxRate = taxRateExmpt;
			} else {
				ordTaxRate = taxRate;
			}
		} else if (item.getBkOrdQty() > 0) {

			if ((isTaxExempt(item, tax))) {
				ordTaxRate = taxRateExmpt;
				// An exempt backordered item in a gift box is taxed at the full rate unless the
				// gift kit itself is exempt.
				if (item.getGiftBoxNumber() > 0) {
					if (!isGiftWrapExempt(tax)) {
						ordTaxRate = taxRate;
					}
				}
			} else {
				ordTaxRate = taxRate;
			}
		}
		// exemptOrder is derived by comparing the chosen rate with taxRateExmpt, not from the
		// exemption checks themselves.
		return new OrderTaxRateVO(ordTaxRate == taxRateExmpt ? true:false, ordTaxRate);
	}
	
	private List<TaxableOrdersVO> putInTaxVo(double taxRate,
			boolean exemptOrder, LineItem item, List<TaxableOrdersVO> lstTaxVo,double inStockTotal,
			double bkOrdTotal) {

		boolean found = false;
		for(TaxableOrdersVO taxVo : lstTaxVo){
			// In-stock amounts are merged into the single in-stock entry. The entry keeps its
			// first rate, while exemptOrder takes the latest item's flag.
			if((inStockTotal>0) && taxVo.isInStockOrder()){
				found = true;
				List<LineItem> lstItems = taxVo.getLstLineItems();
				double taxableTotal = taxVo.getTaxableTotal();
				if(item!=null){
					if(lstItems==null)
						lstItems = new ArrayList<LineItem>();
					lstItems.add(item);
					taxVo.setLstLineItems(lstItems);
				}
				taxableTotal+=inStockTotal;
				taxableTotal = calcManager.getRoundedAmt(taxableTotal,
						2);
				taxVo.setTaxableTotal(taxableTotal);
				taxVo.setExemptOrder(exemptOrder);
			}
		}

		// Every backordered item, and the first in-stock item, creates a new entry carrying its
		// own rate.
		if(!found){
			TaxableOrdersVO taxVo = new TaxableOrdersVO();
			if(item!=null){
				List<LineItem> lstItems = new ArrayList<LineItem>();
				lstItems.add(item);
				taxVo.setLstLineItems(lstItems);
			}
			if(inStockTotal>0){
				taxVo.setTaxableTotal(calcManager.getRoundedAmt(inStockTotal,
						2));
				taxVo.setInStockOrder(true);
			}else{
				taxVo.setTaxableTotal(calcManager.getRoundedAmt(bkOrdTotal,
						2));
			}
			taxVo.setTaxRate(taxRate);
			taxVo.setExemptOrder(exemptOrder);
			lstTaxVo.add(taxVo);
		}
		return lstTaxVo;

	}
	
	public UnitShipTaxVO getUnitShipChargeAndTax(double taxableAmt,double taxAmt,
			double shipCharge,double shipTotal) {
			
			double unitShipCharge =0.0;
			double unitShipTax = 0.0;
			// Prorates the ship charge by taxableAmt/shipTotal, then takes that same fraction of
			// taxAmt. For example, taxable 30, charge 10 and total 100 give 3.0, and taxAmt 0.8
			// then gives 0.24.
			unitShipCharge =  taxableAmt*shipCharge/shipTotal;
			unitShipTax = unitShipCharge*taxAmt/shipCharge;
			UnitShipTaxVO unitShipTaxVO = new UnitShipTaxVO();
			unitShipTaxVO.setUnitShipCharge(calcManager.getRoundedAmt(unitShipCharge, 2));
			unitShipTaxVO.setUnitShipTax(calcManager.getRoundedAmt(unitShipTax, 2));
			return unitShipTaxVO;
		}


}
