package com.dalderix.vsd.dao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

import com.lb.data.switches.PasswordRequirements;
import com.lb.data.switches.functional.FunctionalABTest;

/**
 * The shop's feature switches, kept in one map. Each switch starts with the value its callers need
 * for the shop's normal path; flags that gate a job's work start on. A switch can be
 * changed at run time with setSwitchValue.
 *
 * getSwitchValue hands out a copy of a Map, Set or List value, so a caller that writes into it
 * (OffersApplicationManager puts bundle weights into the weight maps) does not change the switch
 * for later requests.
 */
@Service
public class SwitchDAO {

	private static final Logger LOGGER = Logger.getLogger(SwitchDAO.class);

	/** Offer types in the order of the offer compatibility matrix. */
	private static final String[] OFFER_TYPES = { "REB", "SPO", "SHC", "SHX", "PPM", "FRL" };

	private final Map<String, Object> switches = new ConcurrentHashMap<String, Object>();

	public SwitchDAO() {
		loadDefaults();
	}

	/**
	 * The value of the switch, or null when no switch has that name.
	 */
	public Object getSwitchValue(String key) {
		if (key == null) {
			return null;
		}
		return copyOf(switches.get(key));
	}

	/**
	 * True when the switch holds Boolean.TRUE or the text "true" (any case, surrounding blanks
	 * ignored); false for any other value and for an unknown switch.
	 */
	public boolean isEnabled(String key) {
		if (key == null) {
			return false;
		}
		Object value = switches.get(key);
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue();
		}
		return value instanceof String && "true".equalsIgnoreCase(((String) value).trim());
	}

	/**
	 * Sets or replaces a switch at run time. A null value removes the switch.
	 */
	public void setSwitchValue(String key, Object value) {
		if (key == null) {
			throw new IllegalArgumentException("switch name must not be null");
		}
		if (value == null) {
			switches.remove(key);
		} else {
			switches.put(key, copyOf(value));
		}
		LOGGER.info("Switch " + key + " set to " + value);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object copyOf(Object value) {
		if (value instanceof Map) {
			return new LinkedHashMap((Map) value);
		}
		if (value instanceof Set) {
			return new LinkedHashSet((Set) value);
		}
		if (value instanceof List) {
			return new ArrayList((List) value);
		}
		return value;
	}

	private void loadDefaults() {
		// gift box / gift wrap: the gift kit item (sku CC/152432/099/S) and the charge added to its price
		switches.put("giftkit", "152432");
		switches.put("giftwrapservicecharge", Double.valueOf(0.0));

		// offers: how many may be applied, and the weight of each offer type (higher sorts first)
		switches.put("maxoffers", Integer.valueOf(3));
		switches.put("interrogationweightsmap", offerWeights());
		switches.put("applicationweightsmap", offerWeights());

		// flat-rate shipping A/B test: the abcCookie entry that carries the variant
		switches.put("flatRateShippingVariant1", flatRateShippingTest());

		// Secret Rewards gift cards: inclusive card-number ranges "lo-hi"; earning and redemption on
		List<String> srBins = new ArrayList<String>();
		srBins.add("6006499000000000000-6006499099999999999");
		switches.put("sf-batch-srbinranges", srBins);
		switches.put("sf-batch-srearning", Boolean.TRUE);
		switches.put("sf-batch-srredemption", Boolean.TRUE);

		// delivery messages
		switches.put("shipNoExpress",
				"Express shipping is not available because every item in your order is back-ordered.");
		switches.put("shipDelay", "");

		// eShop (cross-border) ship codes: a code without a mapping is sent unchanged
		switches.put("shipCodeMap", new HashMap<Character, Character>());

		// credit cards: expiration window in years, and the store card's number ranges
		switches.put("EXPIRATION_YEAR_RANGE", Integer.valueOf(10));
		switches.put("MIN_VSC_CARD_NUMBER_NEW", Long.valueOf(5444150000000000L));
		switches.put("MAX_VSC_CARD_NUMBER_NEW", Long.valueOf(5444159999999999L));
		switches.put("MIN_VSC_CARD_NUMBER_OLD", Long.valueOf(5466500000000000L));
		switches.put("MAX_VSC_CARD_NUMBER_OLD", Long.valueOf(5466509999999999L));

		// account
		switches.put("passwordRequirements", passwordRequirements());

		// catalog pages
		Set<String> facetsWithCurrency = new HashSet<String>();
		facetsWithCurrency.add("Price");
		switches.put("facetsWithCurrency", facetsWithCurrency);
		switches.put("itemOfferCalloutFeatureLimit", Integer.valueOf(10));
		switches.put("svnRevision", "1");

		// flags: a job's work on; GEFOC, logging and early access off
		switches.put("currencyConversion", Boolean.TRUE);
		switches.put("gefocFlow", Boolean.FALSE);
		switches.put("eShopFlowEnable", Boolean.TRUE);
		switches.put("wslogmetrics", Boolean.FALSE);
		switches.put("sasgrids-earlyaccess", Boolean.FALSE);
		// outside services
		switches.put("strikeIron", Boolean.TRUE);
		switches.put("customerGridEnable", Boolean.TRUE);
		switches.put("cgridCustPrefsEnable", Boolean.TRUE);
	}

	/** Every offer type with its weight: FRL 6, PPM 5, SHX 4, SHC 3, SPO 2, REB 1. */
	private static Map<String, Integer> offerWeights() {
		Map<String, Integer> weights = new LinkedHashMap<String, Integer>();
		for (int i = 0; i < OFFER_TYPES.length; i++) {
			weights.put(OFFER_TYPES[i], Integer.valueOf(i + 1));
		}
		return weights;
	}

	private static FunctionalABTest flatRateShippingTest() {
		FunctionalABTest test = new FunctionalABTest();
		test.setTestDimension("FRS");
		return test;
	}

	private static PasswordRequirements passwordRequirements() {
		PasswordRequirements requirements = new PasswordRequirements();
		requirements.setHistory(5);
		return requirements;
	}
}
