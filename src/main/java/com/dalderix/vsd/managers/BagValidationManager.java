/*
 * Validates a shopping bag against the customer, offers, shipping, tax and payment chosen in each
 * checkout step, and fills a BagValidatorVO with the results. Each public step method builds a
 * validator (mostly through setDefaultProperties), sets flags with the small getValidatorFor
 * helpers, then calls ValidateBag. ValidateBag reads those flags to decide which injected managers
 * run: item validation, offer invalidation, SKU carryover, inventory, line-item cap, pricing,
 * shipping, offers, hazmat, sorting and order totals. The validator is shared, mutable state:
 * helpers and managers write into it, and callers read the bag, totals and messages back from it.
 */
package com.dalderix.vsd.managers;

import com.lb.data.cms.DelvDescription;
import com.lb.data.common.UserExperience;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.lb.data.switches.functional.FunctionalABTest;
import com.dalderix.vsd.dao.AccountDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.vo.BagValidatorVO;
import com.dalderix.vsd.vo.OffersExt;
import com.dalderix.vsd.vo.PaymentsVO;
import com.dalderix.vsd.vo.TaxAddressVO;
import com.dalderix.vsd.vo.VSDServiceResponse;
import com.dalderix.vsd.vo.ViewBagMessaging;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring service holding no per-request state of its own; every call works on the BagValidatorVO
 * it is given or builds.
 */
@Service
public class BagValidationManager {
	
	@Autowired
	private MetricsManager metricsManager;
	
	@Autowired
	private OrderTotalManager orderTotalManager;
	
	@Autowired
	private ShoppingBagManager shoppingBagManager;
	
	@Autowired
	private OffersManager offersManager;
	
	@Autowired
	private SKUManager skuManager;
	
	@Autowired
	private DeliveryManager deliveryManager;
	
	@Autowired
	private PricingManager	pricingManager;
	
	@Autowired
	private HazMatRstrManager	hazMatRstrManager;
	
	@Autowired
	private CustomerManager customerManager;
	
	@Autowired
	private CurrencyManager currencyManager;

	@Autowired
	private EshopManager eshopManager;

	@Autowired
	private AccountDAO accountDAO;

	@Autowired
	protected SwitchDAO switchDao;
		
