/*
 * Builds the delivery options offered for a shopping bag and shipping address, prices them, and
 * writes the chosen option's charges back onto the bag. Delivery descriptions come from the CMS
 * DAO, keyed by country, state, PO box and US-territory flag, and are then filtered by ship code
 * and the standard flag. For every listed description, a cost row is fetched for a schedule number
 * (a flat-rate test schedule or the default one) and the bag's shippable total, along with a
 * delivery date for the ship code and state. getTotalShipCharge turns that cost row and the bag
 * counts into charge, upcharge and combined charge on a DeliveryOptionVO. The updateDelvModel
 * overloads wrap the options into a DeliveryModel with gift counts, and the date helpers format,
 * sort and reorder the options for display.
 */
package com.dalderix.vsd.managers;

import com.lb.data.cms.DelvDescription;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.shipping.DeliveryDate;
import com.lb.data.shipping.GiftCardShippingCost;
import com.lb.data.shipping.GiftWrapMessage;
import com.lb.data.shipping.ShippingCost;
import com.lb.data.shipping.ShippingSchedule;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.dalderix.vsd.constants.FlatShipRateTestVersion;
import com.dalderix.vsd.dao.CmsDAO;
import com.dalderix.vsd.dao.ShippingDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.service.utils.AddressUtils;
import com.dalderix.vsd.vo.BagValidatorVO;
import com.dalderix.vsd.vo.DeliveryModel;
import com.dalderix.vsd.vo.DeliveryOptionVO;
import com.dalderix.vsd.vo.OrderTotalVO;
import com.dalderix.vsd.vo.ShoppingBagCounts;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.EnumUtils;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring creates this service and fills the collaborator fields by injection, so it has to come
 * from the container; an instance built with new would have every DAO and manager null.
 */
@Service
public class DeliveryManager {

	@Autowired
	private AddressUtils addressUtils;

	@Autowired
	private CalcManager calcManager;

	@Autowired
	private GiftOptionsManager giftOptionsManager;

	@Autowired
	private ShippingDAO shippingDAO;

	@Autowired
	private CmsDAO cmsDAO;

	@Autowired
	private ShoppingBagManager shoppingBagManager;

	@Autowired
	private SwitchDAO switchDAO;
	
	/**
	 * The pattern gives the abbreviated month name in the default locale, a literal dot and a
	 * two-digit day, for example "Mar. 05".
	 */
	public final SimpleDateFormat format = new SimpleDateFormat("MMM. dd");


	/**
	 * Resolves one priced option for the requested ship code. It finds the schedule, the shippable
	 * total and the state code, then takes the first matching description, the cost row for that
	 * schedule, amount and code, and the delivery date. Because allEGCorGC and isFreeShip are
	 * passed as false, the combined charge always includes the computed cost. The shipping address
	 * must be non-null, since it is dereferenced throughout.
	 */
	public DeliveryOptionVO evaluateOption(ShoppingBag shoppingbag, AddressBook shippingAddress, Character shipCode,
			boolean standard, boolean isEshopShipping, String flatRateShippingVer) throws VSDException {
		int schdNbr = getShipSchedule(shippingAddress, flatRateShippingVer);
		Double amount = shoppingBagManager.getShippableTotal(shoppingbag).getShippableTotal();
		String stateCode = addressUtils.getStateCode(shippingAddress);
		DelvDescription delvDesc = getDelvDesc(shippingAddress.getCountry(), stateCode,shippingAddress.getPobox(),addressUtils.isUT(shippingAddress), shipCode, standard, isEshopShipping);
		if (delvDesc == null) {
			// A ship code this address does not offer falls back to the standard option.
			delvDesc = getDelvDesc(shippingAddress.getCountry(), stateCode,shippingAddress.getPobox(),addressUtils.isUT(shippingAddress), null, true, isEshopShipping);
		}
		return getDeliveryOptionVO(shoppingbag, shippingAddress, delvDesc, shippingDAO.getShipCost(schdNbr, amount, delvDesc.getShipCode()), getDelvDate(delvDesc, stateCode), schdNbr, amount, standard,isEshopShipping,false,false);
	}


	private int getScheduleNumber(String flatRateShippingVer) {
		// valueOf throws for a name that is not a constant; getShipSchedule reaches this only
		// after isFlatRateShipping has confirmed the name with EnumUtils.isValidEnum.
		String sourceCode = FlatShipRateTestVersion.valueOf(flatRateShippingVer).getSourceCode();
		return shippingDAO.getShipSchdBySrcCode(sourceCode);
	}

