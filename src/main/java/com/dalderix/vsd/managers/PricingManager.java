package com.dalderix.vsd.managers;

import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.lb.data.sku.Sku;
import com.dalderix.vsd.dao.SkuDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.vo.BagValidatorVO;
import com.dalderix.vsd.vo.ShoppingBagCounts;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Pricing Manager
 */
@Service
public class PricingManager {

	@Autowired
	private SkuDAO skuDAO;

	@Autowired
	private SwitchDAO switchDAO;

	@Autowired
	private DealsManager dealsManager;
	
	
	

	/**
	 * 
	 * This method is to get the pricing for bag where it gets the adj unit
	 * price for all the items in the bag.
	 * 
	 * @param bag
	 * @param validator
	 * @return
	 * @throws VSDException
	 */
	public ShoppingBag getPricingForBag(ShoppingBag bag, BagValidatorVO validator) throws VSDException {

		List<Integer> insGiftWrapCount = new ArrayList<Integer>();
		List<Integer> backGiftWrapCount = new ArrayList<Integer>();
		Set<String> itemNumbers = new HashSet<String>();
		Set<Integer> giftBoxNumber = new HashSet<Integer>();
		Set<String> ctlgCdes = new HashSet<String>();
		Set<String> ctlgCdeItemNbrs = new HashSet<String>();
		Set<Long> assetIds = new HashSet<Long>();
		
		
		ShoppingBagCounts counts = validator.getShoppingBagCounts();
		if (bag.getLineItems() != null) {
			for (LineItem item : bag.getLineItems()) {
				itemNumbers.add(item.getItmNbr());
				ctlgCdes.add(item.getCtlgCde());
				ctlgCdeItemNbrs.add(item.getCtlgCde() + "|" + item.getItmNbr());
				assetIds.add(new Long(item.getAssetId()));
				if (item.getGiftBoxNumber() > 0) {
					giftBoxNumber.add(item.getGiftBoxNumber());
				}

				getPricingForItem(item);
				counts = setBagCounts(item, counts);
				if (item.getGiftBoxNumber() != 0) {
					// Possible bkord gift wrap
					if (item.getBkOrdQty() > 0 && !backGiftWrapCount.contains(item.getGiftBoxNumber())) {
						backGiftWrapCount.add(item.getGiftBoxNumber());
					} else if (item.getShpdQty() > 0 && !insGiftWrapCount.contains(item.getGiftBoxNumber())) {
						insGiftWrapCount.add(item.getGiftBoxNumber());
					}
				}
			}

			double gwCost = 0D;
			if ((insGiftWrapCount.size() > 0 || backGiftWrapCount.size() > 0)) {
				gwCost = getGiftWrapCost();
			}
			bag.setInsGiftWrapCost(insGiftWrapCount.size() * gwCost);
			bag.setBkordGiftWrapCost(backGiftWrapCount.size() * gwCost);

			bag = dealsManager.applyDeals(bag, ctlgCdeItemNbrs);
		}

		validator.setItemNbrs(itemNumbers);
		validator.setCtlgCdes(ctlgCdes);
		validator.setCtlgCdeItemNbrs(ctlgCdeItemNbrs);
		validator.setAssetIds(assetIds);
		counts.setGiftWrapCount(giftBoxNumber.size());
		validator.setShoppingBagCounts(counts);

		return bag;

	}

	/**
	 * Method to get Gift wrap cost
	 * 
	 * @return
	 * @throws VSDException
	 */
	public double getGiftWrapCost() throws VSDException {

		Sku sku = skuDAO.getSku("CC", (String) switchDAO.getSwitchValue("giftkit"), "099", "S");
		return (Double) switchDAO.getSwitchValue("giftwrapservicecharge") + sku.getPriceAmt();
	}

	/**
	 * 
	 * This method is to get the adj unit price for item from the Sku table.
	 * 
	 * @param item
	 * @throws VSDException
	 */
	public void getPricingForItem(LineItem item) throws VSDException {
		if (item != null) {
			Sku sku = skuDAO.getSku(item.getCtlgCde(), item.getItmNbr(), item.getClrCde(), item.getSizeCde());
			if (sku != null) {
				item.setOrigUnitPrice(sku.getPriceAmt());
				item.setAdjUnitPrice(sku.getSalePriceAmt());
				item.setPriceTypInd(sku.getPriceTypeInd().charAt(0));
			}
			if (item.getItmNbr().equalsIgnoreCase("6001") || item.getItmNbr().equalsIgnoreCase("3000")) {
				double amount = Double.parseDouble(item.getSizeCde());
				if (Double.isNaN(amount) || Double.isInfinite(amount) || amount < 0) {
					throw new NumberFormatException("Invalid gift card amount: " + item.getSizeCde());
				}
				item.setAdjUnitPrice(amount);
				item.setOrigUnitPrice(0.00);

			}
		}
	}

	/**
	 * Set bag counts based on line item Adjust bag counts for every line item in
	 * the bag and set them.
	 * 
	 * @param item
	 * @param counts
	 * 
	 * @return
	 */
	public ShoppingBagCounts setBagCounts(LineItem item, ShoppingBagCounts counts) {

		int totalCount = counts.getTotalCount();
		int inStockCount = counts.getInStockCount();
		counts.setTotalCount(totalCount + item.getShpdQty() + item.getBkOrdQty());
		counts.setInStockCount(inStockCount + item.getShpdQty());
		// need to set this count wrt total count
		counts.setBkOrdCount(counts.getTotalCount() - counts.getInStockCount());
		int gcCount = counts.getGcCount();
		int egcCount = counts.getEgcCount();
		if ((item.getItmNbr()).equalsIgnoreCase("6001")) {
			gcCount = gcCount + item.getShpdQty() + item.getBkOrdQty();
			counts.setGcCount(gcCount);

		} else if ((item.getItmNbr()).equalsIgnoreCase("3000")) {
			egcCount = egcCount + item.getShpdQty() + item.getBkOrdQty();
			counts.setEgcCount(egcCount);
		} else if ("152432".equals(item.getItmNbr())) {
			int gkCount = counts.getGiftKitCount();
			counts.setGiftKitCount(gkCount + item.getShpdQty() + item.getBkOrdQty());
		}
		if (item.isCqoInd()) {
			int cqoCount = counts.getCqoCount();
			counts.setCqoCount(cqoCount + 1);

		}

		return counts;
	}

} // end class
