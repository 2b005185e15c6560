package com.dalderix.vsd.dao;

import com.lb.cache.shipping.ShippingAPI;
import com.lb.data.shipping.DeliveryDate;
import com.lb.data.shipping.GiftCardShippingCost;
import com.lb.data.shipping.GiftWrapMessage;
import com.lb.data.shipping.ShippingCost;
import com.lb.data.shipping.ShippingSchedule;
import com.lb.data.shipping.SkuWme;

import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * Data access for methods available in ShippingAPI class.
 * @see ShippingAPI
 *
 */
@Service
public class ShippingDAO {

/**
 * The field is static and shared by all ShippingDAO instances.
 */
private static ShippingAPI shippingAPI = new ShippingAPI();
	
	public ShippingDAO() {}
	
	/**
	 * Get the active catalog code.
	 * 
	 * @return
	 */
	public String getActiveCtlgCde() {
		return shippingAPI.getActiveCtlgCde();
	}
	
	/*
	 * The method gets the ship schedule from cache for the active catalog code
	 */
	public ShippingSchedule getShipSchd() {
		// Looks up the active catalog code on every call instead of holding one, so the schedule
		// follows whatever code the API reports at that moment.
		return shippingAPI.getShipSchd(getActiveCtlgCde());
	}
	
	public int getShipSchdBySrcCode(String srcCode) {
		
		// Returns a primitive int, while getShipSchd returns a ShippingSchedule.
		return shippingAPI.getShipSchdBySrcCode(srcCode);
	}
	
	public int getSBShipSchd() {
		return shippingAPI.getSBShipSchd();
	}
	
	/**
	 * Get the shipping schedule for the passed catalog code.
	 * 
	 * @param ctlgCde
	 * @return
	 */
	public ShippingSchedule getShipSchd(String ctlgCde) {
		return shippingAPI.getShipSchd(ctlgCde);
	}
	
	/**
	 * Get the delivery date for the ship code and the state code.
	 * 
	 * @param shipCde
	 * @param stateCde
	 * @return
	 */
	public DeliveryDate getDelvDate(char shipCde, String stateCde) {
		return shippingAPI.getDelvDate(shipCde, stateCde);
	}
	
	/**
	 * Get the shipping cost for the shipping schedule number, amount, and
	 * type of shipping.
	 * @param schdNbr
	 * @param amount
	 * @param shipCode
	 * @return
	 */
	public ShippingCost getShipCost(int schdNbr, Double amount, Character shipCode) {
		// amount and shipCode are boxed and go to the API as given. There is no null check here.
		return shippingAPI.getShipCost(schdNbr, amount, shipCode);
	}
	
	/**
	 * Get an individual gift wrap message based on logonId and boxNum
	 * @param logonId
	 * @param boxNum
	 * @return
	 */
	public GiftWrapMessage getGiftWrapMessage(String logonId, Integer boxNum){
		return shippingAPI.getGiftWrapMessage(logonId, boxNum);
	}
	
	/**
	 * Get all the gift wrap messages for a given logonId.
	 * @param logonId
	 * @return
	 */
	public Map<Integer, GiftWrapMessage> getGiftWrapMessages(String logonId){
		return shippingAPI.getGiftWrapMessages(logonId);
	}
	
	/**
	 * Update gift wrap message for a logonId
	 * @param giftwrapmsg
	 * @param logonId
	 */
	public void updateGiftWrapMessage(GiftWrapMessage giftwrapmsg, String logonId){
		shippingAPI.updateGiftWrapMessage(giftwrapmsg,logonId);
	}
	
	/**
	 * Remove a gift wrap message for a given logonId and box number
	 * @param boxNum
	 * @param logonId
	 */
	public void removeGiftWrapMessage(int boxNum, String logonId){
		// The argument order is boxNum then logonId, the reverse of getGiftWrapMessage(logonId,
		// boxNum).
		shippingAPI.removeGiftWrapMessage(boxNum,logonId);
	}
	
	/**
	 * Remove all gift wrap messages for a logonId
	 * @param logonId
	 */
	public void removeGiftWrapMessage(String logonId){
		// With only a logonId, this removes every message for that logon, not a single box.
		shippingAPI.removeGiftWrapMessage(logonId);
	}
	
	public SkuWme getSKUWme(String itemNbr, String colorCde, String sizeCde) {
		return shippingAPI.getSkuWme(itemNbr, colorCde, sizeCde);
	}
	
	public GiftCardShippingCost getShipCostGC(char shpCde, int ordQty) {
		return shippingAPI.getShipCostGC(shpCde, ordQty);
	}
	
	public Integer getJapanShipSchd() {
		// Returns Integer. If the API returns null, assigning the result to an int throws on
		// unboxing.
		return shippingAPI.getJapanShipSchd();
	}
}