	/**
	 * Copies the description and date fields when they are present, records the schedule and the
	 * standard flag, and then computes charges. getTotalShipCharge must run last because it reads
	 * the ship code copied from delvDesc. The standard flag is stored as allBkOrd, and callers
	 * pass the bag's all-backordered result as standard.
	 */
	public DeliveryOptionVO getDeliveryOptionVO(ShoppingBag shoppingbag, AddressBook address, DelvDescription delvDesc,ShippingCost shipCost,DeliveryDate delvDate,
			int schdNbr, Double amount, boolean standard, boolean isEshopShipping, boolean allEGCorGC, boolean isFreeShip) throws VSDException {
		DeliveryOptionVO delvVo = new DeliveryOptionVO();
		if (delvDesc != null) {
			delvVo.setLongDesc(delvDesc.getLongDesc());
			delvVo.setSeqNbr(delvDesc.getSeqNbr());
			delvVo.setShortDesc(delvDesc.getShortDesc());
			delvVo.setShipCde(delvDesc.getShipCode());
			delvVo.setMessage(delvDesc.getMessage());
			delvVo.setStandard(delvDesc.isStandard());
		}
		if (delvDate != null) {
			delvVo.setDelvDate(delvDate.getDelvDate());
			delvVo.setNumDays(delvDate.getNumDays());
			delvVo.setWeekDay(delvDate.getWeekDay());	
			delvVo.setFormattedDelvDate(getFormattedDeliveryDate(delvDate.getDelvDate()));
		}
		delvVo.setSchdNbr(schdNbr);
		if(standard){
			// This switch value replaces the description's message that was set above, so standard
			// mode always shows the switch text.
			delvVo.setMessage((String)switchDAO.getSwitchValue("shipNoExpress"));
		}
		
		delvVo.setAllBkOrd(standard);		
		getTotalShipCharge(delvVo,  shoppingbag,address, shipCost,  amount,  isEshopShipping,allEGCorGC, isFreeShip) ;	
		return delvVo;
	}

	/**
	 * Returns "FREE" only when an offer code is non-empty and the shipping/handling string is
	 * exactly "0", ".0" or "0.00". For example, "0.0" or "0.000" returns null, as does any null
	 * along the chain.
	 */
	public String getDelMsgForShip(OrderTotalVO orderTotalVO){
		if(orderTotalVO != null && orderTotalVO.getOrderTotal() != null && orderTotalVO.getOrderTotal().getShippingHandling() != null){
			String shipCost = orderTotalVO.getOrderTotal().getShippingHandling();
			if(orderTotalVO.getOrderTotal().getShipOffercode() != null && !orderTotalVO.getOrderTotal().getShipOffercode().equals("") && (shipCost.equals("0") || shipCost.equals(".0") || shipCost.equals("0.00"))){
				return "FREE";
			}
		}
		return null;			
	}



	public DeliveryDate getDelvDate (DelvDescription delvDesc, String stateCode) throws VSDException{
		// Looks up a state-specific date row first and retries with an empty state code only when
		// none is found. The result can still be null, and getDeliveryOptionVO then leaves the
		// date fields unset.
		DeliveryDate delvDate = shippingDAO.getDelvDate(delvDesc.getShipCode(), stateCode);
		if (delvDate == null) {
			delvDate = shippingDAO.getDelvDate(delvDesc.getShipCode(), "");
		}
		return delvDate;
	}

	public DelvDescription getDelvDesc(String countryCode, String stateCode,String pobox, boolean usTerritory, Character shipCode, boolean standard, boolean isEshopShipping) {
		List<DelvDescription> lstDelvDesc = getLstDelvDesc( countryCode,  stateCode,pobox, usTerritory, shipCode, standard, isEshopShipping);
		// Takes the first survivor of getLstDelvDesc in DAO order, or null when none survive.
		return (lstDelvDesc !=null && lstDelvDesc.size()>0) ? lstDelvDesc.get(0):null;

	}