	/**
	 * Validates the bag 
	 * 		1. Sets the customer details into the ShoppingBag object for further processing
	 * 		2. Calls #updateInventory and updates the ProductInstances
	 * 		3. Invalidates products on the bag - if they belong to the declined low margin offers
	 * 		4. Calls the Offer evaluation
	 * 		5. Calls the #getOrderTotal for obtaining the total for merchandise purchase
	 * 		6. Updates the ShoppingBag attributes and returns the ShoppingBag
	 * @param  validator 	the bag, customer and flags that control which validations are performed
	 * @return ShoppingBag
	 * @throws VSDException 
	 */
	public ShoppingBag ValidateBag(BagValidatorVO validator) throws VSDException{
		ShoppingBag shoppingbag = validator.getBag();
		setCustomerDetailsInBag(validator.getMfCustomerNbr(), validator.getCustomer(), shoppingbag);
		
		// containsLineItems is checked again before most later steps because each step returns a
		// new bag reference that may have lost items; an empty bag skips the rest.
		if (shoppingBagManager.containsLineItems(shoppingbag)){
			//For all normal flows for calculating the order totals
			if(validator.isGcEgcSessionValidate() || !validator.isGiftWrapinSession() ){
				shoppingbag = shoppingBagManager.validateItems(shoppingbag, validator);
			}
			if (shoppingBagManager.containsLineItems(shoppingbag)){
				shoppingbag = offersManager.invalidateOfferItems(shoppingbag, validator.getOffers());
			}
			if (validator.isSkuCarryOver() && shoppingBagManager.containsLineItems(shoppingbag)){
				shoppingbag = skuManager.performSkuCarryover(shoppingbag, validator.getVbMessage());
				// The bag's uid is the logon id, so the view bag, which has no customerInfo, logs too.
				metricsManager.Initialize("SKUCARRYOVER", null, shoppingbag.getUid());
			}
			// updateInventory failures that are already VSDException pass through unchanged; any
			// other exception is wrapped so callers only deal with VSDException.
			if(validator.isInventoryCheck() && shoppingBagManager.containsLineItems(shoppingbag)){
				try {
					shoppingbag = shoppingBagManager.updateInventory(shoppingbag, validator);
				}
				catch (VSDException msg1) {
					throw msg1;
				}
				catch (Exception e) {
					throw new VSDException("Exception in Inventory Check ",e);
				}
			}
			// Only enabled by callers that set lineItemCount; the bag keeps at most 30 line items.
			if(validator.isLineItemCount() && shoppingBagManager.containsLineItems(shoppingbag) && shoppingbag.getLineItems() != null){
				//Need to reduce the Maximum Line Items to 30
				List<LineItem> lineItems = new ArrayList<>(shoppingbag.getLineItems());
				if(lineItems.size() > 30){
					//remove the line items from 30th position to make it equal to 30
					while(lineItems.size() > 30){
						ArrayList<LineItem> message_lineitemcount = new ArrayList<LineItem>(validator.getVbMessage().getMessage_itemCount());
						message_lineitemcount.add(lineItems.get(30));
						validator.getVbMessage().setMessage_itemCount(message_lineitemcount);
						lineItems.remove(30);
						//Invoke Metrics Here to track the no of Items created MAX-LINE-ITEM
						metricsManager.Initialize("MAX-LINE-ITEM", null, shoppingbag.getUid());
					}
					shoppingbag.setLineItems(lineItems);
				}
			}
			if (shoppingBagManager.containsLineItems(shoppingbag)){
				shoppingbag = pricingManager.getPricingForBag(shoppingbag,validator);
				// Shipping, offer and hazmat work needs an address; without one, only sorting and
				// the all-eGC total below can still happen.
				if (validator.getShippingAddress() != null){
					Character shipCode = deliveryManager.getShipMethod(validator.getShippingAddress(), validator.getShipCode(), shoppingBagManager.allItemsBkOrd(validator.getShoppingBagCounts()), validator.isEshopShipping());
					validator.setShipCode(shipCode);

					// When no ship method fits the requested code, the first delivery option for
					// the address is used instead and the totals are marked as estimated.
					if (shipCode == null) {
						Character shipMethod = getShipMethodForEstimatedTotals(validator.getShippingAddress(), null, validator.isEshopShipping());
						validator.setShipCode(shipMethod);
						validator.setEstimatedTotals(true);
						// Shipping cost and tax are turned on only when a fallback ship method was
						// found.
						if (shipMethod != null){
							validator = getValidatorForShipCde(shipMethod, validator);
							validator = getValidatorForTax(validator, validator.getShippingAddress());
						}
					}
					if(validator.isEvaluateOffer()){
						shoppingbag = offersManager.evaluate(shoppingbag, validator);
					}
					if (validator.getShipCode() != null){
						// Shipping cost is applied only when no shipping offer has already been
						// applied to the offers list.
						if(validator.isEvaluateShipping() && !offersManager.shippingOffersApplied(validator.getOffers())){
							shoppingbag =  deliveryManager.updateBagForShipCost(shoppingbag, validator);
						}
						if(validator.isEvaluateHazmat() || validator.isRestricted() ){
							hazMatRstrManager.evalHazMatRestr(shoppingbag, validator);
						}
					}
				}
				if (validator.isSortItems() && shoppingBagManager.containsLineItems(shoppingbag)){
					shoppingbag = shoppingBagManager.sortBag(shoppingbag, validator.getLstPrevItemIds());
				}
				//Calls #getOrderTotal for obtaining the total for merchandise purchase 
				if ((validator.getShippingAddress() != null && validator.getShipCode() != null) || validator.getShoppingBagCounts().getEgcCount() == validator.getShoppingBagCounts().getTotalCount()){
					if(validator.isCalcOrderTotal()){
						validator.setOrderTotalVO(orderTotalManager.getOrderTotal(shoppingbag, 
								validator.getOffers(), validator.getPayVO(), 
								validator.getShippingAddress(), 
								validator.getShipCode(), 
								validator.getShoppingBagCounts().getGcCount(), 
								validator.getCurrency(), 
								currencyManager.getIntlProcessingFee(), 
								validator.getFlatRateShippingVer()));	
					}
				}
			}
		}
		else{
			// An empty bag keeps no upsell offers
			if(validator.isEvaluateOffer()){
				// Only the offers list is changed here; the empty bag itself is still updated and
				// stored below.
				List<OffersExt> offersToApply = offersManager.purgeUpsellOffers(validator.getOffers());
				validator.setOffers(offersToApply);
			}
		}
		//Updates the ShoppingBag attributes
		shoppingBagManager.updateShoppingBag(shoppingbag);
		
		// Set the bag total from the order total when available, otherwise from the bag subtotal
		if (validator.getOrderTotalVO() != null && validator.getOrderTotalVO().getOrderTotal() != null){
			validator.setBagTotal(validator.getOrderTotalVO().getOrderTotal().getMerchandiseSubTotal());
		}
		else{
			validator.setBagTotal(shoppingBagManager.getOrderSubtotal(shoppingbag));
		}
		
		validator.setBag(shoppingbag);
		return shoppingbag;
	}

