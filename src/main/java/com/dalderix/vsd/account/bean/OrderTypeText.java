/*
 * Maps one-letter order type codes, plus the word BLANK, to display descriptions through a lazily
 * built code map that falls back to BLANK. Separately, isReturn checks a description, not a code,
 * against the descriptions of the return-type constants.
 */
package com.dalderix.vsd.account.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum OrderTypeText {

    PHONE ("P", "Phone Order"),
    MAIL_FAX ("M", "Mail/Fax Order"),
    FAX("F", "Fax Order"),
    INTERNET ("I", "Internet Order"),
	SOOSORDER ("S", "Store Order"),                                                              
    EXCHANGE("E", "Exchange"),
    ESHOPEXCHANGE("T", "Exchange"),                                                               
    RETURN ("R","Return"),
    ESHOPRETURN("U", "Return"),
    BACKORDER ("B", "Back Order"),
    ESHOP("N", "Internet Order") ,
    BORISORDER("X","BORIS Order"),
    /**
     * Fallback for unknown codes; its description is a single space.
     */
    BLANK("BLANK", " ");
       

            private String typeCode;
            private String description;
            private static volatile Map<String, OrderTypeText> mapping;
            /**
             * Holds the descriptions Return, BORIS Order and Return, so isReturn matches both
             * RETURN and ESHOPRETURN through their shared text.
             */
            public static final String[] INCLUDE_IN_RETURNS =  {RETURN.getDescription(),BORISORDER.getDescription(),ESHOPRETURN.getDescription()};
    		/**
    		 * Replaced by the static block below, which runs after this initialiser; the list then
    		 * becomes a fixed-size view of the array above.
    		 */
    		private static List<String> INCLUDE_IN_RETURNS_LIST = new ArrayList<String>();
            
                        OrderTypeText(String status, String desc) {
                                    this.typeCode = status;
                                    this.description = desc;
                                    
                        }

                        public static OrderTypeText getStatus(String status) {
                                    // Same lazy pattern as OrderStatusText: the map is built in a
                                    // local variable and published by one volatile write.
                                    if (mapping == null) {
                                                initMapping();
                                    }
                                    // A null or unknown code, such as Z, returns BLANK.
                                    OrderTypeText result = mapping.get(status);
                                    if (result == null) {
                                                result = mapping.get("BLANK");
                                    }
                                    
                                    return result;
                        }
                        private static void initMapping() {
                                    Map<String, OrderTypeText> built = new HashMap<String, OrderTypeText>();
                                    for (OrderTypeText s : values()) {
                                                built.put(s.typeCode, s);
                                                
                                    }
                                    mapping = built;
                        }
                        static{
                            INCLUDE_IN_RETURNS_LIST = Arrays.asList(INCLUDE_IN_RETURNS);        	
                    }
                        public final String getStatusCode() {
                                    return typeCode;
                        }

                        public final String getDescription() {
                                    return description;
                        }
                        
            			/**
            			 * E.g. Return gives true and Exchange gives false; matching is exact and
            			 * case-sensitive.
            			 */
            			public static boolean isReturn(String description){
            				return INCLUDE_IN_RETURNS_LIST.contains(description);
            			}
                        }