	/**
	 * Lists every description for the address, filtered only by the standard flag, and builds a
	 * priced option for each one. A previously chosen deliveryOptionVO whose code matches is
	 * reused instead of re-priced. The ship code is first checked by getShipMethod and becomes
	 * null when the address does not offer it.
	 */
	public List<DeliveryOptionVO> getListDelOptionsVO(ShoppingBag bag, AddressBook shippingAddress, Double amount, String countryCode, String stateCode, String poBox,
			boolean standard, Character shipCode, boolean isEshopShipping, String flatRateShipTestVer, boolean allEGCorGC, DeliveryOptionVO deliveryOptionVO) throws VSDException {
		shipCode = getShipMethod(shippingAddress, shipCode, standard, isEshopShipping);
		final int schdNbr = getShipSchedule(shippingAddress, flatRateShipTestVer);
		final List<DelvDescription> lstdelvDesc = getLstDelvDesc(countryCode, stateCode, poBox, addressUtils.isUT(shippingAddress), null, standard, isEshopShipping);

		final Character finShipCode = shipCode;
		
		boolean delvOffer = false; 
		// A prior option with a ship code and a zero combined charge marks the bag as
		// free-shipping. Every newly built option then gets a combined charge made of its upcharge
		// alone.
		if(deliveryOptionVO!=null && deliveryOptionVO.getShipCde()!=null && deliveryOptionVO.getCombinedChrgAmt().doubleValue() == 0d){
			delvOffer = true;
		}
		final boolean isFreeShip = delvOffer;
		
		return lstdelvDesc.stream()
				.map(delvDesc -> {
					DeliveryOptionVO delvVO;
					if (deliveryOptionVO != null && deliveryOptionVO.getShipCde() != null && delvDesc.getShipCode() == deliveryOptionVO.getShipCde().charValue()) {
						// The caller's own instance is mutated and returned in the list, so it
						// keeps its earlier charges and only the message and allBkOrd are
						// refreshed.
						delvVO = deliveryOptionVO;
						if(standard){
							delvVO.setMessage((String) switchDAO.getSwitchValue("shipNoExpress"));
						}
						delvVO.setAllBkOrd(standard);
					} else {
						ShippingCost shipCost = shippingDAO.getShipCost(schdNbr, amount, delvDesc.getShipCode());
						DeliveryDate delvDate = getDelvDate(delvDesc,stateCode);
						delvVO = getDeliveryOptionVO(bag, shippingAddress, delvDesc, shipCost, delvDate, schdNbr, amount, standard, isEshopShipping, allEGCorGC, isFreeShip);
					}
					// With no resolved ship code, the standard description is checked by default.
					// Otherwise only the option matching the code is set, and the others are left
					// as built.
					if (finShipCode == null) {
						delvVO.setSelected(delvDesc.isStandard() ? "checked" : null);
					} else if (finShipCode.equals(delvVO.getShipCde())) {
							delvVO.setSelected("checked");
					}
					return delvVO;
				})
				.collect(Collectors.toList());
	}



	/**
	 * Returns the CMS delivery descriptions for an address, filtered by ship code and the standard
	 * flag, with fallbacks to broader CMS keys when the first lookup is empty.
	 */
	public List<DelvDescription> getLstDelvDesc(String countryCode, String stateCode,String pobox, boolean usTerritory, Character shipCode, boolean standard, boolean isEshopShipping) {

		List<DelvDescription> retVals = new ArrayList<>();
		// The state is kept only for US or Canada with a non-blank value; for example, country
		// "GB" with state "KT" is looked up as "ALL".
		stateCode = stateCode != null && stateCode.trim().length() > 0 && addressUtils.isUSorCA(countryCode ) ? stateCode : "ALL";
		List<DelvDescription> entries = cmsDAO.getDelvOptions(countryCode, pobox, stateCode, usTerritory);
		// An e-shop country is not served by the regular lookup unless e-shop shipping is on, so
		// the entries are cleared to force the fallback below.
		if (!isEshopShipping && addressUtils.isEshopCountry( countryCode)){
			entries = null;			
		}

		if (entries == null || entries.size() == 0) {
			// US and Canada retry with all states. Other countries fall back to the "ESHOP" key
			// when e-shop shipping is on, or to "--" when it is off.
			if (addressUtils.isUSorCA(countryCode)) {
				entries = cmsDAO.getDelvOptions(countryCode, pobox, "ALL", usTerritory);
			} else {
				if (isEshopShipping){
					entries = cmsDAO.getDelvOptions("ESHOP", pobox,"ALL", usTerritory);
				}  else {
					entries = cmsDAO.getDelvOptions("--",pobox, "ALL", usTerritory);
				}
			}
		}

		// Net effect: with no ship code and standard false, every entry is kept. With standard
		// true, exactly the standard entries are kept whatever the code. With a code and standard
		// false, only entries with that code are kept. For example, code 'X' with standard true
		// skips a non-standard 'X' entry but keeps a standard 'Y' entry.
		for (DelvDescription delvDescription : entries) {
			boolean addMe = false;
			// var (deliveryOptionVO.purchaseStatus == "standard") is
			// included below
			if (shipCode == null && !standard) {
				addMe = true;
			} else {
				if (standard && delvDescription.isStandard()) {
					addMe = true;
				}
				if (shipCode != null && delvDescription.getShipCode() == shipCode) {
					if (standard) {
						addMe = standard == delvDescription.isStandard();
					} else {
						addMe = true;
					}
				}
			}
			if (addMe) {
				retVals.add(delvDescription);
			}
		}
		return retVals;
	}


