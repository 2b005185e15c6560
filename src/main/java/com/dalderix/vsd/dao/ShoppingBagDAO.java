package com.dalderix.vsd.dao;

import com.lb.cache.shoppingbag.ShoppingBagAPI;
import com.lb.data.shopping.DealItems;
import com.lb.data.shopping.ShoppingBag;

import org.springframework.stereotype.Service;

/**
 * Data access for methods available in ShoppingBagAPI cache.
 * @see ShoppingBagAPI
 *
 */
@Service
public class ShoppingBagDAO {

	/**
	 * The field is static, so one ShoppingBagAPI serves all ShoppingBagDAO instances.
	 */
	private static ShoppingBagAPI shoppingBagAPI = new ShoppingBagAPI();

	public ShoppingBagDAO() {
	}

	/**
	 * Get ShoppingBag from ShoppingBag Cache
	 * 
	 * @param mUid
	 * @param mOrdComplete
	 * @param mOrdNbr
	 * @return
	 */
	public ShoppingBag getShoppingBag(String mUid, char mOrdComplete, long mOrdNbr) {
		// A bag is addressed by uid, order-complete flag and order number. removeShoppingBag needs
		// the same three values.
		return shoppingBagAPI.getShoppingBag(mUid, mOrdComplete, mOrdNbr);
	}
	
	/**
	 * Put ShoppingBag into ShoppingBag Cache
	 * @param sb
	 */
	public void putShoppingBag(ShoppingBag sb) {
		shoppingBagAPI.putShoppingBag(sb);
	}
	
	/**
	 * Remove ShoppingBag from ShoppingBag Cache
	 * @param mUid
	 * @param mOrdComplete
	 * @param mOrdNbr
	 */
	public void removeShoppingBag(String mUid, char mOrdComplete, long mOrdNbr) {
		// Removal goes through removeByKey with the same three values that getShoppingBag takes.
		shoppingBagAPI.removeByKey(mUid, mOrdComplete, mOrdNbr);
	}
	
	/**
	 * Get DealItems from ShoppingBag Cache
	 * @param uid
	 * @return
	 */
	public DealItems getDealItems(String uid) {
		return shoppingBagAPI.getDealItems(uid);
	}
	
	/**
	 * Put DealItems into ShoppingBag Cache
	 * @param dealItems
	 */
	public void putDealItems(DealItems dealItems) {
		shoppingBagAPI.putDealItems(dealItems);
	}
}
