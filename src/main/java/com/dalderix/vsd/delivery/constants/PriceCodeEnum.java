/*
 * Maps single-letter price codes to an order from 1 to 7, in declaration order from REGULAR to
 * VALUE. A static block fills a shared code-to-order map once all constants exist, and
 * getOrderFromPriceCode looks codes up in that map.
 */
package com.dalderix.vsd.delivery.constants;

import java.util.HashMap;
import java.util.Map;

/** The enum Price code. */
public enum PriceCodeEnum {
	
	
    REGULAR("R",1),
    MULTIPRICE("M",2),
    SPECIAL("P",3),
    SALE("S",4),
    WASSALE("W",5),
    CLEARANCE("C",6),
    VALUE("V",7);
    
    private static Map<String,Integer> priceMap = new HashMap<String,Integer>();
    
    static{
    	for(PriceCodeEnum item: values()){
    		priceMap.put(item.getPriceCode(), item.getOrder());
    	}
    }
    
    PriceCodeEnum(String priceCode,Integer order){
    	this.priceCode=priceCode;
    	this.order=order;
    }
    /**
     * Unknown or null codes give -1, so "S" gives 4 and "X" gives -1.
     */
    public static Integer getOrderFromPriceCode(String priceCode){
    	return priceMap.get(priceCode)!=null?priceMap.get(priceCode):-1;
    	
    }
    
	
	private String priceCode;
	private Integer order;
	
	
	public String getPriceCode() {
		return priceCode;
	}
	public void setPriceCode(String priceCode) {
		this.priceCode = priceCode;
	}
	public Integer getOrder() {
		return order;
	}
	public void setOrder(Integer order) {
		this.order = order;
	}
	   
   
    
}