	/**
	 * This method is used to pass the details of the customer
	 * such as the customer ID, email address to the shopping bag
	 * @param mfCustomerNbr
	 * @param customer
	 * @param shoppingbag
	 * @return shoppingbag
	 */
	private ShoppingBag setCustomerDetailsInBag(String mfCustomerNbr,
			Customer customer, ShoppingBag shoppingbag) {
		// An empty or null customer number leaves the bag's number unchanged; the "0" default from
		// setDefaultProperties is non-empty and is written.
		if (mfCustomerNbr != null && !mfCustomerNbr.equals("")){
			shoppingbag.setCustNbr(mfCustomerNbr);
		}
		if (customer != null && customer.getEmailAddr() != null)
			shoppingbag.setEmlAddr(customer.getEmailAddr());
		// The bag is changed in place; ValidateBag ignores the returned reference.
		return shoppingbag;
	}
	
	/**
	 * Address step: builds the validator, adds any upsell offer and validates. Tax is enabled here
	 * only when a ship code was chosen, unlike the delivery, gift wrap, checkout and payment
	 * steps.
	 */
	public BagValidatorVO validateBagForAddressContinue(ShoppingBag bag, Customer customer,
			AddressBook shippingAddress, Character selectedShipCde,
			List<OffersExt> offers, boolean autoRejected,
			List<Integer> listSerIDNAP, PaymentsVO paymentsVO,
			CustomerInfo customerInfo, LinkedHashMap<String, UserExperience> abcCookie,
			String dateOverride) throws VSDException {
		
		BagValidatorVO validatorVO = new BagValidatorVO();
		setDefaultProperties(validatorVO, customerInfo, bag, customer, shippingAddress, abcCookie, dateOverride);
		boolean defaultAddress = false;
		// customerInfo and abcCookie must be non-null, since setDefaultProperties dereferences
		// both.
		OffersExt upsellOffer = offersManager.getUpsellOffer(offers,abcCookie,dateOverride);
		// With no address and no offers but an upsell offer available, the account's default
		// ship-to is borrowed so the upsell can be evaluated against a real address.
		if (shippingAddress == null && (offers == null || offers.isEmpty()) && upsellOffer != null){
			shippingAddress = accountDAO.getDefaultShipTo();
			defaultAddress = true;
		}
		if(shippingAddress != null){
			validatorVO.setShippingAddress(shippingAddress);	
			// The upsell offer is added only when an address exists, because offers are evaluated
			// only on the address path of ValidateBag.
			offers = addUpsellOffer(offers, upsellOffer);
			if(selectedShipCde != null){
				validatorVO = getValidatorForShipCde(selectedShipCde, validatorVO);
				validatorVO = getValidatorForTax(validatorVO, shippingAddress);
			}
			if(offers != null && !offers.isEmpty()){
				validatorVO = getValidatorForOffers(offers, autoRejected, listSerIDNAP, validatorVO);
			}
			validatorVO.setPayVO(paymentsVO);
		}
		validatorVO.setGiftWrapinSession(customerInfo.isGiftWrapinBag());
		validatorVO.setCalcOrderTotal(true);
		ValidateBag(validatorVO);
		// The borrowed default address is cleared after validation, so the caller never sees it as
		// the customer's choice.
		if (defaultAddress)
			validatorVO.setShippingAddress(null);
		return validatorVO;
	}

