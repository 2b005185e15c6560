package com.dalderix.vsd.delivery.constants;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/** Delivery constants and configured delivery properties. */
@Service
public class Delivery {

  /**
   * Capitalised "Desktop", unlike DESKTOP ("desktop"). String equals is case-sensitive, so the two
   * do not match each other.
   */
  public static final String DESKTOP_REQUEST = "Desktop";

  /**
   * Capitalised "Mobile", unlike MOBILE ("mobile"). String equals is case-sensitive, so the two do
   * not match each other.
   */
  public static final String MOBILE_REQUEST = "Mobile";

  /**
   * Keeps its leading slash so that getStaticURI, which appends it after the revision, gets
   * exactly one slash between the parts.
   */
  public static final String STATICURI = "/resources";

  /**
   * Base name only, with no file extension.
   */
  public static final String PROPFILENAME = "delivery";

  /** The constant RESOURCESPATH. */
  public static final String RESOURCESPATH = "resources";

  /** The constant BUILDPATH. */
  public static final String BUILDPATH = "build";

  /** The constant COMMERCE. */
  public static final String COMMERCE = "commerce";

  /**
   * Has a leading slash, unlike COMMERCE, so the two are not interchangeable when joining paths.
   */
  public static final String COMMERCE2 = "/commerce2";

  /** The constant ADD_CMTAG. */
  public static final String ADD_CMTAG = "MCOMM%3A";

  /** The constant FSLASH. */
  public static final String FSLASH = "/";

  /** The constant FILTERED_COLLECTION. */
  public static final String FILTERED_COLLECTION = "Filtered-Collection";

  /** The constant LOGGER. */
  public static final String LOGGER = "Delivery";

  /** The constant MEDIATYPE. */
  public static final String MEDIATYPE = "OnlineShop-Clearance";

  /** The constant PERMSITENAME. */
  public static final String PERMSITENAME = "Permanent Site";

  /** The constant COLLECTION_START. */
  public static final int COLLECTION_START = 0;

  /** The constant COLLECTION_END. */
  public static final int COLLECTION_END = 40;

  /** The constant DESKTOP_COLLECTION_END. */
  public static final int DESKTOP_COLLECTION_END = 180;

  /** The constant COLLECTION_ENDSTR. */
  public static final String COLLECTION_ENDSTR = "collectionEnd";

  /** The constant LOCATION. */
  public static final String LOCATION = "location";

  /** The constant FIRSTINLIST. */
  public static final int FIRSTINLIST = 0;

  /** The constant SECONDINLIST. */
  public static final int SECONDINLIST = 1;

  /** The constant THIRDINLIST. */
  public static final int THIRDINLIST = 2;

  /** The constant SPACE. */
  public static final String SPACE = " ";

  /** The constant EMPTYSTRING. */
  public static final String EMPTYSTRING = "";

  /** The constant DASH. */
  public static final String DASH = "-";

  /** The constant SLASH. */
  public static final String SLASH = "/";

  /** The constant DOUBLE_SLASH. */
  public static final String DOUBLE_SLASH = "//";

  /** The constant REG_TRADEMARK. */
  public static final String REG_TRADEMARK = "&reg;";

  /** The constant QUESTION. */
  public static final String QUESTION = "?";

  /** The constant AMPERSAND. */
  public static final String AMPERSAND = "&amp;";

  /** The constant QUOTE. */
  public static final String QUOTE = "&quot;";

  /** The constant EGRAVE. */
  public static final String EGRAVE = "&egrave;";

  /** The constant EACUTE. */
  public static final String EACUTE = "&eacute;";

  /** The constant EQUALS. */
  public static final String EQUALS = "=";

  /** The constant UNDERSCORE. */
  public static final String UNDERSCORE = "_";

  /** The constant DOT. */
  public static final String DOT = ".";

  /** The constant COMMA. */
  public static final String COMMA = ",";

  /** The constant COMMA_WITH_SPACE. */
  public static final String COMMA_WITH_SPACE = ", ";

  /** The constant OR. */
  public static final String OR = "or";

  /** The constant COOKIE_ABTEST. */
  public static final String COOKIE_ABTEST = "abcTestBucket";

  /** The constant COOKIE_TESTS. */
  public static final int COOKIE_TESTS = 100;

  /** The constant COOKIE_VSHIP. */
  public static final String COOKIE_VSHIP = "vShip";

  /** The constant SPIDER_REQ_HEADER. */
  public static final String SPIDER_REQ_HEADER = "spider";

  /** The constant LANGUAGE_REQ_HEADER. */
  public static final String LANGUAGE_REQ_HEADER = "Language";

  /** The constant PIPE. */
  public static final String PIPE = "|";

