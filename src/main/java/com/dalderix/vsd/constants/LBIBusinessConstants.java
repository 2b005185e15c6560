package com.dalderix.vsd.constants;

import java.util.Date;

/**
 * The constants below are LBI Business Specific
 */
public interface LBIBusinessConstants {

	// Item Info
	char FREEIND = 'N'; // item free indicator
	char SHIPCODEDEFAULTPOBOX = 'P';// item default shipping code for P.O. Box
	char SHIPCODEUTPOBOX = 'N';// default shipping code for P.O. Box in UT
	char SECONDDAY = 'F';
	double ORIGUNITPRICE = 0.00;// item original unit price
	double ADJUNITPRICE = 0.00; // item adjusted unit price
	int SHPDQTY = 0;// item shipped quantity
	int EGC_SHPDQTY = 1;// item shipped quantity for gift card
	int BKORDQTY = 0;// item backorder quantity
	/**
	 * Interface fields are static and final, so this is always null.
	 */
	Date EXPSHIPDT = null; // item expected date
	double TAXAMT = 0.00; // item tax amount
	double DUTYAMT = 0.00; // item duty amount
	boolean FREESHIP = false; // item free ship indicator

	// Deal Info
	int DEALTOTAL = 0;
	int DEALBREAK = 0;
	double DEALPRICE = 0.00;

	// Item shipping info
	double SHPDSHIPAMT = 0.00;
	double BKORDSHIPAMT = 0.00;
	double SHPDSHIPTAX = 0.00;
	double BKORDSHIPTAX = 0.00;

	// Item Price Type
	char PRICETYPEIND = 'R';

	// Bag and box info
	int MAX_LINEITEMS_IN_BAG = 30;

	// Wrap region Item Info
	String GC_SIZE_CDE = "OS";// gift card size

	// Pobox
	String PO_BOX = "PO BOX ";
	int DEFAULT_BOXNUM = 0;
	double DEFAULT_WRAPCOST = 0.00;
	double DEFAULT_WRAPTAX = 0.00;

	// User session attributes
	String KEY = "LoggedInUser";
	String NAME = "name";
	String AEROSOL = "A";
	// Beauty
	String FREE = "FREE";
	// Egc max qty
	int MAX_GC_QTY = 5;
			
	// Brag Item Inventory Status
	String AVAILABLE = "A";
	String LOW_QTY = "L";
	String BACKORDERED = "B";
	String DISCONTINUED = "D";

	// SKU
	String DSCNDTSTATUSCDE = "*";

	// User experiance
	String DEFAULT_USER_EXPERIENCE = "A";

	//FROM_ONLINE_SHOP shop indicator
	String REGULAR="R";
	String FROM_ONLINE_SHOP="O";

	/**
	 * Anchored at both ends. Each repeat is one letter, digit or hyphen, with optional whitespace
	 * around it. So "Salt Lake City" and "Winston-Salem" match, while "St. Louis" fails on the
	 * period, and an empty or all-blank string fails.
	 */
	String REGEX_CITY = "^(\\s*[a-zA-Z0-9-]\\s*)+$";
	/**
	 * Matches one character that is not a letter, digit or underscore. The pattern is unanchored,
	 * so find() reports the first space or punctuation mark anywhere in the message.
	 */
	String REGEX_GCWRAPMESSAGE = "[\\W]";

	// EGC_ACTIVATE_ERROR
	String EGC_ACTIVATE_ERROR = "error";
	String EGC_ACTIVATE_DUPLICATE = "duplicate";
	String EGC_ACTIVATE_INVALID = "invalid";

	//Address field names
	String INVALID_COUNTRY = "Country Code";
	String MISSING_COUNTRY = "Country";
	String MISSING_EMAIL = "E-Mail";
	String INVALID_DAY_PHONE = "Day Phone";
	String INVALID_DAY_PHONE_FORMAT = "Day Phone Format";
	/**
	 * Same text as INVALID_DAY_PHONE, so comparing values cannot tell a missing day phone from an
	 * invalid one.
	 */
	String MISSING_DAY_PHONE = "Day Phone";
	String INVALID_EVE_PHONE = "Evening Phone";
	String INVALID_EVE_PHONE_FORMAT = "Evening Phone Format";
	String INVALID_ZIP = "INVALID ZIP";
	String CICS_ERROR="CICS";
	String APPL_PROC_ERROR="APPL-PROC";
	String NOT_CODED_ADDR="NOT CODED";
	String FIXED_CITY="FIXED";
	String ERROR="ERROR";

