package com.dalderix.vsd.managers;

import com.lb.data.LoveList.LoveListItem;
import com.lb.data.boutiquepreference.DislikeSku;
import com.lb.data.cms.ConfigAsset;
import com.lb.data.product.CarryOver;
import com.lb.data.product.ProductSetModel;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.lb.data.swimlookbook.Product;
import com.lb.data.swimlookbook.SwimLookBook;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.delivery.constants.Delivery;
import com.dalderix.vsd.delivery.service.ProductService;
import com.dalderix.vsd.delivery.service.SiteNameService;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.service.CMSCheckoutService;
import com.dalderix.vsd.service.CarryOverService;
import com.dalderix.vsd.utils.CommonUtil;
import com.dalderix.vsd.vo.ProductItemBean;
import com.dalderix.vsd.vo.ViewBagMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * This class is used to do Sku carry over and other operation corresponding to
 * it.
 * 
 */
@Service
public class SKUManager {

	@Autowired
	private CMSCheckoutService cmsCheckoutService;

	@Autowired
	private Delivery delivery;

	@Autowired
	private SiteNameService siteNameService;

	@Autowired
	private ProductService productService;

	@Autowired
	private SwitchDAO switchDao;

	@Autowired
	private CarryOverService carryOverService;

	/**
	 * This method performs the SkuCarryOver
	 * 
	 * @param bag
	 * @param message
	 * @return
	 * @throws VSDException
	 */
	public ShoppingBag performSkuCarryover(ShoppingBag bag, ViewBagMessaging message) throws VSDException {

		List<ProductItemBean> skuLinkItems;
		ProductItemBean skuLinkItem;
		ProductSetModel psm = null;
		String assetId;
		Map<String, ProductSetModel> assetIdProductSetModelMap = new HashMap<String, ProductSetModel>();

		List<LineItem> lineItemsInBag = new ArrayList<LineItem>(bag.getLineItems());
		ArrayList<LineItem> message_skucarryover;
		for (int index = 0; index < lineItemsInBag.size(); index++) {
			LineItem currentLineItem = lineItemsInBag.get(index);

			if (!(currentLineItem.getItmNbr().equals("6001"))
					&& !(currentLineItem.getItmNbr().equals("3000"))) {

				skuLinkItems = new ArrayList<ProductItemBean>();
				skuLinkItem = null;
				// SKU Carry over simple page
				skuLinkItems.add(new ProductItemBean(currentLineItem.getCtlgCde(), currentLineItem.getItmNbr(),
						currentLineItem.getClrCde(), currentLineItem.getSizeCde(), currentLineItem.getAssetId(),
						currentLineItem.getSimplePageName()));

				skuLinkItems = carryOverSkus(skuLinkItems, delivery.getEnvironment(), false,
						getActiveMediaCodes(delivery.getEnvironment()));

				if ((skuLinkItems != null) && (!skuLinkItems.isEmpty())) {
					skuLinkItem = skuLinkItems.get(0);
					assetId = skuLinkItem.getAssetId();

					// check if asset is already present in map which will avoid duplicate calls over
					// cache.
					if (!assetIdProductSetModelMap.containsKey(assetId)) {
						psm = productService.getProductSetModel(new Long(assetId));
						assetIdProductSetModelMap.put(assetId, psm);
					}

					psm = assetIdProductSetModelMap.get(assetId);
				}

				if (skuLinkItems == null || skuLinkItems.isEmpty() || null == psm
						|| !cmsCheckoutService.isValidSku(skuLinkItem, psm)) {
					message_skucarryover = new ArrayList<LineItem>(message.getMessage_skuCarryover());
					message_skucarryover.add(currentLineItem);
					message.setMessage_skuCarryover(message_skucarryover);

					// Remove the item from bag
					lineItemsInBag.remove(index);
					index--;
				} else if (skuLinkItem != null) {
					// reset the line item values to the carried over sku
					currentLineItem.setCtlgCde(skuLinkItem.getCatalogCode());
					currentLineItem.setItmNbr(skuLinkItem.getItemNumber());
					currentLineItem.setClrCde(skuLinkItem.getColorCode());
					currentLineItem.setSizeCde(skuLinkItem.getSizeCode());
					currentLineItem.setAssetId(skuLinkItem.getAssetId());
					currentLineItem.setSimplePageName(skuLinkItem.getSimplePageName());
				}
			}
		}
		bag.setLineItems(lineItemsInBag);
		return bag;
	}