  /** The constant UNDERSCORE_CHAR. */
  public static final String UNDERSCORE_CHAR = "_";

  /** The constant CLEARANCE. */
  public static final String CLEARANCE = "clearance";

  /** The constant COLLECTION. */
  public static final String COLLECTION = "collection";

  /** The constant CATALOGUE. */
  public static final String CATALOGUE = "catalogue";

  /** The constant CM_GIFTCARDCYO. */
  public static final String CM_GIFTCARDCYO = "giftcardcyo";

  /** The constant COOKIES_DISABLED. */
  public static final String COOKIES_DISABLED = "CookiesRequired";

  /** The constant SESSIONEXPIRED. */
  public static final int SESSIONEXPIRED = 800;

  /** The constant COOKIEREQUIRED. */
  public static final int COOKIEREQUIRED = 801;

  /** The constant PAGENOLONGERAVAILABLE. */
  public static final int PAGENOLONGERAVAILABLE = 802;

  /** The constant ALPHANUM_REGEX. */
  public static final String ALPHANUM_REGEX = "[^a-zA-Z0-9-]+";

  /** The constant SIMPLE_VSHIPDATE_REGEX. */
  public static final String SIMPLE_VSHIPDATE_REGEX =
          "^(?:(((Jan?|Ma(r?|y)|Jul?|Aug?|Oct?|Dec?)\\ 31)|((Jan?|Ma(r?|y)|Apr?|Jun|Jul|Aug?|Oct?|(Sep|Nov|Dec)?)\\ (0?[1-9]|([12]\\d)|30))|(Feb?\\ (0?[1-9]|1\\d|2[0-8]|(29(?=,((1[6-9]|[2-9]\\d)(0[48]|[2468][048]|[13579][26])|((16|[2468][048]|[3579][26])00)))))))\\,((1[6-9]|[2-9]\\d)\\d{2}))";

  /** The constant PINK. */
  public static final String PINK = "pink";

  /** The constant VS_SPORT. */
  public static final String VS_SPORT = "vs-sport";

  /** The constant PINK_FULLWIDTH. */
  public static final String PINK_FULLWIDTH = "pink-fullwidth";

  /** The constant VS_FULLWIDTH. */
  public static final String VS_FULLWIDTH = "vs-fullwidth";

  /** The constant NONSTANDARD_ASCIIRANGE. */
  public static final String NONSTANDARD_ASCIIRANGE = "[^\\x00-\\x7f]";

  /** The constant CM_BADSPECIAL. */
  public static final String CM_BADSPECIAL = "(['\"$%,])+";

  /** The constant VICTORIASSECRET. */
  // URL Params
  public static final String VICTORIASSECRET = "Example Store";

  /** The constant SHORT. */
  public static final String SHORT = "Short";

  /** The constant REGULAR. */
  public static final String REGULAR = "Regular";

  /** The constant LONG. */
  public static final String LONG = "Long";

  /** The constant S. */
  public static final String S = "S";

  /** The constant R. */
  public static final String R = "R";

  /** The constant FNAME. */
  public static final String FNAME = "firstName";

  /** The constant LNAME. */
  public static final String LNAME = "lastName";

  /** The constant STREET1. */
  public static final String STREET1 = "street1";

  /** The constant STREET2. */
  public static final String STREET2 = "street2";

  /** The constant STREET3. */
  public static final String STREET3 = "street3";

  /** The constant EMAIL. */
  public static final String EMAIL = "email";

  /** The constant STATE. */
  public static final String STATE = "state";

  /** The constant DAYPHONE. */
  public static final String DAYPHONE = "dayPhone";

  /** The constant CITY. */
  public static final String CITY = "city";

  /** The constant ZIP. */
  public static final String ZIP = "zip";

  /** The constant COUNTRY. */
  public static final String COUNTRY = "country";

  /** The constant POBOX. */
  public static final String POBOX = "poBox";

  /** The constant USERNAME. */
  public static final String USERNAME = "userName";

  /** The constant PASSWORD. */
  public static final String PASSWORD = "password";

  /** The constant CREATEACCOUNT. */
  public static final String CREATEACCOUNT = "createaccount";

  /** The constant HOME. */
  public static final String HOME = "home";

  /** The constant FACETED_BROWSING_COLLECTION. */
  public static final String FACETED_BROWSING_COLLECTION = "FacetedBrowsingCollection";

  /** The constant SHOW_ALL. */
  public static final String SHOW_ALL = "showAll";

  /** The constant ORDER_STATUS. */
  public static final String ORDER_STATUS = "ORDER_STATUS";

  /** The constant FORGOTPASSWORD. */
  public static final String FORGOTPASSWORD = "forgotpassword";

