/*
 * Validates the offer keywords sent with a shopping bag and applies the ones that pass. evaluate
 * drives the flow. evalKeyWords resolves codes, adds auto-apply segment offers and a CMS upsell
 * offer, and drops expired, duplicate and extra bundle offers. The survivors are weight-sorted and
 * pruned for mutual exclusivity and type compatibility, then verifyOffers checks each offer's
 * requirements and applies it to the bag. Results travel back through the caller's message lists,
 * each OffersExt status ("S" keeps a failed offer, "A" marks it applied) and the bag's line-item
 * list, which is replaced. Upsell offers are purged at the end and turned into web and mobile
 * messages.
 */
package com.dalderix.vsd.managers;

import com.lb.data.cms.TierDetails;
import com.lb.data.common.UserExperience;
import com.lb.data.customer.Address;
import com.lb.data.customer.AddressBook;
import com.lb.data.offer.FreeOffer;
import com.lb.data.offer.Offer;
import com.lb.data.offer.OfferBundle;
import com.lb.data.offer.OfferCustomer;
import com.lb.data.offer.OfferCustomerSegment;
import com.lb.data.offer.OfferMutuallyExclusive;
import com.lb.data.offer.OfferPayment;
import com.lb.data.offer.OfferPromotions;
import com.lb.data.offer.OfferRebate;
import com.lb.data.offer.OfferSegment;
import com.lb.data.offer.OfferTag;
import com.lb.data.offer.SmartOffer;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.lb.data.sku.Sku;
import com.dalderix.vsd.constant.OfferConstants;
import com.dalderix.vsd.dao.OffersDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.service.CMSCheckoutService;
import com.dalderix.vsd.service.utils.AddressUtils;
import com.dalderix.vsd.utils.CommonUtil;
import com.dalderix.vsd.vo.BagValidatorVO;
import com.dalderix.vsd.vo.DeliveryOptionVO;
import com.dalderix.vsd.vo.Messages;
import com.dalderix.vsd.vo.OfferMessaging;
import com.dalderix.vsd.vo.OfferUpsellModel;
import com.dalderix.vsd.vo.OffersColClsItm;
import com.dalderix.vsd.vo.OffersExt;
import com.dalderix.vsd.vo.OffersSortVO;
import com.dalderix.vsd.vo.OffersVerificationVO;
import com.dalderix.vsd.vo.PaymentsVO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This Class includes all the validation logic for SmartOffer, PowerOffer, Rebative and other offers.
 */
@Service
public class OffersManager {

	/**
	 * Source of the offer, tag, smart-offer, segment, rebate, payment, promotion, group and bundle
	 * lookups made by this class.
	 */
	@Autowired
	private OffersDAO offersDAO;

	@Autowired
	private AddressUtils addressUtils;

	@Autowired
	private ShoppingBagManager shoppingBagManager;

	@Autowired
	private MessageManager messageManager;

	@Autowired
	private HazMatRstrManager hazMatRstrManager;

	@Autowired
	private DisplayManager displayManager;

	@Autowired
	private OfferMessageManager offerMessageManager;

	/**
	 * Supplies the "maxoffers" switch, which caps how many offers one request may carry and sets
	 * how many index slots getAvailIndex hands out.
	 */
	@Autowired
	private SwitchDAO switchDAO;

	/**
	 * Does the weight sorting, verification-VO population, bag repricing, free-item auto-add and
	 * the type-specific SPO and shipping application that this class sequences.
	 */
	@Autowired
	private OffersApplicationManager offersApplicationManager;

	/**
	 * Used here only to round the amount still needed to reach an upsell tier to two decimals.
	 */
	@Autowired
	private CalcManager calcManager;

	@Autowired
	private CMSCheckoutService cmsCheckoutService;

	/**
	 * Turns an offer's one-character payment code into the card type name shown in pay-type
	 * messages.
	 */
	@Autowired
	private CreditCardManager creditCardManager;

	/**
	 * Null or empty input gives an empty list, never null, so callers can call contains on the
	 * result directly.
	 */
	public List<Offer> getLstOffersFromExt(List<OffersExt> lstOffersExt) {
		List<Offer> lstOffers = new ArrayList<Offer>();
		if (lstOffersExt != null && lstOffersExt.size() > 0) {
			for (OffersExt offerExt : lstOffersExt) {
				lstOffers.add(offerExt.getOffer());
			}
		}
		return lstOffers;
	}

	/**
	 * Each segment code is trimmed before lookup, and the segments from all codes are joined in
	 * code order with duplicates kept. The list must not be null.
	 */
	public List<OfferSegment> getLstOfferSeg(List<String> lstSegCde) throws VSDException {
		List<OfferSegment> lstOffSeg = new ArrayList<OfferSegment>();
		for (String segCode : lstSegCde) {
			List<OfferSegment> entries = offersDAO.getOfferSegBySegCde(segCode.trim());
			if (entries != null) {
				for (OfferSegment segment : entries) {
					lstOffSeg.add(segment);
				}
			}
		}
		return lstOffSeg;
	}

	public SmartOffer getOfferSmtByTagId(String offerCode) throws VSDException {
		return offersDAO.getOfferSmtByTagId(offerCode);
	}

	/**
	 * The code gets a "Z" prefix and is cut to 9 characters before lookup, so "12345678901"
	 * becomes "Z12345678". An offer tag is tried first; if there is none, the smart-offer row for
	 * the same code supplies the serId. Null when neither exists.
	 */
	public Offer getSmartOffer(String offerCode) throws VSDException {
		offerCode = "Z" + offerCode;
		if (offerCode.length() > 9) {
			offerCode = offerCode.substring(0, 9);
		}
		OfferTag offTag = getOfferTag(offerCode);
		if (offTag != null) {
			return offersDAO.getOffers(offTag.getSerId());
		} else {
			SmartOffer offSmt = getOfferSmtByTagId(offerCode);
			if (offSmt != null) {
				return offersDAO.getOffers(offSmt.getSerId());
			}
		}
		return null;
	}


	/**
	 * Pins are cut to 9 characters. If nothing matches and the pin is shorter than 9, the lookup
	 * is retried with a "Z" prefix, so "ABC123" falls back to "ZABC123". When several tags match,
	 * the first is returned.
	 */
	public OfferTag getOfferTag(String pinNbr) throws VSDException {
		if (pinNbr != null) {
			if (pinNbr.length() > 9) {
				pinNbr = pinNbr.substring(0, 9);
			}
			List<OfferTag> offTag = offersDAO.getOfferTag(pinNbr);
			if ((offTag == null || offTag.size() == 0) && pinNbr.length() < 9) {
				List<OfferTag> offTagSmart = offersDAO.getOfferTag("Z" + pinNbr);
				if (null != offTagSmart && offTagSmart.size() > 0)
				{
					return offTagSmart.get(0);
				} 
			}
			return offTag != null && offTag.size() != 0 ? offTag.get(0) : null;
		} else {
			return null;
		}
	}
	
	/**
	 * Unlike the single-argument form, this one makes no "Z" retry and returns only the tag whose
	 * serId equals the offer's, or null if none matches.
	 */
	public OfferTag getOfferTag(int serId, String pinNbr) throws VSDException {
		if (pinNbr != null) {
			if (pinNbr.length() > 9) {
				pinNbr = pinNbr.substring(0, 9);
			}
			List<OfferTag> offTag = offersDAO.getOfferTag(pinNbr);
			if(offTag != null && offTag.size()>0) {
				for(OfferTag item:offTag) {
					if(item.getSerId() == serId) {
						return item;
					}
				} 
			}
		} 
		return null;
	}

	/**
	 * A true result means reject. A missing tag adds message 57, and a tag whose status is not 'A'
	 * adds message 255. A message is added only when true is returned.
	 */
	public boolean checkIfRedeemedTag(OfferTag offertag, OffersExt offer, List<OfferMessaging> offMessages) {
		if (offertag == null) {
			offMessages.add(offerMessageManager.getErrorCode_57(offer));
			return true;
		} else if (offertag.getTagStatus() != 'A') {
			offMessages.add(offerMessageManager.getErrorCode_255(offer));
			return true;
		}
		return false;
	}

	/**
	 * A missing rebate row is not treated as redeemed. Only a row found with a status other than
	 * 'A' adds message 69 and returns true.
	 */
	public boolean checkIfRedeemedReb(OffersExt offer, long custNbr, List<OfferMessaging> offMessages)
			throws VSDException {
		OfferRebate offreb = getOfferRebate(offer, custNbr);
		if (offreb != null && offreb.getStatusFlg() != 'A') {
			offMessages.add(offerMessageManager.getErrorCode_69(offer,
					offer.getCertNbr() != null ? offer.getCertNbr().toString() : null));
			return true;
		}
		return false;
	}


