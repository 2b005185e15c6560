/*
 * Resolves catalogue search results and active media codes. getProductCatalogeURL turns an item
 * number into a catalogue page path with CQO parameters. The first two characters of the item
 * number are the catalogue code and its digits are the item number. isActiveMediaCode and
 * getActiveMediaCodes both read the active codes from the "OnlineShop-Clearance" site name asset,
 * split on underscores. The lookup also stores the chosen ProductSetModel on the Spring Model for
 * the view.
 */
package com.dalderix.vsd.service;

import com.lb.data.cms.ConfigAsset;
import com.lb.data.product.ProductSetModel;
import com.dalderix.vsd.delivery.constants.Delivery;
import com.dalderix.vsd.delivery.service.ProductService;
import com.dalderix.vsd.delivery.service.SiteNameService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.ui.Model;

@Service
public class ProductSearchService {

	@Autowired
	private CQOSearchService cqoSearchService;
	@Autowired
	private ProductService productService;
	@Autowired
	private SiteNameService siteNameService;
	@Autowired
	private Delivery delivery;



	/**
	 * itemNbr must have at least two characters. For example, "AB12-34" gives catalogue code "AB"
	 * and item number "1234". The result is an empty string when the code is inactive, no assets
	 * match or no asset yields a product model.
	 */
	public String getProductCatalogeURL(String itemNbr,boolean checkAllMediaCodes,HttpServletRequest request,Model model){
		String cqoResponse = "";
		int cnt = 0;
		boolean found = false;
		String ctlgCde = itemNbr.substring(0, 2);
		String itemNumber = itemNbr.replaceAll("\\D+","");
		boolean isActiveMediaCode = isActiveMediaCode(ctlgCde, checkAllMediaCodes);
		if(itemNumber!=null && !itemNumber.equalsIgnoreCase("") && isActiveMediaCode){
			Set<Long> assetIds = cqoSearchService.getAssetIdsForItemNbr(itemNumber);
			if(assetIds.size()>0){
				List<Long> aIds = new ArrayList (cqoSearchService.searchProductByCtlgCdeAndAssetIds(ctlgCde, assetIds));
				// The asset IDs are tried in ascending order, so the smallest ID that yields a
				// product model wins.
				Collections.sort(aIds);
				if(aIds.size()>0){
					// The loop ends when a model is found or when the last index has been tried. A
					// zero asset ID or a null model moves cnt to the next ID.
					while(!found){
						if(aIds.size()>0 ){
							long assetId = aIds.get(cnt);
							String path="";
							boolean popup=false;
							boolean edit = true;
							path="catalogue";
							if(assetId != 0){
								ProductSetModel psm = productService.getProductSetModel(assetId,popup,edit);
								if (psm != null && path!=null){
									// The catalogue type comes from the existing session's
									// "CatalogueType" attribute, or "OLS" when there is no session
									// or attribute. getSession(false) never creates a session
									// here.
									cqoResponse=productService.constructPath(path, psm.getMetaTitle(), psm.getBrands().size()>0?psm.getBrands().get(0):"", psm.getShortDescription(), psm.getCoreMetric(),request.getSession(false)!=null && request.getSession(false).getAttribute("CatalogueType")!=null?request.getSession(false).getAttribute("CatalogueType").toString():"OLS");
									cqoResponse=cqoResponse+"&cqo=true&cqoCat="+ctlgCde;
									found = true;
									model.addAttribute("cqoPsetModel",psm);
								}else if(cnt<aIds.size()-1){
									cnt++;
								}else{
									found = true;
								}
							}else if(cnt<aIds.size()-1){
								cnt++;
							}else{
								found = true;
							}
						}
					}
				}
			}
		}
		// Turns HTML-escaped ampersands in the built path back into plain "&" separators.
		cqoResponse = cqoResponse.replaceAll("&amp;", "&");
	return cqoResponse;
	}
	/**
	 * For a site name "X_Y_Z" the result is {X, Y}, and "X_Y" gives {X}. A name without an
	 * underscore gives an empty set, and with four or more parts only the first is taken.
	 */
	public Set<String> getActiveMediaCodes() {

		Set<String> activeMediaCodes = new HashSet<>();
		ConfigAsset ca = siteNameService.getSiteName(delivery.getEnvironment(),
				"OnlineShop-Clearance");

		String[] parts = ca.getSiteName().split("_");
		if (parts != null && parts.length > 1) {
			activeMediaCodes.add(parts[0]);
			if (parts.length == 3) {
				activeMediaCodes.add(parts[1]);
			}
		}
		return activeMediaCodes;
	}
	/**
	 * Applies the same underscore split as getActiveMediaCodes. When checkAllMediaCodes is set, it
	 * also adds the catalogue codes of the "CQO-Catview" asset, but only if the clearance asset
	 * and its site name exist. A null code or an empty code list yields false.
	 */
	private boolean isActiveMediaCode(String ctlgCde,boolean checkAllMediaCodes){
		boolean isActiveCode=false;
		
		if(ctlgCde!=null){
			String[] parts =null;
			List<String> activeMediaCodes = new ArrayList<>();
			ConfigAsset ca = siteNameService.getSiteName(delivery.getEnvironment(),
					"OnlineShop-Clearance");
			
			if(ca!=null){
				if(ca.getSiteName()!=null){
					parts = ca.getSiteName().split("_");
					if(parts!=null && parts.length>1){
						activeMediaCodes.add(parts[0]);
						if(parts.length==3){
							activeMediaCodes.add(parts[1]);
						}
					}
					if(checkAllMediaCodes){
						ca = siteNameService.getSiteName(delivery.getEnvironment(),
								"CQO-Catview");
						
						if(ca!=null){
							if(ca.getCatalogCodes()!=null){
								activeMediaCodes.addAll(ca.getCatalogCodes());
							}
						}
					}
					if(!activeMediaCodes.isEmpty()){
						isActiveCode = activeMediaCodes.contains(ctlgCde)?true:false;
					}
				}
			}
		}
		return  isActiveCode;
	}
}
