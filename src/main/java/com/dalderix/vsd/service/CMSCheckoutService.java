/*
 * Assembles checkout product data: suggested sells, gift kit lookups, sku checks that expand
 * product sets into ProductItemBean lists, beauty sample picks, and CMS-driven offer and shipping
 * upsell text. Data moves in the same order throughout: item numbers become asset ids through
 * cqoSearchService, asset ids become ProductSetModel objects through productService, and a product
 * set plus item, color and size filters becomes a Sku set through skuDAO. The service keeps no
 * state of its own beyond its injected beans, so its methods can be called in any order.
 * getBeautySampleAssets returns a space-separated sort order, which is the form sortByOrder splits
 * when getBeautySampleValidSkus orders its items.
 */
package com.dalderix.vsd.service;

import com.lb.data.cms.OfferUpsell;
import com.lb.data.cms.ShippingUpsell;
import com.lb.data.cms.TierDetails;
import com.lb.data.cms.UpsellPanel;
import com.lb.data.collection.CollectionData;
import com.lb.data.common.UserExperience;
import com.lb.data.feature.Feature;
import com.lb.data.product.ProductSetColor;
import com.lb.data.product.ProductSetModel;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.lb.data.sku.Sku;
import com.dalderix.vsd.dao.CmsDAO;
import com.dalderix.vsd.dao.CollectionDAO;
import com.dalderix.vsd.dao.CommonDAO;
import com.dalderix.vsd.dao.SkuDAO;
import com.dalderix.vsd.delivery.constants.Delivery;
import com.dalderix.vsd.delivery.service.FeatureService;
import com.dalderix.vsd.delivery.service.ProductService;
import com.dalderix.vsd.delivery.service.UtilityService;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.managers.CurrencyManager;
import com.dalderix.vsd.utils.CommonUtil;
import com.dalderix.vsd.vo.CurrencyConversionVO;
import com.dalderix.vsd.vo.OfferUpsellModel;
import com.dalderix.vsd.vo.ProductItemBean;
import com.dalderix.vsd.vo.UpsellMessages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CMSCheckoutService {
    @Autowired
    private CQOSearchService cqoSearchService;
    @Autowired
    private SkuDAO skuDAO;
    @Autowired
    private ProductService productService;
    @Autowired
    private Delivery delivery;
    @Autowired
    private UtilityService utilityService;
    @Autowired
    private CmsDAO cmsDAO;
    @Autowired
    private CommonDAO commonDAO;
    @Autowired
    private CollectionDAO collectionDAO;
    @Autowired
    private FeatureService featureService;
    @Autowired
    private CurrencyManager currencyManager;
    
    public List<ProductSetModel> getSuggSellsByItemNumbers(LinkedHashSet<String> addedItemList, LinkedHashSet<String> itemNumberList, 
                                                            String environment, String ctlgCde, String siteName)
    {
        List<ProductSetModel> suggSellReturnList = new ArrayList<ProductSetModel>();
        // Asset ids already added, so each product set appears once among the suggested results,
        // keeping its first occurrence.
        List<Long> uniqueAssetIds = new ArrayList<Long>();
        Set<String> itemNbrs = new HashSet<String>();
        //collect the suggested-sell item numbers for the added items
        for(List<String> items : commonDAO.getSuggSell(addedItemList,ctlgCde).values()) {
            itemNbrs.addAll(items);
        }
        // With no suggested item numbers, the result holds only the environment defaults added
        // below.
        if(itemNbrs.size() > 0)
        {
            Set<Long> assetIds = cqoSearchService.getAssetIdsForItemNbrs(itemNbrs);
            // Narrows the asset ids to those found under the given catalog code before loading
            // product sets.
            assetIds = cqoSearchService.searchProductByCtlgCdeAndAssetIds(ctlgCde, assetIds);
            List<ProductSetModel> psms = productService.getProductSetModels(assetIds);
            if(psms != null)
            {
            	 for(ProductSetModel psm : psms)
                 {
                    // Product sets without item models are dropped; if two loaded sets share asset
                    // id 5, only the first is kept.
                    if(psm != null && !psm.getItemModels().isEmpty() && !uniqueAssetIds.contains(psm.getAssetId()))
                     {
                         suggSellReturnList.add(psm);
                         uniqueAssetIds.add(psm.getAssetId());
                     }
                 }
            }
        }
        // Defaults are appended after the suggestions and are not checked against uniqueAssetIds,
        // so an asset can appear in both parts.
        getDefaultSuggSellsByEnvironment(suggSellReturnList, environment, siteName);
        return suggSellReturnList;
    }

    /**
     * Appends to the caller's list in place; a null product set list from productService leaves it
     * unchanged.
     */
    private void getDefaultSuggSellsByEnvironment(List<ProductSetModel> suggSellReturnList, String environment, String siteName)
    {
        Set<Long> defAssetIds = cmsDAO.getDefaultSuggSell(environment, siteName);
        List<ProductSetModel> psms = productService.getProductSetModels(defAssetIds);
        if(psms != null)
        	suggSellReturnList.addAll(psms);
    }

    public ProductSetModel getGiftKitItem(String giftKitNumber) 
    {
        Set<Long> assetIds = cqoSearchService.getAssetIdsForItemNbr(giftKitNumber);
        // When the item number maps to several asset ids, the first one the set yields is used; no
        // ids gives null.
        return (assetIds != null && !assetIds.isEmpty()) ? productService.getProductSetModel(assetIds.iterator().next()) : null;
    }

    /**
     * Returns true only when the product set offers the color and size, lists the item number, and
     * skuDAO finds a matching sku; a null product set gives false.
     */
    public boolean isValidSku(ProductItemBean productItem, ProductSetModel psm) throws VSDException {
        String colorCde = productItem.getColorCode();
        String sizeCde = productItem.getSizeCode();
        if(psm != null && psm.getColors() != null && psm.getColors().contains(colorCde) && psm.getSizes() != null && psm.getSizes().contains(sizeCde) && 
        		psm.getItemNumbers().contains(productItem.getItemNumber()))
       {
	        return skuDAO.getSku(productItem.getCatalogCode(), productItem.getItemNumber(), productItem.getColorCode(), productItem.getSizeCode()) != null;
	   }
        return false;
    }
    
    /**
     * Uses the first active, unexpired offer; abcCookie must hold an entry for that offer's test
     * dimension, since its getRendorsLike value selects the panel.
     */
    public OfferUpsellModel getOfferUpsellModel(LinkedHashMap<String, UserExperience> abcCookie, String dateOverride) 
    {
        OfferUpsellModel oum = null;
        OfferUpsell offerUpsell = getOfferUpsell(dateOverride);
        if(offerUpsell != null)
        {
            UpsellPanel panel = getUpsellPanel(abcCookie.get(offerUpsell.getTestDimension()).getRendorsLike(), offerUpsell.getPanelIds());
            if(panel != null)
            {
                // The model is built only when a panel matches; otherwise the method returns null.
                oum = new OfferUpsellModel(panel.getAssetId(), offerUpsell.getTestDimension(), panel.getTestVersion(), panel.getKeyword(), 
                                    offerUpsell.getFeatureId(), offerUpsell.getMobileFeatureId(), cmsDAO.getTiers(panel.getTierAssocs()));
            }
        }
        return oum;
    }

    /**
     * Scans offers in DAO order and returns the first that is active and within its start and end
     * dates, with dateOverride passed to the date check.
     */
    public OfferUpsell getOfferUpsell(String dateOverride) 
    {
        List<OfferUpsell> upsellList = cmsDAO.getOfferUpsell();
        if(upsellList != null && upsellList.size() > 0)
        {
            for(OfferUpsell upsell : upsellList)
            {
                if(upsell.isActive() && utilityService.isNotExpired(upsell.getStartDate(), upsell.getEndDate(), dateOverride))
                {
                    return upsell;
                }
            }
        }
        return null;
    }
    
    private UpsellPanel getUpsellPanel(String testVersion, List<Long> panelIds) 
    {
        List<UpsellPanel> panels = cmsDAO.getUpsellPanel(testVersion, panelIds);
        // Takes the first matching panel; the DAO list must not be null.
        return panels.size() > 0 ? panels.get(0) : null;
    }

    /**
     * Returns the first sku of the product set matching the color and size,
     * limited to the distinct items when given.
     * @throws VSDException
     */
    @SuppressWarnings("unchecked")
	public ProductItemBean getValidSku(String catalogCode, String colorCde, String sizeCde, String path, ProductSetModel psm,
            final String distItem, final String styleItem) throws VSDException 
    {
        
        if(psm != null && psm.getColors() != null && psm.getColors().contains(colorCde) && psm.getSizes() != null && psm.getSizes().contains(sizeCde))
        {
        	Set<Long> assetIds = new HashSet<Long>();
        	assetIds.add(psm.getAssetId()); 
        	 // Item numbers for this product set, looked up by its asset id in the returned map.
        	 final List<String> itemNumbers = productService.getProductSetItemNumbers(assetIds).get(psm.getAssetId());
        	 List<String> itemNbrs = itemNumbers;
        	 boolean dist =  distItem != null && !distItem.isEmpty();
        	 final boolean style =  styleItem != null && !styleItem.isEmpty();
             // With distItem alone or with styleItem, item numbers are intersected with the
             // comma-separated distItem: items [A, B, C] and "B,D" give [B]; styleItem alone keeps
             // all items. Entries are not trimmed, so "B, D" yields " D".
             if(dist || style)
            {
        		  itemNbrs = new ArrayList<String>();
        		  if(dist && style)
        		  {
        			 List<String> distItems= (List<String>) CollectionUtils.intersection(itemNumbers, Arrays.asList(distItem.split(",")));
        		     // Intersecting the already filtered list with itemNumbers again leaves it
        		     // unchanged, so this case gives the same result as distItem alone.
        		     itemNbrs.addAll(CollectionUtils.intersection(distItems, itemNumbers));
        		  }
        		  else if (dist)
        		  {
        			  itemNbrs.addAll((List<String>) CollectionUtils.intersection(itemNumbers, Arrays.asList(distItem.split(","))));
        		  }
        		  else if(style)
        		  {
        			  itemNbrs = itemNumbers;
        		  }
              }
            
            Set<String> colorCdes = new HashSet<String>();
	        Set<String> sizeCdes = new HashSet<String>();
	      
	        colorCdes.add(colorCde);
	        sizeCdes.add(sizeCde);
	        // The sku query is limited to this one color and size across the filtered item
	        // numbers.
	        final Set<Sku> validSkus = skuDAO.getAllSkus(catalogCode, new HashSet<String>(itemNbrs), colorCdes, sizeCdes);
	        if(validSkus != null && validSkus.size() > 0)
	        {
                // Only the first sku the set yields becomes the result; the loop always returns on
                // its first pass.
                for (Iterator<Sku> iterator = validSkus.iterator(); iterator.hasNext();) {
                   final Sku entry = iterator.next();
                   return new ProductItemBean(catalogCode, entry.getItemNbr(), colorCde, sizeCde, String.valueOf(psm.getAssetId()), path,
                                    psm, true);
                }
            }
        }
        return null;
    }
    
    
    /**
     * Expands a product set into beans for every stored sku over all its items, colors and sizes,
     * setting each color description from the swatches; returns null when no sku is found and an
     * empty list when all are filtered out.
     */
    @SuppressWarnings("unchecked")
	public List<ProductItemBean> getValidSkus(String path, ProductSetModel psm) throws VSDException 
    {
        List<ProductItemBean> productItems = null;
        if(psm != null && psm.getColors() != null && psm.getSizes() != null)
        {
            // getColorsMap iterates the swatch list, so getColorSwaps must not be null here.
            Map<String, ProductSetColor> colorsMap = getColorsMap(psm.getColorSwaps());
            Set<Sku> validSkus = skuDAO.getAllSkus(psm.getCtlgCde(), new HashSet<String>(psm.getItemNumbers()), new HashSet<String>(psm.getColors()), new HashSet<String>(psm.getSizes()));
            if(validSkus != null && validSkus.size() > 0)
            {
                productItems = new ArrayList<ProductItemBean>();
                ProductItemBean itemBean = null;
				ProductSetColor productSetColor = null;
				String invStatus = null;
                for (Iterator<Sku> iterator = validSkus.iterator(); iterator.hasNext();) 
                {
                	final Sku entry = iterator.next();
                	itemBean =  new ProductItemBean(psm.getCtlgCde(), entry.getItemNbr(), entry.getColorCde(), entry.getSizeCde(),
                			String.valueOf(psm.getAssetId()), path, psm, true);
                	productSetColor = colorsMap.get(entry.getColorCde());
			        itemBean.setColor(productSetColor != null ? productSetColor.getDescription() : "");
                    invStatus = entry.getInvStatus();         
                	// Skus with a null inventory status or status "D" (any case) are left out.
                	if(invStatus!=null && !invStatus.equalsIgnoreCase("D"))
                		productItems.add(itemBean);
                   }
                }  
        }
        return productItems;
    }
    
    /**
     * Unlike the two-argument form, this keeps skus of every inventory status and adds swatch
     * name, image path, inventory status and back-order date; psm must be non-null because its
     * swatches are read before getAllSkus checks it.
     */
    @SuppressWarnings("unchecked")
	public List<ProductItemBean> getValidSkus(String path, ProductSetModel psm, Set<String> sizes, String itemNbr) throws VSDException 
    {
        List<ProductItemBean> productItems = null;
        Map<String, ProductSetColor> colorsMap = getColorsMap(psm.getColorSwaps());
         Set<Sku> validSkus = getAllSkus( path,  psm,  sizes,  itemNbr,  colorsMap);
        
        if(validSkus != null && validSkus.size() > 0)
        {
            productItems = new ArrayList<ProductItemBean>();
			for (Iterator<Sku> iterator = validSkus.iterator(); iterator.hasNext();) 
			{
				final Sku entry = iterator.next();
				ProductItemBean itemBean = new ProductItemBean(psm.getCtlgCde(),
				                            entry.getItemNbr(), entry.getColorCde(),
				                            entry.getSizeCde(), String.valueOf(psm.getAssetId()), path,
				                            psm, true);
				ProductSetColor productSetColor = colorsMap.get(entry.getColorCde());
				if(productSetColor != null)
				{
					itemBean.setColor(productSetColor.getDescription());
					itemBean.setSwatchName(productSetColor.getSwatchName());
				}
				itemBean.setImagePath(setImageUrl(entry.getItemNbr()));
				itemBean.setInvStatus(entry.getInvStatus());
				itemBean.setBackOrderDate(entry.getBoDate());
				productItems.add(itemBean);
            }
        }
     
        return productItems;
    }
    @SuppressWarnings("unchecked")
    public List<ProductItemBean> getBeautySampleValidSkus(ShoppingBag bag, Map<Long, ProductSetModel> psetModels
    		, int selecteditems,int numtoShow, String sortOrder) throws VSDException 
    {
        List<ProductItemBean> productItems = new ArrayList<ProductItemBean>();
        List<ProductItemBean> selectedItem = new ArrayList<ProductItemBean>();
        try{
        for(Map.Entry<Long, ProductSetModel> entryPset:psetModels.entrySet()){
        	ProductSetModel psm = entryPset.getValue();
        	Map<String, ProductSetColor> colorsMap = getColorsMap(psm.getColorSwaps());
       	 Set<Sku> validSkus = getAllSkus(psm.getSeoUrl(), psm, new HashSet<String>(psm.getSizes()), null, colorsMap);
           
           if(validSkus != null && validSkus.size() > 0)
           {
      			for (Iterator<Sku> iterator = validSkus.iterator(); iterator.hasNext();) 
      			{
      				final Sku entry = iterator.next();
      				boolean selected=false;
      				ProductItemBean item = new ProductItemBean(psm.getCtlgCde(),
      				                            entry.getItemNbr(), entry.getColorCde(),
      				                            entry.getSizeCde(), String.valueOf(psm.getAssetId()), psm.getSeoUrl(),
      				                            psm, true);
      				 item.setImagePath(setImageUrl(entry.getItemNbr()));
      				 // The image path is set before this check, but skipped skus never reach the
      				 // list.
      				 if(entry.getInvStatus() == null || entry.getInvStatus().equalsIgnoreCase("D"))
      					 continue;
      				item.setInvStatus(entry.getInvStatus());
      				item.setBackOrderDate(entry.getBoDate());
      				// Uses the product set's first image, or an empty string when it has no image
      				// list.
      				item.setImage(psm.getImages()!=null ? psm.getImages().get(0):"");
                    item.setShortDesc(psm.getShortDescription());
                    item.setLongDesc(psm.getLongDescription());
                    if(bag != null && bag.getLineItems()!=null && !bag.getLineItems().isEmpty())
					{
                    	 for (LineItem lItem : bag.getLineItems()) {
                     		// A bag line matches on catalog, item number, asset id, color and
                     		// size; the first match marks the item selected with that line's
                     		// timestamp and ends the scan.
                     		if(CommonUtil.areEqualStrings(item.getCatalogCode(),lItem.getCtlgCde()) && CommonUtil.compareInString(item.getItemNumber(),lItem.getItmNbr())
  							  && CommonUtil.areEqualStrings(item.getAssetId(),lItem.getAssetId()) && CommonUtil.areEqualStrings(item.getColorCode(),lItem.getClrCde()) && CommonUtil.areEqualStrings(item.getSizeCode(),lItem.getSizeCde())) {
                     				item.setSelected(true);
      					  			item.setTimeStamp(lItem.getTimeStamp());
      					  			selected=true;
      					  			selectedItem.add(item);
      					  			selecteditems++;
      					  			break;
                     		 }
      					}
					}
                    productItems.add(item);
                    // The product set is cleared after the bean is added, so none of the returned
                    // beans carries a product set reference.
                    item.setPsm(null);
      				
      				
      			}
           }
        }
        	        sortByOrder(productItems,sortOrder);
        }catch(Exception e){
        	
        }
        // Eight items with numtoShow 5 return the first five; the returned sublist is a view
        // backed by productItems.
        return productItems.size()>numtoShow?productItems.subList(0,numtoShow):productItems;
    }

	/**
	 * Colors come from the swatch map's keys, not psm.getColors; returns null when the product
	 * set, its colors or its sizes are null.
	 */
	public Set<Sku> getAllSkus(String path, ProductSetModel psm,
			Set<String> sizes, String itemNbr, Map<String, ProductSetColor> colorsMap) {
		final List<ProductItemBean> productItems=null;
		
		if (psm != null && psm.getColors() != null && psm.getSizes() != null) {
			Set<String> itemNbrs = new HashSet<String>();
			// A single item number narrows the query only when the product set has a distinct
			// attribute label; otherwise all its item numbers are used.
			if (itemNbr != null && !itemNbr.isEmpty()
					&& psm.getDistinctAttrLabel() != null && !psm.getDistinctAttrLabel().isEmpty()) 
			{
				itemNbrs.add(itemNbr);
			}
			else {
				itemNbrs.addAll(psm.getItemNumbers());
			}
			return   skuDAO.getAllSkus(psm.getCtlgCde(), itemNbrs,
					colorsMap.keySet(), sizes);
		}
		return null;
		
	}
    
    /**
     * Keys swatches by color code; a repeated code keeps the later swatch.
     */
    private Map<String, ProductSetColor> getColorsMap(List<ProductSetColor> productColors) 
    {
        Map<String, ProductSetColor> colorsMap = new HashMap<String, ProductSetColor>();
        for(ProductSetColor color : productColors)
        {
            colorsMap.put(color.getCode(), color);
        }
        return colorsMap;
    }
    
    /**
     * Produces "//" plus the delivery media host, then "/product/", a size folder and "/": 126x168
     * for item 152432, 74x99 for every other item.
     */
    private String setImageUrl(String itemNbr)
    {
    	String url = "//".concat(delivery.getMedia()).concat("/");
    	if(itemNbr.equals("152432"))
    		 return url.concat("product").concat("/").concat("126x168").concat("/");
    	return url.concat("product").concat("/").concat("74x99").concat("/");
    }
    
    /**
     * Collects, across all collections the DAO returns, the sorted product set ids, while
     * NumberToChoose and NumberToShow take the values of the last collection.
     */
    public Map<String, Object> getBeautySampleAssets(String ctlgCode) {
    	Set<Long> collections = new HashSet<Long>();
    	Map<String, Object> retMap = new HashMap<String, Object>();
    	List<Long> assetIds = new ArrayList<Long>();
    	int numToChoose=0;
    	int numToShow=0;
    	StringBuilder sortedPset = new StringBuilder("");
    	  for (CollectionData collectionData : collectionDAO
                  .getCollectionsByNumToChooseAndShow()) {
    		  numToChoose=collectionData.getNumToChoose();
    		  numToShow=collectionData.getNumToShow();
    		if(collectionData.getSortedPsets()!=null)
    		sortedPset.append(collectionData.getSortedPsets()).append(",");
    	    }
    	  if(!sortedPset.toString().trim().equals(""))
    	  {
  			// The split drops trailing empty strings, so that text yields 101, 202 and 303; a
  			// non-numeric entry makes parseLong throw.
  			for(String assetId: Arrays.asList(sortedPset.toString().split("\\s*,\\s*")))
  			{
  				final Long asset = Long.parseLong(assetId);
  				
  				if (asset != null && (!collections.contains(asset))) 
                    assetIds.add(asset);
  			}
    	  }
    	  retMap.put("NumberToChoose", numToChoose);
    	  retMap.put("NumberToShow", numToShow);
    	  // Asset ids are narrowed to the catalog by productService; with none, an empty set is
    	  // stored.
    	  retMap.put("bsAssetIds", assetIds != null && !assetIds.isEmpty()
                  ? productService.getProductSetIdsByCtlgCde(ctlgCode,new HashSet<Long>(assetIds)) : new HashSet<Long>());
    	  // Commas become spaces, so "101, 202,303," becomes "101  202 303 ", which sortByOrder
    	  // trims and splits on whitespace.
    	  retMap.put("sortOrder", sortedPset!=null && !sortedPset.toString().isEmpty() ? sortedPset.toString().replace(",", " ") : "");
    	  return retMap;
     
    }
    
    /**
     * Sorts the given list in place and returns that same list.
     */
    private List<ProductItemBean> sortByOrder(List<ProductItemBean> productItems,final String sortOrder) {
        final List<String> order = Arrays.asList(sortOrder.trim().split("\\s+"));
        Collections.sort(
        		productItems,
                new Comparator<ProductItemBean>() {
                    public int compare(ProductItemBean o1, ProductItemBean o2) {
                        // Each item is ordered by where its asset id first occurs in the
                        // space-separated sort order. With "101 202 ", "101" sorts before "202"
                        // because 0 < 1. An id not in the string gets -1, so it sorts ahead of all
                        // listed ids.
                        return order.indexOf(o1.getAssetId()) - order.indexOf(o2.getAssetId());
                    }
                }
        );
        return productItems;
    }
    
	
    /**
	 * Builds the shipping upsell messages when the shippable total falls within the tier range.
	 */
	public UpsellMessages getShippingUpsellText(final double shippableTotal,final CustomerInfo customerInfo
			,CurrencyConversionVO currencyConversionVO) {

		// Only the first shipping upsell and the first tier linked to it are used.
		final List<ShippingUpsell> shippingUpsellList = cmsDAO.getShippingUpsell();
		 if (shippingUpsellList != null && !shippingUpsellList.isEmpty()) {
			 final ShippingUpsell shippingUpsell =  shippingUpsellList.iterator().next();

			 if (shippingUpsell != null) {
				
				 final List<TierDetails> tierDetailList = cmsDAO.getTiers(new ArrayList<Long>(
						 Arrays.asList(shippingUpsell.getTierAssocId())));

				 if (!tierDetailList.isEmpty()) {
					 final TierDetails tierDetails =  tierDetailList.iterator().next();

					 // The range is inclusive at both ends: with min 50 and max 74.99, totals 50
					 // and 74.99 both qualify.
					 if (shippableTotal >= tierDetails.getMin() && shippableTotal <= tierDetails.getMax()) {
						 final Feature feature = featureService.getFeature(shippingUpsell.getFeatureId());
						 // The shortfall is the tier amount minus the total: amount 75 and total
						 // 60 give 15, converted and formatted for the customer's selected
						 // currency.
						 String differenceToAmount=currencyManager.getConvertedAndFormattedCurrency(currencyManager.isCurrONAndNotUSD(customerInfo.getCurrencySelctd()), 
								 customerInfo.getCurrencySelctd(), tierDetails.getAmt()- shippableTotal,currencyConversionVO);
						 // The four messages repeat the same pair, title1 then title2, each with
						 // the amount filled in.
						 return new UpsellMessages(buildMessage(feature.getTitle1(),differenceToAmount),
								 buildMessage(feature.getTitle2(), differenceToAmount),
								 buildMessage(feature.getTitle1(),differenceToAmount),
								 buildMessage(feature.getTitle2(), differenceToAmount)
								 );
					 }
				 }
			 }
			 
		 }
		// Outside the range, or with no upsell or tier, an UpsellMessages built with no arguments
		// is returned.
		return new UpsellMessages();
	}
    
	/**
	 * The message must not be null, because it is copied before the placeholder is replaced.
	 */
	private String buildMessage(final String message,final String differenceToAmount){
		
			 final String updatedString =		 new String(message);
			 // The amount is quoted, so it is taken literally: every "{{code1}}" in the message
			 // becomes "$15.00" or "CAD $18.75".
			 return	 updatedString.replaceAll("\\{\\{code1\\}\\}", Matcher.quoteReplacement(differenceToAmount));
		
	}
}