	/**
	 * This method is to do sku carryOver for loveListItems
	 * 
	 * @param loveListItems
	 * @param environment
	 * @param partialCarryOver
	 * @return
	 */
	public List<LoveListItem> carryOverSkusLoveList(List<LoveListItem> loveListItems, String environment,
			boolean partialCarryOver) {
		if ((loveListItems != null) && (!loveListItems.isEmpty())) {
			List<String> activeMediaCodes = getActiveMediaCodes(environment);

			if (!activeMediaCodes.isEmpty()) {
				for (int i = 0; i < loveListItems.size(); i++) {
					LoveListItem loveListItem = loveListItems.get(i);

					if (loveListItem != null && !CommonUtil.isStringNullOrEmpty(loveListItem.getAssetId())
							&& !CommonUtil.isStringNullOrEmpty(loveListItem.getCtlgCde())
							&& !skuCarryoverNotRequired(loveListItem.getItmNbr())
							&& !activeMediaCodes.contains(loveListItem.getCtlgCde())) {
						boolean isSkuLinkFound = updateLovelistItem(loveListItem, activeMediaCodes, partialCarryOver);
						if (!isSkuLinkFound) {
							// invalid assetid
							loveListItem.setAssetId("0");
						}
					}
				}
			}
		}
		return loveListItems;
	}

	/**
	 * This method is to update the carriedover sku information in loveList.
	 * 
	 * @param loveListItem
	 * @param activeMediaCodes
	 * @param partialCarryOver
	 * @return
	 */
	private boolean updateLovelistItem(LoveListItem loveListItem, List<String> activeMediaCodes,
			boolean partialCarryOver) {
		CarryOver carryOver = getCarryOver(loveListItem.getItmNbr(), loveListItem.getClrCde(),
				StringUtils.trimToEmpty(loveListItem.getSizeCde()).toUpperCase(), partialCarryOver, activeMediaCodes);
		if (carryOver != null) {
			loveListItem.setAssetId(String.valueOf(carryOver.getNewAssetId()));
			String prefix = "";
			if (loveListItem.getSimplePageName() != null && loveListItem.getSimplePageName().indexOf("|") != -1) {
				prefix = loveListItem.getSimplePageName().split("\\|")[0];
			}
			loveListItem.setSimplePageName(prefix + "|" + carryOver.getNewPath());
			loveListItem.setCtlgCde(carryOver.getCtlgCde());
			loveListItem.setItmNbr(carryOver.getItemNbr());
			loveListItem.setClrCde(carryOver.getColorCde());
			loveListItem.setSizeCde(carryOver.getSizeCde());
			loveListItem.setAssetId(String.valueOf(carryOver.getNewAssetId()));

			return true;
		}
		return false;
	}