	/**
	 * Delivery step: like the address step, but it also turns on hazmat and restriction checks,
	 * tax whenever an address exists, and sorting against the previous item order.
	 */
	public BagValidatorVO validateBagForDeliveryContinue(ShoppingBag bag,
			Customer customer, AddressBook shippingAddress,
			Character selectedShipCde, List<OffersExt> offers, boolean autoRejected,
			List<Integer> listSerIDNAP, PaymentsVO paymentsVO, CustomerInfo customerInfo,
			List<String> lstPrevItems, LinkedHashMap<String, UserExperience> abcCookie, String dateOverride) throws VSDException {
		
		BagValidatorVO validatorVO = new BagValidatorVO();
		setDefaultProperties(validatorVO, customerInfo, bag, customer, shippingAddress, abcCookie, dateOverride);
		boolean defaultAddress = false;
		OffersExt upsellOffer = offersManager.getUpsellOffer(offers,abcCookie,dateOverride);
		if (shippingAddress == null && (offers == null || offers.isEmpty()) && upsellOffer != null){
			shippingAddress = accountDAO.getDefaultShipTo();
			defaultAddress = true;
		}

		if(shippingAddress != null){
			validatorVO.setShippingAddress(shippingAddress);
			offers = addUpsellOffer(offers, upsellOffer);	
			// Hazmat and restriction evaluation in ValidateBag also needs a non-null ship code, so
			// these flags do nothing without one.
			validatorVO.setEvaluateHazmat(true);
			validatorVO.setRestricted(true);
			validatorVO.setGiftWrapinSession(customerInfo.isGiftWrapinBag());
			if(selectedShipCde != null){
				validatorVO = getValidatorForShipCde(selectedShipCde, validatorVO);
			}
			if(offers != null && offers.size()>0){
				validatorVO = getValidatorForOffers(offers, autoRejected, listSerIDNAP, validatorVO);
			}
			validatorVO = getValidatorForTax(validatorVO, shippingAddress);
			validatorVO.setPayVO(paymentsVO);
			validatorVO.setCalcOrderTotal(true);
			validatorVO.setSortItems(true);
			validatorVO.setLstPrevItemIds(lstPrevItems);
		}
		ValidateBag(validatorVO);
		if (defaultAddress)
			validatorVO.setShippingAddress(null);
		return validatorVO;
	}