  /** The constant MYACCOUNT. */
  public static final String MYACCOUNT = "my-account";

  /** The constant CMMYACCOUNT. */
  public static final String CMMYACCOUNT = "myaccount";

  /** The constant YOURACCOUNT. */
  public static final String YOURACCOUNT = "Your_Account";

  /** The constant ACCOUNT. */
  public static final String ACCOUNT = "account";

  /** The constant SIGNIN. */
  public static final String SIGNIN = "signin";

  /** The constant BILLING_INFO. */
  public static final String BILLING_INFO = "billingInfo";

  /** The constant CUSTOMER_SERVICE. */
  public static final String CUSTOMER_SERVICE = "CustomerService";

  /** The constant ADDRESS_BOOK. */
  public static final String ADDRESS_BOOK = "addressBook";

  /** The constant MORE. */
  public static final String MORE = "more";

  /** The constant FILTER. */
  public static final String FILTER = "filter";

  /** The constant LAST. */
  public static final String LAST = "last";

  /** The constant CSSCLASSLAST. */
  public static final String CSSCLASSLAST = "cssClassLast";

  /** The constant NON_DIGITS_REGEX. */
  public static final String NON_DIGITS_REGEX = "\\D+";

  /** The constant SALE. */
  public static final String SALE = "sale";

  /** The constant ANGELCARD. */
  public static final String ANGELCARD = "angel-card";

  /** The constant SECRETREWARDS. */
  public static final String SECRETREWARDS = "secret-rewards";

  /** The constant LANDINGPAGE. */
  public static final String LANDINGPAGE = "LANDING PAGE";

  /**
   * Lowercase text form that goes with the numeric code PAGENOLONGERAVAILABLE (802), as
   * SESSIONEXPIRED_STR goes with SESSIONEXPIRED.
   */
  public static final String PNLA = "pagenolongeravailable";

  /** The constant SESSIONEXPIRED_STR. */
  public static final String SESSIONEXPIRED_STR = "sessionexpired";

  /** The constant UTF8ENCODING. */
  public static final String UTF8ENCODING = "UTF-8";

  /** The constant SVNREVISION. */
  public static final String SVNREVISION = "svnRevision";

  /** The constant STATICDEBUG. */
  public static final String STATICDEBUG = "staticDebug";

  /** The constant DEVICE_TYPE. */
  public static final String DEVICE_TYPE = "device_type";

  /** The constant DEVICE. */
  public static final String DEVICE = "device_id";

  /** The constant MOBILE. */
  public static final String MOBILE = "mobile";

  /////////////////////////////////////////////////////////////
  // Filtered collection attributes //
  /////////////////////////////////////////////////////////////

  /** The constant GROUP_START. */
  public static final String GROUP_START = "GroupStart";

  /** The constant GROUP_END. */
  public static final String GROUP_END = "GroupEnd";

  /** The constant DELIMITER_X. */
  public static final String DELIMITER_X = "x";

  /** The constant ZERO. */
  public static final String ZERO = "0";

  /** The constant DESKTOP. */
  public static final String DESKTOP = "desktop";

  /** The constant TABLET. */
  public static final String TABLET = "tablet";

  /** The constant CEATBT_COOKIE. */
  public static final String CEATBT_COOKIE = "ceatbt";

  /** The constant CM_MMC. */
  public static final String CM_MMC = "cm_mmc";

  /** The constant TEST_T. */
  public static final String TEST_T = "T";

  /** The constant OVERLAY. */
  public static final String OVERLAY = "overlay";

  /** The constant PATH_POPUPS. */
  public static final String PATH_POPUPS = "/popups";

  /** The constant CM_EM. */
  public static final String CM_EM = "cm_em";

  /** The constant IMAGE_PATH. */
  public static final String IMAGE_PATH = "product";

  /** The constant IMAGE_PATH_GC. */
  public static final String IMAGE_PATH_GC = "/img/gift-card";

  /** The constant IMAGE_SIZE. */
  public static final String IMAGE_SIZE = "97x129";

  /** The constant IMAGE_SIZE_MF. */
  public static final String IMAGE_SIZE_MF = "484x303";

  /** The constant IMAGE_SIZE_ATB. */
  public static final String IMAGE_SIZE_ATB = "126x168";

  /** The constant IMAGE_SIZE_SAMPLE. */
  public static final String IMAGE_SIZE_SAMPLE = "74x99";

  /** The constant IMAGE_SIZE_GC. */
  public static final String IMAGE_SIZE_GC = "97x129";

  /** The constant IMAGE_SIZE_GC_ATB. */
  public static final String IMAGE_SIZE_GC_ATB = "126x168";

  /** The constant IMAGE_SIZE_HAZMAT. */
  public static final String IMAGE_SIZE_HAZMAT = "172x229";