	/**
	 * Uses the first character of the trimmed saved method, so " 2nd " gives '2'. A null customer,
	 * or a missing or blank method, gives null.
	 */
	public Character getPrefDelivery(Customer customer) throws VSDException {
		Character prefShipMethod = null;
		if (customer != null && customer.getSelectedShipMethod() !=null && !customer.getSelectedShipMethod().trim().equals("")) {
			prefShipMethod = customer.getSelectedShipMethod().trim().charAt(0);
		}

		return prefShipMethod;

	}


	public Character getResolvedShipMethod(CustomerInfo customerInfo, Customer customer) throws VSDException{
		// Only status "S" falls back to the customer's saved preference when the session has no
		// method; other statuses return the session value, even if null. customerInfo and its
		// status must be non-null.
		if (customerInfo.getUserStatus().equals("S")) {
			return customerInfo.getShipMethod() != null ? customerInfo.getShipMethod(): getPrefDelivery(customer);
		} else {
			return customerInfo.getShipMethod();
		}
	}

	public String getShipDelayMessage() throws VSDException {
		String shipDelayMsg = (String)switchDAO.getSwitchValue("shipDelay");
		// Normalises a missing switch value to "", so callers can display the result without a
		// null check.
		return (shipDelayMsg != null && !shipDelayMsg.equalsIgnoreCase("")) ? shipDelayMsg:""; 
	}

	
	/**
	 * 
	 * Determines valid shipping option
	 * 
	 * @param shippingAddress
	 * @param shipMethod
	 * @param standard
	 * @param isEshopShipping
	 * @return
	 * @throws VSDException
	 */
	public Character getShipMethod(AddressBook shippingAddress,  Character shipMethod, boolean standard, boolean isEshopShipping) throws VSDException {
		// Without an address nothing can be validated, so no method is preselected.
		if (shippingAddress == null) {
			return null;
		}
		// if no delivery Description, remove pre-selected option
		if (shipMethod != null) {
			// With standard true, the lookup succeeds whenever any standard description exists, so
			// the method is kept in that case whatever its code.
			if (!isDelvDescExist(shipMethod, shippingAddress, standard, isEshopShipping)) {
				shipMethod = null;
			}
		}

		return shipMethod;
	}