	//util LBIBO input map constants
	String STRING_TWO = "2";
	String STRING_FIVE = "5";
	int SIXTEEN = 16;
	int FOURTEEN = 14;
	String THIRTY_SIX = "36";
	String ADDRESS_SHIPPING = "S";
	String ADDRESS_BILLING = "B";
	String CUST_NEW_IND = "R";
	String CUST_NEW_IND_ADD = "A";
	String CUST_EXISTING_IND = "U";
	String LOGON_ID_IND = "LOGON";
	String ADDRESS2="ADR2";
	String ZIP="ZIP-ADR";
	String COUNTRY_CODE="COUNTRY-CODE";
	String COUNTRY="country";
	String LOGON_ID="LOGON-ID";
	String EMAIL_ADDR="EMAIL-ADDR";
	String LAST_NAME="LAST-NAME";
	String FIRST_NAME="FIRST-NAME";
	String MID_INIT="MID-INIT";
	String BILL_TO_LAST_NME="BILL-TO-LAST-NME";
    String BILL_TO_FIRST_NME = "BILL-TO-FIRST-NME";
    String CUST_NBR = "CUST-NBR";
    String KEYWORD = "KEY-WORD-";
    String REB_ELG_AMT = "REB-ELG-AMT-";
    String TAG_ID = "TAG-ID-";
    String ORD_NBR = "ORD-NBR";
    String SHP_CDE = "SHP-CDE";
    String SRCE_CDE = "SRCE-CDE";
    String PROMO_TYP = "PROMO-TYP";
    String PROMO_NBR = "PROMO-NBR";
    String CTLG_CDE = "CTLG-CDE-";
    String ITEM_NBR = "ITEM-NBR-";
    String COLOR_CDE = "COLOR-CDE-";
    String SIZE_CDE = "SIZE-CDE-";
    String ORD_QTY = "ORD-QTY-";
    String BKORD_QTY = "BKORD-QTY-";
    String UNIT_AMT = "UNIT-AMT-";
    String FREE_IND = "FREE-IND-";

	//Wrap
	String WRAP="WRAP-";

	//error Numbers
	int ERROR_1016 = 1016;
	int ERROR_1244 = 1244;
	int ERROR_SKU_AVAIL_DISCONTINUED = 1213;
	int ERROR_ORDDROP_EXCEPTION = 9997;
	String ERROR_ORDNBR_FETCH = "9999";

	String ERROR_TYPE_OVERLIMIT = "overlimit";
	/**
	 * Same value as EGC_ACTIVATE_ERROR, so the two cannot be told apart by value.
	 */
	String ERROR_TYPE_ERROR = "error";

	//Ratings and Reviews related
	//Review Media type 
	String MEDIA_TYPE = "OnlineShop-Clearance";
	//Default class code
	int DEFAULT_CLASS_CODE = 0;

	//Gift card related
	String EGC_CERTTYPE = "G";
	String EGC_STATCODE_RP = "RP";

	//Drop Sample
	String BEAUTY_SAMPLE_ITEMS = "sampleItems";
    String BEAUTY_SAMPLE = "beautySample";
    String SAMPLE_IN_BAG ="sampleInBag";
    String NUMBER_TO_CHOOSE ="NumberToChoose";
    String NUMBER_TO_SHOW = "NumberToShow";
	
    String SORT_ORDER ="sortOrder";
	 
    String BS_ASSET_IDS = "bsAssetIds";
    
    String ESHOP_DELV_VO = "eshopDelvVo";
    String ESHOP_ORDER_VO = "eshopOrderVo";
    
    /** The constant representing the upper limit on merchandise spend:
      $2000.00.*/
    double MERCHANDISE_LIMIT = 2000.0;
    
    /** The following are the constants used to identify the shopping user:
      A: Anonymouse, S: SignedIn, R: Recognized.*/
    String USER_STATE_ANON = "A";
    String USER_STATE_SIGN_IN = "S";
    String USER_STATE_RECOGNIZED = "R";
    
    /**UI Message constants*/
    String GEFOC_CURRENCY_MSG = "gfocCurrencyMsg";
    String GEFOC_CNTRY_SHIPPING_MSG = "gfocShippingMsg";
    String LANGUAGE_MSG = "languageMsg";
		

    /**UI Message constants*/
    String SWIM_SIZING= "Swim Sizing";
    
    String TO = " to ";
    String OR = " or ";
    String STARTING_EMPHASIS_TAG = "<em>";
    String SPECIAL = "Special ";
    String ANY = "any ";
    /**
     * Equals OR + STARTING_EMPHASIS_TAG + ANY, that is " or " + "<em>" + "any ".
     */
    String OR_EM_ANY = " or <em>any ";
    String EN = "en";
    
    String HYPHEN =" - ";

    String DELSTART = "<del>";
    String DELEND = "</del>";
    /**
     * Same value as STARTING_EMPHASIS_TAG.
     */
    String EMSTART = "<em>";
    String EMEND = "</em>";
    /**
     * The six-character HTML entity text, not the U+00A0 character itself.
     */
    String NBSP = "&nbsp;";
    String PARENT_CAROUSEL = "parentCarousel";
    String SUBSET_FEATURE_CAROUSEL = "subsetFeatureCarousel";
    String TOMORROW = "Tomorrow, ";
    String NEXT = "Next ";
    /**
     * Read as a date pattern, this gives the short month name, a literal period and a two-digit
     * day, e.g. "Mar. 05" in an English locale.
     */
    String FORMATTEDDELIVERYDATE = "MMM. dd";
    /**
     * The braces are escaped because a bare "{" opens a quantifier. The pattern matches the
     * literal text "{{code1}}".
     */
    String SHIPPING_UPSELL_CODE1_REGEX = "\\{\\{code1\\}\\}";
    /**
     * A single backslash character; the source literal doubles it.
     */
    String REGEX_ESCAPE = "\\";
}