	/**
	 * Gift wrap step: same flow as delivery without hazmat, and with the 30-item line cap enabled.
	 */
	public BagValidatorVO validateBagForGW(ShoppingBag bag, Customer customer,
			AddressBook shippingAddress, Character selectedShipCde,
			List<OffersExt> offers, boolean autoRejected, List<Integer> listSerIDNAP,
			PaymentsVO paymentsVO, CustomerInfo customerInfo, List<String> lstPrevItems,
			LinkedHashMap<String, UserExperience> abcCookie, String dateOverride) throws VSDException {
		
		BagValidatorVO validatorVO = new BagValidatorVO();
		setDefaultProperties(validatorVO, customerInfo, bag, customer, shippingAddress, abcCookie, dateOverride);
		validatorVO.setLineItemCount(true);
		boolean defaultAddress = false;
		OffersExt upsellOffer = offersManager.getUpsellOffer(offers,abcCookie,dateOverride);
		if (shippingAddress == null && (offers == null || offers.isEmpty()) && upsellOffer != null){
			shippingAddress = accountDAO.getDefaultShipTo();
			defaultAddress = true;
		}
		if(shippingAddress != null){
			validatorVO.setShippingAddress(shippingAddress);
			offers = addUpsellOffer(offers, upsellOffer);	
			validatorVO.setGiftWrapinSession(customerInfo.isGiftWrapinBag());
			if(selectedShipCde != null){
				validatorVO = getValidatorForShipCde(selectedShipCde, validatorVO);
			}
			if(offers != null && !offers.isEmpty()){
				validatorVO = getValidatorForOffers(offers, autoRejected, listSerIDNAP, validatorVO);
			}
			validatorVO = getValidatorForTax(validatorVO, shippingAddress);
			validatorVO.setPayVO(paymentsVO);
			validatorVO.setCalcOrderTotal(true);
			validatorVO.setSortItems(true);
			validatorVO.setLstPrevItemIds(lstPrevItems);
		}
		validatorVO.setLineItemCount(true);
		ValidateBag(validatorVO);
		if (defaultAddress)
			validatorVO.setShippingAddress(null);
		return validatorVO;
	}

	/**
	 * Appends to the caller's list itself when it is non-null, so that list grows by the upsell
	 * offer. A null list becomes a new one-element list; a null upsell returns offers unchanged.
	 */
	private List<OffersExt> addUpsellOffer(List<OffersExt> offers,OffersExt upsellOffer) {
		if(upsellOffer!=null){
			if(offers==null){
				offers=new ArrayList<OffersExt>();
			}
			
			offers.add(upsellOffer);
		}
		return offers;
	}

	/**
	 * Add-to-bag validation skips setDefaultProperties, so no customer info, currency, eShop or
	 * flat-rate settings are put on this validator.
	 */
	public BagValidatorVO validateBagATB(ShoppingBag bag, List<LineItem> gcLineItems,Customer customer, boolean giftWrapInBag) throws VSDException {
		BagValidatorVO validator = new BagValidatorVO(bag, gcLineItems, false, 
				false, false, false);
		validator.setBag(bag);
		validator.setCustomer(customer);
		validator.setGiftWrapinSession(giftWrapInBag);
		validator.setLineItemCount(false);
		ValidateBag(validator);
		return validator;
	}

	/**
	 * Offers step: there is no upsell or default-address handling, and offers are always put on
	 * the validator when an address exists, even when the list is null or empty.
	 */
	public BagValidatorVO validateBagForOffersContinue(Customer customer,
			AddressBook shippingAddress, Character selectedShipCde,
			ShoppingBag bag, List<OffersExt> offers, boolean autoRejected,
			List<Integer> listSerIDNAP, PaymentsVO paymentsVO,
			boolean giftWrapInBag, CustomerInfo customerInfo,
			List<String> lstPrevItems, LinkedHashMap<String, UserExperience> abcCookie, String dateOverride) throws VSDException {
		
		BagValidatorVO validatorVO = new BagValidatorVO();
		setDefaultProperties(validatorVO, customerInfo, bag, customer, shippingAddress, abcCookie, dateOverride);
		validatorVO.setLineItemCount(true);
		if(shippingAddress != null){
			validatorVO.setShippingAddress(shippingAddress);
			if(selectedShipCde != null){
				validatorVO = getValidatorForShipCde(selectedShipCde, validatorVO);
			}
			validatorVO = getValidatorForOffers(offers, autoRejected, listSerIDNAP, validatorVO);
			validatorVO = getValidatorForTax(validatorVO, shippingAddress);
			validatorVO.setPayVO(paymentsVO);
			validatorVO.setCalcOrderTotal(true);
			validatorVO.setGiftWrapinSession(giftWrapInBag);
			validatorVO.setSortItems(true);
			validatorVO.setLstPrevItemIds(lstPrevItems);
		}
		ValidateBag(validatorVO);
		return validatorVO;
	}