  /** The constant IMAGE_SIZE_SWATCHSM. */
  public static final String IMAGE_SIZE_SWATCHSM = "swatch/25x25";

  /** The constant IMAGE_SIZE_PRIMARY_PRODUCT. */
  public static final String IMAGE_SIZE_PRIMARY_PRODUCT = "404x539";

  /** The constant IMAGE_SWATCH. */
  public static final String IMAGE_SWATCH = "swatch";

  /** The constant IMAGE_NAME_EGC. */
  public static final String IMAGE_NAME_EGC = "egc_tmb2";

  /** The constant IMAGE_GEN_EXTN. */
  // Extension constant
  public static final String IMAGE_GEN_EXTN = ".jpg";

  /** The constant IMAGE_GEN_GIF_EXTN. */
  public static final String IMAGE_GEN_GIF_EXTN = ".gif";

  /** The constant IMAGE_GCEGC_EMAIL_CROP. */
  public static final String IMAGE_GCEGC_EMAIL_CROP = "_CROP1";

  /** The constant ANIMATED_DIMENSIONS. */
  public static final String ANIMATED_DIMENSIONS = "0x0";

  /** The constant SAS_CLEARANCE_GRID. */
  // Sas clearance page grid configuration
  public static final String SAS_CLEARANCE_GRID = "SASClearanceGrid";

  /** The constant BRAPRULESETNAME. */
  public static final String BRAPRULESETNAME = "Bra Sizing";

  /** The constant PANTIESRULESETNAME. */
  public static final String PANTIESRULESETNAME = "Alpha Sizing";

  /** The constant BRASIZE. */
  public static final String BRASIZE = "BraSize";

  /** The constant PANTEESIZE. */
  public static final String PANTEESIZE = "PanteeSize";

  /** The constant SIZE. */
  public static final String SIZE = "Size";

  /** The constant BRAS. */
  public static final String BRAS = "Bras";

  /** The constant PANTEES. */
  public static final String PANTEES = "Panties";

  /** The constant SELECT_SIZE. */
  public static final String SELECT_SIZE = "Select a Size";

  /** The constant WRITE_REVIEW_OVERLAY. */
  public static final String WRITE_REVIEW_OVERLAY = "Write_Review_Overlay";

  /** The constant WRITE_REVIEW. */
  public static final String WRITE_REVIEW = "Write_Review";

  /** The constant PRODUCTID. */
  public static final String PRODUCTID = "ProductID";

  /** The constant CATALOGUETYPE. */
  public static final String CATALOGUETYPE = "CatalogueType";

  /** The constant ABCBUCKET. */
  public static final String ABCBUCKET = "ABCBUCKET";

  /** The constant SPARANTHESIS. */
  public static final String SPARANTHESIS = "(";

  /** The constant BSLASH. */
  public static final String BSLASH = "\\";

  /** The constant SFLOWER. */
  public static final String SFLOWER = "{";

  /** The constant NEWLINE. */
  public static final String NEWLINE = "\n";

  /** The constant INVERTEDCOMMA. */
  public static final String INVERTEDCOMMA = "\"";

  /** The constant COLON. */
  public static final String COLON = ":";

  /** The constant DATA. */
  public static final String DATA = "data";

  /** The constant PRIVACYPOLICY. */
  public static final String PRIVACYPOLICY = "privacypolicy";

  /** The constant HEADER. */
  public static final String HEADER = "header";

  /** The constant MENUNAV. */
  public static final String MENUNAV = "menunav";

  /** The constant TOPNAV. */
  public static final String TOPNAV = "topnav";

  /** The constant TREENAV. */
  public static final String TREENAV = "treenav";

  /** The constant FOOTER. */
  public static final String FOOTER = "footer";

  /** The constant NAV. */
  public static final String NAV = "nav";

  /** The constant CPARANTHESIS. */
  public static final String CPARANTHESIS = ")";

  /** The constant CFLOWER. */
  public static final String CFLOWER = "}";

  /** The constant SEMICOLON. */
  public static final String SEMICOLON = ";";

  /** The constant JSONPCALLBACK. */
  public static final String JSONPCALLBACK = "jsonPCallBack";

  /** The constant JSNAV. */
  public static final String JSNAV = "/jsnav";

  /** The constant PRIVACYSECURITY. */
  public static final String PRIVACYSECURITY = "/privacy-and-security";

  /** The constant NAVSTART. */
  public static final String NAVSTART = "<nav id='nav-primary' class='fabric'>";

  /** The constant NAVEND. */
  public static final String NAVEND = "</nav>";

  /** The constant BANNERTOP. */
  public static final String BANNERTOP = "bannertop";

