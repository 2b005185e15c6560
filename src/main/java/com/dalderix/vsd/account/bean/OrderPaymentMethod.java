/*
 * Maps the one-character payment codes on order payment records to enum constants and turns a
 * payment into display text. Each constant stores its code as a one-letter string and an optional
 * display name. getProviderFullName falls back to a name built from the constant itself, and some
 * constants override it. The static sets and the code array sort methods into return, card and
 * payment-total groups, and getText checks them in turn to pick the label shown for a payment.
 */
package com.dalderix.vsd.account.bean;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.WordUtils;

public enum OrderPaymentMethod {
    CASH('$'),
    REFUND_CREDIT('-'),
    AMERICAN_EXPRESS('A'),
	SH_REFUND('B') {
		@Override
		public String getProviderFullName() {
			return "Shipping &amp; Handling Credit";
		}
	},
	SPECIAL_OFFER('C'),
	DISCOVER('D'),
	EXCHANGE_SPECIAL_OFFER('E') {
		@Override
		public String getProviderFullName() {
			return "Special Offer";
		}
	},
	NON_REFUNDABLE_CREDIT('F') {
		@Override
		public String getProviderFullName() {
			return "Non-Refund Credit Memo";
		}
	},
	GIFT_CARD('G') {
		@Override
		public String getProviderFullName() {
			return "eGift/Gift Cards";
		}
	},
	REBATE('I'),
	JCB_CREDIT_CARD('J') {
		@Override
		public String getProviderFullName() {
			return "JCB Card";
		}
	},
	CHECK('K',"Check"),
	LIMITED_CARD('L') {
		@Override
		public String getProviderFullName() {
			return "Limited Card";
		}
	},
	MASTER_CARD('M',"MasterCard"),
	GC_NON_REFUNDABLE('N'),
	OVERSOLD('O'),
	MERCHANDISE_CREDIT('P'),
	MONEY_ORDER('Q'),
	ALTERNATE_PAYMENT('R'),
	MANUAL_DISCOUNT('S') {
		@Override
		public String getProviderFullName() {
			return "Special Offer";
		}
	},
	CUSTOMER_APPRECIATION('U') {
		@Override
		public String getProviderFullName() {
			return "Example Store Funds";
		}
	},
	VISA_CARD('V',"Visa"),
	VSC_CARD('Z') {
		@Override
		public String getProviderFullName() {
			return "Example Store Card";
		}
	},
	ESHOP('H',"eShopWorld"),
	PAYPAL('T',"PayPal"),
	BORIS_RETURNS('W'),
	BORIS_RETURNS1('X'),
    ;


	/**
	 * Single-letter code such as "V", unique across the constants as declared; it is the key in
	 * PAYMENT_CODE_TO_TYPE, so a repeated code would leave only the later constant reachable by
	 * lookup.
	 */
	private final String paymentCode;
	/**
	 * Empty when the one-argument constructor was used, which makes getProviderFullName derive the
	 * name from the constant.
	 */
	private final String providerFullName;
	private static final Map<String, OrderPaymentMethod> PAYMENT_CODE_TO_TYPE = new TreeMap<String, OrderPaymentMethod>();
	public static final Set<OrderPaymentMethod> RETURN_TYPES = EnumSet.of(OVERSOLD, MERCHANDISE_CREDIT,BORIS_RETURNS,BORIS_RETURNS1);
	public static final Set<OrderPaymentMethod> CARD_TYPES = EnumSet.of(AMERICAN_EXPRESS,DISCOVER,JCB_CREDIT_CARD,LIMITED_CARD,MASTER_CARD,VISA_CARD,VSC_CARD);
	/**
	 * Holds payment codes, not constants, so callers test a raw code string through
	 * isIncludedInPaymentTotal; it contains the card codes plus PayPal, check, rebate and
	 * eShopWorld.
	 */
	public static final String [] INCLUDE_IN_PAYMENT_TOTAL =  {AMERICAN_EXPRESS.getPaymentCode(), DISCOVER.getPaymentCode(),
		JCB_CREDIT_CARD.getPaymentCode(), LIMITED_CARD.getPaymentCode(), MASTER_CARD.getPaymentCode(), VISA_CARD.getPaymentCode(),
		VSC_CARD.getPaymentCode(), PAYPAL.getPaymentCode(),CHECK.getPaymentCode(),REBATE.getPaymentCode(),ESHOP.getPaymentCode()};