	/**
	 * Checkout step: the only caller that can enable SKU carryover and gift card/eGC validation.
	 */
	public BagValidatorVO validateBagForCheckout(ShoppingBag bag,
			Customer customer, AddressBook shippingAddress,
			Character selectedShipCde, List<OffersExt> offers, boolean autoRejected,
			List<Integer> listSerIDNAP, PaymentsVO paymentsVO, CustomerInfo customerInfo,
			List<String> lstPrevItems, LinkedHashMap<String, UserExperience> abcCookie,
			List<LineItem> gcLineItems, String dateOverride) throws VSDException {
		
		BagValidatorVO validatorVO = new BagValidatorVO();
		setDefaultProperties(validatorVO, customerInfo, bag, customer, shippingAddress, abcCookie, dateOverride);
		
		if(customerInfo.getUserStatus().equals("A")){
			validatorVO.setGclineItems(gcLineItems);
			validatorVO.setGcEgcSessionValidate(true);
		}
		// SKU carryover runs only when the session has not recorded it as already done.
		validatorVO.setSkuCarryOver(!customerInfo.isSkuCarryOverPerformed());
		validatorVO.setLineItemCount(true);
		boolean defaultAddress = false;
		OffersExt upsellOffer = offersManager.getUpsellOffer(offers,abcCookie,dateOverride);
		if (shippingAddress == null && (offers == null || offers.isEmpty()) && upsellOffer != null){
			shippingAddress = accountDAO.getDefaultShipTo();
			defaultAddress = true;
		}
		if(shippingAddress != null){
			offers = addUpsellOffer(offers, upsellOffer);
			validatorVO.setShippingAddress(shippingAddress);
			validatorVO.setGiftWrapinSession(customerInfo.isGiftWrapinBag());
			if(selectedShipCde != null){
				validatorVO = getValidatorForShipCde(selectedShipCde, validatorVO);
			}
			if(offers != null && !offers.isEmpty()){
				validatorVO = getValidatorForOffers(offers, autoRejected, listSerIDNAP, validatorVO);
			}
			validatorVO = getValidatorForTax(validatorVO, shippingAddress);
			validatorVO.setCalcOrderTotal(true);
			validatorVO.setSortItems(true);
			validatorVO.setLstPrevItemIds(lstPrevItems);
		}
		// Payment data is set even without an address, unlike the other steps.
		validatorVO.setPayVO(paymentsVO);
		ValidateBag(validatorVO);
		if (defaultAddress)
			validatorVO.setShippingAddress(null);
		return validatorVO;
	}

	/**
	 * Payment step: same flow as the address step, but tax is always set with an address, and the
	 * credit card offer flag is passed in.
	 */
	public BagValidatorVO validateBagForPayment(ShoppingBag bag, Customer customer,
			AddressBook shippingAddress, Character selectedShipCde,
			List<OffersExt> offers, boolean autoRejected, List<Integer> listSerIDNAP,
			PaymentsVO paymentsVO, CustomerInfo customerInfo,
			List<String> lstPrevItems, LinkedHashMap<String, UserExperience> abcCookie, boolean ccOffer, String dateOverride) throws VSDException {
		
		BagValidatorVO validatorVO = new BagValidatorVO();
		setDefaultProperties(validatorVO, customerInfo, bag, customer, shippingAddress, abcCookie, dateOverride);

		boolean defaultAddress = false;
		OffersExt upsellOffer = offersManager.getUpsellOffer(offers,abcCookie,dateOverride);
		if (shippingAddress == null && (offers == null || offers.isEmpty()) && upsellOffer != null){
			shippingAddress = accountDAO.getDefaultShipTo();
			defaultAddress = true;
		}
		if(shippingAddress != null){
			validatorVO.setShippingAddress(shippingAddress);
			offers = addUpsellOffer(offers, upsellOffer);
			validatorVO.setGiftWrapinSession(customerInfo.isGiftWrapinBag());
			if(selectedShipCde != null){
				validatorVO = getValidatorForShipCde(selectedShipCde, validatorVO);
			}
			if(offers != null && !offers.isEmpty()){
				validatorVO = getValidatorForOffers(offers, autoRejected, listSerIDNAP, validatorVO);
				// Overrides the ccOfferEval value that setDefaultProperties may have set to true
				// for eShop flows.
				validatorVO.setCcOfferEval(ccOffer);
			}
			validatorVO = getValidatorForTax(validatorVO, shippingAddress);
			validatorVO.setPayVO(paymentsVO);
			validatorVO.setCalcOrderTotal(true);
		}
		ValidateBag(validatorVO);
		if (defaultAddress)
			validatorVO.setShippingAddress(null);
		return validatorVO;
	}