	/**
	 * Determines the shipping schedule based on test version and gets it from
	 * the shipping DAO.
	 * 
	 * @param shippingAddress
	 * @param flatRateShippingVer
	 * @return
	 * @throws VSDException
	 */
	public Integer getShipSchedule(AddressBook shippingAddress, String flatRateShippingVer) throws VSDException {
		// Zero is the result when no default schedule row exists.
		int schdNbr = 0;
		if (isFlatRateShipping(shippingAddress, flatRateShippingVer)) {
			schdNbr = getScheduleNumber(flatRateShippingVer);
		} else {
			ShippingSchedule shipSchd = shippingDAO.getShipSchd();
			schdNbr = shipSchd != null ? shipSchd.getSchdNbr() : 0;
		}

		return schdNbr;
	}

	
	/**
	 * Computes the charges for one option and writes them into delvVO instead of returning them.
	 * Example: charge amount 5.00, percentage 0.1 and amount 50 give a cost of 5.00 + 5.00 =
	 * 10.00. With an upcharge of 2.00, the combined charge is 12.00, or 2.00 when the bag is
	 * free-shipping or all EGC/GC.
	 */
	public void getTotalShipCharge(DeliveryOptionVO delvVO, ShoppingBag bag, AddressBook address, ShippingCost shipCost, Double amount, boolean isEshopShipping, boolean allEGCorGC, boolean isFreeShip) throws VSDException
	{
		Character shipCde = delvVO.getShipCde();
		GiftCardShippingCost shipCostGC = null;
		ShippingCost standardCost;
		DelvDescription defaultDelivery = null;
		ShoppingBagCounts counts = shoppingBagManager.getShoppingBagCounts(bag);
		double cost = 0.0;
		double upchargeForDisplay = 0.0;
		double upChargeForOrderTotals = 0.0;
		// A bag made only of e-gift cards skips all pricing, so cost, upcharge and combined charge
		// stay 0.
		if (counts.getEgcCount() != counts.getTotalCount()) {
			int schdNbr = 0;

			final boolean usTerritory = addressUtils.isUT(address);

			if (shipCost != null) {
				schdNbr = shipCost.getSchdNbr();
				// The percentage part is rounded to two decimals before being added to the flat
				// amount, and the sum is rounded again. A zero amount leaves the cost at 0 but
				// still takes the upcharge.
				if (amount > 0) {
					cost = calcManager.roundToDecimal(shipCost.getShpChrgAmt() + calcManager.roundToDecimal(shipCost.getShpChrgPct() * amount, 2, 3), 2);
				}
				upChargeForOrderTotals = shipCost.getUpChrg();
				upchargeForDisplay = upChargeForOrderTotals;
			}
			// In a US territory, the standard description is needed both for this check and for
			// the gift-card branch below.
			if (usTerritory) {
				defaultDelivery = getDelvDesc(address.getCountry(), address.getState(),address.getPobox(), true, null, true, isEshopShipping);
				// Standard delivery with items other than gift cards:
				// the upcharge goes into the shipping cost
				if (shipCde.charValue() == defaultDelivery.getShipCode() && (counts.getGcCount() != (counts.getTotalCount() - counts.getEgcCount()))) {
					cost = cost + upchargeForDisplay;
					upChargeForOrderTotals = 0;
					upchargeForDisplay = 0;
				}
			}
			// When all in-stock non-EGC items are gift cards,
			// add the gift card shipping charge
			int inStockCnt = counts.getInStockCount() - counts.getEgcCount();
			if (inStockCnt > 0) {
				if (counts.getGcCount() == inStockCnt) {
					// Non-standard delivery also carries the upcharge of
					// the standard delivery option
					if (usTerritory && shipCde.charValue() != defaultDelivery.getShipCode()) {
						// This cost row uses the schedule from shipCost, which is still 0 when
						// shipCost was null.
						standardCost = shippingDAO.getShipCost(schdNbr, amount, defaultDelivery.getShipCode());
						cost = cost + (standardCost != null ? standardCost.getUpChrg() : 0d);
						upChargeForOrderTotals = 0;
					}
					// The gift-card cost lookup is capped at 5 cards, so 8 gift cards are priced
					// as 5.
					shipCostGC = shippingDAO.getShipCostGC(shipCde, (counts.getGcCount() > 5) ? 5 : counts.getGcCount());
					if (shipCostGC != null) {
						cost = cost + shipCostGC.getShpChrgAmt();
						// Gift-card shipping clears the totals upcharge but not the display
						// upcharge, so the two can differ.
						upChargeForOrderTotals = 0;
					}
				}
			}
		}
		delvVO.setShpChrgAmt(cost);
		delvVO.setUpChrg(upchargeForDisplay);
		// Free shipping or an all-EGC/GC bag removes only the cost; the display upcharge is always
		// added.
		delvVO.setCombinedChrgAmt(((!isFreeShip && !allEGCorGC) ? cost : 0d) + upchargeForDisplay);
		delvVO.setUpChrgForOrderTotals(upChargeForOrderTotals);
	}

	/**
	 * The session flag wins first. Otherwise any line item whose number matches this value
	 * case-insensitively counts, and item numbers must be non-null.
	 */
	public Boolean isBagHasGiftKits(ShoppingBag bag,CustomerInfo customerInfo) {
		if (customerInfo.isGiftWrapinBag()) {
			return true;
		}
		for (LineItem item : bag.getLineItems()) {
			if (item.getItmNbr().equalsIgnoreCase("152432")) {
				return true;
			}
		}
		return false;
	}