	/**
	 * Fixed-size view backed by the array above, so changing an array element also changes what
	 * isIncludedInPaymentTotal reports.
	 */
	private static List<String> INCLUDE_IN_PAYMENT_TOTAL_LIST = Arrays.asList(INCLUDE_IN_PAYMENT_TOTAL);
	public static final String FORMAT_CREDIT_CARD_PAYMENT_TEXT ="%s ending in %s";
	public static final String FORMAT_GENERIC_PAYMENT_TEXT ="%s";
	

	static {
        // Runs after the enum constants and the map field are initialised, so every code is in the
        // map before any lookup.
        for (OrderPaymentMethod payMethod : OrderPaymentMethod.values()) {
                PAYMENT_CODE_TO_TYPE.put(payMethod.getPaymentCode(), payMethod);
        }
	}

	OrderPaymentMethod(char payCode)
    {
        this(payCode,"");
    }

    OrderPaymentMethod(char payCode, String providerName) {
        paymentCode = String.valueOf(payCode);
        providerFullName = providerName;
	}

	public String getPaymentCode() {
		return paymentCode;
	}
	
	public String getProviderFullName() {    	
    	// For example AMERICAN_EXPRESS becomes AMERICAN EXPRESS after the underscore swap and then
    	// American Express; MONEY_ORDER becomes Money Order.
    	return  ("".equals(providerFullName))?WordUtils.capitalizeFully(this.toString().replace("CARD","").replace('_', ' ')):providerFullName;               
	}
    
	/**
	 * True for the 13 constants listed, none of which is in CARD_TYPES; every other method gives
	 * false.
	 */
	public boolean isFieldPink() {    	
		return (this==OrderPaymentMethod.CUSTOMER_APPRECIATION 		||
				this==OrderPaymentMethod.GC_NON_REFUNDABLE 			||
				this==OrderPaymentMethod.GIFT_CARD 					||
				this==OrderPaymentMethod.REBATE 					||
				this==OrderPaymentMethod.MANUAL_DISCOUNT 			||
				this==OrderPaymentMethod.NON_REFUNDABLE_CREDIT 		||
				this==OrderPaymentMethod.OVERSOLD 					||
				this==OrderPaymentMethod.MERCHANDISE_CREDIT 		||
				this==OrderPaymentMethod.REFUND_CREDIT 				||
				this==OrderPaymentMethod.SH_REFUND  			    ||
				this==OrderPaymentMethod.SPECIAL_OFFER	 			||
				this==OrderPaymentMethod.BORIS_RETURNS 				||
				this==OrderPaymentMethod.BORIS_RETURNS1
                
				);	
		
	}
	
	/**
	 * Takes a raw code: "V" gives true, "$" gives false, and a null or unknown code gives false.
	 */
	public static boolean isIncludedInPaymentTotal(String method){
		return INCLUDE_IN_PAYMENT_TOTAL_LIST.contains(method);
	}

	/**
	 * Returns null for a code that matches no constant; a null code makes the naturally ordered
	 * TreeMap throw NullPointerException.
	 */
	public static OrderPaymentMethod lookupByCode(String method){
		return PAYMENT_CODE_TO_TYPE.get(method);

	}

	 public static String getText(OrderPaymentMethod method,double amt, String last4OfCreditCard,String vdoAllocEntry) {

		 	// The order of checks matters: null first, then return methods, which all show as
		 	// Merchandise Credit, then cards with known digits.
		 	if(null == method){
		 		return "Other Payment";
		 	}
	        if(RETURN_TYPES.contains(method)) {
	                return "Merchandise Credit";
	        }
	        
	        else if(CARD_TYPES.contains(method) && StringUtils.isNotEmpty(last4OfCreditCard)){
	                // E.g. VISA_CARD with 1234 gives Visa ending in 1234; a card with empty digits
	                // falls through to the checks below.
	                return String.format(FORMAT_CREDIT_CARD_PAYMENT_TEXT, method.getProviderFullName(), last4OfCreditCard);
	        }
	        else if("Y".equalsIgnoreCase(vdoAllocEntry))
	                return vdoAllocEntry;
	        // Reached by non-card methods and by cards without digits; e.g. PAYPAL gives PayPal
	        // and DISCOVER gives Discover.
	        return String.format(FORMAT_GENERIC_PAYMENT_TEXT, method.getProviderFullName());
	}
}