	/**
	 * Settings shared by every step method except add-to-bag. The step methods apply their own
	 * flags after this call, so their settings take precedence.
	 */
	private void setDefaultProperties(BagValidatorVO validatorVO,
			CustomerInfo customerInfo,
			ShoppingBag bag, Customer customer, AddressBook shippingAddress,
			LinkedHashMap<String, UserExperience> abcCookie, String dateOverride) {
		validatorVO.setCustomerInfo(customerInfo);

		//Fill the user experience from the request
		String testDim = ((FunctionalABTest)switchDao.getSwitchValue("flatRateShippingVariant1")).getTestDimension();
		// If the cookie has no entry for that dimension, a default UserExperience built from "A"
		// values supplies the flat-rate shipping version.
		validatorVO.setFlatRateShippingVer(abcCookie.getOrDefault(testDim, new UserExperience("A", "A", false, "A")).getRendorsLike());

		validatorVO.setLogonID(customerInfo.getLogonID());
		validatorVO.setBag(bag);
		validatorVO.setCustomer(customer);
		// Inventory check is on and the line-item cap is off by default; the gift wrap, offers and
		// checkout steps turn the cap back on.
		validatorVO.setInventoryCheck(true);
		validatorVO.setLineItemCount(false);
		// A missing mainframe customer number becomes "0", which setCustomerDetailsInBag then
		// writes into the bag.
		validatorVO.setMfCustomerNbr(customerInfo.getMfCustNbr() != null?customerInfo.getMfCustNbr():"0");
		validatorVO.setAbcCookie(abcCookie);
		validatorVO.setDateOverride(dateOverride);
		validatorVO.setCurrencyCode(customerInfo.getCurrencySelctd());
		validatorVO.setCurrency(currencyManager.getCurrency(customerInfo.getCurrencySelctd()));

		//Post-set based on other parameters
		eshopManager.eShopFlowBasedonShopBag(bag, customerInfo, shippingAddress, null);

		// eShop flows clear gift wrap in the session itself, so a step that later reads
		// customerInfo.isGiftWrapinBag() sees false. Rebate and pay-type offers are also turned
		// off.
		if(customerInfo.isEshopFlow()){
			customerInfo.setGiftWrapinBag(false);
			validatorVO.setCcOfferEval(true);
			validatorVO.setEshopShipping(true);
			validatorVO.setApplyRebateOffers(false);
			validatorVO.setApplyPayTypeOffers(false);
		}
	}

	/**
	 * Set values for modifying Tax
	 * @param validatorVO
	 * @param shippingAddress 
	 * @return
	 */
	private BagValidatorVO getValidatorForTax(BagValidatorVO validatorVO, AddressBook shippingAddress) {
		// shippingAddress must be non-null; only country, state, city and postal code feed the tax
		// address.
		TaxAddressVO taxAddress = new TaxAddressVO(shippingAddress.getCountry(), shippingAddress.getState(),
				shippingAddress.getCity(), shippingAddress.getPostalCode());
		validatorVO.setTaxAddrVO(taxAddress);
		validatorVO.setEvaluateTax(true);
		return validatorVO;
	}

