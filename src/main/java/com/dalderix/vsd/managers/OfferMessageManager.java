/*
 * Builds OfferMessaging results that say why an offer was applied, rejected or needs more input.
 * Message text comes from ErrorMessageDAO under keys formed from an error code plus a suffix such
 * as NAP, CLSD, REM, MAX or APP. Most getErrorCode_ methods follow one order: clear the shared
 * errMessage and closedMessage fields, return null when suppressMessaging matches, fill the fields
 * through populateMessage or populateMsgForREMStat, then pass them to getOfferMessaging.
 * getOfferMessaging adds a CMS link for any status other than "A", or fills the {{details}}
 * placeholder when no link exists. The fields live on one Spring singleton, so the methods that
 * write them are synchronized on this instance.
 */
package com.dalderix.vsd.managers;

import com.dalderix.vsd.dao.CmsDAO;
import com.dalderix.vsd.dao.ErrorMessageDAO;
import com.dalderix.vsd.vo.OfferMessaging;
import com.dalderix.vsd.vo.OffersExt;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OfferMessageManager {

	/**
	 * Resolves composed keys such as "57NAP" to message text; every message string this class
	 * returns comes from here.
	 */
	@Autowired
	private ErrorMessageDAO errorMessageDAO;

	/**
	 * Supplies the offer link id read in getOfferMessaging and the PSM id read in
	 * getErrorCode_122.
	 */
	@Autowired
	private CmsDAO cmsDAO;

	/**
	 * Used only by getOfferCodeRem_102, to turn the raw ccType into the card type placed in code2.
	 */
	@Autowired
	private CreditCardManager creditCardManager;

	/**
	 * Scratch fields written by the populate helpers and read back by the calling method. Because
	 * the singleton shares them with every caller, each write and its read must stay inside one
	 * synchronized method. Each method resets them first so that a branch which fills nothing, as
	 * in getErrorCode_InvalidCertAmt for a status other than "E", returns null text rather than
	 * text left over from an earlier call.
	 */
	private String errMessage = null;
	private String closedMessage = null;
	/**
	 * Every method that reads this field assigns it earlier in the same call;
	 * populateMsgForREMStat may then overwrite it with "R".
	 */
	private String status = null;

	/**
	 * Parameters map in order onto the OfferMessaging constructor, which also receives linkId and
	 * a trailing null. status must not be null, because equals is called on it.
	 */
	public OfferMessaging getOfferMessaging(String message,	String closedMessage, String offerCode,	String status,
											String code1, String code2,	String code3,Integer index,Integer serID, String errorCode,String offerDesc){

		// Status "A", the one getAppliedMessage passes, skips the CMS lookup. Applied results
		// therefore have no link, and any {{details}} placeholder stays unreplaced.
		if(status.equals("A"))
			return new OfferMessaging(message, closedMessage, offerCode, status, code1, code2, code3, index,serID,errorCode,offerDesc, null, null);

		// The lookup uses whatever offerCode the caller passed; for getErrorCode_118 and
		// getErrorCode_120 that is the REM keyword, not the offer's own code.
		String linkId = cmsDAO.getOfferDetails(offerCode);

		// With no link, the placeholder becomes plain text, so "See {{details}}" turns into "See
		// offer details". A null message passes through as null.
		if (linkId == null) {
			message = (message != null ? message.replace("{{details}}", "offer details") : message);
			closedMessage = (closedMessage != null ? closedMessage.replace("{{details}}", "offer details") : closedMessage);
		} else {
			// A link id of "123" becomes "/123". The messages keep their {{details}} placeholder
			// on this path.
			linkId = "/" + linkId;
		}

		return new OfferMessaging(message, closedMessage, offerCode, status, code1, code2, code3, index, serID, errorCode,offerDesc, linkId, null);
	}

	/**
	 * Collapses every status other than "A" to "R": "E" gives "R", "S" gives "R", "A" stays "A". A
	 * null status throws.
	 */
	private String getStatus(String status){
		return (status.equals("A")? status : "R");
	}

	/**
	 * The error code and suffix are joined with no separator. Code "57" gives "57NAP", "57CLSD",
	 * "57REM", "57MAX" and "57APP". Callers that pass errorCode + "REM" or + "MAX" to the CLSD
	 * lookup get keys such as "57REMCLSD" or "116MAXCLSD".
	 */
	public String getNAPMessagesByErrorCode(String errorCode){
		return errorMessageDAO.getErrorMessage(errorCode + "NAP");
	}

	public String getCLSDMessagesByErrorCode(String errorCode){
		return errorMessageDAO.getErrorMessage(errorCode + "CLSD");
	}

	public String getREMMessagesByErrorCode(String errorCode){
		return errorMessageDAO.getErrorMessage(errorCode + "REM");
	}

	public String getMAXMessagesByErrorCode(String errorCode){
		return errorMessageDAO.getErrorMessage(errorCode + "MAX");
	}

	public String getAPPMessagesByErrorCode(String errorCode){
		return errorMessageDAO.getErrorMessage(errorCode + "APP");
	}

	/**
	 * A bundle keyword wins when it is non-null and non-empty; otherwise the offer code is used,
	 * and a null offerExt gives null. A keyword of only spaces is returned here, while
	 * isBundleStoresStat trims it and treats it as absent.
	 */
	private String getOfferCode(OffersExt offerExt) {
		if(offerExt != null){
			if(offerExt.getBundleKeyword() != null && !offerExt.getBundleKeyword().equals("")){
				return offerExt.getBundleKeyword();
			}else{
				return offerExt.getOfferCode();
			}
		}
		return null;
	}

	/**
	 * Picks the NAP text and plain CLSD text when the status is "E" in any case, or the offer is a
	 * bundle with status "S". Any other status gets the REM text and the REM closed key. Example
	 * with code "63": status "e" gives "63NAP"/"63CLSD", and a non-bundle "S" gives
	 * "63REM"/"63REMCLSD". Only the two message fields are written.
	 */
	private void populateMessage(OffersExt offerExt,String errorCode) {
		if(offerExt.getStatus().equalsIgnoreCase("E") || isBundleStoresStat(offerExt)) {
			errMessage = getNAPMessagesByErrorCode(errorCode);
			closedMessage = getCLSDMessagesByErrorCode(errorCode);
		} else {
			errMessage = getREMMessagesByErrorCode(errorCode);
			closedMessage = getCLSDMessagesByErrorCode(errorCode + "REM");
		}
	}

	/**
	 * Chooses text the same way as populateMessage, but its REM branch also sets the shared status
	 * to "R". Callers that pass getStatus(status) afterwards therefore always report "R". On the
	 * first branch the status is "E" or "S", which getStatus maps to "R". On the second branch the
	 * status is already "R".
	 */
	private void populateMsgForREMStat(OffersExt offerExt,String errorCode){
		if(offerExt.getStatus().equalsIgnoreCase("E") || isBundleStoresStat(offerExt)) {
			errMessage = getNAPMessagesByErrorCode(errorCode);
			closedMessage = getCLSDMessagesByErrorCode(errorCode);
		} else {
			errMessage = getREMMessagesByErrorCode(errorCode);
			status = "R";
			closedMessage = getCLSDMessagesByErrorCode(errorCode + "REM");
		}
	}

	/**
	 * Tolerates a null offerExt or a null offer and returns null in either case.
	 */
	private String getOfferDesc(OffersExt offerExt){
		return (offerExt != null && offerExt.getOffer() != null ? offerExt.getOffer().getDesc() : null);
	}

	/**
	 * True only for a keyword that is non-blank after trimming together with a status exactly "S".
	 * The check is case-sensitive, so "s" gives false, unlike the "E" test in the callers, which
	 * ignores case.
	 */
	private boolean isBundleStoresStat(OffersExt offerExt){
		return (offerExt.getBundleKeyword() != null && !offerExt.getBundleKeyword().trim().equals("") && offerExt.getStatus().equals("S"));
	}

	/**
	 * An offer with an upsell model returns setUpsellMessage's result, which can be null.
	 * Otherwise the "APPLIED" text is used for both messages, with status "A", so no link is
	 * looked up.
	 */
	public OfferMessaging getAppliedMessage(OffersExt offerExt,String mfCode) {

		if(offerExt.getOfferUpsellModel() != null) {
			return setUpsellMessage(offerExt);
		}

		String keyword = getOfferCode(offerExt);
		String msg = errorMessageDAO.getErrorMessage("APPLIED");
		OfferMessaging offMsg = getOfferMessaging(msg, msg, keyword, "A", keyword, mfCode, null, offerExt.getIndex(),
				offerExt.getOffer().getSerId(),"APPLIED",getOfferDesc(offerExt));

		String code2Msg ="";
		// For a BOGO-max offer that is not auto-applied, only the message text of
		// getErrorCodeMax_116 is copied; the closed message stays the APPLIED text. That call
		// takes this instance's lock and does DAO and CMS lookups of its own.
		if(offerExt.isBogoMax() && !offerExt.isAutoApply()) {
			offMsg.setMessage(getErrorCodeMax_116(offerExt).getMessage());
		}
		// Requires a non-null offer, unlike getOfferDesc, which tolerates a missing one.
		code2Msg = offerExt.getOffer().getDesc();
		offMsg.setCode2(code2Msg);
		return offMsg;
	}

	/**
	 * Uses error code "COUNTRY". The status field is read from the offer twice with the same
	 * value. The raw status field is passed on, not getStatus of it, so the result shows "E" or a
	 * bundle's "S" as they are, and "R" on the REM branch.
	 */
	public synchronized OfferMessaging getErrorCode_InvCountryMsg(OffersExt offerExt) {

		status = offerExt.getStatus();
		String errorCode = "COUNTRY";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if (suppressMessaging(offerExt)) {
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), status,
					getOfferCode(offerExt), null, null, offerExt.getIndex(), offerExt.getOffer().getSerId(),
					errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * Takes no OffersExt and uses only locals, so it needs no lock. It always returns
	 * "40NAP"/"40CLSD" with status "E", which triggers a CMS lookup on KeyWord, and leaves serID
	 * and the description null.
	 */
	public OfferMessaging getErrorCode_40(String KeyWord, Integer index) {
		String errorCode = "40";
		String errMessage = this.getNAPMessagesByErrorCode(errorCode);
		String closedMessage = this.getCLSDMessagesByErrorCode(errorCode);
		return this.getOfferMessaging(errMessage, closedMessage, KeyWord, "E", KeyWord, null, null, index, null,errorCode,null);
	}

	/**
	 * Uses the offer's own keyword instead of getOfferCode, and passes the raw status, so "E" or
	 * "S" reaches the result unchanged.
	 */
	public synchronized OfferMessaging getErrorCode_57(OffersExt offerExt) {
		String errorCode = "57";
		errMessage = null;
		closedMessage = null;

		if(suppressMessaging(offerExt)) {
			return null;
		} else {
			populateMessage(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, offerExt.getOffer().getKeyword(), offerExt.getStatus(),
					offerExt.getOffer().getKeyword(), null, null, offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * Skips the populate helpers. For every status it pairs the NAP text with the REM closed key
	 * "58REMCLSD", and it reports getStatus of the offer status.
	 */
	public synchronized OfferMessaging getErrorCode_58(OffersExt offerExt) {
		String errorCode = "58";
		errMessage = null;
		closedMessage = null;
		String keyWord = null;

		if (suppressMessaging(offerExt)) {
			return null;
		} else {
			keyWord = getOfferCode(offerExt);
			errMessage = getNAPMessagesByErrorCode(errorCode);
			closedMessage = getCLSDMessagesByErrorCode(errorCode + "REM");
			return getOfferMessaging(errMessage, closedMessage, keyWord, getStatus(offerExt.getStatus()), keyWord, null, null, offerExt.getIndex(),
					offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}
	
	/**
	 * Same as getErrorCode_58 except that the status is fixed at "E".
	 */
	public synchronized OfferMessaging getErrorCode_59(OffersExt offerExt) {
		String errorCode = "59";
		errMessage = null;
		closedMessage = null;
		String keyWord = null;

		if (suppressMessaging(offerExt)) {
			return null;
		} else {
			keyWord = getOfferCode(offerExt);
			errMessage = getNAPMessagesByErrorCode(errorCode);
			closedMessage = getCLSDMessagesByErrorCode(errorCode + "REM");
			return getOfferMessaging(errMessage, closedMessage, keyWord, "E", keyWord, null, null, offerExt.getIndex(),
					offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * Does not use suppressMessaging. An auto-applied offer gives null, but an upsell offer gets
	 * setUpsellMessage's result instead of null. getErrorCode_62 and getErrorCode_76 share this
	 * shape.
	 */
	public synchronized OfferMessaging getErrorCode_60(OffersExt offerExt) {
		String errorCode = "60";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();
			
		if (offerExt.isAutoApply()) {
			return null;
		}else if(offerExt.getOfferUpsellModel() != null) {
			return setUpsellMessage(offerExt);
		}
		else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), status,getOfferCode(offerExt), null, null, 
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * The reported status is always "R", as traced at populateMsgForREMStat: "E" becomes "R"
	 * through getStatus, and any other status has already been set to "R".
	 */
	public synchronized OfferMessaging getErrorCode_61(OffersExt offerExt) {
		String errorCode = "61";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), null, null, 
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * Uses populateMessage, which leaves status alone. An offer status of "A" is reported as "A"
	 * with no link lookup; any other status is reported as "R".
	 */
	public synchronized OfferMessaging getErrorCode_62(OffersExt offerExt) {
		String errorCode = "62";
		errMessage = null;
		closedMessage = null;

		if(offerExt.isAutoApply()){
			return null;
		}else if(offerExt.getOfferUpsellModel() != null) {
			return setUpsellMessage(offerExt);
		} else {
			populateMessage(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(offerExt.getStatus()), getOfferCode(offerExt),
					null, null, offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_63(OffersExt offerExt) {
		String errorCode = "63";
		errMessage = null;
		closedMessage = null;

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMessage(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(offerExt.getStatus()), getOfferCode(offerExt),
					null, null, offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * invalidCode is both offerCode and code1, so the CMS link is looked up by it. validCode fills
	 * code2 and code3.
	 */
	public synchronized OfferMessaging getErrorCode_64(OffersExt offerExt, String validCode, String invalidCode) {
		String errorCode = "64";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMessage(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, invalidCode, getStatus(status), invalidCode,
					validCode, validCode, offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_65(OffersExt offerExt) {
		String errorCode = "65";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMessage(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), null, null,
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * Branches here itself instead of using populateMessage. "S" matches in any case and needs no
	 * bundle keyword, so a non-bundle "S" gets the NAP text here but REM text in populateMessage.
	 * The raw status is reported.
	 */
	public synchronized OfferMessaging getErrorCode_66(OffersExt offerExt) {
		String errorCode = "66";
		errMessage = null;
		closedMessage = null;
		OfferMessaging message = null;

		if(suppressMessaging(offerExt)){
			return null;
		} else {


			if(offerExt.getStatus().equalsIgnoreCase("E")) {
				errMessage = getNAPMessagesByErrorCode(errorCode);
				closedMessage = getCLSDMessagesByErrorCode(errorCode);

				message = getOfferMessaging(errMessage, closedMessage, offerExt.getOffer().getKeyword(), offerExt.getStatus(),
						offerExt.getOffer().getKeyword(), null, null, offerExt.getIndex(), offerExt.getOffer().getSerId(),
						errorCode,getOfferDesc(offerExt));

			}else if(offerExt.getStatus().equalsIgnoreCase("S")){
				errMessage = getNAPMessagesByErrorCode(errorCode);
				closedMessage = getCLSDMessagesByErrorCode(errorCode);

				message = getOfferMessaging(errMessage, closedMessage, offerExt.getOffer().getKeyword(), offerExt.getStatus(),
						offerExt.getOffer().getKeyword(), null, null, offerExt.getIndex(), offerExt.getOffer().getSerId(),
						errorCode,getOfferDesc(offerExt));

			}else{
				errMessage = getREMMessagesByErrorCode(errorCode);
				closedMessage = getCLSDMessagesByErrorCode(errorCode + "REM");

				message = getOfferMessaging(errMessage, closedMessage, offerExt.getOffer().getKeyword(), offerExt.getStatus(),
						offerExt.getOffer().getKeyword(), null, null, offerExt.getIndex(), offerExt.getOffer().getSerId(),
						errorCode,getOfferDesc(offerExt));
			}

			// Each branch assigns message, so the flag is set on every non-suppressed result.
			message.setCertAmtReq(true);
			return message;
		}
	}

	/**
	 * Not synchronized, and it writes only locals, so the shared fields are left untouched. In the
	 * "S" branch certNbr and certAmt are dropped from code2 and code3 and certNbrErr is set
	 * instead; the other branches carry both values.
	 */
	public OfferMessaging getErrorCode_67(OffersExt offerExt, String certNbr, String certAmt) {
		String errorCode = "67";
		String errMessage = null;
		String closedMessage = null;
		OfferMessaging message = null;

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			if(offerExt.getStatus().equalsIgnoreCase("E")) {
				errMessage = getNAPMessagesByErrorCode(errorCode);
				closedMessage = getCLSDMessagesByErrorCode(errorCode);

				message = getOfferMessaging(errMessage, closedMessage, offerExt.getOffer().getKeyword(), offerExt.getStatus(),
						offerExt.getOffer().getKeyword(), certNbr, certAmt, offerExt.getIndex(), offerExt.getOffer().getSerId(),
						errorCode,getOfferDesc(offerExt));

			}else if(offerExt.getStatus().equalsIgnoreCase("S")){
				errMessage = getNAPMessagesByErrorCode(errorCode);
				closedMessage = getCLSDMessagesByErrorCode(errorCode);

				message = getOfferMessaging(errMessage, closedMessage, offerExt.getOffer().getKeyword(), offerExt.getStatus(),
						offerExt.getOffer().getKeyword(), null, null, offerExt.getIndex(), offerExt.getOffer().getSerId(),
						errorCode,getOfferDesc(offerExt));

				message.setCertNbrErr(true);
			}else{
				errMessage = getREMMessagesByErrorCode(errorCode);
				closedMessage = getCLSDMessagesByErrorCode(errorCode + "REM");

				message = getOfferMessaging(errMessage, closedMessage, offerExt.getOffer().getKeyword(), offerExt.getStatus(),
						offerExt.getOffer().getKeyword(), certNbr, certAmt, offerExt.getIndex(), offerExt.getOffer().getSerId(),
						errorCode,getOfferDesc(offerExt));
			}

			// Set after the branches, so it applies to all three.
			message.setCertificateNumReq(true);
			return message;

		}
	}

	/**
	 * certNbr goes into code2. The reported status is always "R", as traced at
	 * populateMsgForREMStat.
	 */
	public synchronized OfferMessaging getErrorCode_68(OffersExt offerExt, String certNbr) {
		String errorCode = "68";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status), getOfferCode(offerExt),
					certNbr, null, offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * The status is fixed at "R" whatever the offer status. populateMessage still picks the NAP or
	 * REM text from the real status.
	 */
	public synchronized OfferMessaging getErrorCode_69(OffersExt offerExt, String certNbr) {
		String errorCode = "69";
		errMessage = null;
		closedMessage = null;

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMessage(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), "R", getOfferCode(offerExt), certNbr, null, 
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_75(OffersExt offerExt) {
		String errorCode = "75";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), null, null, offerExt.getIndex(),
					offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * The PSM lookup uses the raw offer code, not the bundle keyword. The 122 message applies only
	 * when an id is found and the status is exactly "E" (case-sensitive). Every other case
	 * delegates to getErrorCode_76, which re-enters the same monitor; Java locks are reentrant.
	 */
	public synchronized OfferMessaging getErrorCode_122(OffersExt offerExt) {
		Long psetId = cmsDAO.getOfferPsm(offerExt.getOfferCode());

		if( psetId != null && offerExt.getStatus().equals("E")){
			// This runs before the suppression check, so a suppressed offer still has its psetID
			// set even though null is returned.
			offerExt.setPsetID(psetId);
			String errorCode = "122";
			errMessage = null;
			closedMessage = null;

			if(suppressMessaging(offerExt)){
				return null;
			}else {
				populateMessage(offerExt,errorCode);
				OfferMessaging offerMessaging =  getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), offerExt.getStatus(), getOfferCode(offerExt),
						null, null, offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
				// The same id is also copied onto the result.
				offerMessaging.setPsetID(psetId);
				return offerMessaging;
			}
		}else
			return getErrorCode_76(offerExt);
	}

	/**
	 * Same shape as getErrorCode_60. The reported status is always "R" unless the offer is
	 * auto-applied or has an upsell model.
	 */
	public synchronized OfferMessaging getErrorCode_76(OffersExt offerExt) {
		String errorCode = "76";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(offerExt.isAutoApply()){
			return null;
		}else if(offerExt.getOfferUpsellModel() != null) {
			return setUpsellMessage(offerExt); 
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), null, null,
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_19(OffersExt offerExt) {
		String errorCode = "19";
		errMessage = null;
		closedMessage = null;

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMessage(offerExt, errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(offerExt.getStatus()), getOfferCode(offerExt),
					null, null, offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_25(OffersExt offerExt) {
		String errorCode = "25";
		errMessage = null;
		closedMessage = null;

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMessage(offerExt, errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(offerExt.getStatus()), getOfferCode(offerExt), null, null, 
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * Same shape as getErrorCode_75, and the reported status is always "R". The methods from here
	 * down to getErrorCode_100 differ only in their error code.
	 */
	public synchronized OfferMessaging getErrorCode_86(OffersExt offerExt) {
		String errorCode = "86";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), null, null, offerExt.getIndex(),
					offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_88(OffersExt offerExt) {
		String errorCode = "88";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), null, null, offerExt.getIndex(),
					offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_89(OffersExt offerExt) {
		String errorCode = "89";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), null, null, 
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_91(OffersExt offerExt) {
		String errorCode = "91";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), null, null,
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_92(OffersExt offerExt) {
		String errorCode = "92";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), null, null,
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_93(OffersExt offerExt) {
		String errorCode = "93";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), null, null, 
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_94(OffersExt offerExt) {
		String errorCode = "94";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), null, null, offerExt.getIndex(),
					offerExt.getOffer().getSerId(), errorCode, getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_95(OffersExt offerExt) {
		String errorCode = "95";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), null, null,
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_87(OffersExt offerExt) {
		String errorCode = "87";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), null, null,
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_96(OffersExt offerExt) {
		String errorCode = "96";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), null, null,
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_100(OffersExt offerExt) {
		String errorCode = "100";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), null, null,
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * The raw ccType goes into code2.
	 */
	public synchronized OfferMessaging getErrorCode_101(OffersExt offerExt, String ccType) {
		String errorCode = "101";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), ccType, null, offerExt.getIndex(), offerExt.getOffer().getSerId(),
					errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * code2 holds the card type that creditCardManager derives from ccType, not ccType itself.
	 */
	public synchronized OfferMessaging getOfferCodeRem_102(OffersExt offerExt, String ccType) {
		String errorCode = "102";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), creditCardManager.getCardType(ccType), null, 
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode, getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_103(OffersExt offerExt) {
		String errorCode = "103";
		errMessage = null;
		closedMessage = null;

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMessage(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(offerExt.getStatus()), getOfferCode(offerExt), null, null, 
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	public synchronized OfferMessaging getErrorCode_104(OffersExt offerExt) {
		String errorCode = "104";
		errMessage = null;
		closedMessage = null;

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMessage(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(offerExt.getStatus()), getOfferCode(offerExt), null, null, 
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * The status is fixed at "S", so the CMS link lookup always runs. The result is flagged as
	 * needing a PIN.
	 */
	public synchronized OfferMessaging getErrorCode_253(OffersExt offerExt) {
		String errorCode = "253";
		errMessage = null;
		closedMessage = null;

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMessage(offerExt,errorCode);
			OfferMessaging message = getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), "S", getOfferCode(offerExt), null, null,
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
			message.setPinNumReq(true);
			return message;
		}
	}

	/**
	 * Same as getErrorCode_253, with pinNbrErr also set.
	 */
	public synchronized OfferMessaging getErrorCode_254(OffersExt offerExt) {
		String errorCode = "254";
		errMessage = null;
		closedMessage = null;

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMessage(offerExt,errorCode);
			OfferMessaging message = getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), "S", getOfferCode(offerExt), null, null,
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
			message.setPinNumReq(true);
			message.setPinNbrErr(true);
			return message;
		}
	}

	/**
	 * The status starts as "E". The REM branch of populateMsgForREMStat replaces it with "R", and
	 * the raw field is passed on. An offer status of "E" yields "E"; a non-bundle "S" takes the
	 * REM branch and yields "R".
	 */
	public synchronized OfferMessaging getErrorCode_255(OffersExt offerExt) {
		String errorCode = "255";
		errMessage = null;
		closedMessage = null;
		status = "E";

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			OfferMessaging message = getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), status, getOfferCode(offerExt), null, null,
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
			return message;
		}
	}

	/**
	 * The only populateMessage-based result here that sets highAlert.
	 */
	public synchronized OfferMessaging getErrorCode_116(OffersExt offerExt) {
		String errorCode = "116";
		errMessage = null;
		closedMessage = null;

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMessage(offerExt,errorCode);
			OfferMessaging offerMessaging = getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(offerExt.getStatus()),
					getOfferCode(offerExt), null, null, offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
			offerMessaging.setHighAlert(true);
			return offerMessaging;
		}
	}

	/**
	 * Has no suppression check and resets no fields. The returned text comes from these locals,
	 * "116MAX" and "116MAXCLSD", which shadow the fields of the same names.
	 */
	public synchronized OfferMessaging getErrorCodeMax_116(OffersExt offerExt) {
		String errorCode = "116";
		String errMessage = getMAXMessagesByErrorCode(errorCode);
		String closedMessage = getCLSDMessagesByErrorCode(errorCode + "MAX");
		populateMsgForREMStat(offerExt,errorCode);
		return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(offerExt.getStatus()), getOfferCode(offerExt), null, null, 
				offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
	}

	/**
	 * REMOfferKeyword is used as offerCode and code2, so the link is looked up by it. code1 keeps
	 * the offer's own code from getOfferCode.
	 */
	public synchronized OfferMessaging getErrorCode_118(OffersExt offerExt, String REMOfferKeyword) {
		String errorCode = "118";
		errMessage = null;
		closedMessage = null;

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMessage(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, REMOfferKeyword, getStatus(offerExt.getStatus()),
					getOfferCode(offerExt), REMOfferKeyword, null,
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * Uses the bundle keyword whenever it is non-null, even if empty, unlike getOfferCode. An
	 * empty keyword is therefore reported as "" and used for the link lookup.
	 */
	public synchronized OfferMessaging getErrorCode_119(OffersExt offerExt) {
		String errorCode = "119";
		errMessage = null;
		closedMessage = null;

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMessage(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, offerExt.getBundleKeyword() != null? offerExt.getBundleKeyword() : offerExt.getOffer().getKeyword(), getStatus(offerExt.getStatus()),
					offerExt.getBundleKeyword() != null? offerExt.getBundleKeyword() : offerExt.getOffer().getKeyword(), null, null,
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * Same layout as getErrorCode_118, using REMOfferCode.
	 */
	public synchronized OfferMessaging getErrorCode_120(OffersExt offerExt, String REMOfferCode) {
		String errorCode = "120";
		errMessage = null;
		closedMessage = null;

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMessage(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, REMOfferCode, getStatus(offerExt.getStatus()),
					getOfferCode(offerExt), REMOfferCode, null,
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * Uses the offer keyword and the raw status, and places the two REM codes in code2 and code3.
	 */
	public synchronized OfferMessaging getErrorCode_121(OffersExt offerExt, String REMOfferCode1, String REMOfferCode2) {
		String errorCode = "121";
		errMessage = null;
		closedMessage = null;

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMessage(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, offerExt.getOffer().getKeyword(), offerExt.getStatus(),
					offerExt.getOffer().getKeyword(), REMOfferCode1, REMOfferCode2,
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * Keys are built from "RESTRICTED", for example "RESTRICTEDNAP" and "RESTRICTEDREMCLSD".
	 */
	public synchronized OfferMessaging 	getErrorCode_ADDRRESTR(OffersExt offerExt){
		String errorCode="RESTRICTED";
		errMessage = null;
		closedMessage = null;

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMessage(offerExt,errorCode);
			return getOfferMessaging(errMessage,closedMessage,getOfferCode(offerExt),getStatus(offerExt.getStatus()),getOfferCode(offerExt),null,null,
					offerExt.getIndex(),offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}


	/**
	 * Keys are built from "HAZMAT". The reported status is always "R", as traced at
	 * populateMsgForREMStat.
	 */
	public synchronized OfferMessaging getErrorCode_ADDRHAZMAT(OffersExt offerExt){

		String errorCode="HAZMAT";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if(suppressMessaging(offerExt)){
			return null;
		} else {
			populateMsgForREMStat(offerExt,errorCode);
			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), null,null, 
					offerExt.getIndex(), offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * Has no suppression check. Both returned messages are the "BUNAPP" text held in locals.
	 * populateMessage fills the shadowed fields, not these locals.
	 */
	public synchronized OfferMessaging getErrorCodeBunApp(OffersExt offerExt){
		String errorCode="BUN";
		String message = getAPPMessagesByErrorCode(errorCode);
		String closedMessage = message;

		populateMessage(offerExt,errorCode);
		return getOfferMessaging(message,closedMessage,getOfferCode(offerExt),getStatus(offerExt.getStatus()),getOfferCode(offerExt),null,null,
				offerExt.getIndex(),offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
	}

	/**
	 * Only an offer status of "E", in any case, gets "INVLDCERTAMTNAP"/"INVLDCERTAMTCLSD". Any
	 * other status returns the nulls from the reset. certAmt goes into code2.
	 */
	public synchronized OfferMessaging getErrorCode_InvalidCertAmt(OffersExt offerExt,String certAmt) {
		String errorCode = "INVLDCERTAMT";
		errMessage = null;
		closedMessage = null;
		status = offerExt.getStatus();

		if (suppressMessaging(offerExt)) {
			return null;
		} else {

			if(offerExt.getStatus().equalsIgnoreCase("E")){
				errMessage = getNAPMessagesByErrorCode(errorCode);
				closedMessage = getCLSDMessagesByErrorCode(errorCode);
			}

			return getOfferMessaging(errMessage, closedMessage, getOfferCode(offerExt), getStatus(status),getOfferCode(offerExt), certAmt, null, offerExt.getIndex(), 
					offerExt.getOffer().getSerId(), errorCode,getOfferDesc(offerExt));
		}
	}

	/**
	 * Returns null unless the offer's minimum order amount is above 0.0; an amount of 0.0 gives
	 * null. Otherwise the result is a fresh OfferMessaging carrying only the upsell model and the
	 * minimum order total.
	 */
	private OfferMessaging setUpsellMessage(OffersExt offerExt){
		OfferMessaging offerMsg=null;
		if(offerExt.getOffer().getMinOrdAmt() > 0.0) {
			offerMsg = new OfferMessaging();
			offerMsg.setOfferUpsellModel(offerExt.getOfferUpsellModel());
			offerMsg.setMinOrdTotal(offerExt.getMinOrdTotal());
		}
		return offerMsg;
	}

	/**
	 * Auto-applied offers and offers with an upsell model get null from every method that calls
	 * this. getErrorCode_60, 62, 76 and getAppliedMessage instead route upsell offers to
	 * setUpsellMessage.
	 */
	private boolean suppressMessaging(OffersExt offerExt) {
		return (offerExt.isAutoApply() || offerExt.getOfferUpsellModel() != null);
	}
}
