/*
 * Builds the option lists for listing facets from a set of product set ids, and narrows those ids
 * by the options a shopper has chosen. getBraExpFacetModel picks a builder by facet name, and the
 * builder fills a map from option label to product set ids. getBraExpFilteredProductSetIds applies
 * the chosen facets one after another, each filter reading only the ids the previous one left.
 * Color and aesthetic are linked: a chosen aesthetic limits which colors are offered and which
 * color matches count, and a chosen color limits the aesthetics offered and takes over aesthetic
 * filtering. Chosen sizes can be widened by a map of recommended sizes.
 */
package com.dalderix.vsd.delivery.service;

import com.lb.data.cms.ColorFamily;
import com.lb.data.cms.Facet;
import com.lb.data.cms.FacetSizeCodeRule;
import com.lb.data.product.FacetValues;
import com.lb.data.product.ProductSetAesthetic;
import com.lb.data.product.ProductSetColor;
import com.lb.data.product.ProductSetColors;
import com.lb.data.product.ProductSetModel;
import com.lb.data.product.ProductSetSize;
import com.lb.data.product.ProductSetSizes;
import com.dalderix.vsd.dao.CmsDAO;
import com.dalderix.vsd.dao.ProductDAO;
import com.dalderix.vsd.vo.FacetModel;
import com.dalderix.vsd.vo.SiteTreeModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring singleton whose only fields are injected collaborators, so calls share no mutable state
 * of their own.
 */
@Service 
public class BraExpFacetService {
	
	/**
	 * Source of the per-product-set models, sizes, colors, aesthetics and facet value ids that the
	 * builders and filters read.
	 */
	@Autowired
	private ProductService productService;
	
	/**
	 * Supplies facet value ids, display names, size code translation and the case-insensitive
	 * membership test used by the filters.
	 */
	@Autowired
	private FacetService facetService;

	/**
	 * Used only for color family lookups, by color code or by family name.
	 */
	@Autowired
	private CmsDAO cmsDAO;
	
	/**
	 * Resolves facet values by display name or by id; used here for aesthetic labels.
	 */
	@Autowired
	private ProductDAO productDAO;

	/**
	 * Returns null when the facet's asset id is 0; otherwise returns a FacetModel whose items map
	 * each option label to product set ids. The branch is chosen by an exact, case-sensitive name
	 * match, whereas the filter method compares names ignoring case. Brand, size, style, swell,
	 * scent and generic facets list ids for each option; color and aesthetic options come with
	 * empty lists, so only their labels carry meaning.
	 */
	public FacetModel getBraExpFacetModel( SiteTreeModel siteTreeModel, HashMap<String, FacetSizeCodeRule> rules, 
			Set<Long> psetids, Facet facet, String ctlgCde, boolean isAestheticSelected, 
			HashMap<String, List<Long>> aestheticItems, boolean isColorSelected, HashMap<String, List<Long>> colorItems )
	{
		
		FacetModel facMod = null;
		
		if(facet.getAssetId()!=0)
		{
			facMod = new FacetModel(facet);
					
			if(facet.getName().equals(FacetModel.Facets.BRAND.getName()))
			{
				HashMap<String,List<Long>> brands = new HashMap<String,List<Long>>();
				setBrandFacedModel(psetids,brands);
				facMod.setItems(brands);
			}
			else if(facet.getName().equals(FacetModel.Facets.SIZE.getName()))
			{
				HashMap<String,List<Long>> sizes = new HashMap<String,List<Long>>();
				HashMap<Long,List<String>> sizesByAssetId = new HashMap<Long,List<String>>();
				
				// Size options are keyed by the rule name when a size code has a rule, so several
				// raw codes can merge into one option.
				setSizedFacedModel(psetids, rules, sizes, sizesByAssetId);
				facMod.setItems(sizes);
				
			}
			else if(facet.getName().equals(FacetModel.Facets.STYLE.getName()))
			{
				HashMap<String,List<Long>> styles = new HashMap<String,List<Long>>();
				setStyleFacedModel(psetids,styles);
				facMod.setItems(styles);
				
			} 
			else if(facet.getName().equals(FacetModel.Facets.SWELL.getName()))	
			{
				HashMap<String,List<Long>> swells = new HashMap<String,List<Long>>();
				setSwellFacedModel(psetids,swells);
				facMod.setItems(swells);
			}
			else if(facet.getName().equals(FacetModel.Facets.SCENT.getName()))
			{	
				HashMap<String,List<Long>> scents = new HashMap<String,List<Long>>();
				setScentFacedModel(psetids,scents);
				facMod.setItems(scents);		
			}
			else if(facet.getName().equals(FacetModel.Facets.COLOR.getName()))
			{
				Set<String> colorsSet = new HashSet<String>();
				Map<Long, List<String>> psetColorCode = new HashMap<Long, List<String>>();
				HashMap<String,List<Long>> retVal = new HashMap<String,List<Long>>(); 
				// Passes the aesthetic selection, so only colors tied to the chosen aesthetics are
				// offered.
				setColorFacedModel(psetids, isAestheticSelected, aestheticItems, psetColorCode, retVal);
				facMod.setItems(retVal);
			}
			else if (facet.getName().equals(FacetModel.Facets.AESTHETIC.getName())) 
			{
				List<String> colorCdes = new ArrayList<String>();
				HashMap<String,List<Long>> retVal = new HashMap<String,List<Long>>(); 
				// Passes the color selection, so only aesthetics found on the chosen color
				// families are offered.
				setAestheticFacedModel(psetids, isColorSelected, colorItems, colorCdes, retVal);
				facMod.setItems(retVal);	
			}

			else
			{
				if (!facet.getName().equals(FacetModel.Facets.AESTHETIC.getName())) {
					// Any other facet is resolved through the product sets' facet value ids,
					// limited to this facet's own values.
					HashMap<Long,List<Long>> facetValues = new HashMap<Long,List<Long>>();
					HashMap<String,List<Long>> retFacetValues = new HashMap<String,List<Long>>();
					setGenericFacedModel(psetids, facet, facetValues, retFacetValues);
					facMod.setItems(retFacetValues);
				}
			}
		}

		return facMod;
	}