	public boolean isValidShipCode(Character shipMethod, AddressBook shipAddress, boolean standard, boolean isEshopShipping) throws VSDException {
		String stateCode = addressUtils.getStateCode(shipAddress);
		DelvDescription deldesc = getDelvDesc(shipAddress.getCountry(), stateCode,shipAddress.getPobox(),addressUtils.isUT(shipAddress), shipMethod, standard, isEshopShipping);
		// Stricter than isDelvDescExist: the first surviving description must carry the requested
		// code. With standard true, the first standard entry may have another code, which makes
		// this false.
		return (deldesc != null && deldesc.getShipCode() == shipMethod);
	}
	/**
	 * Like isValidShipCode method, gets delivery description with shipCode as
	 * standard if shipCode not found
	 * 
	 * @param shipMethod
	 * @param shipAddress
	 * @param standard
	 * @param isEshopShipping
	 * @return
	 * @throws VSDException
	 */
	public boolean isDelvDescExist(Character shipMethod, AddressBook shipAddress, boolean standard, boolean isEshopShipping) throws VSDException {
		String stateCode = addressUtils.getStateCode(shipAddress);
		// True whenever any description survives the filter; the code itself is not compared.
		return getDelvDesc(shipAddress.getCountry(), stateCode,shipAddress.getPobox(),addressUtils.isUT(shipAddress), shipMethod, standard, isEshopShipping) != null;
	}


	/***
	 * Removes given items from the bag.
	 * 
	 * @param bag
	 * @param lstItems
	 * @throws VSDException 
	 */
	public void removeItemsFromBag(ShoppingBag bag, List<LineItem> lstItems) throws VSDException{
		// The cast requires getLineItems to return a List.
		List<LineItem> lineItems = (List<LineItem>) bag.getLineItems();
		// Removals go to a copy, so the loop checks membership against the unchanged original
		// list. remove drops one equal element per call, so a duplicate in lstItems removes
		// another equal occurrence.
		List<LineItem> bagItems = new ArrayList<LineItem>(lineItems);
		if (lstItems!=null){
			for (LineItem item : lstItems){
				if (lineItems.contains(item)){
					bagItems.remove(item);

				}
			}
		}
		// The filtered copy replaces the bag's list before the bag manager update is called.
		bag.setLineItems(bagItems);
		shoppingBagManager.updateShoppingBag(bag);		

	}

	/**
	 * Returns null when there is no validator. Otherwise it prices the option once, using the
	 * all-backordered result as the standard flag, and stores it on the validator so later calls
	 * reuse it.
	 */
	public ShoppingBag updateBagForShipCost(ShoppingBag shoppingbag, BagValidatorVO validator) throws VSDException {
		ShoppingBag bag = null;
		if (validator != null) {
			DeliveryOptionVO delivery = validator.getDeliveryVO();
			if (delivery == null) {
				delivery = evaluateOption(shoppingbag, validator.getShippingAddress(), validator.getShipCode(), shoppingBagManager.allItemsBkOrd(validator.getShoppingBagCounts()), validator.isEshopShipping(),
						validator.getFlatRateShippingVer());
				if (delivery != null) {
					validator.setDeliveryVO(delivery);
				}
			}
			bag = updateBagForShipCost(shoppingbag, delivery);
		}
		return bag;
	}
	
	/**
	 * Only the totals upcharge goes onto the bag, not the display upcharge. A null delivery
	 * returns the bag unchanged.
	 */
	public ShoppingBag updateBagForShipCost(ShoppingBag bag, DeliveryOptionVO delivery) throws VSDException {
		if (delivery != null) {
			bag.setShipCost(delivery.getShpChrgAmt());
			bag.setShipUpCharge(delivery.getUpChrgForOrderTotals());
		}
		return bag;
	}

	public DeliveryModel updateDelvModel(ShoppingBag bag, AddressBook shippingAddress,
			Customer customer,DeliveryModel deliveryModel, CustomerInfo customerInfo,Integer giftBoxes, Integer giftWrapKits, boolean hasGiftKits, boolean allEGC, boolean allEGCorGC, boolean isEshopShipping, String flatRateShipTestVer) throws VSDException {
		// Builds the model with no prior option, so no option is reused and the free-shipping flag
		// stays off.
		Character shipMethod = getResolvedShipMethod(customerInfo,customer);
		deliveryModel = populateDeliveryModel(deliveryModel, bag, shippingAddress, shipMethod, hasGiftKits, allEGC, allEGCorGC,isEshopShipping, flatRateShipTestVer,null);
		// Null gift counts are stored as 0, and the gift checkbox follows the session flag or the
		// bag's items.
		deliveryModel.setGiftWrapKits(giftWrapKits != null ? giftWrapKits : 0);
		deliveryModel.setGiftBoxes(giftBoxes != null ? giftBoxes : 0);
		deliveryModel.setGiftOptionChecked(isBagHasGiftKits(bag, customerInfo));
		return deliveryModel;
	}
	