  /** The constant BANNERBOTTOM. */
  public static final String BANNERBOTTOM = "bannerbottom";

  /** The constant MAIN. */
  public static final String MAIN = "main";

  /** The constant SUB. */
  public static final String SUB = "sub";

  /** The constant SUBDISTORTION. */
  public static final String SUBDISTORTION = "subdistortion";

  /** The constant SUBSTANDARD. */
  public static final String SUBSTANDARD = "substandard";

  /** The constant SUBDISTORTIONTALL. */
  public static final String SUBDISTORTIONTALL = "subdistortiontall";

  /** The constant SUBDISTORTIONWIDE. */
  public static final String SUBDISTORTIONWIDE = "subdistortionwide";

  /** The constant SELECT_COLLECTION. */
  public static final String SELECT_COLLECTION = "Select a Collection";

  /** The constant TIMEBOX_DATEFORMAT. */
  public static final String TIMEBOX_DATEFORMAT = "yyyy-MM-dd HH:mm:ss";

  /** The constant MOTIONPOINT_DATEFORMAT. */
  public static final String MOTIONPOINT_DATEFORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

  /** The constant OFFER_DATEFORMAT. */
  public static final String OFFER_DATEFORMAT = "yyyy-MM-dd'T'HH:mm:ss";

  /** The constant CATALOGUE_PAGE. */
  // Catalog constants
  public static final String CATALOGUE_PAGE = "catalogue";

  /** The constant CATALOGUE_LIST. */
  public static final String CATALOGUE_LIST = "list";

  /** The constant CATALOGUE_CONFIG. */
  public static final String CATALOGUE_CONFIG = "config";

  /** The constant CATALOGUE_TOC. */
  public static final String CATALOGUE_TOC = "toc";

  /** The constant TABLEOFCONTENTS. */
  public static final String TABLEOFCONTENTS = "tableofcontents";

  /** The constant CONFIGBOOK. */
  public static final String CONFIGBOOK = "configbook";

  /** The constant BANNER. */
  public static final String BANNER = "banner";

  /** The constant DASHBOARD_IMAGE. */
  public static final String DASHBOARD_IMAGE = "dashboard";

  /** The constant DASHBOARD_IMAGE_PINK. */
  public static final String DASHBOARD_IMAGE_PINK = "dashboardpink";

  /** The constant POPUNDER. */
  public static final String POPUNDER = "vsPopUnder";

  /** The constant TEXTSUB. */
  public static final String TEXTSUB = "textsub";

  /** The constant LARGE_VIEW. */
  public static final Object LARGE_VIEW = "Large View";

  /** The constant SUBBOTTOMBANNER. */
  public static final String SUBBOTTOMBANNER = "subbottombanner";

  /** The constant SUBBOTTOM. */
  public static final String SUBBOTTOM = "subbottom";

  /** The constant GC_SECRETREWARDS_HELPTXT. */
  public static final String GC_SECRETREWARDS_HELPTXT = "Gift Card and Secret Reward Help";

  /** The constant GC_HELPTXT. */
  public static final String GC_HELPTXT = "Gift Card Help";

  /** The constant CATEGORY. */
  public static final String CATEGORY = "CATEGORY";

  /** The constant CATEGORY_SEARCH. */
  public static final String CATEGORY_SEARCH = "Category";

  /** The constant CONTACT. */
  public static final String CONTACT = "contact";

  /** The constant ORIGPATH. */
  public static final String ORIGPATH = "origPath";

  /** The constant STORE_LOCATOR. */
  public static final String STORE_LOCATOR = "store-locator";

  /** The constant OS. */
  public static final String OS = "OS";

  /** The constant RP_MEDIA. */
  public static final String RP_MEDIA = "RP_MEDIA";

  /** The constant SCRN_SIZE_SMALL. */
  public static final String SCRN_SIZE_SMALL = "small";

  /** The constant SCRN_SIZE_MEDIUM. */
  public static final String SCRN_SIZE_MEDIUM = "medium";

  /** The constant SCRN_SIZE_LARGE. */
  public static final String SCRN_SIZE_LARGE = "large";

  /** The constant OFFERCODES. */
  public static final String OFFERCODES = "offercodes";

  /** The constant DEFAULT_CURRENCYCODE. */
  public static final String DEFAULT_CURRENCYCODE = "USD";

  /** The constant USD_SYMBOL. */
  public static final String USD_SYMBOL = "$";

  /** The constant SPECIAL_TOP_BOTTOM. */
  public static final String SPECIAL_TOP_BOTTOM = "SpecialTopBottom";

  /** The constant DEFAULT_COUNTRYCODE. */
  public static final String DEFAULT_COUNTRYCODE = "US";

  /** The constant UNIT_INCH. */
  public static final String UNIT_INCH = "in";