	/**
	 * Fills retVal with the names of color families that have at least one member color present on
	 * the product sets. When an aesthetic is selected, psetColorCode is first filled, for each
	 * product set, with the color codes of its aesthetic rows that match a chosen aesthetic, and
	 * only those product sets and codes count.
	 */
	private void setColorFacedModel(Set<Long> psetids, boolean isAestheticSelected,
			HashMap<String, List<Long>> aestheticItems, Map<Long, List<String>> psetColorCode,
			HashMap<String, List<Long>> retVal) {
		//If Aesthetics Selected, fetch all colors associated with Aesthetics
		if(isAestheticSelected) {
			Set<Long> facetValuesDiaplayNameAssetIds = new HashSet<Long>();
			// Turns the selected aesthetic labels into facet value asset ids, which is how
			// aesthetic rows refer to aesthetics.
			Set<FacetValues> aestheticEntries= productDAO.getFacetValuesByDisplayNames(aestheticItems.keySet());
			for( FacetValues item : aestheticEntries )	{
				facetValuesDiaplayNameAssetIds.add(item.getAssetId());
			}
			if(null!=facetValuesDiaplayNameAssetIds && !facetValuesDiaplayNameAssetIds.isEmpty()){
				 Map<Long, List<ProductSetAesthetic>> aestheticsMap = productService.getProductSetAestheticsMap(psetids);
				  if(aestheticsMap!=null){
					  for (Entry<Long, List<ProductSetAesthetic>> entry : aestheticsMap
								.entrySet()) {
						  List<String> pSetAestheticColorCodes = new ArrayList<String>();
						  for (ProductSetAesthetic productSetAesthetic : entry
									.getValue()) {
								// A row's code is added once per matching selected aesthetic, so a
								// row that matches two chosen aesthetics lists its code twice; the
								// contains checks later are unaffected.
								for (long item : facetValuesDiaplayNameAssetIds) {
									if (productSetAesthetic.getAestheticids()
											.contains(item)) {
										pSetAestheticColorCodes.add(productSetAesthetic.getCode());
									}
								}
							}
						// Product sets with no matching row are left out, so the color lookup
						// below skips them.
						if(!pSetAestheticColorCodes.isEmpty()){
							psetColorCode.put(entry.getKey(), pSetAestheticColorCodes);
						}
					  }
				  }
			}
		}
		HashMap<String, List<Long>> colors = null; 
		if(isAestheticSelected){
			// Example: the chosen aesthetic matches only set 7's row with code C1; colors are then
			// read for set 7 alone, and a family is listed only if it contains C1.
			colors = productService.getProductSetColors(psetColorCode.keySet());
		}
		else{
			colors = productService.getProductSetColors(psetids);
	
		}
		
		// The keys of colors are color codes; families are fetched by those codes, and each
		// family's member codes are checked against the same keys.
		Collection<ColorFamily> colorFamilies = cmsDAO.getColorFamiliesByColorCode( colors.keySet() );
		
		if( colorFamilies != null )
		{
			for( ColorFamily cf : colorFamilies )
			{	
				if( cf.getColors() != null )
				{
					for( String clr : cf.getColors() )
					{
						if( colors.get( clr ) != null ) 
						{
							List<Long> tmp = retVal.get(cf.getName());
							
							if( null != tmp && !tmp.isEmpty() )
							{
								continue;
							}
							else
							{
								//Do not add the color into the facet list if nether of the color is present in Color Facet Pset code Map
								if(!psetColorCode.isEmpty()){
									Iterator<Entry<Long,List<String>>> psetColorCodeIter = psetColorCode.entrySet().iterator();
									while (psetColorCodeIter.hasNext()) {
										if(psetColorCodeIter.next().getValue().contains(clr)){
											// The value is an empty list because the color option
											// carries only its label; break stops at the first
											// product set that matches.
											retVal.put(cf.getName(), new ArrayList<Long>());
											break;
										}
									}
								}
								else{
									retVal.put(cf.getName(), new ArrayList<Long>());
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Fills retVal with the display names of the aesthetics found on the product sets' aesthetic
	 * rows, each paired with an empty list. When a color is selected, only rows whose color code
	 * belongs to a chosen color family count. colorCdes collects those codes and is matched
	 * exactly, with case sensitivity.
	 */
	private void setAestheticFacedModel(Set<Long> psetids,
			boolean isColorSelected, HashMap<String, List<Long>> colorItems,
			List<String> colorCdes, HashMap<String, List<Long>> retVal) {
		if (isColorSelected) {
			Collection<ColorFamily> colorFamilies = cmsDAO
					.getColorFamiliesByName(colorItems.keySet());
			for (ColorFamily cf : colorFamilies) {
				if (cf.getColors() != null) {
					colorCdes.addAll(cf.getColors());
				}
			}
		}

		// The set removes duplicates across rows, so each aesthetic id is looked up only once.
		Set aestheticids = new HashSet<Long>();
		Map<Long, List<ProductSetAesthetic>> aestheticsMap = productService
				.getProductSetAestheticsMap(psetids);

		if (aestheticsMap != null) {
			for (Entry<Long, List<ProductSetAesthetic>> entry : aestheticsMap
					.entrySet()) {
				for (ProductSetAesthetic productSetAesthetic : entry.getValue()) {
					if (isColorSelected) {
						if (colorCdes.contains(productSetAesthetic.getCode())) {
							aestheticids.addAll(productSetAesthetic
									.getAestheticids());
						}
					} else {
						aestheticids.addAll(productSetAesthetic
								.getAestheticids());
					}
				}

			}
		}

		List<String> retrunList = new ArrayList<String>();
		// Aesthetic ids are turned back into facet values to get their display names; values that
		// share a display name end up as a single option.
		Set<FacetValues> entries = productDAO.getFacetValues(new ArrayList<Long>(
				aestheticids));
		for (FacetValues item : entries)
			retrunList.add(item.getDisplayName());
		for (String items : retrunList) {
			retVal.put(items, new ArrayList<Long>());
		}
	}

	/**
	 * Inverts product set to facet value ids into facet value id to product sets, then rekeys by
	 * display name. Only the values of the given facet are kept, and values without a display name
	 * are dropped. Two values with the same display name keep only the later one's list.
	 */
	private void setGenericFacedModel(Set<Long> psetids, Facet facet, HashMap<Long,List<Long>> facetValues, HashMap<String,List<Long>> retFacetValues) {
		Map<Long,List<Long>> facetValMap = productService.getFacetValues(psetids);
		if( facetValMap != null )
		{
			for( Entry<Long,List<Long>> entry : facetValMap.entrySet() )
			{	
				for( Long facetId : entry.getValue() )
				{
					// Inverts the map so that each facet value id collects the product set ids
					// carrying it. For example, sets 1 → [10, 11] and 2 → [10] give 10 → [1, 2]
					// and 11 → [1].
					if( facetValues.get(facetId) != null )
					{	
						facetValues.get(facetId).add(entry.getKey());
					}
					else
					{	
						List<Long> tmp = new ArrayList<Long>();
						tmp.add(entry.getKey());
						facetValues.put(facetId, tmp);
					}
				}
			}
		}
		
		// Drops value ids that do not belong to this facet; this must run before the display name
		// lookup so that other facets' values never become options.
		facetValues.keySet().retainAll(facetService.getAssetIdsForFacetValues(facet.getAssetId()));
		Map<Long,String> displayValueMap = facetService.getFacetValueDisplayName(facetValues.keySet());
		for( Entry<Long,String> item : displayValueMap.entrySet() )
		{
			retFacetValues.put(item.getValue(), facetValues.get(item.getKey()));
		}
	}
	
	/**
	 * Groups each product set id under every value its model lists, creating a list the first time
	 * a value is seen; a value listed twice on one model adds the id twice.
	 */
	private void setScentFacedModel(Set<Long> psetids,HashMap<String,List<Long>> scents)
	{
		List<ProductSetModel> psms = productService.getProductSetModels( psetids );
		if( psms != null )
		{
			for( ProductSetModel psm : psms )
			{
				if( psm.getStyles() != null )
				{	
					for( String str : psm.getStyles() )
					{	
						if( scents.get( str ) != null ) 
						{
							scents.get(str).add(psm.getAssetId());
						}
						else
						{	
							List<Long> tmp = new ArrayList<Long>();
							tmp.add(psm.getAssetId());
							scents.put(str, tmp);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Same grouping over the models' swell values; models without swells are skipped.
	 */
	private void setSwellFacedModel(Set<Long> psetids,HashMap<String,List<Long>> swells)
	{
		List<ProductSetModel> psms = productService.getProductSetModels( psetids );
		if( psms != null )
		{
			for( ProductSetModel psm : psms )
			{
				if( psm.getSwells() != null )
				{	
					for( String str : psm.getSwells() ) 
					{	
						if( swells.get( str ) != null ) 
						{
							swells.get(str).add(psm.getAssetId());
						}
						else
						{	
							List<Long> tmp = new ArrayList<Long>();
							tmp.add(psm.getAssetId());
							swells.put(str, tmp);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Same grouping over the models' style values.
	 */
	private void setStyleFacedModel(Set<Long> psetids,HashMap<String,List<Long>> styles)
	{
		List<ProductSetModel> psms = productService.getProductSetModels( psetids );
		if( psms != null )
		{
			for( ProductSetModel psm : psms )
			{
				if( psm.getStyles() != null )
				{	
					for( String str : psm.getStyles() )
					{	
						if( styles.get( str ) != null ) 
						{
							styles.get(str).add(psm.getAssetId());
						}
						else
						{	
							List<Long> tmp = new ArrayList<Long>();
							tmp.add(psm.getAssetId());
							styles.put(str, tmp);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Groups product set ids under size option names. A size code that has a rule in rules is
	 * replaced by that rule's name; otherwise the code stands as it is. Example: codes A1 and A2,
	 * both mapped by rules to name A, give one option A that lists a set carrying both codes only
	 * once, because of the contains check. sizesByAssetId keeps the raw codes for each product
	 * set, also without duplicates.
	 */
	private void setSizedFacedModel( Set<Long> psetids, HashMap<String, FacetSizeCodeRule> rules, HashMap<String,List<Long>> sizes, HashMap<Long,List<String>> sizesByAssetId)
	{
		List<ProductSetModel> psms = productService.getProductSetModels( psetids );
		if( psms != null )
		{
			for( ProductSetModel psm : psms )
			{
				if( psm.getSizes() != null )
				{	
					for( String sizeCode : psm.getSizes() )
					{
						String tmpCode = sizeCode;
						if( rules.get( sizeCode ) != null )
						{
							tmpCode = rules.get( sizeCode ).getName();
						}	
						if( sizes.get( tmpCode ) != null ) 
						{
							if( !sizes.get( tmpCode ).contains( psm.getAssetId() ) )
							{
								sizes.get( tmpCode ).add( psm.getAssetId() );
							}
						}
						else
						{	
							List<Long> tmp = new ArrayList<Long>();
							tmp.add(psm.getAssetId());
							sizes.put(tmpCode, tmp);
						}
						
						if( sizesByAssetId.get(psm.getAssetId()) != null )
						{
							if( !sizesByAssetId.get(psm.getAssetId()).contains(sizeCode) )
							{
								sizesByAssetId.get(psm.getAssetId()).add(sizeCode);
							}
						}
						else
						{
							List<String> tmp = new ArrayList<String>();
							tmp.add(sizeCode);
							sizesByAssetId.put(psm.getAssetId(), tmp);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Same grouping over the models' brand values.
	 */
	private void setBrandFacedModel(Set<Long> psetids,HashMap<String,List<Long>> brands)
	{
		List<ProductSetModel> psms = productService.getProductSetModels( psetids );
		if( psms != null )
		{
			for( ProductSetModel psm : psms )
			{
				if( psm.getBrands() != null )
				{
					for( String brand : psm.getBrands() )
					{	
						if( brands.get( brand ) != null ) 
						{
							brands.get(brand).add(psm.getAssetId());
						}
						else
						{	
							List<Long> tmp = new ArrayList<Long>();
							tmp.add(psm.getAssetId());
							brands.put(brand, tmp);
						}
					}
				}
			}
		}
	}
	

	/**
	 * Narrows productSetIds by each selected facet in list order, and each filter reads only the
	 * ids left by the one before it. Facets with no items are skipped. Most filters end the loop
	 * with an empty result once nothing matches; the swell and generic filters just pass on a set
	 * that may be empty. The returned list has no duplicates because it is built from a set.
	 */
	public List<Long> getBraExpFilteredProductSetIds( Set<Long> productSetIds, List<FacetModel> facets, String ctlgCde, String ruleSetName, Map<String, Set<String>> braExpRecMap, boolean stylesNotToConsiderForRecommendedSize ) {

		Set<Long> filteredProductSetIds = productSetIds;
		boolean isAestheticSelected = false;
		boolean isColorSelected = false;
		HashMap<String, List<Long>> aestheticItems = null;
		HashMap<String, List<Long>> colorItems = null;
		//get aesthetic and color items first
		for( FacetModel item : facets ) {
			if (item.getName().equalsIgnoreCase(FacetModel.Facets.AESTHETIC.getName())) {
				isAestheticSelected = true;
				aestheticItems = item.getItems();
			}
			if (item.getName().equalsIgnoreCase(FacetModel.Facets.COLOR.getName())) {
				isColorSelected = true;
				colorItems = item.getItems();		
			}
		}
		for( FacetModel facet : facets )
		{
			String fName = facet.getName();
			HashMap<String, List<Long>> items = facet.getItems();
			
			// An empty selection means the facet restricts nothing.
			if( items.isEmpty() )
			{
				continue;
			}

			if( fName.equalsIgnoreCase(FacetModel.Facets.BRAND.getName()) ) 
			{
				Set<Long> ids = new HashSet<Long>();
				setBrandFilteredProductSetIds(filteredProductSetIds, ids, items);
				if( ids.size() > 0 )
				{	
					filteredProductSetIds = ids;
				}
				else
				{
					filteredProductSetIds = new HashSet<Long>();
					break;
				}
			}
			
			else if( fName.equalsIgnoreCase(FacetModel.Facets.SIZE.getName()) )
			{
				Set<Long> ids = new HashSet<Long>();
				setSizedFilteredProductSetIds(filteredProductSetIds, ids, items, ctlgCde, ruleSetName, braExpRecMap, stylesNotToConsiderForRecommendedSize);
				 if( ids.size() > 0 )
				{	
					filteredProductSetIds = ids;
				} 
				else
				{
					filteredProductSetIds = new HashSet<Long>();
					break;
				}
			}	
			
			else if( fName.equalsIgnoreCase(FacetModel.Facets.SWELL.getName()) )
			{
				Set<Long> ids = new HashSet<Long>();
				List<ProductSetModel> psms = productService.getProductSetModels( filteredProductSetIds );
				if( psms != null )
				{
					for( ProductSetModel psm : psms )
					{
						if( psm.getSwells() != null )
						{	
							for( String swell : psm.getSwells() )
							{
								// A set is kept when any of its swells matches a selected label
								// exactly; break stops it being checked again.
								if( items.keySet().contains( swell ) )
								{	
									ids.add(psm.getAssetId());
									break;
								}
							}
						}
					}
				}
				// There is no early exit here, so an empty result still runs the remaining facets
				// against an empty set.
				filteredProductSetIds = ids;
			}
			else if( fName.equalsIgnoreCase(FacetModel.Facets.STYLE.getName()) )
			{
				Set<Long> ids = new HashSet<Long>();
				setStyleFilteredProductSetIds(filteredProductSetIds, items, ids);
				if( ids.size() > 0 )
				{	
					filteredProductSetIds = ids;
				} 
				else
				{
					filteredProductSetIds = new HashSet<Long>();
					break;
				}
			}
			else if( fName.equalsIgnoreCase(FacetModel.Facets.COLOR.getName()) ) 
			{
				Set<Long> ids = new HashSet<Long>();
				// The color filter also applies any aesthetic selection, which is why the
				// aesthetic branch below runs only when no color is selected.
				setColoredFilteredProductSetIds(filteredProductSetIds, items, ids, isAestheticSelected, aestheticItems);
				if( ids.size() > 0 )
				{	
					filteredProductSetIds = ids;
				} 
				else
				{
					filteredProductSetIds = new HashSet<Long>();
					break;
				}
			}
			 else if (facet.getName().equalsIgnoreCase(FacetModel.Facets.AESTHETIC.getName()) && !isColorSelected) {
				 Set<Long> ids = new HashSet<Long>();
				 setAestheticsFilteredProductSetIds(filteredProductSetIds, items, ids);
					if( ids.size() > 0 )
					{	
						filteredProductSetIds = ids;
					} 
					else
					{
						filteredProductSetIds = new HashSet<Long>();
						break;
					}
			}
			else if( fName.equalsIgnoreCase(FacetModel.Facets.SCENT.getName()) )
			{
				Set<Long> ids = new HashSet<Long>();
				setScentFilteredProductSetIds(filteredProductSetIds, items, ids);
				if( ids.size() > 0 )
				{	
					filteredProductSetIds = ids;
				} 
				else
				{
					filteredProductSetIds = new HashSet<Long>();
					break;
				}
			}
			
			else 
			{
				if( !facet.getName().equalsIgnoreCase(FacetModel.Facets.AESTHETIC.getName()) ) {
					// Resolves the facet name to its value asset ids, then keeps only those whose
					// labels are among the selected items; a set passes when it carries any of
					// them.
					Set<Long> assetIdSet = facetService.getAssetIdsForFacetValues(facetService.getFacetAssetId(fName));
					assetIdSet = facetService.getFacetAssetId(assetIdSet, items.keySet());
					Set<Long> ids = new HashSet<Long>();
					Map<Long,List<Long>> facetMap = productService.getFacetValues(filteredProductSetIds);
					for( Entry<Long,List<Long>> entry : facetMap.entrySet() )
					{
						for( long facetId : entry.getValue() )
						{
							if( assetIdSet.contains(facetId) )
							{
								ids.add(entry.getKey());
								break;
							}
						}
					}
					filteredProductSetIds = ids;	
				}
			}
		}
		return new ArrayList<Long>(filteredProductSetIds);
	}
	
	/**
	 * Keeps each product set that has an aesthetic row whose aesthetic ids include one of the
	 * selected aesthetics, looked up by display name. Example: the selected label L resolves to id
	 * 5, so a set whose rows have ids [3] and [5, 9] is kept.
	 */
	private void setAestheticsFilteredProductSetIds(Set<Long> filteredProductSetIds, HashMap<String, List<Long>> items, Set<Long> ids) {
		//Get All Facet Display Asset Ids of Aesthetics Selected
		Set<Long> facetValuesDiaplayNameAssetIds = new HashSet<Long>();
		Set<FacetValues> entries= productDAO.getFacetValuesByDisplayNames(items.keySet());
		for( FacetValues item : entries )	{
			facetValuesDiaplayNameAssetIds.add(item.getAssetId());
		}
		Map<Long,String> psetColorCode = new HashMap<Long,String>();
		if(null!=facetValuesDiaplayNameAssetIds
				&& !facetValuesDiaplayNameAssetIds.isEmpty()){
			  Map<Long, List<ProductSetAesthetic>> aestheticsMap = productService.getProductSetAestheticsMap(filteredProductSetIds);
							 	//Match Pset Aesthetic ID with DiaplayNameAssetIds Selected
			  for (Entry<Long, List<ProductSetAesthetic>> entry : aestheticsMap
						.entrySet()) {
				for (ProductSetAesthetic productSetAesthetic : entry.getValue()) {
					for (long displayNameAssetId : facetValuesDiaplayNameAssetIds) {
						if (productSetAesthetic.getAestheticids().contains(
								displayNameAssetId)) {
							psetColorCode.put(entry.getKey(), productSetAesthetic.getCode());
							ids.add(entry.getKey());
						}
					}
				}
			}
		}
	}

	/**
	 * Keeps product sets that have a color whose code belongs to one of the selected color
	 * families, compared ignoring case. When an aesthetic is also selected, that code must also be
	 * one of the set's codes on rows that match a chosen aesthetic.
	 */
	private void setColoredFilteredProductSetIds(Set<Long> filteredProductSetIds, HashMap<String, List<Long>> items, Set<Long> ids, boolean isAestheticSelected, HashMap<String, List<Long>> aestheticItems) {
		Map<Long, List<String>> psetColorCode = new HashMap<Long, List<String>>();
		if(isAestheticSelected){
			Set<Long> facetValuesDiaplayNameAssetIds = new HashSet<Long>();
			Set<FacetValues> aestheticEntries= productDAO.getFacetValuesByDisplayNames(aestheticItems.keySet());
			for( FacetValues item : aestheticEntries )	{
				facetValuesDiaplayNameAssetIds.add(item.getAssetId());
			}
			if(null!=facetValuesDiaplayNameAssetIds
					&& !facetValuesDiaplayNameAssetIds.isEmpty()){
				  Map<Long, List<ProductSetAesthetic>> aestheticsMap = productService.getProductSetAestheticsMap(filteredProductSetIds);
								 	//Match Pset Aesthetic ID with DiaplayNameAssetIds Selected
				  for (Entry<Long, List<ProductSetAesthetic>> entry : aestheticsMap
							.entrySet()) {
					  List<String> pSetAestheticColorCodes = new ArrayList<String>();
						for (ProductSetAesthetic productSetAesthetic : entry
								.getValue()) {
							for (long item : facetValuesDiaplayNameAssetIds) {
								if (productSetAesthetic.getAestheticids().contains(
										item)) {
									pSetAestheticColorCodes.add(productSetAesthetic
											.getCode());
								}
							}
						}
						if (!pSetAestheticColorCodes.isEmpty()) {
							psetColorCode.put(entry.getKey(),
									pSetAestheticColorCodes);
						}
				}
			}
		}
		
		
		HashSet<String> colorCdes = new HashSet<String>();
		colorCdes.addAll(facetService.getColorCodesByColorFamilyNames(items.keySet()));
		Set<Entry<Long,ProductSetColors>> colorPSets = null;
		// When any sets have aesthetic-matched codes, only those sets are examined; otherwise all
		// incoming sets are. If an aesthetic is selected but no row matches, psetColorCode stays
		// empty, every lookup in the check below returns null, and no set is kept.
		if(!psetColorCode.isEmpty()){
			colorPSets = productService.getProductSetColorsMap(psetColorCode.keySet()).entrySet();
		}
		else
			colorPSets = productService.getProductSetColorsMap(filteredProductSetIds).entrySet();
		for( Entry<Long,ProductSetColors> entry : colorPSets )
		{
			for( ProductSetColor productSetColor : entry.getValue().getColorList() )
			{
				if( facetService.containsIgnoreCase(productSetColor.getCode(), colorCdes) )
				{
					if(isAestheticSelected){
						// This second check matches the aesthetic row codes exactly, with case
						// sensitivity.
						if(null != psetColorCode.get(entry.getKey()) 
								&& psetColorCode.get(entry.getKey()).contains(productSetColor.getCode()))
							ids.add(entry.getKey());
					}
					else
					ids.add(entry.getKey());
				}
			}
		}
	}
	
	/**
	 * Keeps a product set when any value listed on its model matches a selected label, ignoring
	 * case; repeated matches are absorbed by the ids set.
	 */
	private void setScentFilteredProductSetIds( Set<Long> filteredProductSetIds, HashMap<String,List<Long>> items, Set<Long> ids)
	{
		List<ProductSetModel> psms = productService.getProductSetModels( filteredProductSetIds );
		if( psms != null )
		{
			for( ProductSetModel psm : psms )
			{
				if( psm.getStyles() != null )
				{	
					for( String str : psm.getStyles() )
					{
						if( facetService.containsIgnoreCase( str, items.keySet() ) )
						{	
							ids.add(psm.getAssetId());
						}
					}
				}
			}
		}
	}
	
	/**
	 * Keeps a product set when any of its model's styles matches a selected label, ignoring case.
	 */
	private void setStyleFilteredProductSetIds(Set<Long> filteredProductSetIds, HashMap<String,List<Long>> items, Set<Long> ids)
	{
		List<ProductSetModel> psms = productService.getProductSetModels( filteredProductSetIds );
		if( psms != null )
		{
			for( ProductSetModel psm : psms )
			{
				if( psm.getStyles() != null )
				{	
					for( String str : psm.getStyles() )
					{
						if( facetService.containsIgnoreCase( str, items.keySet() ) )
						{	
							ids.add(psm.getAssetId());
						}
					}
				}
			}
		}
	}
	
	/**
	 * Keeps product sets that have a size code matching one of the selected sizes after
	 * getMFSizeCodes translates them under ruleSetName, compared ignoring case. When the incoming
	 * set is non-empty and braExpRecMap has entries, sets found through the recommended sizes are
	 * added as well, so the result can hold sets whose sizes were not selected.
	 */
	private void setSizedFilteredProductSetIds(Set<Long> filteredProductSetIds, Set<Long> ids, HashMap<String,List<Long>> items, String ctlgCde, String ruleSetName, Map<String, Set<String>> braExpRecMap,  boolean stylesNotToConsiderForRecommendedSize)
	{
		Set<String> codes = facetService.getMFSizeCodes( items.keySet(), ruleSetName );
		// An empty accumulator handed to the recommendation step, which fills it and returns it.
		Set<Long> sizeBasedFilteredProductSetIds = new HashSet<Long>();
		for( Entry<Long,ProductSetSizes> entry : productService.getProductSetSizes( filteredProductSetIds ).entrySet() ) 
		{
			for( ProductSetSize productSetSize : entry.getValue().getSizeList() )
			{
				if( facetService.containsIgnoreCase( productSetSize.getCode(), codes ) )
				{
					ids.add(entry.getKey());
				}
			}
		} 
		
		//If filteredProductSetIds.size() > 0, continue
		if( filteredProductSetIds.size() > 0 )
		{
			//if braExpRecMap is NOT null
			if( null != braExpRecMap && !braExpRecMap.isEmpty()) 
			{
					if( braExpRecMap.size() > 0 )	
					{	
							sizeBasedFilteredProductSetIds = setSizeAndStyleBasedFilteredPSetIds(braExpRecMap, ctlgCde, ruleSetName, filteredProductSetIds, sizeBasedFilteredProductSetIds, stylesNotToConsiderForRecommendedSize);
						
	
						ids.addAll(sizeBasedFilteredProductSetIds);
					}
			} 
		}
	}

	/**
	 * Keeps a product set when any of its brands matches a selected label, ignoring case.
	 */
	private void setBrandFilteredProductSetIds( Set<Long> filteredProductSetIds, Set<Long> ids, HashMap<String,List<Long>> items)
	{
		List<ProductSetModel> psms = productService.getProductSetModels( filteredProductSetIds );
		if( psms != null )
		{
			for( ProductSetModel psm : psms )
			{
				if( psm.getBrands() != null )
				{
					for( String brand : psm.getBrands() )
					{
						if( facetService.containsIgnoreCase( brand, items.keySet() ) )
						{
							ids.add(psm.getAssetId());
						}
					}
				}
			}
		} 
	}

	/**
	 * Each entry of braExpRecList pairs a recommended size with a set of styles. For each entry,
	 * the method finds the sets among filteredProductSetIds that carry that size's translated
	 * codes. If stylesNotToConsiderForRecommendedSize is set, the first entry with any match
	 * supplies all its sets and the loop ends, so map iteration order decides which size is used.
	 * Otherwise each entry adds only those of its sets whose style matches one of its styles, and
	 * every entry is tried.
	 */
	private Set<Long> setSizeAndStyleBasedFilteredPSetIds(Map<String, Set<String>> braExpRecList, String ctlgCde, String ruleSetName, Set<Long> filteredProductSetIds, Set<Long> sizeBasedFilteredProductSetIds, boolean stylesNotToConsiderForRecommendedSize) {
		//For each rec size
		for(  Entry<String,Set<String>> entry : braExpRecList.entrySet() )
		{
			String size = entry.getKey();
			Set<String> sizeCodes = new HashSet<String>();
			sizeCodes.add(size);
			Set<String> codes = facetService.getMFSizeCodes( sizeCodes, ruleSetName );
			Set<String> styles = entry.getValue();
			
			Set<Long> psetIds = new HashSet<Long>();
				// Sizes are read again for each entry, against the full incoming set rather than
				// against earlier matches.
				for( Entry<Long,ProductSetSizes> newEntry : productService.getProductSetSizes( filteredProductSetIds ).entrySet() ) 
				{
					for( ProductSetSize productSetSize : newEntry.getValue().getSizeList() )
					{
						if( facetService.containsIgnoreCase( productSetSize.getCode(), codes ) )
						{
							psetIds.add(newEntry.getKey());
						}
					}
				}
			//If size based Ids are found
			if(psetIds.size()>0){
				if(stylesNotToConsiderForRecommendedSize ){
					sizeBasedFilteredProductSetIds.addAll(psetIds);
					break;
				}
				else{
					Set<Long> newids = new HashSet<Long>();
					List<ProductSetModel> psms = productService.getProductSetModels( psetIds );
					if( psms != null )
					{
						for( ProductSetModel psm : psms )
						{
							if( psm.getStyles() != null )
							{	
								for( String str : psm.getStyles() )
								{
									if( facetService.containsIgnoreCase( str, styles ) )
									{	
										newids.add(psm.getAssetId());
									}
								}
							}
						}
					}
					//Checks if styles based Ids are found
					if(newids.size()>0){
						sizeBasedFilteredProductSetIds.addAll(newids);
					}
				}
			}
		}
		return sizeBasedFilteredProductSetIds;
	}

}