	/**
	 * Set values for modifying Offer
	 * @param offers
	 * @param autoRejected
	 * @param listSerIDNAP
	 * @param validatorVO
	 * @return
	 */
	private BagValidatorVO getValidatorForOffers(List<OffersExt> offers,
			boolean autoRejected, List<Integer> listSerIDNAP,
			BagValidatorVO validatorVO) {
		// Each call resets the offer messaging and alert lists to new empty lists, dropping any
		// earlier messages on this validator.
		validatorVO.setEvaluateOffer(true);
		validatorVO.setOffers(offers);
		validatorVO.setAutoRejected(autoRejected);
		validatorVO.setSerIDNAP(listSerIDNAP);
		validatorVO.setOffersMessaging(new ArrayList<>());
		validatorVO.setLowAlertMessages(new ArrayList<>());
		validatorVO.setHighAlertMessages(new ArrayList<>());
		return validatorVO;
	}

	/**
	 * Set values for modifying shippingMeThod
	 * @param selectedShipCde
	 * @param validatorVO
	 * @return
	 */
	private BagValidatorVO getValidatorForShipCde(Character selectedShipCde, BagValidatorVO validatorVO) {
		// Setting a ship code also turns on shipping cost evaluation in ValidateBag.
		validatorVO.setShipCode(selectedShipCde);
		validatorVO.setEvaluateShipping(true);
		return validatorVO;
	}

	/**
	 * Get the bag by the logged in user profile and validates the bag data like bkorder and inventory check
	 * 		1. Retrieves the Shopping bag for the user
	 * 		2. Validates the items in the shopping bag for Inventory check and backorder
	 * 		3. Collects the view bag messages
	 * 		4. Return the shopping bag with the messages
	 * @param uID
	 * @param c
	 * @param ordNbr
	 * @param anonymous 
	 * @return
	 * @throws VSDException 
	 */
	public VSDServiceResponse getValidatedShoppingBag(String uID,char c, long ordNbr, boolean anonymous) throws VSDException{
		// The bag is loaded by user id, the char flag, order number and anonymous flag, then
		// validated with a validator built from the bag alone; no address, offers or customer are
		// given.
		ShoppingBag bag = shoppingBagManager.getShoppingBag(uID,c,ordNbr, anonymous);
		BagValidatorVO bagVo = new BagValidatorVO(bag,null,false,true,true,true);
		try{
			// If validation throws, bag still refers to the bag as retrieved, though managers may
			// already have changed that object.
			bag = ValidateBag(bagVo);
		}
		catch(VSDException ve1){
			// validation failures are ignored; the bag is returned as retrieved
		}
		// The message stays empty when no view bag messaging exists; otherwise the discontinued,
		// item-count and SKU carryover lists are joined in that order using their toString text.
		String message = "";
		if(bagVo.getVbMessage() != null){
			ViewBagMessaging vbMessage = bagVo.getVbMessage();
			message = vbMessage.getMessage_discontinued().toString()+vbMessage.getMessage_itemCount().toString()+vbMessage.getMessage_skuCarryover().toString();
		}
		VSDServiceResponse resp = new VSDServiceResponse(message, bag);
		return resp;
	}
	
	/**
	 * Returns null for a null address. A non-null selected code is returned as is; otherwise the
	 * ship code of the first delivery option for the address is used. ValidateBag always passes
	 * null here, so it always gets that first option.
	 */
	private Character getShipMethodForEstimatedTotals(AddressBook shippingAddress, Character selectedShipCde, boolean isEshopShipping) throws VSDException{
		if (shippingAddress != null) {
			// The state code is computed before the branch and is used only for the delivery
			// option lookup.
			String stateCode = customerManager.getStateCode(shippingAddress);
			if (selectedShipCde != null)
				return selectedShipCde;
			else {
				return ((DelvDescription) deliveryManager.getLstDelvDesc(shippingAddress.getCountry(), 
						stateCode, shippingAddress.getPobox(), customerManager.isUT(shippingAddress), null, true, isEshopShipping).get(0)).getShipCode();
			}
		}
		return null;
	}
}