	/**
	 * Method to check if the SkuCarryover is required for some item number.
	 * 
	 * @param itemNumber
	 * @return
	 */
	private boolean skuCarryoverNotRequired(String itemNumber) {
		itemNumber = StringUtils.trimToEmpty(itemNumber);

		if (itemNumber.equals("6001") || itemNumber.equals("3000")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * This method provides a list of products whose sku has been carried over. If
	 * the carry over fails, the product is removed from the list.
	 * 
	 * Lists the media codes in which the products are shopped. Media Code is the
	 * first part of the following clearance site name:
	 * "XX_NS_OnlineShopClearance" sample: "AH(COOLG)_NS_OnlineShopClearance" If
	 * multiple media codes are listed, all are carried over from.
	 * 
	 * All the items in the List<ProductItemBean> should already have SimplePageName
	 * set. This is required for SKU carry-over
	 * 
	 * @param skuLinkItems
	 * @param environment
	 * @param partialCarryOver
	 * @param activeMediaCodes
	 * @return
	 */
	public List<ProductItemBean> carryOverSkus(List<ProductItemBean> skuLinkItems, String environment,
			boolean partialCarryOver, List<String> activeMediaCodes) {
		int i;

		if (null == activeMediaCodes || activeMediaCodes.isEmpty()) {
			activeMediaCodes = getActiveMediaCodes(environment);
		}

		if ((skuLinkItems != null) && (!skuLinkItems.isEmpty()) && !activeMediaCodes.isEmpty()) {
			for (i = 0; i < skuLinkItems.size(); i++) {
				ProductItemBean skuLinkItem = skuLinkItems.get(i);
				if ((!skuLinkItem.getCatalogCode().equalsIgnoreCase("CC"))
						&& (!activeMediaCodes.contains(skuLinkItem.getCatalogCode()))
						&& !update(skuLinkItem, activeMediaCodes, partialCarryOver)) {
					skuLinkItems.remove(i);
					i--;
				}
			}
		}
		return skuLinkItems;
	}

	/**
	 * step 1 : This method provides a list of the active and upcoming media codes
	 * allowed on the site.
	 * 
	 * step 2 : Checks for the Media Codes in the clearance list and adds it to
	 * activeMediaCodes list.There might be string of the following format : <mc1>
	 * _ <mc2> _ <event> like "AH_CQ_NY2019"
	 * 
	 * step 3 : The first part is always added as a media code; the second part is
	 * added too when the string has exactly three parts.
	 * 
	 * step 4 : Add all the catalog codes of the clearance config asset to
	 * "activeMediaCodes" if the "sasgrids-earlyaccess" switch is enabled.
	 * 
	 * step 6 : It also adds the media codes returned by "CQO-Catview" to list of
	 * which is output list
	 * 
	 * @param environment
	 * @return
	 */
	public List<String> getActiveMediaCodes(String environment) {

		String[] parts = null;
		Set<String> activeMediaCodes = new HashSet<String>();

		// step 1
		ConfigAsset ca = siteNameService.getSiteName(environment, "OnlineShop-Clearance");
		// ca.getSiteName() will have media code(s) and event name in which item is
		// shopped in a string format e.g: AH_NS_OnlineShopClearance or
		// AH_NS_BeachEssentialsEvent.
		// ca.getCatalogCodes() : returns all the upcoming/current catalog codes

		if (ca != null && ca.getSiteName() != null) {
			// step 2
			parts = ca.getSiteName().split("_");
			if (parts != null && parts.length > 1) {
				// step 3
				activeMediaCodes.add(parts[0]);
				if (parts.length == 3) {
					activeMediaCodes.add(parts[1]);
				}
				// step 4
				if (switchDao.isEnabled("sasgrids-earlyaccess")) {
					activeMediaCodes.addAll(ca.getCatalogCodes());
				}

			}

			// step 6

			ca = siteNameService.getSiteName(environment, "CQO-Catview");
			if (ca != null && ca.getCatalogCodes() != null) {
				activeMediaCodes.addAll(ca.getCatalogCodes());
			}
		}

		return new ArrayList<String>(activeMediaCodes);
	}

	/**
	 * Sets the carry-over information to the corresponding the product.
	 * 
	 * @param productItemBean
	 * @param activeMediaCodes
	 * @param partialCarryOver
	 * @return
	 */
	private boolean update(ProductItemBean productItemBean, List<String> activeMediaCodes, boolean partialCarryOver) {
		CarryOver carryOver = getCarryOver(productItemBean.getItemNumber(), productItemBean.getColorCode(),
				StringUtils.trimToEmpty(productItemBean.getSizeCode()).toUpperCase(), partialCarryOver,
				activeMediaCodes);
		if (carryOver != null) {
			productItemBean.setAssetId(String.valueOf(carryOver.getNewAssetId()));
			String prefix = "";
			if (productItemBean.getSimplePageName() != null && productItemBean.getSimplePageName().indexOf("|") != -1) {
				prefix = productItemBean.getSimplePageName().split("\\|")[0];
			}
			productItemBean.setSimplePageName(prefix + "|" + carryOver.getNewPath());
			productItemBean.setCatalogCode(carryOver.getCtlgCde());
			productItemBean.setItemNumber(carryOver.getItemNbr());
			productItemBean.setColorCode(carryOver.getColorCde());
			productItemBean.setSizeCode(carryOver.getSizeCde());
			return true;
		}
		return false;
	}

	/**
	 * This method perform the CarryOver based on the partialSkuCarryOver switch
	 * turns on or off.
	 * 
	 * @param itemNumber
	 * @param colorCode
	 * @param sizeCode
	 * @param partialSkuCarryOver
	 * @param activeMediaCodes
	 * @return carryOver
	 */
	private CarryOver getCarryOver(String itemNumber, String colorCode, String sizeCode, boolean partialSkuCarryOver,
			List<String> activeMediaCodes) {

		CarryOver carryOver = carryOverService.getProductCarryOver(itemNumber, colorCode, sizeCode, activeMediaCodes);

		if (null != carryOver) {
			if (partialSkuCarryOver) {
				if (StringUtils.isBlank(carryOver.getItemNbr())) {
					carryOver = null;
				}
			} else if (StringUtils.isBlank(carryOver.getItemNbr()) || StringUtils.isBlank(carryOver.getColorCde())
					|| StringUtils.isBlank(carryOver.getSizeCde())) {
				carryOver = null;
			}
		}
		return carryOver;
	}

	/**
	 * This method is the carryover for DislikeSku Bra Expermience in DataComponent
	 * 
	 * @param dislikeSkuSet
	 * @param environment
	 * @param newMediaCodeProductAssetId
	 * @return
	 */
	public Set<DislikeSku> carryOverSKUBraExperience(Set<DislikeSku> dislikeSkuSet, String environment,
			List<Long> newMediaCodeProductAssetId) {
		if (null != dislikeSkuSet && dislikeSkuSet.size() > 0) {
			List<String> activeMediaCodes = getActiveMediaCodes(environment);
			if (!activeMediaCodes.isEmpty()) {
				CarryOver carryOver;
				for (DislikeSku dislikeSku : dislikeSkuSet) {
					if (activeMediaCodes.contains(dislikeSku.getCtlgCde())) {
						continue;
					} else {
						carryOver = getCarryOver(dislikeSku.getItemNbr(),
								dislikeSku.getColorCde(), dislikeSku.getSizeCde(), false, activeMediaCodes);
						if (null != carryOver) {
							dislikeSku.setItemNbr(carryOver.getItemNbr());
							dislikeSku.setCtlgCde(carryOver.getCtlgCde());
							dislikeSku.setSizeCde(carryOver.getSizeCde());
							dislikeSku.setColorCde(carryOver.getColorCde());
							newMediaCodeProductAssetId.add(Long.valueOf(carryOver.getNewAssetId()));
						}
					}
				}
			}
		}
		return dislikeSkuSet;
	}

	/**
	 * This method is the carryover for SwimStyleFile in SwimLookBook
	 * 
	 * @param swimStyleFile
	 * @param environment
	 * @param newMediaCodeProductAssetId
	 * 
	 */
	public void carryOverSKUStyleFileExperience(SwimLookBook swimStyleFile, String environment,
			List<Long> newMediaCodeProductAssetId) {
		if (null != swimStyleFile && swimStyleFile.getProducts().size() > 0) {
			List<String> activeMediaCodes = getActiveMediaCodes(environment);
			if (!activeMediaCodes.isEmpty()) {
				CarryOver carryOver;
				for (Product product : swimStyleFile.getProducts()) {
					if (activeMediaCodes.contains(product.getCtlgCde())) {
						continue;
					} else {

						carryOver = getCarryOver(product.getItemNbr(), product.getColorCde(),
								product.getSizeCde(), false, activeMediaCodes);
						if (null != carryOver) {
							newMediaCodeProductAssetId.add(Long.valueOf(carryOver.getNewAssetId()));
						}
					}
				}
			}
		}

	}

} // end class