  /** The constant UNIT_CENTIMETER. */
  public static final String UNIT_CENTIMETER = "cm";

  /////////////////////////////////////////////////////////////
  // Certona attributes //
  ////////////////////////////////////////////////////////////
  public static final String CONTEXTPATH_VS = "vs";
  /**
   * Key strings. Changing a value changes the key, so every place that writes a key and every
   * place that reads it must use the same text.
   */
  public static final String PERSONALIZED_PRODUCTS = "recommended";
  public static final String RECENTLY_VIEWED_PRODUCTS = "recentlyViewed";
  public static final String CERTONA_METRICS_RECOMMENDED_ITEMS = "recItems";
  public static final String CERTONA_METRICS_PAGE_ID = "page_id";
  public static final String PERSONALIZED_PAGE = "isPersonalizedPage";
  public static final String LANDING_PERSONALIZARION_CLASS_NAME = "view-gallery";
  public static final String COLLECTION_CERTONA_REC_ITEMS = "collectionCertonaRecItems";
  public static final String COLLECTION_CERTONA_PAGE_ID = "collectionCertonaPageId";
  /**
   * Distinct from JSNAV ("/jsnav"). This one is a key, not a path.
   */
  public static final String JSNAVString = "jsNavString";

  /**
   * RATINGS and CTC both hold "B" and COLLECTION_PRICING holds "A". These are single letters,
   * unlike the "A|B" style pairs below.
   */
  public static final String RATINGS_TEST_VERSION = "B";
  public static final String CTC_TEST_VERSION = "B";
  public static final String COLLECTION_PRICING_TEST_VERSION = "A";

  public static final String CATEGORYHEADER = "categoryheader";
  /**
   * Same value as TABLET, so either constant matches the same device string.
   */
  public static final String DEVICE_IPAD = "tablet";
  public static final String THEME = "theme";
  public static final String STANDARD = "Standard";
  /**
   * Starts with an escaped ampersand for HTML markup. Placed in a raw URL, the "&amp;" would stay
   * literal.
   */
  public static final String QUICKVIEW = "&amp;quickView=true";
  public static final String SITEMAP = "site-map";
  public static final String GIFT_WRAP = "gift-wrap";
  public static final String GIFT_CARDS = "gift-cards";
  public static final String GIFT_CARD = "gift-card";
  public static final String PINK_VS = "pink-vs";
  public static final String CATALOGUE_REQUEST = "catalogue-request";
  /**
   * BRA_PERFECT_FIT, SPORT_BRA_PERFECT_FIT and PINK_BRA_PERFECT_FIT share this value. Changing one
   * does not change the others.
   */
  public static final String BRA_PERFECT_FIT = "find-your-perfect-fit";
  public static final String BRA_BOUTIQUE = "personal-bra-boutique";
  public static final String SPORT_BRA_PERFECT_FIT = "find-your-perfect-fit";
  public static final String PINK_BRA_PERFECT_FIT = "find-your-perfect-fit";
  public static final String BV_VS_SECRET_KEY = "YOUR_BV_SECRET_KEY";
  public static final String BV_ROOT_FOLDER_VALUE = "9519-en_us";
  /**
   * Held as a string, so it must be parsed before it can be used as a number.
   */
  public static final String EXECUTION_TIMEOUT_VALUE = "1500";
  public static final String ENVIRONMENT_AUTHORING = "Authoring";
  public static final String BRAEXP = "braExperience";
  /**
   * Relative path with no leading slash, like PINK_GIFTS below.
   */
  public static final String GIFTS = "gifts/gift-cards";
  public static final String PINK_GIFTS = "pink/gift-cards";
  public static final String CURRENCY_DETAILS = "currency-details";
  public static final String CHECKED = "checked";
  public static final String METRICS = "metrics";

  public static final String LOCALHOST = "localhost";

  // Featured Products
  public static final String FEATURE = "feature";
  public static final String LOADED_BACKUP_FEATURE = "loadedBackUpFeature";

  public static final String SEARCH_A = "searchA";

  public static final String SEARCH_B = "searchB";

  public static final String KWSEARCHABTEST = "kwSearchABTest";

  public static final String SPCALLNAVS = "SpecialAllNavs";

  public static final String ACTIVE = "active";

  public static final String ALLATONCE = "allatonce";

  public static final String UNKNOWN = "unknown";

  /**
   * Spring MVC treats a view name with this prefix as a server-side forward to the path that
   * follows. The path is appended directly, e.g. "forward:/home".
   */
  public static final String FORWARD = "forward:";

  /**
   * HTTP header names are case-insensitive, so the lowercase "t" still matches "Content-Type".
   */
  public static final String CONTENT_TYPE = "Content-type";