	/**
	 * Builds a fresh model. The number of gift boxes equals the number of gift messages, and the
	 * gift-kit count comes from the gift options manager.
	 */
	public DeliveryModel updateDelvModel(ShoppingBag shoppingbag, AddressBook shippingAddress, Character shipMethod, Map<Integer, GiftWrapMessage> giftMessages, boolean hasGiftKits, boolean allEGC, boolean allEGCorGC, boolean isEshopShiping, String flatShipRateVer, boolean isFopc, DeliveryOptionVO deliveryOptionVO) throws VSDException{
		DeliveryModel deliveryModel = new DeliveryModel();
		deliveryModel = populateDeliveryModel(deliveryModel, shoppingbag, shippingAddress, shipMethod, hasGiftKits, allEGC, allEGCorGC, isEshopShiping,  flatShipRateVer, deliveryOptionVO);
		int giftBoxes = giftMessages == null ? 0 : giftMessages.size();
		int giftKits = giftOptionsManager.getGiftKits(shoppingbag);
		deliveryModel.setGiftBoxes(giftBoxes);
		deliveryModel.setGiftWrapKits(giftKits);
		// The checkbox is only ever set to true here; with no boxes and no kits it keeps the
		// model's default.
		if (giftBoxes>0 || giftKits>0) {
			deliveryModel.setGiftOptionChecked(true);
		}
		deliveryModel.setFlatRateShipping(isFlatRateShipping(shippingAddress, flatShipRateVer));
		if(isFopc){
			// The message values are copied into a new list in the map's iteration order.
			deliveryModel.setGetGiftWrapMsgs(giftMessages !=null ? new ArrayList(giftMessages.values()):null);
		}
		return deliveryModel;
	}
	private DeliveryModel populateDeliveryModel(DeliveryModel deliveryModel, ShoppingBag bag, AddressBook shippingAddress,
			Character shipMethod, boolean hasGiftKits, boolean allEGC, boolean allEGCorGC, boolean isEshopShipping, String flatShipRateVer, DeliveryOptionVO deliveryOptionVO)
					throws VSDException {
		// An all e-gift card bag is delivered by e-mail; otherwise list the delivery options
		if (allEGC) {
			deliveryModel.setEmails(true);
		} else {
			String stateCode=  addressUtils.getStateCode(shippingAddress);
			// The bag's all-backordered result is passed as the standard flag, so a fully
			// backordered bag lists only standard descriptions.
			List<DeliveryOptionVO> lstOpt=getListDelOptionsVO(bag,shippingAddress,shoppingBagManager.getShippableTotal(bag).getShippableTotal(),shippingAddress.getCountry() ,stateCode,shippingAddress.getPobox(),shoppingBagManager.allItemsBkOrd(bag),shipMethod,isEshopShipping,flatShipRateVer,allEGCorGC,deliveryOptionVO);
			deliveryModel.setDeliveryOptions(lstOpt);
			deliveryModel.setGiftKits(hasGiftKits);
		}
		return deliveryModel;
	}