	/**
	 * True only when the tag exists, its offerId is one of the ids of the offers sharing this
	 * keyword, and its serId equals this offer's. An empty id list always yields false.
	 */
	public boolean isValid(OfferTag offertag, OffersExt offer, List<Integer> lstId) {
		for (Integer id : lstId) {
			if (offertag != null && id == offertag.getOfferId() && offer.getOffer().getSerId() == offertag.getSerId()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Get Offer Key Word
	 * 
	 * @param offersExt
	 * @return the bundle keyword if present, otherwise the offer keyword
	 */
	public String getOfferKeyWord(OffersExt offersExt) {

		// A null or all-blank bundle keyword falls back to the offer's own keyword.
		String keyword = offersExt.getBundleKeyword();
		if ((keyword == null) || keyword.trim().equals("")) {
			keyword = offersExt.getOffer().getKeyword();
		}
		return keyword;
	}

	/**
	 * evaluate runs the pairwise mutual-exclusivity check only when this count is greater than 1,
	 * since one flagged offer cannot conflict.
	 */
	public int getMtlExclCnt(List<OffersExt> offersToApply) {
		int mtExclCount = 0;
		for (OffersExt offer : offersToApply) {
			if (offer.getOffer().getMutExclInd() == 'Y')
				mtExclCount++;
		}
		return mtExclCount;
	}

	/**
	 * For smart-code offers the order drop sends the pin as the keyword and "0" as the pin (see
	 * getPinForOrderDrop); other offers send keyword and pin as they are.
	 */
	public String getKeyWordForOrderDrop(OffersExt offerExt) {
		if (offerExt.getOffer().getSmartCdeInd() == 'Y') {
			return offerExt.getPinNbr();
		}
		return offerExt.getOffer().getKeyword();
	}

	public String getPinForOrderDrop(OffersExt offerExt) {
		if (offerExt.getOffer().getSmartCdeInd() == 'Y') {
			return "0";
		}
		return offerExt.getPinNbr();
	}

	/**
	 * Verify offer types
	 * 
	 * @param offers
	 * @return boolean
	 */
	public boolean shippingOffersApplied(List<OffersExt> offers) {
		// An offer counts as shipping when its type is SHX or SHC, or when applyOffers flagged it
		// because one of the offers sharing its keyword had such a type.
		if (offers != null && offers.size() > 0) {
			for (OffersExt offer : offers) {
				if (offer.getOffer().getType().equals("SHX")
						|| offer.getOffer().getType().equals("SHC") || offer.isShippingOffer()) {
					return true;
				}
			}
		}
		return false;
	}

	public OfferPayment getOfferpay(OffersExt offer) throws VSDException {
		return offersDAO.getOfferPay(offer.getOffer().getSerId());
	}

	/**
	 * Returns false to reject, with a message already added. A null customer number becomes 0, and
	 * a non-numeric one makes Long.parseLong throw NumberFormatException.
	 */
	public boolean checkOfferTag(OffersExt offer, List<Integer> lstId, String mfCustNbr, List<OfferMessaging> offMessages)
			throws VSDException {
		long custNbr = mfCustNbr == null ? 0L : Long.parseLong(mfCustNbr);

		// Tag-eligible offers need a pin matching a tag; other offers are checked only when they
		// are smart-code offers.
		if (offer.getOffer().getTagElgInd() == 'Y') {
			if (offer.getPinNbr() == null || offer.getPinNbr().trim().length() == 0) {
				// A missing pin is reported as a low alert, and status "S" keeps the offer in
				// verifyOffers' result because removeOffer skips "S" offers.
				OfferMessaging message = offerMessageManager.getErrorCode_253(offer);
				message.setHighAlert(false);
				offMessages.add(message);
				offer.setStatus("S");
				return false;
			}

			OfferTag offertag = null;

			// A known serId narrows the match to the tag for this very offer; with serId 0 the
			// first tag for the pin is used.
			if ((null != offer.getOffer() && 0 != offer.getOffer().getSerId())) { // If serId is available then offer tag
				// should matches with serId
				offertag = getOfferTag(offer.getOffer().getSerId(), offer.getPinNbr());
			} else { // If serId is not available then get offer tag by pin
				offertag = getOfferTag(offer.getPinNbr());		
			}		

			// With no braces, the inner if/else is the whole body of this if, so a valid tag goes
			// straight to the redeemed-tag check below.
			if (!isValid(offertag, offer, lstId))
				if (offer.getOffer().getSmartCdeInd() != 'Y') {
					offMessages.add(offerMessageManager.getErrorCode_254(offer));
					return false;
				} else {
					// A smart-code offer whose tag did not match gets a rebate-status check
					// instead of message 254, and still goes through the tag check below, which
					// rejects a null tag with message 57.
					if (checkIfRedeemedReb(offer, custNbr, offMessages)) {
						return false;
					}
				}
			if (checkIfRedeemedTag(offertag, offer, offMessages)) {
				return false;
			}
			// Reaching here means the tag matched and is active; "A" marks the offer as passing
			// the tag check.
			offer.setStatus("A");
		} else {
			if (offer.getOffer().getSmartCdeInd() == 'Y') {
				if (!offer.getOffer().getType().equals("REB")) {
					// A smart-code offer that is not tag-eligible and is not REB is found by pin
					// alone, including the "Z" retry, and rejected when the tag is missing or
					// inactive.
					if (checkIfRedeemedTag(getOfferTag(offer.getPinNbr()), offer, offMessages)) {
						return false;
					}
				} else {
					// For REB smart-code offers the rebate status is checked only when a
					// smart-offer row exists for "Z" plus the pin; otherwise the offer passes here
					// and isRebateValid handles it during apply.
					SmartOffer smartOffer = getOfferSmtByTagId("Z" + offer.getPinNbr());
					if (smartOffer != null) {
						if (checkIfRedeemedReb(offer, custNbr, offMessages)) {
							return false;
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Gives one payment-type message for each offer whose ccInd is 'Y' or 'R' and whose payment
	 * row exists; other offers give none.
	 */
	public List<Messages> getMessageForPayIndOffers(List<OffersExt> lstOffers) throws VSDException {
		List<Messages> payMessages = new ArrayList<Messages>();
		if (lstOffers != null && lstOffers.size() > 0) {
			for (OffersExt offerExt : lstOffers) {
				Messages msg = checkPayType(offerExt);
				if (msg != null) {
					payMessages.add(msg);
				}
			}
		}
		return payMessages;
	}
	
	public Messages checkPayType(OffersExt offer) throws VSDException {
		Messages payMessage=null;
		if ((offer.getOffer() !=null && offer.getOffer().getCcInd() == 'Y')
				|| offer.getOffer().getCcInd() == 'R') {
			OfferPayment offPay = getOfferpay(offer);
			if (offPay != null) {
				// The card type name is looked up from the payment code. PayPal gets message L13,
				// and every other card type gets message L12 naming that type.
				if (creditCardManager.getCardType(Character.toString(offPay.getPayCde())).equalsIgnoreCase("PayPal")) {
					payMessage = messageManager.getErrorCode_L13("PayPal",offer.getOffer().getKeyword());

				} else {
					payMessage = messageManager.getErrorCode_L12(creditCardManager.getCardType(Character.toString(offPay.getPayCde())),offer.getOffer().getKeyword());
				}
			}
		}	
		return payMessage;
	}

	/**
	 * Offers whose ccInd is neither 'Y' nor 'R' always pass. Otherwise the chosen card type must
	 * be non-blank, a payment row must exist, and the first character of the card type must equal
	 * the offer's payment code exactly: ccType "X123" against code 'X' passes, and 'x' fails.
	 */
	public boolean checkPayType(OffersExt offer, OfferPayment offpay, PaymentsVO payVO) {
		if ((offer.getOffer() !=null && offer.getOffer().getCcInd() == 'Y')
				|| offer.getOffer().getCcInd() == 'R') {
			if (payVO != null && payVO.getCcType() != null && !payVO.getCcType().trim().equalsIgnoreCase("") && offpay != null) {
				if ((offpay.getPayCde() == payVO.getCcType().charAt(0))) {
					return true;
				} 
				return false;
			}
			return false;
		}
		return true;
	}

	/**
	 * Returns true only after the type-specific work succeeds. Failures add a message and return
	 * false; most leave the status untouched, while isRebateValid sets "S" for some rebate
	 * failures. Reassigning bag only changes the local reference.
	 */
	public boolean apply(OffersExt offer, ShoppingBag bag, List<OfferMessaging> offMessages,
			AddressBook shippingAddress, Character shipCde, String mfCustNbr, OffersVerificationVO verificationVO, boolean estimatedTotals,List<DeliveryOptionVO> delivery, Set<Long> assetIds, boolean isApplyRebates, boolean isEshopShipping) throws VSDException {
		boolean isApply = false;

		// REB offers must pass rebate validation before anything else is done for them.
		if (offer.getOffer().getType().equalsIgnoreCase("REB")) {
			if(!isRebateValid(offer, mfCustNbr, offMessages, isApplyRebates)) {
				return isApply;
			}
		}

		if (offer.getOffer().getType().equalsIgnoreCase("PPM")) {
			// The child offers of a PPM offer are applied first, each stamped with the parent's
			// offer code, with the parent keyword passed on for the auto-added items.
			List<OffersExt> lstMegChdOffers = offersApplicationManager.getAllMegaOffers(offer);
			if (lstMegChdOffers != null && lstMegChdOffers.size() > 0) {
				for (OffersExt ext : lstMegChdOffers) {
					ext.setOfferCode(offer.getOfferCode());
					bag = applyChildOffer(ext, bag, offer.getOffer().getKeyword(),assetIds);
				}
			}
			// A free-offer row means an item must be auto-added. Without one, the bag is repriced
			// instead.
			FreeOffer offerZero = offersDAO.getFreeOffer(offer.getOffer().getSerId());
			Sku sku;
			if (offerZero != null) {
				sku = offersApplicationManager.getZeroSKU(offerZero);
				// Country restriction check
				if (sku != null && hazMatRstrManager.evalRestCountry(shippingAddress.getCountry(), sku)) {
					offMessages.add(offerMessageManager.getErrorCode_ADDRRESTR(offer));
					return isApply;
				}
				
				// The hazardous-shipping check needs a ship code, so with no ship code chosen only
				// the country restriction applies.
				if (sku != null && shipCde != null && 
						hazMatRstrManager.isHazShipItem(offerZero.getItemNbr(), offerZero.getColorCde(), offerZero.getSizeCde(),
								shipCde, addressUtils.getStateCode(shippingAddress),addressUtils.isUSPoBox(shippingAddress))) {
					offMessages.add(offerMessageManager.getErrorCode_ADDRHAZMAT(offer));
					return isApply;
				}
				if (!offersApplicationManager.applyPPMAutoAdd(offer, bag, offerZero, sku,null, assetIds)) {
					offMessages.add(offerMessageManager.getErrorCode_25(offer));
					return isApply;
				}

			} else {
				if (!offersApplicationManager.repriceBag(bag, verificationVO, offer)) {
					offMessages.add(offerMessageManager.getErrorCode_122(offer));
					return isApply;
				}
			}
			// The bag is re-sorted after items are added or repriced.
			bag = shoppingBagManager.sortBag(bag, null);

		}
		// SPO returns the applySPO result directly, so the status is not set to "A" here.
		if (offer.getOffer().getType().equalsIgnoreCase("SPO")) {
			isApply = offersApplicationManager.applySPO(offer,verificationVO.getMinOrderTotal(),verificationVO.getInStockOfferTotal(),offMessages);
			return isApply;			

		}
		else if (offer.getOffer().getType().equalsIgnoreCase("SHC")
				|| offer.getOffer().getType().equalsIgnoreCase("SHX")) {
			if(!offersApplicationManager.applySHXSHC(bag,offer,shippingAddress,shipCde,offMessages,estimatedTotals,delivery, isEshopShipping)) {
				return isApply;
			}
		}

		offer.setStatus("A");
		isApply = true;
		return isApply;
	}

	/**
	 * Each child gets a fresh verification VO. The auto-add and reprice results are ignored, so a
	 * failing child does not stop the parent. The same bag object is returned.
	 */
	public ShoppingBag applyChildOffer(OffersExt offer, ShoppingBag bag, String parentOfferCode, Set<Long> assetIds) throws VSDException {
		OffersVerificationVO verification = new OffersVerificationVO();
		verification = offersApplicationManager.populateVerificationVO(bag, offer, verification, null, true);

		FreeOffer offerZero = offersDAO.getFreeOffer(offer.getOffer().getSerId());

		if (offerZero != null)
			offersApplicationManager.applyPPMAutoAdd(offer, bag, offerZero, offersApplicationManager.getZeroSKU(offerZero), parentOfferCode, assetIds);
		else
			offersApplicationManager.repriceBag(bag, verification, offer);

		return bag;
	}

	/**
	 * Method verifyOffers.
	 * Checks the requirements of each offer, applies it and drops the offers that fail.
	 * 
	 * @param OffersToApply List<OffersExt>
	 * @return List<OffersExt>
	 * @throws VSDException
	 */
	public List<OffersExt> verifyOffers(List<OffersExt> OffersToApply, String logonId, String mfCustNbr, AddressBook shippingAddress, ShoppingBag bag, 
			Character shipCde,PaymentsVO paymentsVO,boolean isCcOfferEval,List<OfferMessaging> offMessages, List<OfferMessaging> highAlerts,
			List<OfferMessaging> lowAlerts,boolean estimatedTotals,List<DeliveryOptionVO> delivery, Set<Long> assetIds, boolean isApplyRebates, boolean isApplyPayTypeOffers, boolean isEshopShipping) throws VSDException {

		// Offers are processed by weight. lstToVerify is a separate copy, so rejected offers can
		// be removed from it while the sorted list is iterated.
		OffersToApply = offersApplicationManager.getApplySortByWt(OffersToApply);
		List<OffersExt> lstToVerify = new ArrayList<OffersExt>(OffersToApply);

		boolean isBunMsgApplied = false;
		for (OffersExt offerExt : OffersToApply) {
			OffersVerificationVO verificationVO = new OffersVerificationVO();

			Offer offer = offerExt.getOffer();
			if (offer == null) {
				offMessages.add(offerMessageManager.getErrorCode_40(offerExt.getOfferCode(),offerExt.getIndex()));
				continue;
			} else if (offer.getType().equalsIgnoreCase("SPO")) {
				// A Canadian SPO offer with a CP promotion is rejected with message 61 before its
				// requirements are checked.
				if (isCanadianSPOCP(offerExt, shippingAddress.getCountry())) {
					removeOffer(lstToVerify, offerExt);
					offMessages.add(offerMessageManager.getErrorCode_61(offerExt));
					continue;
				}
			}

			// All offers sharing this keyword are loaded. Their ids drive the tag check, and when
			// there are several, each one is applied.
			List<Offer> lstOffers = offersDAO.getLstOffers(offerExt.getOffer().getKeyword());
			// Requirement failures add their own messages. removeOffer then drops the offer unless
			// its status is "S".
			if (!checkIfReqsMet(bag, offerExt, mfCustNbr, logonId, shipCde,shippingAddress,
					paymentsVO,isCcOfferEval,verificationVO,offMessages, isApplyPayTypeOffers)) {
				removeOffer(lstToVerify, offerExt);
				continue;
			}

			if (!(applyOffers(offerExt,bag,shippingAddress,shipCde,offMessages,verificationVO,lstOffers,mfCustNbr,estimatedTotals,delivery, assetIds,isApplyRebates , isEshopShipping ))) {
				removeOffer(lstToVerify, offerExt);
				continue;
			}

			// Offers left in status "S" stay in the result but get no applied message.
			if (offMessages != null && !offerExt.getStatus().equals("S"))
			{
				// The bundle-applied note is added to the low alerts at most once per call, and
				// only when no high alert exists yet.
				if (!isBunMsgApplied) {
					if ((offerExt.getBundleKeyword() != null && !offerExt.getBundleKeyword().equalsIgnoreCase(""))) {
						if (highAlerts != null && highAlerts.size() == 0) {
							lowAlerts.add(offerMessageManager.getErrorCodeBunApp(offerExt));
							isBunMsgApplied = true;
						}
					}
				}

				offMessages.add(offerMessageManager.getAppliedMessage(offerExt, ""));
			}
		}
		// After verification, free items whose keyword is not among the surviving offers are taken
		// out of the bag.
		removeOfferItems(lstToVerify,bag);
		return lstToVerify;
	}

	public boolean applyOffers(OffersExt offerExt, ShoppingBag bag, AddressBook shippingAddress, Character shipCde,
			List<OfferMessaging> offMessages, OffersVerificationVO verificationVO, List<Offer> lstOffers, String mfCustNbr, boolean estimatedTotals,List<DeliveryOptionVO> delivery, Set<Long> assetIds, boolean isApplyRebates, boolean isEshopShipping) throws VSDException {
		boolean apply = false;
		// For tag-eligible offers the tag check runs once for the keyword. A status of "S"
		// afterwards counts as success, so the offer is kept without being applied.
		if (offerExt.getOffer().getTagElgInd() == 'Y') {
			if (!checkOfferTag(offerExt, getListOfIds(lstOffers), mfCustNbr, offMessages)) 
				return apply;
			
			if (offerExt.getStatus().equals("S")) 
				return true;
		}
		// With one offer for the keyword, it is applied directly. An empty list leaves apply
		// false.
		if (lstOffers.size() == 1) {
			apply = apply(offerExt, bag, offMessages, shippingAddress, shipCde, mfCustNbr, verificationVO, estimatedTotals,delivery,assetIds,isApplyRebates,isEshopShipping);
		} 
		// With several offers sharing the keyword, each is wrapped in a copy carrying the caller's
		// pin, certificate, bundle and SPO values. The loop stops at the first failure; apply
		// becomes true only when the last one succeeds. With offers A, B and C, a failure at B
		// returns false, and success through C returns true.
		if(lstOffers.size() > 1 ){			
			Iterator<Offer> itr = lstOffers.iterator();			
			while(itr.hasNext()){				
				Offer offerTmp = itr.next();				
				OffersExt offerExtTmp = new OffersExt(offerExt.isAutoApply(),offerExt.getCertNbr(),offerExt.getCertAmt(),offerExt.getPinNbr(),offerExt.getStatus(),
						offerTmp,offerExt.getOfferCode(),offerExt.getBundleKeyword(),offerExt.getIndex(),offerExt.isBogoMax(),offerExt.getSpoDiscount(),
						offerExt.getSpoDiscountPercent(),offerExt.getSpoOrdTotal(),offerExt.getInStockSpoOrdTotal());
				boolean applyValue = apply(offerExtTmp,bag,offMessages,shippingAddress,shipCde,mfCustNbr,verificationVO,estimatedTotals,delivery,assetIds,isApplyRebates,isEshopShipping) ; 
				if(!applyValue){					
					break;
				}
				// One shipping-type offer among them marks the caller's offer as a shipping offer
				// for shippingOffersApplied.
				if(offerTmp.getType().equalsIgnoreCase("SHC")|| offerTmp.getType().equalsIgnoreCase("SHX")){					
					offerExt.setShippingOffer(true);					
				}
				if(!itr.hasNext()){					
					apply = true;
					break;					
				}							
			}			
		}
		return apply;
	}

	private List<Integer> getListOfIds(List<Offer> lstOffers) {
		List<Integer> lstId = new ArrayList<Integer>();

		for (Offer offer : lstOffers) {
			lstId.add(Integer.valueOf(offer.getOfferId()));
		}
		return lstId;
	}

	/**
	 * Every offer is removable unless its status is "S" (in any case), which marks an offer kept
	 * despite failing.
	 */
	public boolean isOffBeRemove(OffersExt offerExt) {
		boolean isOffBeRemove = true; // First assume to be removed

		if (offerExt.getStatus().equalsIgnoreCase("S"))
			isOffBeRemove = false;

		return isOffBeRemove;
	}

	/**
	 * List.remove uses equals and removes only the first matching entry.
	 */
	public void removeOffer(List<OffersExt> lstToVerify, OffersExt offerExt) {
		if (isOffBeRemove(offerExt))
			lstToVerify.remove(offerExt);
	}

	/**
	 * Checks run in a fixed order, and the first failure adds its message and returns false:
	 * customer restriction, use limit, customer segment, payment type, minimum order amount, then
	 * item quantity. The customer number is parsed with Integer.parseInt, and null becomes 0.
	 */
	public boolean checkIfReqsMet(ShoppingBag bag, OffersExt offerExt, String mfCustNbr, String logonId,
			Character shipCde, Address shippingAddress,PaymentsVO paymentsVO,boolean isCcOfferEval,
			OffersVerificationVO verificationVO,List<OfferMessaging> offMessages, boolean isApplyPayTypeOffers) throws VSDException {

		Offer offer = offerExt.getOffer();
		OfferCustomer offerCust = offersDAO.getOfferCust(offer.getSerId(), mfCustNbr == null ? 0 : Integer.parseInt(mfCustNbr));

		// Offers flagged for specific customers require a customer row; that row also feeds the
		// use-limit check.
		if (offer.getCustNbrInd() == 'Y' && offerCust == null) {
			offMessages.add(offerMessageManager.getErrorCode_103(offerExt));
			return false;
		}

		if (isCustOfferRedeemed(offerExt, offerCust)) {
			offMessages.add(offerMessageManager.getErrorCode_62(offerExt));
			return false;
		}

		if (!isCustSegValid(offerExt, mfCustNbr, offMessages)) {
			return false;
		}

		if(isCcOfferEval) {
			OfferPayment offpay = getOfferpay(offerExt);
			// The payment-type check runs only when the caller asks for it. The rejection gives
			// message 102 with the required payment code when pay-type offers may apply, and the
			// invalid-country message otherwise.
			if (!checkPayType(offerExt, offpay, paymentsVO)) {
				if (isApplyPayTypeOffers) {
				offMessages.add(offerMessageManager.getOfferCodeRem_102(offerExt, offpay != null ? Character.toString(offpay.getPayCde()) : ""));
				} else {
					offMessages.add(offerMessageManager.getErrorCode_InvCountryMsg(offerExt));
				}
				return false;
			}
		}

		// The filled VO supplies the order totals, benefit items and required item count used by
		// the checks below.
		verificationVO = offersApplicationManager.populateVerificationVO(bag, offerExt, verificationVO, offMessages, false);

		if (offer.getMinOrdAmt() > 0.0D) {
			// The qualifying total is recorded on the offer even when it later passes, which lets
			// messages quote it.
			offerExt.setMinOrdTotal(verificationVO.getMinOrderTotal());
			if (verificationVO.getMinOrderTotal() < offer.getMinOrdAmt()) {
				if (offer.getType().equalsIgnoreCase("PPM")) {
					// A PPM offer below the minimum gets a second chance through
					// isMinOdrTotForPPMMet, which adds in-catalog benefit items; other types fail
					// at once.
					if (!isMinOdrTotForPPMMet(offerExt, verificationVO)) {					
						offMessages.add(offersApplicationManager.getOfferMessagesForPPM(offerExt));
						return false;
					}
				} else {
					offMessages.add(offersApplicationManager.getOfferMessagesForPPM(offerExt));
					return false;					
				}
			}
		}

		// The quantity check is skipped only when the item flag is not 'Y' and no minimum quantity
		// is set. A flag of 'N' with a minimum of 2 is still checked.
		if (offer.getItmInd() != 'Y' && offer.getMinItmQty() <= 0) return true;

		// Example: minimum quantity 3 with 2 required items in the bag adds message 76 and fails.
		if (verificationVO.getReqItemQty() < offer.getMinItmQty()) {
			offMessages.add(offerMessageManager.getErrorCode_76(offerExt));
			return false;
		}

		return true;
	}

	/**
	 * Method evalKeyWords. Evaluate Keywords
	 * 
	 */
	public List<OffersExt> evalKeyWords(ShoppingBag bag, String userName, String mfCustNbr,
			List<OffersExt> lstoffersExt, boolean autoRejected,List<Integer> listSerID, List<OfferMessaging> lstMessages, List<OfferMessaging> highAlert, List<OfferMessaging> lowAlert, LinkedHashMap<String, UserExperience> abcCookie, String dateOverride) throws VSDException {
		// Validating each keyword and getting the valid keywords
		List<OffersExt> ValidOffers = new ArrayList<OffersExt>();
		// Bundle offers are held aside so that only one bundle, the axis, survives. Smart-code
		// offers are tracked so that more than one can be flagged.
		List<OffersExt> BundleOffers = new ArrayList<OffersExt>();
		List<OffersExt> SmartOffers = new ArrayList<OffersExt>();
		List<String> lstStr = new ArrayList<String>();
		OfferMessaging message = null;
		List<OfferMessaging> tempMessage = new ArrayList<OfferMessaging>();
		// Auto-apply segment offers and then the upsell offer are added before the loop, so they
		// pass the same redemption, bundle and duplicate checks as typed keywords.
		lstoffersExt = getAutoApplyOffer(mfCustNbr, lstoffersExt, autoRejected);
		
		//Here we are sending offersExt, cookie and order date override 
		lstoffersExt = addUpsellOffer(lstoffersExt,abcCookie,dateOverride);
		if (lstoffersExt != null) {
			for (int index = 0; index < lstoffersExt.size(); index++) {
				OffersExt offerExt = lstoffersExt.get(index);
				String offerCode = offerExt.getOfferCode();
				Offer offers = offerExt.getOffer();
				// An entry without an Offer carries only a typed code, which is resolved as a
				// smart code ("Z" prefix, tag or smart-offer row).
				if (offers == null) {
					// getSmartOffer method is called if offer not present in offerExt. i.e if keyword parameter is passed 
					offers = getSmartOffer(offerCode);
				}
				// Entries that cannot be resolved, or that have no index, get message 40 and are
				// left out of ValidOffers.
				if (offers != null && offerExt.getIndex() != null) {
					
					offerExt.setOffer(offers);
					// From here the offer code is the offer's keyword. For smart-code offers the
					// typed code survives only as the pin, set below when no pin was given.
					offerExt.setOfferCode(offers.getKeyword());
				
					if(offerExt.getOffer().getSmartCdeInd() == 'Y' && (offerExt.getPinNbr() == null || offerExt.getPinNbr().isEmpty())) {
						offerExt.setPinNbr(offerCode);
					}
					// Redemption messages go to tempMessage, which reaches lstMessages only
					// through createBundleMessages or the flush at the end.
					if (isOfferReedemable(offerExt, userName, tempMessage)) {
						if (offers.getBundleInd() == 'Y') {  // Adding it into Bundle family to be validated later
							BundleOffers.add(offerExt);
						} else {
							// A second entry with the same code gets message 65 and is removed
							// from the input list. index-- keeps the loop from skipping the entry
							// that shifts into its place: with [A, B, A], the second A is removed
							// at index 2, and the loop then ends with index 2 equal to the new
							// size.
							if (lstStr.contains(offerExt.getOfferCode())) { // Remove the Duplicates Keyword coming from UI
								tempMessage.add(offerMessageManager.getErrorCode_65(offerExt));
								lstoffersExt.remove(offerExt);
								index--;
							} else {
								lstStr.add(offerExt.getOfferCode());
								if (ValidOffers.contains(offerExt)) {
									tempMessage.add(offerMessageManager.getErrorCode_65(offerExt));
								}
								
								if (offers.getSmartCdeInd() == 'Y') {
									SmartOffers.add(offerExt);
								}
								ValidOffers.add(offerExt);
							}
						}
					}
				} else {
					message = offerMessageManager.getErrorCode_40(offerCode,offerExt.getIndex()); // Junk KeyWord
					lstMessages.add(message);
				}
			}
			OffersExt axisOffer = null;
			if (BundleOffers.size() > 0) {
				StringBuilder removeCodeOrig = new StringBuilder();
				axisOffer = getBundleToApply(BundleOffers, removeCodeOrig); // get the valid bundle code within the bundleOffers
				// When several bundles competed, the trailing comma is cut from the losers' list
				// ("B1,B2," becomes "B1,B2") and message 118 goes to the high alerts.
				if (BundleOffers.size() > 1) {
					String removeCode = removeCodeOrig.toString();
					removeCode = ((removeCode != null) && !(removeCode.equals(""))) ? removeCode.substring(0, removeCode
							.length() - 1) : "";
							message = offerMessageManager.getErrorCode_118(axisOffer, removeCode); // List of Bundle Offers Have Been Ignored (including bundle itself)
							highAlert.add(message);
				}
			}
			// When more than one smart-code offer is present, each one gets message 65, but all of
			// them stay in ValidOffers.
			if (SmartOffers.size() > 1) {
				for (OffersExt offer : SmartOffers) {
					message = offerMessageManager.getErrorCode_65(offer);
					lstMessages.add(message);
				}
			}
			// With a bundle present, createBundleMessages decides which other offers survive and
			// where the pending messages go; otherwise the pending messages are simply passed on.
			if (BundleOffers.size() > 0) { // Validating the axis offer.
				createBundleMessages(bag,axisOffer, ValidOffers, listSerID,tempMessage,lstMessages, highAlert);
			} else {
				if (tempMessage != null && tempMessage.size() > 0) {
					lstMessages.addAll(tempMessage);
				}
			}
		}
		return ValidOffers;
	}

	/**
	 * The bundle's children are dropped from validOffers first. The total of children, the axis,
	 * the other valid offers and the pending messages is then compared with 3. Above 3, the other
	 * offers are cleared and a high alert names them: message 121 for two, message 120 for one,
	 * and a plain message carrying only the offer code otherwise. The axis offer is always
	 * appended last.
	 */
	private void createBundleMessages(ShoppingBag bag, OffersExt axisOffer, List<OffersExt> validOffers,
			List<Integer> listSerID, List<OfferMessaging> junkKeywordsmessage, List<OfferMessaging> lstMessages, List<OfferMessaging> highAlert) throws VSDException {
		OfferMessaging message = new OfferMessaging();
		List<OfferBundle> lstChildOffer = offersDAO.getBundleChilds(axisOffer.getOffer().getSerId());
		removeChildFromValidOffers(lstChildOffer, validOffers ,listSerID);

		// Example: 2 children, the axis and 1 other keyword give 4, which is above 3, so message
		// 120 names the other keyword and it is dropped.
		if ((lstChildOffer != null)
				&& ((lstChildOffer.size() + 1 + validOffers.size() + junkKeywordsmessage.size()) > 3)) {
			if ((validOffers.size() + junkKeywordsmessage.size()) == 2) {
				List<String> lstOfferCode = new ArrayList<String>();
				for (OffersExt offer : validOffers) {
					lstOfferCode.add(offer.getOffer().getKeyword());
				}
				for (OfferMessaging jmsg : junkKeywordsmessage) {
					if (jmsg != null) {
						lstOfferCode.add(jmsg.getOfferCode());
					}
				}
				message = offerMessageManager.getErrorCode_121(axisOffer, lstOfferCode.get(0), lstOfferCode.get(1));
			} else if ((validOffers.size() + junkKeywordsmessage.size()) == 1) {
				List<String> lstOfferCode = new ArrayList<String>();
				for (OffersExt offer : validOffers) {
					lstOfferCode.add(offer.getOffer().getKeyword());
				}
				for (OfferMessaging jmsg : junkKeywordsmessage) {
					lstOfferCode.add(jmsg.getOfferCode());
				}
				message = offerMessageManager.getErrorCode_120(axisOffer, lstOfferCode.get(0));
			} // IGNORE THEM WITH A MESSAGE
			if (validOffers.size() > 0) {
				validOffers.clear();
			}
			message.setOfferCode(axisOffer.getOffer().getKeyword());
			highAlert.add(message);
		} else if ((junkKeywordsmessage != null) && (junkKeywordsmessage.size() > 0)) {
			lstMessages.addAll(junkKeywordsmessage);
		}
		validOffers.add(axisOffer);
	}

	/**
	 * This method removes the childs of the axisOffer from the List of ValidOffers.
	 */
	private void removeChildFromValidOffers(List<OfferBundle> lstChildOffer,
			List<OffersExt> validOffers, List<Integer> listSerID) throws VSDException {
		// Both lists are iterated over copies, so removing from validOffers and lstChildOffer
		// inside the loop does not disturb iteration.
		List<OffersExt> validOfferstemp = new ArrayList<>(validOffers);
		OfferBundle offerBnd = null;
		for (OfferBundle bundle : new ArrayList<>(lstChildOffer)) {
			offerBnd = bundle;
			Offer offersChd = offersDAO.getOffers(offerBnd.getBndChdSerId());
			if (validOffers.size() > 0) {

				for (OffersExt offer : validOfferstemp) {

					// Keywords are compared case-insensitively, so a child typed in another case
					// is still removed.
					if (offersChd.getKeyword().equalsIgnoreCase(offer.getOffer().getKeyword())) {
						validOffers.remove(offer);
					}
				}
			}
			// Children whose serId is in listSerID are dropped from the child list, so they do not
			// count toward the limit of 3 in createBundleMessages.
			if (listSerID != null && listSerID.contains(offersChd.getSerId())) {
				lstChildOffer.remove(offerBnd);
			}
		}
	}

	/**
	 * Method evaluate. This is the main entry method for the Validation of the offers.
	 * 
	 */
	public ShoppingBag evaluate(ShoppingBag bag, BagValidatorVO validator) throws VSDException {

		// Initializations
		List<OfferMessaging> offMessages = validator.getOffersMessaging();
		List<OfferMessaging> highAlert = validator.getHighAlertMessages();
		List<OfferMessaging> lowAlert = validator.getLowAlertMessages();
		String mfCustomerNbr = validator.getMfCustomerNbr();


		// Evaluate Offer Keywords and get valid keywords
		List<OffersExt> offersToApply = validator.getOffers();
		// The returned list may also hold auto-apply and upsell offers, and evalKeyWords may have
		// added messages to any of the three lists.
		List<OffersExt> validOffers = evalKeyWords(bag, validator.getLogonID(), mfCustomerNbr, offersToApply,
				validator.isAutoRejected(),validator.getSerIDNAP(), offMessages, highAlert, lowAlert, validator.getAbcCookie(),validator.getDateOverride());


		// With nothing valid, the validator's offers are set to null and no upsell message is
		// produced.
		if (validOffers.size() > 0) {

			// Sort the valid offers by weight
			offersToApply = offersApplicationManager.getInterrogationSortByWeight(validOffers,mfCustomerNbr,validator.getSerIDNAP());
			
			// Check mutual exclusivity and compatibility when there is more than one offer
			if (getMtlExclCnt(offersToApply) > 1) {
				// Both pruning steps remove the later, lower-weight offer of a conflicting pair
				// from offersToApply in place; the sort VOs they return are not used here.
				performCheckMtlExcl(offersToApply, offMessages);
			}
			if (offersToApply.size() > 1) {
				performCheckCmptl(offersToApply, offMessages);
			}
			// Verify the offers and keep only the valid ones

			List<DeliveryOptionVO> delivery = new ArrayList<DeliveryOptionVO>();
			// Shipping offers can fill the delivery list during verification; only its first entry
			// is kept on the validator.
			offersToApply = verifyOffers(offersToApply,validator.getLogonID(), mfCustomerNbr,
					validator.getShippingAddress(), bag, 
					validator.getShipCode(), validator.getPayVO(), validator.isCcOfferEval(), 
					offMessages, highAlert,lowAlert,validator.isEstimatedTotals(),delivery,validator.getAssetIds(),validator.isApplyRebateOffers(), validator.isApplyPayTypeOffers(),validator.isEshopShipping());
			//If delivery has values then get the DeliveryOptionVO for the first element and set it to the bagValidator obj.
			if(null != delivery && !delivery.isEmpty()) {
				validator.setDeliveryVO(delivery.get(0));
			}		
			//Remove the upsell offers from the list.
			offersToApply=purgeUpsellOffers(offersToApply);
			
		// A copy of the messages is taken before the web upsell lookup, because
		// getUpsellMsgFromOffMsg removes the message it uses; the mobile lookup then scans the
		// copy, which still holds it.
		validator.setOffers(offersToApply);
		//Create different lists for web and mobile to avoid duplication of message
		List<OfferMessaging> offMessagesForMobile = new ArrayList<>(offMessages);
		//Get upsell message
		validator.setUpsellMsg(getUpsellMsgFromOffMsg(offMessages,false));
		//Get mobile upsell message
		validator.setMobileUpsellMsg(getUpsellMsgFromOffMsg(offMessagesForMobile,true));
		} else {
			validator.setOffers(null);
		}

		return bag;
	}
		/** 
		 * This method will remove the upsellOffers,so that they wont be displayed on bag and checkout.
		 * @param offersToApply
		 * @return the remaining offers, or null if none are left
		 */
	 public List<OffersExt> purgeUpsellOffers(List<OffersExt> offersToApply) {
		 // Upsell entries are removed in place, and i-- rechecks the shifted position: with [U,
		 // A], U is removed, i returns to 0, and A is kept.
		 if(null!=offersToApply&& offersToApply.size()>0) {
		 for(int i=0;i<offersToApply.size();i++) {
			 OffersExt offer=offersToApply.get(i);
			 if(offer!=null && offer.getOfferUpsellModel()!=null) {
				offersToApply.remove(i);
				i--;
			}
		}
		}
		return (offersToApply == null || offersToApply.size() == 0) ? null : offersToApply;
	}	
	   
		 /**
		  * This method loops through list of message and returns the upsell message for rendering to the screen.
		  * @param offMessages
		  * @param isMobile
		  * @return the upsell message, or null if none is found
		  */
	 public Messages getUpsellMsgFromOffMsg(List<OfferMessaging> offMessages, boolean isMobile) {
		 // Only the first message carrying an upsell model is used, and it is removed from the
		 // list even when no tier qualifies, in which case null is returned.
		 if (null != offMessages && offMessages.size() > 0) {
			 for (int i = 0; i < offMessages.size(); i++) {
				 OfferMessaging offMsg = offMessages.get(i);
				 if (null != offMsg && offMsg.getOfferUpsellModel() != null) {
					 Messages upsellMsg = null;
					 double difference = 0.0;					 
					 TierDetails tier = getQualifiedTier(offMsg.getMinOrdTotal(), offMsg.getOfferUpsellModel());
					 if (tier != null) {
						 // The amount still needed is the tier amount minus the current qualifying
						 // total, rounded to two places. A total of 40.00 in a tier with amount 50
						 // gives 10.00, shown with that tier's discount.
						 difference = calcManager.getRoundedAmt(tier.getAmt() - offMsg.getMinOrdTotal(),2);
						// Mobile messages use the model's mobile feature id; web messages use its
						// feature id.
						if(isMobile) {
							upsellMsg = new Messages(String.valueOf(offMsg.getOfferUpsellModel().getMobileFeatureId()),displayManager.formatPrice(difference), displayManager.formatPrice(tier.getDiscount()), null, null);
						}
						else {
							upsellMsg = new Messages(String.valueOf(offMsg.getOfferUpsellModel().getFeatureid()),displayManager.formatPrice(difference), displayManager.formatPrice(tier.getDiscount()), null, null);
						} 
					 }					 
					 offMessages.remove(i);
					 return upsellMsg;
				}
			}
		}
		return null;
	}
		 
		 /**
		  * Based on min amount, it will return qualified amount slot.
		  * @param min
		  * @param offerUpsellModel
		  * @return the matching tier, or null
		  */
	 public TierDetails getQualifiedTier(double min , OfferUpsellModel offerUpsellModel) {
		 // Both bounds are inclusive and the first matching tier wins. Example: tiers 0–49.99 and
		 // 50–99.99 with a minimum of 50 select the second. Null when no tier holds the amount.
		 if(offerUpsellModel.getTierDetails() != null && !offerUpsellModel.getTierDetails().isEmpty()) {
			 for(TierDetails tier : offerUpsellModel.getTierDetails()) {
				 if(min >= tier.getMin() && min <= tier.getMax()) {
					 return tier;
				}
			}
		}
		return null;
	}
	
	/**
	 * Works on a copy of the line items and stores it back at the end. Free items whose keyword is
	 * not in the list, and free items without a keyword, are removed. Every other item tied to a
	 * keyword loses its offer discount and keyword.
	 */
	public ShoppingBag invalidateOfferItems(ShoppingBag shoppingbag, List<OffersExt> lstOfferExt) {
		Set<String> keywords = getOfferKeywords(lstOfferExt);
		List<LineItem> lineItemsInBag = new ArrayList<>(shoppingbag.getLineItems());
		
		// index-- after each removal keeps the loop from skipping the item that shifts into the
		// removed slot.
		for (int index = 0; index < lineItemsInBag.size(); index++) {
			LineItem item = lineItemsInBag.get(index);
			if (item.getOfferKeyWord() != null && !item.getOfferKeyWord().isEmpty()) {
				if ((item.getFreeInd() == 'Y')  && !(keywords.contains(item.getOfferKeyWord()))) {
					lineItemsInBag.remove(item);
					index--;
				} else {
					item.setOffUnitDiscount(0.0D);
					item.setOfferKeyWord(null);
				}
			} else if (item.getFreeInd() == 'Y') {
				lineItemsInBag.remove(item);
				index--;
			}
		}
		
		shoppingbag.setLineItems(lineItemsInBag);
		return shoppingbag;
	}
	/**
	 * Unlike invalidateOfferItems, this leaves surviving offer items untouched. It removes only
	 * free items with no keyword or with a keyword no longer among the given offers.
	 */
	public void removeOfferItems(List<OffersExt> lstOfferExt, ShoppingBag bag) {

		Set<String> keywords = getOfferKeywords(lstOfferExt);
		List<LineItem> lineItems = new ArrayList<LineItem>(bag.getLineItems());
		for (int index = 0; index < lineItems.size(); index++) {

			LineItem item = lineItems.get(index);
			if (item.getOfferKeyWord() != null && !item.getOfferKeyWord().isEmpty()) {
				if (!(keywords.contains(item.getOfferKeyWord())) && item.getFreeInd() == 'Y') {
					lineItems.remove(item);
					index--;
				}
			} else if (item.getFreeInd() == 'Y') {
				lineItems.remove(item);
				index--;
			}
		}
		bag.setLineItems(lineItems);

	}

	/**
	 * Method getOfferKeywords. Get the offers keywords list for given offers
	 * 
	 * @param lstOfferExt List<OffersExt>
	 * @return Set<String>
	 */
	private Set<String> getOfferKeywords(List<OffersExt> lstOfferExt) {

		// Offers without an Offer are skipped. Keywords are matched against item keywords
		// case-sensitively by HashSet.contains.
		Set<String> offerKeywords = new HashSet<String>();
		if (lstOfferExt != null && lstOfferExt.size() > 0) {
			for (OffersExt offer : lstOfferExt) {
				if (offer.getOffer() != null)
					offerKeywords.add(offer.getOffer().getKeyword());
			}
		}
		return offerKeywords;
	}


	/**
	 * When rebates may not be applied, the offer fails with the invalid-country message. The
	 * customer number goes through Long.parseLong, so it must be numeric.
	 */
	public boolean isRebateValid(OffersExt offer, String custNbr, List<OfferMessaging> offMessages, boolean isApplyRebates) throws VSDException {
		boolean isRebValid = false;
		OfferMessaging message;
		if(isApplyRebates) {
			// A smart-code rebate takes its certificate number from the smart-offer row for "Z"
			// plus the pin; a missing row gives message 57.
			if (offer.getOffer().getSmartCdeInd() == 'Y') {
				SmartOffer smartOffer = getOfferSmtByTagId("Z" + offer.getPinNbr());
				if(smartOffer == null) {
					offMessages.add(offerMessageManager.getErrorCode_57(offer));
					return false;
				} else {
					offer.setCertNbr( (long) smartOffer.getCertNbr() );
					return checkRebate(offer, Long.parseLong(custNbr), offMessages);
				}
			} else {
				// A non-smart rebate needs both a certificate number and an amount. A missing one
				// sets status "S" on the message and the offer, so the offer is kept in the result
				// but not applied.
				if (offer.getCertNbr() == null) {
					message = offerMessageManager.getErrorCode_66(offer);
					message.setStatus("S");
					offMessages.add(message);
					offer.setStatus("S");
					return isRebValid;
				}

				if (offer.getCertAmt() == null) {
					// The amount is reported as "0" because none was given.
					message = offerMessageManager.getErrorCode_67(offer, Long.toString(offer.getCertNbr()).toString(), "0");
					message.setStatus("S");
					offMessages.add(message);
					offer.setStatus("S");
					return isRebValid;
				}
				return checkRebate(offer, Long.parseLong(custNbr), offMessages);
			}
		} else {
			offMessages.add(offerMessageManager.getErrorCode_InvCountryMsg(offer));
			return false;
		}
		
	}

	/**
	 * The rebate row is keyed by the offer's serId and offerId and the certificate number, with 0L
	 * as the last argument.
	 */
	public OfferRebate getOfferRebate(OffersExt offer, long custNbr) throws VSDException {
		return offersDAO.getOfferReb(offer.getOffer().getSerId(), offer.getOffer().getOfferId(), offer.getCertNbr(), 0L);
	}

	/**
	 * Checks that the rebate row exists, is active ('A'), and holds exactly the entered amount,
	 * adding messages 68, 69 or the invalid-amount message.
	 */
	public boolean checkRebate(OffersExt offer, long custNbr, List<OfferMessaging> offMessages) throws VSDException {

		boolean isRebValid = false;
		double certAmt = 0.0D;
		OfferRebate offreb = getOfferRebate(offer, custNbr);
		if (offreb == null) {
			offMessages.add(offerMessageManager.getErrorCode_68(offer, Long.toString(offer.getCertNbr())));
			return isRebValid;
		}
		// For smart-code offers the amount is copied from the row, so their amount check below
		// always matches.
		if (offer.getOffer().getSmartCdeInd() == 'Y') {
			offer.setCertAmt(offreb.getAmt());
		}
		certAmt = offer.getCertAmt() == null ? 0.0D : offer.getCertAmt();
		if (offreb.getStatusFlg() != 'A') {
			offMessages.add(offerMessageManager.getErrorCode_69(offer, (new Long(offer.getCertNbr())).toString()));
			return isRebValid;
		}
		// The amounts are compared as exact doubles. A row amount of 10.0 against an entered
		// amount of 10.0 passes, and against 9.99 fails.
		if (offreb.getAmt() != certAmt) {
			offMessages.add(offerMessageManager.getErrorCode_InvalidCertAmt(offer, displayManager.formatPrice(offer
					.getCertAmt())));
			return isRebValid;
		}
		isRebValid = true;
		return isRebValid;
	}

	public boolean isOfferReedemable(OffersExt offer, String logonID, List<OfferMessaging> lstMessages) throws VSDException {
		boolean isOfferReedemable = true;
		// Special users skip both date checks, so no message is added for them.
		if (offersDAO.isSpecialUser(logonID)) {
			return isOfferReedemable;
		}
		OfferMessaging msg = null;
		// Both checks always run. If both fail, only the not-yet-active message 59 is added,
		// because it overwrites the expiry message.
		if (isOfferExpired(offer.getOffer())){
			msg = offerMessageManager.getErrorCode_58(offer);
			isOfferReedemable = false;
		}
		if (!isOfferActive(offer.getOffer())){
			msg = offerMessageManager.getErrorCode_59(offer);
			isOfferReedemable = false;
		}
		if(msg != null)
			lstMessages.add(msg);
		
		return isOfferReedemable;
	}
	
	public boolean isOfferExpired(Offer voffer) {
		if (isCurrentDateAfter(voffer.getExpDate(), voffer.getEndTime())) {
			return true;
		}
		return false;
	}
	
	/**
	 * True once the current time has passed the effective date combined with the start time, so an
	 * offer counts as active strictly after its start.
	 */
	public boolean isOfferActive(Offer voffer) {
		if (isCurrentDateAfter(voffer.getEffDate(), voffer.getStartTime())) {
			return true;
		}
		return false;
	}

	/**
	 * Takes the calendar day from day and the clock fields from time, then compares with now. Day
	 * D with time 17:30:00.000 is passed only after 17:30 on D. Both arguments must be non-null
	 * for setTime.
	 */
	public boolean isCurrentDateAfter(Date day, Date time) {
		Calendar currentDate = Calendar.getInstance();
		Calendar expDate = Calendar.getInstance();
		Calendar timeExp = Calendar.getInstance();

		expDate.setTime(day);
		timeExp.setTime(time);

		expDate.set(Calendar.HOUR_OF_DAY, timeExp.get(Calendar.HOUR_OF_DAY));
		expDate.set(Calendar.MINUTE, timeExp.get(Calendar.MINUTE));
		expDate.set(Calendar.SECOND, timeExp.get(Calendar.SECOND));
		expDate.set(Calendar.MILLISECOND, timeExp.get(Calendar.MILLISECOND));

		return currentDate.getTimeInMillis() > expDate.getTimeInMillis();
	}

	/**
	 * A child of a bundle has a bundle keyword that differs from its own keyword; a null bundle
	 * keyword means neither child nor parent.
	 */
	public boolean isChildBndlOffer(OffersExt offer) {
		return (offer.getBundleKeyword() == null || offer.getBundleKeyword().equalsIgnoreCase(
				offer.getOffer().getKeyword())) ? false : true;
	}

	public boolean isParentBndlOffer(OffersExt offer) {
		return (offer.getBundleKeyword() != null && offer.getBundleKeyword().equalsIgnoreCase(
				offer.getOffer().getKeyword())) ? true : false;
	}

	/**
	 * Method getBundleToApply.
	 * Picks the bundle offer to apply and appends the keywords of the ignored ones to removeCode.
	 */
	public OffersExt getBundleToApply(List<OffersExt> lstBundleOffers, StringBuilder removeCode) {
		// The offer with the earliest effective date becomes the axis. When the formatted
		// effective date-times are equal, the later expiry wins, and the current axis stays if
		// expiry does not beat it. Each loser's keyword is appended with a trailing comma to the
		// caller's builder. Example: A effective later than B leaves B as the axis and appends
		// "A,".
		OffersExt axisOffer = null;

		for (OffersExt nextOffer : lstBundleOffers) {
			if (axisOffer != null) {
				if (nextOffer.getOffer().getEffDate().before(axisOffer.getOffer().getEffDate())) {
					removeCode = removeCode.append(axisOffer.getOffer().getKeyword() + ",");
					axisOffer = nextOffer;
				} else if (displayManager.getFormattedDateTime(nextOffer.getOffer().getEffDate()).equalsIgnoreCase(
						displayManager.getFormattedDateTime(axisOffer.getOffer().getEffDate()))) {
					if (nextOffer.getOffer().getExpDate().after(axisOffer.getOffer().getExpDate())) {
						removeCode = removeCode.append(axisOffer.getOffer().getKeyword() + ",");
						axisOffer = nextOffer;
					} else {
						removeCode = removeCode.append(nextOffer.getOffer().getKeyword() + ",");
					}
				} else {
					removeCode = removeCode.append(nextOffer.getOffer().getKeyword() + ",");
				}
			} else {
				axisOffer = nextOffer;
			}
		}
		return axisOffer;
	}

	/**************************** RULES *****************************************/

	/**
	 * Method isCanadianSPOCP. Checks whether a Canadian SPO offer has a CP promotion.
	 * 
	 * @param voffer OffersExt
	 * @param country String
	 * @return boolean
	 * @throws VSDException
	 * 
	 */
	public boolean isCanadianSPOCP(OffersExt voffer, String country) throws VSDException {
		// Only SPO offers shipped to country "CA" are checked, and any promotion of type "CP" for
		// the offerId rejects them.
		if (country != null && country.equalsIgnoreCase("CA") && voffer != null
				&& voffer.getOffer().getType() != null && voffer.getOffer().getType().equals("SPO")) {
			List<OfferPromotions> lstOffersPromo = offersDAO.getPromoById(voffer.getOffer().getOfferId());
			for (OfferPromotions entry : lstOffersPromo) {
				if (entry.getType().equalsIgnoreCase("CP"))
					return true;
			}
		}
		return false;
	}

	/**
	 * Walks a copy of the benefit items, adding the category contribution of each item in the
	 * offer's catalog until the total reaches the minimum. On failure the total and the remaining
	 * items are written back.
	 */
	public boolean isMinOdrTotForPPMMet(OffersExt offerExt, OffersVerificationVO verificationVO) throws VSDException {
		// Works on a copy of the benefit items, so the VO's list changes only through the
		// write-backs below.
		Offer offer = offerExt.getOffer();
		List<LineItem> bnftItem = new ArrayList<LineItem>(verificationVO.getBnftItem());
		double minOrdTotal = verificationVO.getMinOrderTotal();
		double offMinOrdAmt = offer.getMinOrdAmt();

		// Each pass removes the item at i and then decrements i, so i is always 0 after the
		// increment and the head of the shrinking copy is examined until the total is met or the
		// items run out.
		for (int i = 0; minOrdTotal < offMinOrdAmt && bnftItem.size() > i; i++) {
			LineItem item = bnftItem.get(i);
			if (offersDAO.isOfferCtg(offer.getSerId(), item.getCtlgCde())) {

				OffersColClsItm offerclscoll = new OffersColClsItm();
				String category = offersApplicationManager.getOfferCollClsItm(offer, item, offerclscoll);
				minOrdTotal = minOrdTotal + offersApplicationManager.getMinOrderToByCat(offerclscoll, offer, item, category, verificationVO);

			}
			bnftItem.remove(item);
			i--;
			// On success only the remaining items are written back; the VO's total keeps its old
			// value. Example: minimum 50, starting total 40, and a first in-catalog item adding 15
			// gives 55, so the check passes.
			if (minOrdTotal >= offer.getMinOrdAmt()) {
				verificationVO.setBnftItem(bnftItem);
				return true;
			}
		}
		verificationVO.setMinOrderTotal(minOrdTotal);
		verificationVO.setBnftItem(bnftItem);
		return false;
	}

	public void removeOfferFromCache(OffersExt offer, String mfCustNbr) throws VSDException {
		offersDAO.removeOfferFromCache(offer,mfCustNbr);
	}


	/**
	 * Looks up the compatibility matrix by the index of each offer type; both types must be among
	 * the six handled by getOfferIndex. Null when either type is null.
	 */
	public Character isCompatible(String offer1, String offer2) {
		if (offer1 != null && offer2 != null)
			return OfferConstants.compMatrix[getOfferIndex(offer1).intValue()][getOfferIndex(offer2).intValue()];
		return null;
	}

	/**
	 * getOfferIndex. get offer index
	 * 
	 * @param offer String
	 * @return Integer
	 */
	public Integer getOfferIndex(String offer) {

		// Type names are matched case-insensitively; any other type yields null.
		if (offer.equalsIgnoreCase("REB"))
			return OfferConstants.REB;
		else if (offer.equalsIgnoreCase("SPO"))
			return OfferConstants.SPO;
		else if (offer.equalsIgnoreCase("SHC"))
			return OfferConstants.SHC;
		else if (offer.equalsIgnoreCase("SHX"))
			return OfferConstants.SHX;
		else if (offer.equalsIgnoreCase("PPM"))
			return OfferConstants.PPM;
		else if (offer.equalsIgnoreCase("FRL"))
			return OfferConstants.FRL;
		else
			return null;
	}


	/**
	 * Method performCheckCmptl.
	 * Compares each offer with the following ones for compatibility and removes the incompatible ones.
	 */
	public OffersSortVO performCheckCmptl(List<OffersExt> validOffersList, List<OfferMessaging> offersMessageList) {
		// Each offer is compared with every later one. When the matrix says 'N', the later offer,
		// which the earlier weight sort ranks lower, is removed with message 64 naming both
		// keywords. --size and --j recheck the entry that shifts into the removed slot: with [A,
		// B, C] where A and B conflict, B is removed and C is compared with A next.
		if (validOffersList != null && validOffersList.size() > 0) {
			/*Compatibility*/
			int size = validOffersList.size();
			if (size > 1) {
				for (int i = 0; i < size; i++) {
					for (int j = i + 1; j < size; j++) {
						if ((isCompatible(validOffersList.get(i).getOffer().getType(), validOffersList.get(j).getOffer().getType())).equals('N')) {
							offersMessageList.add(offerMessageManager.getErrorCode_64(validOffersList.get(j), validOffersList.get(i).getOffer().getKeyword(),validOffersList.get(j).getOffer().getKeyword()));
							validOffersList.remove(validOffersList.get(j));
							--size;
							--j;
						}
					}
				}
			}
		}
		return offersApplicationManager.createOffersSortVO(validOffersList, offersMessageList);
	}
	/****************************Mtl Exclusive **************************************/
	public boolean isListsMtlExcl(List<OfferMutuallyExclusive> lstcompareFrom, List<OfferMutuallyExclusive> lstcompareto) {
		// Two offers are mutually exclusive when any group id appears in both lists; empty lists
		// give false.
		for (OfferMutuallyExclusive offerFrom : lstcompareFrom) {
			for (OfferMutuallyExclusive offerTo : lstcompareto) {
				if (offerFrom.getGrpId() == offerTo.getGrpId()) {
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Each pair costs two group lookups, and a null list on either side means no conflict.
	 */
	public boolean isOffersMtlExcl(OffersExt offerCodefrom, OffersExt offerCodeto) throws VSDException {
		List<OfferMutuallyExclusive> groupsFrm = offersDAO.getAllGroups(offerCodefrom.getOffer().getSerId());
		List<OfferMutuallyExclusive> groupsTo = offersDAO.getAllGroups(offerCodeto.getOffer().getSerId());
		if ((groupsFrm != null) && (groupsTo != null)) {
			if (isListsMtlExcl(groupsFrm, groupsTo)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Same pairwise scheme as performCheckCmptl, but the conflict test is a shared group. With n
	 * offers up to n(n-1)/2 pairs are checked, each with two lookups.
	 */
	public OffersSortVO performCheckMtlExcl(List<OffersExt> validOffersList, List<OfferMessaging> offersMessageList) throws VSDException {
		if (validOffersList != null && validOffersList.size() > 0) {
			int size = validOffersList.size();
			if (size > 1) {
				for (int i = 0; i < size; i++) {
					for (int j = i + 1; j < size; j++) {
						if (isOffersMtlExcl(validOffersList.get(i), validOffersList.get(j))) {
							offersMessageList.add(offerMessageManager.getErrorCode_64(validOffersList.get(j), validOffersList.get(i).getOffer().getKeyword(), validOffersList.get(j).getOffer().getKeyword()));
							validOffersList.remove(validOffersList.get(j));
							--size;
							--j;
						}
					}
				}
			}
		}
		return offersApplicationManager.createOffersSortVO(validOffersList, offersMessageList);
	}

	public boolean isCustSegValid(OffersExt offerExt, String mfCustNbr, List<OfferMessaging> offMessages) throws VSDException {

		// Offers not flagged for customer segments always pass.
		if (offerExt.getOffer().getCustSegInd() != 'Y') {
			return true;
		}
		List<OfferSegment> lstOffseg = offersDAO.getOfferSegBySerID(offerExt.getOffer().getSerId());
		if (lstOffseg != null && lstOffseg.size() > 0) {
			List<String> lstSegCde = getCustSegCde(mfCustNbr);
			if (lstSegCde != null && lstSegCde.size() > 0) {
				// Only the offer's first segment row is compared. An anonymous customer has no
				// codes and fails, while an unknown customer has the code "NA" and passes only
				// when that first row is "NA". Failure reuses message 103.
				if (lstSegCde.contains(lstOffseg.get(0).getSegCde())) {
					return true;
				}
			}
		}
		offMessages.add(offerMessageManager.getErrorCode_103(offerExt));
		return false;
	}

	public List<String> getCustSegCde(String custNbr) throws VSDException {
		// Null, "0" and blank customer numbers give null, meaning no segments. A customer with no
		// segment row gets the single code "NA".
		if (custNbr == null || custNbr.trim().equals("0")) {
			return null;
		} else if (custNbr.trim().equals("")) {
			return null;
		}
		OfferCustomerSegment result = offersDAO.getOfferCustSeg(custNbr);
		if(result != null){
			return CommonUtil.trimAllValuesInList(result.getSegCde());
		} else {
			List<String> lstSeg = new ArrayList<String>();
			lstSeg.add("NA");
			return lstSeg; 
		}
	}

	public boolean isCustOfferRedeemed(OffersExt offer, OfferCustomer offerCust) {
		// A limit of 0 or less means unlimited, and a missing customer row means never used.
		// Example: limit 2 with 2 uses counts as redeemed.
		if ((offer.getOffer().getUseLimitCust() > 0) && (offerCust != null)) {
			return (offerCust.getUsedQty() >= offer.getOffer().getUseLimitCust()) ? true : false;
		}
		return false;
	}

	/**
	 * Method addUpsellOffer.
	 * Adds the upsell offer given by CMS to the list of offers when the maximum number of offers is not reached
	 * and the offer is not already in the list.
	 * @throws VSDException 
	 * 
	 */
	public List<OffersExt> addUpsellOffer(List<OffersExt> lstOffersExt, LinkedHashMap<String, UserExperience> abcCookie, String dateOverride) throws VSDException {
		// Nothing is added without the cookie or when the list already holds maxOffers entries.
		// The CMS keyword is trimmed and upper-cased for lookup, and the offer is added only if no
		// entry already holds an equal Offer, with the next free index. A null list is created
		// when needed.
		OfferUpsellModel offerUpsellModel = null;
		Offer offer = null;
		if (null != abcCookie) {
			// Get max value set in Switch
			int maxOffers = (int) switchDAO.getSwitchValue("maxoffers");
			if (lstOffersExt == null || lstOffersExt.size() < maxOffers) {
				offerUpsellModel = cmsCheckoutService.getOfferUpsellModel(abcCookie, dateOverride);
				if (null != offerUpsellModel && null != offerUpsellModel.getKeyword()) {
					offer = offersDAO.getOffers(offerUpsellModel.getKeyword().trim().toUpperCase());
				}
				if(null!=offer) {
					List<Offer> lstOffers = getLstOffersFromExt(lstOffersExt);
					OffersExt offerExt = new OffersExt(offer);
					offerExt.setOfferUpsellModel(offerUpsellModel);
					offerExt.setIndex(getAvailIndex(lstOffersExt, maxOffers));
					offerExt.setOfferCode(offer.getKeyword());
					if (!lstOffers.contains(offerExt.getOffer())) {
						if (lstOffersExt == null) {
							lstOffersExt = new ArrayList<OffersExt>();
						}
						lstOffersExt.add(offerExt);
					}
				}
			}
		}
		return lstOffersExt;
	}
	/**
	 * Method getUpsellOffer.
	 * This method is to fetch the upsell offer for this page.
	 * 
	 */
	public OffersExt getUpsellOffer(List<OffersExt> lstOffersExt, LinkedHashMap<String, UserExperience> abcCookie, String dateOverride) throws VSDException {
		// Same selection as addUpsellOffer, but the list is left unchanged and the offer is
		// returned instead; null when no upsell applies or an equal offer is already present.
		OfferUpsellModel offerUpsellModel = null;
		Offer offer = null;
		if (null != abcCookie) {
			// Get max value set in Switch
			int maxOffers = (int) switchDAO.getSwitchValue("maxoffers");
			if (lstOffersExt == null || lstOffersExt.size() < maxOffers) {
				offerUpsellModel = cmsCheckoutService.getOfferUpsellModel(abcCookie, dateOverride);
				if (null != offerUpsellModel && null != offerUpsellModel.getKeyword()) {
					offer = offersDAO.getOffers(offerUpsellModel.getKeyword().trim().toUpperCase());
				}
				if(null!=offer) {
					List<Offer> lstOffers = getLstOffersFromExt(lstOffersExt);
					OffersExt offerExt = new OffersExt(offer);
					offerExt.setOfferUpsellModel(offerUpsellModel);
					offerExt.setIndex(getAvailIndex(lstOffersExt, maxOffers));
					offerExt.setOfferCode(offer.getKeyword());
					if (!lstOffers.contains(offerExt.getOffer())) {
						return offerExt;
					}
				}
			}
		}
		return null;
	}
	public List<OffersExt> getAutoApplyOffer(String custNbr, List<OffersExt> lstOffersExt, boolean autoRejected) throws VSDException {
		/* get maxOffers from switch
		 * remove null refs
		 * get lst of offers if already present
		 * get available indexes still 
		 */
		lstOffersExt = getTrimmedList(lstOffersExt);// removes entries without offer keyword or offer code
		if (autoRejected) {
			return lstOffersExt;
		}
		if(lstOffersExt == null) {
			lstOffersExt = new ArrayList<OffersExt>();
		} 
		// Get max value set in Switch
		int maxOffers = (int) switchDAO.getSwitchValue("maxoffers");
		int maxAutoApply = 0;
		// Auto-apply offers may fill only the slots left below maxOffers: with a maximum of 5 and
		// 3 entries, at most 2 are added.
		if (lstOffersExt.size() < maxOffers) {
			maxAutoApply = maxOffers - lstOffersExt.size();
		}
		
		// get lst of SegCodes for customer
		List<String> lstSegCde = getCustSegCde(custNbr);
		// The existing offers are captured before the loop, so the duplicate check compares
		// against the caller's offers only.
		List<Offer> lstOffers = getLstOffersFromExt(lstOffersExt);
		if(lstSegCde != null) {
			// get SegCodes from offerseg for each segCode and sort by priority
			List<Integer> lstSerId = getSegCodeByPriority(lstSegCde, maxAutoApply);
			// get all offers for each serId & and mark them as autoApply with available index
			for (Integer serId : lstSerId) {
				OffersExt offer = new OffersExt(offersDAO.getOffers(serId.intValue()));
				offer.setAutoApply(true);
				offer.setIndex(getAvailIndex(lstOffersExt, maxOffers));
				if (!lstOffers.contains(offer.getOffer())) {
					lstOffersExt.add(offer);
				}
			}
		}
		return lstOffersExt;
	}
	/**
	 * Returns the lowest index from 0 to maxOffers-1 not used by any entry. getIndex returns an
	 * Integer, so remove takes the value rather than a position. Callers call this only while
	 * fewer than maxOffers entries exist, and each entry frees at most one index, so one always
	 * remains.
	 */
	private Integer getAvailIndex(List<OffersExt> lstOffersExt, int maxOffers){
		List<Integer> lstAvailIndex = new ArrayList<Integer>();
		for (int index=0; index < maxOffers; index++)  {
			lstAvailIndex.add(Integer.valueOf(index));
		}
		if(lstOffersExt != null && lstOffersExt.size() > 0 ) {
			for (OffersExt offerExt : lstOffersExt) {
				if (lstAvailIndex.contains(offerExt.getIndex())) {
					lstAvailIndex.remove(offerExt.getIndex());
				}
			}
		}
		return lstAvailIndex.get(0);
	}
	/**
	 * Removes in place, with index-- rechecking the shifted position. An entry with an Offer but a
	 * blank keyword is dropped, and so is an entry with neither an Offer nor a code; an entry with
	 * only a typed code stays to be resolved later.
	 */
	public List<OffersExt> getTrimmedList(List<OffersExt> lstOffers) {
		if (lstOffers != null) {
			for (int index = 0; index < lstOffers.size(); index++) {
				OffersExt offerExt = lstOffers.get(index);
				if (offerExt.getOffer() != null) {
					if (offerExt.getOffer().getKeyword() == null || offerExt.getOffer().getKeyword().equals("")) {
						lstOffers.remove(offerExt);
						index--;
					}
				} else {
					if (offerExt.getOfferCode() == null) {
						lstOffers.remove(offerExt);
						index--;
					}
				}
			}
		}
		return lstOffers;
	}
	/**
	 * Gathers the segments of all the customer's codes, sorts them by priority, and takes the
	 * serIds of the first maxAutoApply. Example: priorities 3, 1 and 2 with maxAutoApply 2 give
	 * the serIds of priorities 1 and 2.
	 */
	private List<Integer> getSegCodeByPriority(List<String> lstSegCde, int maxAutoApply) throws VSDException {
		List<Integer> lstSerId =  new ArrayList<Integer>();
		if(lstSegCde != null && lstSegCde.size() > 0) {
			List<OfferSegment> lstOffSeg = getLstOfferSeg(lstSegCde);
			if(lstOffSeg != null ) {
				lstOffSeg = sort(lstOffSeg);
				int i = 0;
				while( i < maxAutoApply && i< lstOffSeg.size()) {
					// Get maxAutoApply number of top priority segCodes list
					lstSerId.add(Integer.valueOf(lstOffSeg.get(i).getSerId()));
					i++;
				}	
			}
		}
		return lstSerId;
	}
	/**
	 * Method sort.
	 * @param lstOffSeg List<OfferSegment>
	 * @return List<OfferSegment> sorted list based on the priorityCde
	 */
	public List<OfferSegment> sort(List<OfferSegment> lstOffSeg) {
		// Sorts in place in ascending priorityCde, so lower codes rank first, and returns the same
		// list.
		Collections.sort(lstOffSeg, new Comparator<OfferSegment>() {
			public int compare(OfferSegment segCde1, OfferSegment segCde2) {
				return segCde1.getPriorityCde() - segCde2.getPriorityCde();
			}
		});
		return lstOffSeg;
	}
	/**
	 * Method getOffersExt.
	 * 
	 * @param lstOfferBase List<OffersExt>
	 * @param offerCode String
	 * @return OffersExt
	 */
	public OffersExt getOffersExt(List<OffersExt> lstOfferBase, String offerCode)
	{
		// Expects "keyword:serId", for example "ABC:42"; a code without a colon or with a
		// non-numeric serId throws. The first offer whose bundle keyword or own keyword matches
		// the keyword case-insensitively and whose serId matches is returned, otherwise null.
		String[] result = offerCode.split(":");
		Integer serID = Integer.parseInt(result[1]);
		if(serID!=null){
			for (OffersExt offbase : lstOfferBase)
			{
				if (((offbase.getBundleKeyword() != null && offbase.getBundleKeyword().equalsIgnoreCase(result[0])) || offbase.getOffer().getKeyword()
						.equalsIgnoreCase(result[0])) && offbase.getOffer().getSerId()==serID)
				{
					return offbase;
				}
			}
		}
		return null;
	}

	public Offer getOffers(String offerCode) throws VSDException {
		return offersDAO.getOffers(offerCode);
	}
	
	
}
