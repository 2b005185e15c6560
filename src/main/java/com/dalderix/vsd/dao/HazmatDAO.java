/*
 * Answers hazardous-shipping and country restriction questions by forwarding to a static shipping
 * cache client. The line-item restriction lookup first resolves the line item to a Sku through the
 * injected SkuDAO. It then hands that Sku's class code, root item number and item number to the
 * same client.
 */
package com.dalderix.vsd.dao;

import com.lb.cache.shipping.ShippingAPI;
import com.lb.data.shipping.HazardousShipping;
import com.lb.data.shipping.ItemRestriction;
import com.lb.data.shopping.LineItem;
import com.lb.data.sku.Sku;
import com.dalderix.vsd.exception.VSDException;

import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HazmatDAO {
 @Autowired
	private SkuDAO skuDAO;
	
	private static ShippingAPI shippingAPI = new ShippingAPI();
	
	public HazardousShipping getHazMat(String itmNbr, char shipCode)
	{
		return shippingAPI.getHazMat(itmNbr,shipCode);
	}

	public Map<String, HazardousShipping> getHazMat(Set<String> itemNbrs, char shipCode) {
		return shippingAPI.getHazMat(itemNbrs,shipCode);
		
	}


	/**
	* If the country is restricted for listed item restrictions
	*/
	public boolean isCntryInRestrList(String countryCde)
	{
		
		return shippingAPI.isCntryInRestrList(countryCde);
		
	}

	public ItemRestriction getRestrObject(String countryCde, LineItem item)
			throws VSDException {

		String sizecode = item.getSizeCde();
		
		// Item number 6001 is looked up with size code OS instead of its own size; this check uses
		// the untrimmed item number, while the lookup below trims every key.
		if(item.getItmNbr().equals("6001"))
			sizecode = "OS";
		
		Sku sku = skuDAO.getSku(item.getCtlgCde().trim(),
					item.getItmNbr().trim(), item.getClrCde().trim(),
					sizecode.trim());
		
		return getRestrObject(countryCde, sku);

	}

	/**
	* gets item restriction objects
	*/
	public ItemRestriction getRestrObject(String countryCde, Sku sku)
	{
		// The restriction is keyed by country plus three Sku fields, so the Sku must carry class
		// code, root item number and item number.
		return shippingAPI.getRestrObject(countryCde, sku.getClassCde(), sku.getRootItemNbr(), sku.getItemNbr());
	}
}