	public boolean isFlatRateShipping(AddressBook shippingAddress, String flatShipRateVer) {
		// The country match ignores case, so "us" qualifies, but the version must spell an enum
		// constant exactly.
		return shippingAddress != null && shippingAddress.getCountry() != null && shippingAddress.getCountry().equalsIgnoreCase("US") && flatShipRateVer !=null
				&& !flatShipRateVer.isEmpty() &&  EnumUtils.isValidEnum(FlatShipRateTestVersion.class, flatShipRateVer);

	}
	/**
	 * Rewrites the display date of each option in place and returns a new list holding the same
	 * objects. A null list is returned as is.
	 */
	public List<DeliveryOptionVO> populateWeekdaysForDelvDate(List<DeliveryOptionVO> deliveryOptions) {
		if (deliveryOptions != null) {
			return deliveryOptions
					.stream()
					.map(delvOpt -> {
						String formattedDelvDate = getFormattedDeliveryDate(delvOpt.getDelvDate());
						DateTime deliveryDate = new DateTime(delvOpt.getDelvDate().getTime());
						DateTime today = DateTime.now();
						String dayOfTheWeek = deliveryDate.dayOfWeek().getAsText();
						// The day difference is counted between local dates in the default time
						// zone, so the time of day does not matter.
						int diffOfDays = Days.daysBetween(today.toLocalDate(), deliveryDate.toLocalDate()).getDays();
						// Past dates keep the plain date set by getDeliveryOptionVO.
						if (diffOfDays >= 0) {
							switch (diffOfDays) {
							// Both same-day and next-day results are shown as "Tomorrow".
							case 0:
							case 1:
								delvOpt.setFormattedDelvDate("Tomorrow, " + formattedDelvDate);
								break;
							/**
							 * Sunday(0) - Saturday(6) are the day-of-week values.
							 * 1. If the delivery date is after the end of next week, the day-of-week is prefixed.
							 * 2. If the delivery day-of-week is later than today's and the delivery date is at most
							 * 7 days away, the day-of-week is prefixed.
							 * 3. Otherwise "Next" {DOW} is prefixed.
							 */
							default:
								// Joda numbers Monday as 1 through Sunday as 7; Sunday is remapped
								// to 0 to match the comment above.
								int deliveryDayOfWeek = (deliveryDate.getDayOfWeek() == 7) ? 0 : deliveryDate.getDayOfWeek();
								int todayDayOfWeek = (today.getDayOfWeek() == 7) ? 0 : today.getDayOfWeek();
								// The end of next week is 7 + (6 - today) days away. For a
								// Wednesday (3), that is 10 days, so a delivery 11 days out on a
								// Sunday is shown as "Sunday Mar. 16".
								boolean afterNextWeek = (7 + (6 - todayDayOfWeek)) < diffOfDays;
								if (afterNextWeek) {
									delvOpt.setFormattedDelvDate(dayOfTheWeek + " " + formattedDelvDate);
								} else {
									// For a Wednesday, a delivery 5 days out falls on Monday (1 <=
									// 3) and becomes "Next Monday, ...". One 9 days out is a
									// Friday beyond 7 days and also becomes "Next Friday, ...".
									if(deliveryDayOfWeek <= todayDayOfWeek || (deliveryDayOfWeek > todayDayOfWeek && diffOfDays > 7)) {
										delvOpt.setFormattedDelvDate("Next " + dayOfTheWeek + ","+ " " + formattedDelvDate);
									} else {
										if(diffOfDays <= 7 && deliveryDayOfWeek > todayDayOfWeek) {
											// For a Wednesday, a delivery 2 days out is a Friday
											// within 7 days and is shown as "Friday Mar. 07".
											delvOpt.setFormattedDelvDate(dayOfTheWeek + " " + formattedDelvDate);
										}
									}
								}
								break;
							}
						}
						return delvOpt;
					})
					.collect(Collectors.toList());
		}
		return deliveryOptions;
	}

	/**
	 * @param delvDate to be formatted in the UI as per the format
	 * @return formatted date as string
	 */
	private String getFormattedDeliveryDate(Date delvDate) {
		// A new formatter on each call keeps this method free of shared formatter state.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMM. dd");
		return dateFormat.format(delvDate);
	}

	/**
	 * @param deliveryOptionVOs
	 * @param standardDeliveryDateAtBottom
	 * @return delivery option value objects
	 */
	public List<DeliveryOptionVO> repositionStandardDeliveryDate(List<DeliveryOptionVO> deliveryOptionVOs, boolean standardDeliveryDateAtBottom) {
		if (deliveryOptionVOs != null) {
			// Finds the first standard option that has a ship code; indexOf returns the first
			// element equal to it.
			int stdDelIndex = deliveryOptionVOs
					.stream()
					.filter(delOptVO -> delOptVO.getShipCde() != null)
					.filter(delOptVO -> delOptVO.isStandard())
					.mapToInt(stndDelOptVO -> deliveryOptionVOs.indexOf(stndDelOptVO))
					.findFirst()
					.orElse(-1);
			if (stdDelIndex != -1) {
				// The list is modified in place, so it must support remove and add.
				DeliveryOptionVO stdDelOpt = deliveryOptionVOs.remove(stdDelIndex);
				if (standardDeliveryDateAtBottom) {
					// Adding at size appends the standard option at the end; otherwise it is moved
					// to the front.
					deliveryOptionVOs.add(deliveryOptionVOs.size(), stdDelOpt);
				} else {
					deliveryOptionVOs.add(0, stdDelOpt);
				}
			}
		}
		return deliveryOptionVOs;
	}
	
	/**
	 * @param deliveryOptionVOs
	 * @return sorted list of delivery options by date
	 */
	public List<DeliveryOptionVO> sortDeliveryOptionsByDate(List<DeliveryOptionVO> deliveryOptionVOs) {
		if (deliveryOptionVOs != null) {
			// Sorts in place by ascending delivery date, and List.sort keeps options with equal
			// dates in their existing order.
			deliveryOptionVOs.sort((delOptVO1,delOptVO2) -> delOptVO1.getDelvDate().compareTo(delOptVO2.getDelvDate()));
		}
		return deliveryOptionVOs;
	}
	
}
