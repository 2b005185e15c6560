/*
 * Checks customer reference data against JSON written into the per-test cache folder: drop-down
 * and country lists, ship-to building from billing details, and the customer, token, default
 * ship-to and boutique records kept by the DAOs. The cache starts empty, so each test writes the
 * files it needs first.
 */
package com.dalderix.vsd.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.dao.AccountDAO;
import com.dalderix.vsd.dao.BoutiquePreferenceDAO;
import com.dalderix.vsd.managers.CustomerManager;
import com.dalderix.vsd.service.utils.AddressUtils;
import com.dalderix.vsd.vo.VSDDropDowns;
import com.lb.data.boutiquepreference.BoutiquePreferenceSizes;
import com.lb.data.boutiquepreference.BraExpFitBoutiqueTrack;
import com.lb.data.boutiquepreference.DislikeSku;
import com.lb.data.cms.KeyValue;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.customer.CustomerToken;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class AccountReferenceDataTest extends ContextTestBase {

	@Autowired
	private CustomerManager customerManager;
	@Autowired
	private AddressUtils addressUtils;
	@Autowired
	private AccountDAO accountDAO;
	@Autowired
	private BoutiquePreferenceDAO boutiquePreferenceDAO;

	/**
	 * data() turns the single quotes into double quotes. The DEF country lets the tests show that
	 * an entry keyed DEF is left out of country drop-downs and fails country validation.
	 */
	private static final String LISTS = "{'country':[{'key':'DEF','value':'Default Country'},{'key':'US','value':'United States'}],"
			+ "'us-states':[{'key':'OH','value':'Ohio'}],'us-territory':[{'key':'GU','value':'Guam'}],"
			+ "'ca-province':[{'key':'on','value':'Ontario'}]}";

	@Test
	public void shipToComesFromTheNamedEntryOrTheBillingAddressWithDbPhones() throws Exception {
		data("keyValueLists.json", LISTS);
		AddressBook home = new AddressBook();
		home.setAddrNickName("Home");
		home.setCountry("US");
		home.setHomePhone("");
		home.setBusinessPhone("1 (614) 555-0000");
		Customer c = new Customer("U1", "Ann", "N", "N", Arrays.asList(home));
		c.setFirstName("Ann");
		c.setMiddleName("M");
		c.setLastName("Lee");
		c.setCountry("US");
		c.setState("OH");
		c.setHomePhone("");
		c.setBusinessPhone("614.555.1234");

		// A null name builds the ship-to from the billing fields. The nickname is first, middle
		// and last name joined (Ann+M+Lee = AnnMLee), and the empty home phone takes the business
		// phone reduced to digits (614.555.1234 -> 6145551234).
		AddressBook ship = customerManager.getAddressBookEntry(c, null);
		assertEquals("AnnMLee", ship.getAddrNickName());
		assertEquals("OH", ship.getState());
		assertNull(ship.getIntlSt());
		assertEquals("6145551234", ship.getHomePhone());
		assertEquals("6145551234", ship.getBusinessPhone());
		// A named lookup returns the stored entry itself and normalises its phone in place,
		// dropping the leading 1 from 1 (614) 555-0000.
		assertSame(home, customerManager.getAddressBookEntry(c, "Home"));
		assertEquals("6145550000", home.getBusinessPhone());
		// Name matching is case-sensitive: Home exists, but home does not.
		assertNull(customerManager.getAddressBookEntry(c, "home"));

		assertFalse(customerManager.isUT(c));
		// GU comes from the us-territory list; AK is expected to count as well even though no list
		// names it.
		c.setState("GU");
		assertTrue(customerManager.isUT(c));
		c.setState("AK");
		assertTrue(customerManager.isUT(c));

		AddressBook intl = new AddressBook();
		c.setCountry("GB");
		c.setIntlSt("Kent");
		customerManager.setAddressModel(intl, c);
		assertEquals("GB", intl.getCountry());
		assertEquals("Kent", intl.getIntlSt());
		assertNull(intl.getState());
		// An express account is expected to get no ship-to entry at all.
		c.setExpressAccount(true);
		assertNull(customerManager.getAddressBookEntry(c, null));
	}

	@Test
	public void dropDownsAndCountryChecksComeFromTheReferenceLists() throws Exception {
		data("keyValueLists.json", LISTS);
		data("gfocCountryList.json", "['CA','US']");
		KeyValue us = new KeyValue("US", "United States");

		VSDDropDowns dd = customerManager.getVSDDropDownsUS();
		assertEquals(Arrays.asList(us), dd.getListCountries());
		// The states drop-down is us-states followed by us-territory, in file order.
		assertEquals(Arrays.asList(new KeyValue("OH", "Ohio"), new KeyValue("GU", "Guam")), dd.getListStates());
		assertEquals("F", dd.getListGender().get(0).getKey());
		assertEquals(Arrays.asList(new KeyValue("on", "Ontario")), customerManager.getVSDDropDownsCA().getListCAProvinces());
		dd = customerManager.getVSDDropDownsIntl();
		assertEquals(Arrays.asList(us), dd.getListCountries());
		// Expiry years start at the current year and run for 11 entries, so this assertion depends
		// on the clock.
		assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), dd.getListCCExpYears().get(0).getKey());
		assertEquals(11, dd.getListCCExpYears().size());
		assertEquals("12", dd.getListMonths().get(11).getValue());

		// For CA, the province name is matched to its list value ignoring case, and the key comes
		// back upper-cased: ONTARIO -> on -> ON. Any other country returns the input unchanged.
		assertEquals("ON", addressUtils.setStateForCA("ONTARIO", "CA"));
		assertEquals("Ontario", addressUtils.setStateForCA("Ontario", "US"));
		assertTrue(addressUtils.countryValidation("us"));
		assertFalse(addressUtils.countryValidation("DEF"));
		// gfocCountryList holds CA and US, but only US has a name in the country list, so only
		// United States comes back.
		assertEquals(Arrays.asList("United States"), addressUtils.getGFOCCountries());
	}

	@Test
	public void customerTokenAndDefaultShipToAreKeptInTheCache() throws Exception {
		data("defaultShipTo.json", "{'addrNickName':'Store'}");
		Customer c = new Customer("U1", "Ann", "N", "N", null);
		c.setEmailAddr("a@b.com");
		accountDAO.saveCustomer(c);
		assertEquals(c, accountDAO.getCustomer("U1"));
		accountDAO.removeCustomerByEmail("A@B.com");
		assertNull(accountDAO.getCustomer("U1"));

		CustomerToken token = new CustomerToken();
		token.setCustomerId("U1");
		token.setTokenStr("t1");
		token.setTokenExpDate(new Date(1000L));
		accountDAO.putToken(token);
		assertEquals("t1", accountDAO.getToken("U1").getTokenStr());
		assertEquals(new Date(1000L), accountDAO.getToken("U1").getTokenExpDate());
		accountDAO.removeToken("U1");
		assertNull(accountDAO.getToken("U1"));

		// The default ship-to is read from the defaultShipTo.json written at the start of this
		// test.
		assertEquals("Store", accountDAO.getDefaultShipTo().getAddrNickName());
	}

	@Test
	public void braBoutiqueSizesDislikesAndQuizTracksAreKeptPerCustomer() throws Exception {
		data("BraExpFitBoutiqueTrack.json", "[{'userId':'u1','brand':'VS','fitQuizDate':'2024-01-02'},"
				+ "{'userId':'u1','brand':'PINK'},{'userId':'u2','brand':'VS'}]");
		assertEquals("PINK", boutiquePreferenceDAO.fetchBraBoutiqueTrack("u1", "PINK").getBrand());
		assertEquals(2, boutiquePreferenceDAO.fetchBraBoutiqueTrackList("u1").size());
		BraExpFitBoutiqueTrack track = new BraExpFitBoutiqueTrack();
		track.setUserId("u2");
		track.setBrand("VS");
		track.setFitQuizDate(new Date(1000L));
		// Saving a u2/VS track when one already exists replaces it, so the u2 list stays at one
		// entry and carries the new quiz date.
		boutiquePreferenceDAO.saveBraBoutiqueTrack(track);
		assertEquals(1, boutiquePreferenceDAO.fetchBraBoutiqueTrackList("u2").size());
		assertEquals(new Date(1000L), boutiquePreferenceDAO.fetchBraBoutiqueTrack("u2", "VS").getFitQuizDate());

		BoutiquePreferenceSizes sizes = new BoutiquePreferenceSizes();
		sizes.setBraSizes(Arrays.asList("34B"));
		boutiquePreferenceDAO.setBoutiquePreference("u1", sizes);
		Set<DislikeSku> dislikes = Collections.singleton(new DislikeSku());
		boutiquePreferenceDAO.setBoutiqueDislikeItems("u1", dislikes);
		assertEquals(Arrays.asList("34B"), boutiquePreferenceDAO.getBraBoutiquePreference("u1").getBraSizes());
		assertNull(boutiquePreferenceDAO.getBraBoutiquePreference("u2"));
		// Sizes and dislikes are stored separately: deleting the preference leaves the dislike set
		// in place until that set is deleted on its own.
		boutiquePreferenceDAO.deleteBoutiquePreference("u1");
		assertNull(boutiquePreferenceDAO.getBraBoutiquePreference("u1"));
		assertEquals(dislikes, boutiquePreferenceDAO.getBraBoutiqueDislikeItems("u1"));
		boutiquePreferenceDAO.deleteBoutiqueDislikeItems("u1");
		assertNull(boutiquePreferenceDAO.getBraBoutiqueDislikeItems("u1"));
	}
}
