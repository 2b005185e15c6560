/*
 * SKU lookups go to a SkuAPIImpl held as a SkuAPI, and store-SKU cache clearing goes to a
 * StoreSkuAPI; both are static and shared by every SkuDAO. Methods that take a single catalog code
 * wrap it in a new one-element HashSet, because the SkuAPI methods they call take a set of codes.
 * The Set-taking overload of getAllSkus passes its set straight through. getSku is the only method
 * that changes an argument before forwarding it.
 */
package com.dalderix.vsd.dao;

import com.lb.cache.sku.SkuAPI;
import com.lb.cache.sku.SkuAPIImpl;
import com.lb.cache.sku.StoreSkuAPI;
import com.lb.data.sku.Fluff;
import com.lb.data.sku.Sku;
import com.lb.data.sku.SkuPrice;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

@Service
public class SkuDAO {
	private static SkuAPI skuAPI = new SkuAPIImpl();
	private static StoreSkuAPI storeSkuAPI = new StoreSkuAPI();

	public SkuDAO() {
	}

	/**
	 * Get a single sku. Item 6001 is always looked up with size code "OS".
	 * */
	public Sku getSku(String mCtlgcde, String mItemnbr, String mColorcde, String mSizecde) {
		
		// mItemnbr must not be null, since equals is called on it. For item "6001" the size code
		// is replaced with "OS" whatever the caller passed: ("C1","6001","RED","M") is looked up
		// as ("C1","6001","RED","OS"). Only the local parameter changes.
		if (mItemnbr.equals("6001")) {
			mSizecde = "OS";
		}
		
		Sku sku = skuAPI.getSku(mCtlgcde, mItemnbr, mColorcde, mSizecde);
		
		return sku;
	}
	
	public Set<Sku> getAllSkusByItemNumbers (String ctlgCde, Set<String> itemNbr) {
		Set<String> ctlgCdes = new HashSet<String>(); 
		ctlgCdes.add(ctlgCde);
		return skuAPI.getSkusByCtlgCdeItemNbr(ctlgCdes, itemNbr);
		
	}

	public Set<Sku> getAllSkus (String ctlgCde, Set<String> itemNbrs, Set<String> colorCdes, Set<String> sizeCdes) {
		Set<String> ctlgCdes = new HashSet<String>(); 
		ctlgCdes.add(ctlgCde);
		return skuAPI.getSkus(ctlgCdes, itemNbrs, colorCdes, sizeCdes);
	}
	
	public Set<Sku> getAllSkus (Set<String> skuKeySet) {

		return skuAPI.getSkus(skuKeySet);
	
	}
	
	public Set<Sku> getAllSkus (Set<String> ctlgCde, Set<String> itemNbrs, Set<String> colorCdes, Set<String> sizeCdes) {
		return skuAPI.getSkus(ctlgCde, itemNbrs, colorCdes, sizeCdes);
	}
	
	public Set<Integer> getClassCodes (String ctlgCde, Set<String> itemNbrs) {
		Set<String> ctlgCdes = new HashSet<String>(); 
		ctlgCdes.add(ctlgCde);
		return skuAPI.getClassCodes(ctlgCdes, itemNbrs);
	}
	
	public Map<Integer, Fluff> getFluff (Set<Integer> classCodes) {
		return skuAPI.getFluff(classCodes);
	}
	
	public Map<String, SkuPrice> getSkuPrice (String ctlgCde, Set<String> itemNbrs) {
		Set<String> ctlgCdes = new HashSet<String>(); 
		ctlgCdes.add(ctlgCde);
		return skuAPI.getSkusPriceMap(ctlgCdes, itemNbrs);
	}

	public Map<String, String> getSkuDisc(Set<String> keys) {
		return skuAPI.getSkuDisc(keys);
	}
	
	public Set<String> getItemHeirarchySellingNumbers (Set<String> itemNbrs) {
		return skuAPI.getItemHeirarchySellingNbrs(itemNbrs);
	}
	
	public List<String> getSellingItemNbrsByLegacyRoot (String rootItemNumber) {
		return skuAPI.getSellingItemNbrsByLegacyRoot(rootItemNumber);
	}
	
	public String getRootByLegacySellingItemNbr (String itemNbr) {
		
		return skuAPI.getRootByLegacySellingItemNbr(itemNbr);
	}

	/**
	 * Clears both store SKU caches in sequence; if the first call throws, the second does not run.
	 */
	public void clearStoreSkuModelCaches() {
		storeSkuAPI.clearSkuInfoModel();
        storeSkuAPI.clearItemImageAssoc();

	}

}