  public static final String WHATS_NEW = "whats-new";

  public static final String REDIRECT = "redirect";

  public static final String STATUS_CODE = "statuscode";

  public static final String APPLICATION_JSON = "application/json";

  public static final String SITENAME = "siteName";

  public static final String SIGNINPROMPT = "vsSigninPrompt";

  /**
   * Read as a regular expression, "A|B" matches "A" or "B". String.split also takes a regex, so
   * splitting on a literal pipe needs it escaped.
   */
  public static final String AB_TEST_VERSION = "A|B";

  public static final String CD_TEST_VERSION = "C|D";

  public static final String EF_TEST_VERSION = "E|F";

  public static final String SPORT = "sport";

  /**
   * Uppercase context codes. Equality checks against them are case-sensitive.
   */
  public static final String SPORTBOUTIQUECONTEXT = "VSX";

  public static final String VSBOUTIQUECONTEXT = "VS";

  public static final String PINKBOUTIQUECONTEXT = "PINK";

  public static final String SWIM = "swimwear";

  public static final String SWIMBOUTIQUECONTEXT = "SWIM";

  public static final String DOT_TITLE = ".title";

  public static final String DOT_BODY = ".body";

  /**
   * Boolean.parseBoolean accepts "true" in any case, while equals against this constant does not.
   */
  public static final String STRING_TRUE = "true";

  public static final String STRING_FALSE = "false";

  /**
   * Raw ampersand for URLs. AMPERSAND holds the escaped HTML entity instead.
   */
  public static final String AND = "&";

  public static final String GET = "GET";

  /**
   * An inverted left bracket ("[") character.
   */

  public static final String INVERTED_LEFT_BRACKET = "\\[";

  /**
   * An inverted right bracket ("]") character.
   */

  public static final String INVERTED_RIGHT_BRACKET = "\\]";

  /** The Fitquiznohistory constant. */
  public static final String FITQUIZNO = "Fit Quiz No";

  /** The Fitquiznolessthan6months constant. */
  public static final String FITQUIZLESS6 = "Fit Quiz Less than 6 Months";

  /** The Fitquiznomorethan6months constant. */
  public static final String FITQUIZMORE6 = "Fit Quiz Over 6 Months";

  /** The Boutiquenohistory constant. */
  public static final String BOUTIQUENO = "Boutique No";

  /** The Boutiqueyeshistory constant. */
  public static final String BOUTIQUEYES = "Boutique Yes";

  /** The Accountsignedin constant. */
  public static final String ACCOUNT_SIGNED_IN = "Account Signed In";

  /** The Accountsignedout constant. */
  public static final String ACCOUNT_SIGNED_OUT = "Account Signed Out";

  /** The Boutique constant. */
  public static final String BOUTIQUE = "Boutique";

  /** The Fitquizprofile constant. */
  public static final String FIT_QUIZ = "Fit Quiz";

  /** The Unknown Bra size constant. */
  public static final String NONE = "none";

  /** The Unknown Panty size constant. */
  public static final String ALL_ALL_D = "\",\"ALL\",\"ALL\",\"D\"";

  /** Common Information. */
  public static final String BRAND = "Brand";

  /**
   * Attribute labels matched by exact text and case.
   */
  public static final String SWELL = "Swell";

  public static final String STYLE = "Style";

  public static final String COLOR = "Color";

  public static final String SCENT = "Scent";

  public static final String AESTHETIC = "Aesthetic";

  /** The std domain. */
  @Value("#{delvprops.stdDomain}")
  public String stdDomain;

  /** The domain. */
  @Value("#{delvprops.domain}")
  public String domain;

  /** The media. */
  @Value("#{delvprops.media}")
  public String media;

  /** The no image asset id. */
  @Value("#{delvprops.noImageAssetId}")
  public String noImageAssetId;

  /** The securemedia. */
  @Value("#{delvprops.securemedia}")
  public String securemedia;

  /** The opemailmedia. */
  @Value("#{delvprops.opemailmedia}")
  public String opemailmedia;

  /**
   * Spring fills this field from the delvprops bean when this singleton is created. It is public
   * and non-final, so any write replaces the value for every user of the bean.
   */
  @Value("#{delvprops.coreMetrics}")
  public String coreMetrics;

  @Value("#{delvprops.cmcitag}")
  public String cmcitag;

  @Value("#{delvprops.environment}")
  public String environment;

  /**
   * Held as text. The DESKTOP and DESKTOP_REQUEST constants differ in case, so any comparison must
   * pick the right one.
   */
  @Value("#{delvprops.desktop}")
  public String desktop;

