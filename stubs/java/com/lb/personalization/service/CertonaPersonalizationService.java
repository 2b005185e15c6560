// Stand-in for the shop's personalisation (recommendation) service (outside code): answers from the products the data-cache store holds.
package com.lb.personalization.service;

import com.lb.cache.CacheStore;
import com.lb.data.product.ProductSetModel;
import com.lb.personalization.bean.PersonalizedDataInfo;
import com.lb.personalization.bean.PersonalizedItemInfo;
import com.lb.personalization.bean.PersonalizedResonanceInfo;
import com.lb.personalization.bean.PersonalizedSchemeInfo;
import com.lb.personalization.constants.PersonalizationEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Service;

/**
 * The products held are the ProductSetModel beans of the data-cache store (com.lb.cache.CacheStore);
 * an item names a product by its core metric id, with its first style (else its group primary
 * description) as class description. The custom ids are the products the shopper has viewed (core
 * metric ids, or asset ids). For the page's schemes:
 * - "_rv" (recently viewed): the viewed products that are held, in the order given;
 * - "_rr" (recommendations): the other held products, those sharing more catalogue, brands and
 *   styles with the viewed ones first, then in store order; at most MAX_RECOMMENDED.
 * A scheme with no product is left out. The page id is the page's name. No answer (null) without a
 * page type or a tracking id, as for an unknown visitor.
 */
@Service
public class CertonaPersonalizationService {

	public static final int MAX_RECOMMENDED = 20;

	public PersonalizedDataInfo getPersonalizedDataAsJSON(String deviceType, String trackingId,
			PersonalizationEnum page, Set<String> customIds) {
		if (page == null || trackingId == null || trackingId.trim().isEmpty()) {
			return null;
		}
		final List<ProductSetModel> held = new ArrayList<ProductSetModel>();
		for (ProductSetModel psm : CacheStore.list(ProductSetModel.class)) {
			if (psm != null && !isEmpty(psm.getCoreMetric())) {
				held.add(psm);
			}
		}
		List<ProductSetModel> viewed = viewed(held, customIds);
		final Set<ProductSetModel> viewedSet = Collections.newSetFromMap(new java.util.IdentityHashMap<ProductSetModel, Boolean>());
		viewedSet.addAll(viewed);
		final Set<String> viewedKeys = new HashSet<String>();
		for (ProductSetModel psm : viewed) {
			viewedKeys.addAll(attributes(psm));
		}

		List<ProductSetModel> others = new ArrayList<ProductSetModel>();
		for (ProductSetModel psm : held) {
			if (!viewedSet.contains(psm)) {
				others.add(psm);
			}
		}
		// stable sort: more attributes shared with the viewed products first
		Collections.sort(others, new Comparator<ProductSetModel>() {
			public int compare(ProductSetModel a, ProductSetModel b) {
				return shared(b, viewedKeys) - shared(a, viewedKeys);
			}
		});
		if (others.size() > MAX_RECOMMENDED) {
			others = others.subList(0, MAX_RECOMMENDED);
		}

		List<PersonalizedSchemeInfo> schemes = new ArrayList<PersonalizedSchemeInfo>();
		addScheme(schemes, page, page.getRecommendedScheme(), others);
		addScheme(schemes, page, page.getRecentlyViewedScheme(), viewed);
		return new PersonalizedDataInfo(new PersonalizedResonanceInfo(schemes, page.getName()));
	}

	private static void addScheme(List<PersonalizedSchemeInfo> schemes, PersonalizationEnum page, String scheme,
			List<ProductSetModel> products) {
		if (products.isEmpty()) {
			return;
		}
		List<PersonalizedItemInfo> items = new ArrayList<PersonalizedItemInfo>();
		for (ProductSetModel psm : products) {
			items.add(new PersonalizedItemInfo(psm.getCoreMetric().trim(), classDescription(psm)));
		}
		schemes.add(new PersonalizedSchemeInfo(scheme, page.getBoxTitle(scheme), items));
	}

	/** The held products named by the custom ids, in the order of the ids, each once. */
	private static List<ProductSetModel> viewed(List<ProductSetModel> held, Set<String> customIds) {
		Map<String, ProductSetModel> found = new LinkedHashMap<String, ProductSetModel>();
		if (customIds != null) {
			for (String id : customIds) {
				if (isEmpty(id)) {
					continue;
				}
				for (ProductSetModel psm : held) {
					if (id.trim().equals(psm.getCoreMetric().trim()) || id.trim().equals(String.valueOf(psm.getAssetId()))) {
						if (!found.containsKey(psm.getCoreMetric().trim())) {
							found.put(psm.getCoreMetric().trim(), psm);
						}
						break;
					}
				}
			}
		}
		return new ArrayList<ProductSetModel>(found.values());
	}

	private static Set<String> attributes(ProductSetModel psm) {
		Set<String> keys = new HashSet<String>();
		if (!isEmpty(psm.getCtlgCde())) {
			keys.add("ctlg:" + psm.getCtlgCde().trim());
		}
		add(keys, "brand:", psm.getBrands());
		add(keys, "style:", psm.getStyles());
		return keys;
	}

	private static void add(Set<String> keys, String prefix, Collection<String> values) {
		if (values != null) {
			for (String value : values) {
				if (!isEmpty(value)) {
					keys.add(prefix + value.trim().toLowerCase());
				}
			}
		}
	}

	private static int shared(ProductSetModel psm, Set<String> viewedKeys) {
		int count = 0;
		for (String key : attributes(psm)) {
			if (viewedKeys.contains(key)) {
				count++;
			}
		}
		return count;
	}

	private static String classDescription(ProductSetModel psm) {
		if (psm.getStyles() != null) {
			for (String style : psm.getStyles()) {
				if (!isEmpty(style)) {
					return style.trim();
				}
			}
		}
		return psm.getGroupPrimaryDesc() == null ? "" : psm.getGroupPrimaryDesc().trim();
	}

	private static boolean isEmpty(String s) {
		return s == null || s.trim().isEmpty();
	}
}