  /**
   * Becomes a path segment in getStaticURI, so a change here changes every static resource URI
   * built from it.
   */
  @Value("#{delvprops.svnRevision}")
  public String svnRevision;

  // Image Path
  @Value("#{delvprops.imagepath}")
  public String imageFeaturePath;

  @Value("#{delvprops.apppath}")
  public String imageAppPath;

  /**
   * Only the text "true", in any letter case, switches getStaticURI to the plain "/resources"
   * path. Null, blank or any other text selects the build path.
   */
  @Value("#{delvprops.staticDebug}")
  public String staticDebug;

  @Value("#{delvprops.staticLocation}")
  public String staticLocation;

  @Value("#{delvprops.bazaarVoiceJs}")
  public String bazaarVoiceJs;

  @Value("#{delvprops.tealiumJs}")
  public String tealiumJs;

  /**
   * Held as text rather than a boolean, so callers decide how to read it.
   */
  @Value("#{delvprops.spanish}")
  public String spanish;

  /**
   * Held as text rather than a boolean. setClickToChat can replace it at run time.
   */
  @Value("#{delvprops.clickToChat}")
  public String clickToChat;

  /**
   * Gets std domain.
   *
   * @return the std domain
   */
  public String getStdDomain() {
    return stdDomain;
  }

  /**
   * Gets domain.
   *
   * @return the domain
   */
  public String getDomain() {
    return domain;
  }

  /**
   * Gets media.
   *
   * @return the media
   */
  public String getMedia() {
    return media;
  }

  /**
   * Gets no image asset id.
   *
   * @return the no image asset id
   */
  public String getNoImageAssetId() {
    return noImageAssetId;
  }

  /**
   * Sets no image asset id.
   *
   * @param noImageAssetId the no image asset id
   */
  public void setNoImageAssetId(String noImageAssetId) {
    // Replaces the value on the shared singleton, so every later reader sees the new id.
    this.noImageAssetId = noImageAssetId;
  }

  /**
   * Gets securemedia.
   *
   * @return the securemedia
   */
  public String getSecuremedia() {
    return securemedia;
  }

  /**
   * Gets opemailmedia.
   *
   * @return the opemailmedia
   */
  public String getOpemailmedia() {
    return opemailmedia;
  }

  /**
   * Gets core metrics.
   *
   * @return the core metrics
   */
  public String getCoreMetrics() {
    return coreMetrics;
  }

  /**
   * Gets cmcitag.
   *
   * @return the cmcitag
   */
  public String getCmcitag() {
    return cmcitag;
  }

  /**
   * Gets environment.
   *
   * @return the environment
   */
  public String getEnvironment() {
    return environment;
  }

  /**
   * Gets desktop.
   *
   * @return the desktop
   */
  public String getDesktop() {
    return desktop;
  }

  /**
   * Gets svn revision.
   *
   * @return the svn revision
   */
  public String getSvnRevision() {
    return svnRevision;
  }

  /**
   * Gets image feature path.
   *
   * @return the image feature path
   */
  public String getImageFeaturePath() {
    return imageFeaturePath;
  }

  /**
   * Gets image app path.
   *
   * @return the image app path
   */
  public String getImageAppPath() {
    return imageAppPath;
  }

  /**
   * Gets static debug.
   *
   * @return the static debug
   */
  public String getStaticDebug() {
    return staticDebug;
  }

  /**
   * Gets static uri.
   *
   * @return the static uri
   */
  public String getStaticURI() {
    // With staticDebug set to "true" this returns "/resources". Otherwise it returns "/build/" +
    // svnRevision + "/resources", e.g. svnRevision "1234" gives "/build/1234/resources". A null
    // svnRevision puts the literal text "null" into the path.
    return Boolean.parseBoolean(staticDebug) ? STATICURI : "/build/" + svnRevision + STATICURI;
  }

  /** Gets static location. */
  public String getStaticLocation() {
    return staticLocation;
  }

  /**
   * Gets bazaar voice js.
   *
   * @return the bazaarVoiceJs
   */
  public String getBazaarVoiceJs() {
    return bazaarVoiceJs;
  }

  /**
   * Gets tealium js.
   *
   * @return the tealiumJs
   */
  public String getTealiumJs() {
    return tealiumJs;
  }

  /**
   * Gets spanish.
   *
   * @return the spanish
   */
  public String getSpanish() {
    return spanish;
  }

  /**
   * Gets clickToChat.
   *
   * @return the clickToChat
   */
  public String getClickToChat() {
    return clickToChat;
  }

  /**
   * Sets clickToChat.
   *
   * @param clickToChat the clickToChat
   */
  public void setClickToChat(String clickToChat) {
    // Replaces the value on the shared singleton, so every later reader sees the new setting.
    this.clickToChat = clickToChat;
  }

}
