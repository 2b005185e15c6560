/*
 * Supports customer account and checkout work with address-book lookups, drop-down reference
 * lists, address correction and fraud screening. Reference lists come from CountryStateDAO, CmsDAO
 * and SwitchManager. The drop-down builders gather them into one VSDDropDowns object and audit
 * failures, so the caller still receives a partly filled result. The correction methods hand a
 * Customer, CustomerProfile or AddressBook to StrikeIronClient or CreateAccountClient, then turn
 * any positive hard error code left on that object into a short label in the AddressCorrectionVO.
 * Address-book helpers normalize phone fields and can build a shipping entry from the billing
 * address when no nickname is given. Every field is an injected collaborator, so each method works
 * only on the arguments passed to it.
 */
package com.dalderix.vsd.managers;

import com.lb.data.cms.DelvDescription;
import com.lb.data.cms.KeyValue;
import com.lb.data.customer.Address;
import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.olps.FraudCust;
import com.dalderix.vsd.account.bean.CustomerProfile;
import com.dalderix.vsd.account.bean.ExpressCheckoutInfo;
import com.dalderix.vsd.dao.CmsDAO;
import com.dalderix.vsd.dao.CountryStateDAO;
import com.dalderix.vsd.dao.OlpsDAO;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.service.clients.CreateAccountClient;
import com.dalderix.vsd.service.clients.StrikeIronClient;
import com.dalderix.vsd.service.utils.AddressUtils;
import com.dalderix.vsd.utils.CommonUtil;
import com.dalderix.vsd.utils.StringUtility;
import com.dalderix.vsd.vo.AddressCorrectionVO;
import com.dalderix.vsd.vo.VSDDropDowns;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomerManager
{

    @Autowired
    private AddressUtils addressUtils;

    @Autowired
    private AuditManager auditManager;

    @Autowired
    private CreateAccountClient createAccountClient;

    @Autowired
    private StrikeIronClient strikeIronClient;

    @Autowired
    private SwitchManager switchManager;

    @Autowired
    private DeliveryManager deliveryManager;

    /**
     * Supplies every country, state, province, territory and military list used here, either one
     * list per call or several at once through getKeyValueList.
     */
    @Autowired
    private CountryStateDAO countryStateDAO;

    @Autowired
    private OlpsDAO olpsDAO;

    @Autowired
    private CmsDAO cmsDAO;
    /**
     * isEnabled is called on each use of the two StrikeIron-backed correction methods.
     */
    @Autowired
    private SwitchDAO switchDAO;


    /**
     * Returns true when at least one fraud record matches the customer's address. The DAO narrows
     * the candidates by the upper-cased first name cut to bounds 0..3, the last name cut to 0..5,
     * and the postal code formatted by CommonUtil. The loop then compares address details. A null
     * or empty result set yields false.
     */
    public boolean fraudCustomer(final Customer customer)
    {

        boolean isFraudCust = false;
        final Set<FraudCust> lst = this.olpsDAO.getFraudCust(
                StringUtility.substring(customer.getFirstName().toUpperCase(), 0, 3),
                StringUtility.substring(customer.getLastName().toUpperCase(), 0, 5),
                CommonUtil.formatZipforFraudChk(customer.getPostalCode().toUpperCase()));

        if ((null != lst) && !lst.isEmpty())
        {
            // The first matching record ends the loop. A record that does not match is skipped.
            for (final FraudCust frd : lst)
            {
                // When both sides carry a PO box number, the PO box comparison alone decides
                // whether the record matches.
                if (!StringUtility.isNullOrEmpty(frd.getPoBoxNbr()) &&
                        !StringUtility.isNullOrEmpty(customer.getPobox()))
                {
                    // The comparison trims both sides and ignores case, so a record PO box " 12b"
                    // matches a customer PO box "12B". On a mismatch the flag is false and the
                    // loop goes on to the next record, since this record has no other branch.
                    isFraudCust = frd.getPoBoxNbr().trim().equalsIgnoreCase(customer.getPobox().trim());
                    if (isFraudCust)
                    {
                        break;
                    }
                } else if (customer.getStreetAddr1() != null && frd.getAddr2() != null &&
                        frd.getAddr2().trim().equalsIgnoreCase(customer.getStreetAddr1().trim()))
                {
                    // A record reaches this point when its addr2 equals the customer's
                    // streetAddr1, trimmed and ignoring case. The unit indicator comes from the
                    // customer's third street line. Only "A" and "S" lead to a unit-number check,
                    // and only when the record carries the same indicator and a non-empty unit
                    // number. In any other case the street match alone counts.
                    final String unitInd = CommonUtil.getUnitIndicator(customer.getStreetAddr3());
                    if ((unitInd.equals("A") || unitInd.equals("S")) &&
                            unitInd.equals(Character.toString(frd.getUnitInd())) &&
                            !StringUtility.isNullOrEmpty(frd.getUnitNbr()))
                    {
                        isFraudCust = frd.getUnitNbr().trim()
                                .equalsIgnoreCase(CommonUtil.getUnitNumber(customer.getStreetAddr3().toUpperCase()));
                        // A unit-number mismatch skips this record even though its street matched,
                        // so a different unit on the same street line is not flagged. The
                        // remaining records are still checked.
                        if (!isFraudCust)
                        {
                            continue;
                        }
                    }
                    // Reached when the unit numbers agree or no unit check applied. For example,
                    // record addr2 "10 OAK RD" and customer streetAddr1 "10 Oak Rd", with an
                    // indicator other than A or S, end here as a match.
                    isFraudCust = true;
                    break;
                }
            }
        }

        return isFraudCust;
    }

    /**
     * Finds the first address-book entry whose nickname equals the argument exactly, with case
     * counted. It returns that same entry object after rewriting its phone fields. The result is
     * null when nothing matches, or when the customer is null, because getAddressBook then gives
     * an empty list.
     */
    public AddressBook getAddBookEntryByNickName(final Customer customer, final String nickName)
    {
        AddressBook retAddress = null;

        final List<AddressBook> lstAddress = this.getAddressBook(customer);
        for (final AddressBook address : lstAddress)
        {
            if ((address.getAddrNickName() != null) && address.getAddrNickName().equals(nickName))
            {
                retAddress = address;

                String phone;
                // use the home phone if present, otherwise the business phone
                if ((address.getHomePhone() != null) && !address.getHomePhone().equals(""))
                {
                    phone = address.getHomePhone();
                } else
                {
                    phone = address.getBusinessPhone();
                }
                // The chosen phone is formatted with the entry's country and stored as the home
                // phone, while the business phone receives the chosen value unformatted.
                // getAddressBookEntry repeats the phone selection on this result.
                retAddress.setHomePhone(CommonUtil.formatPhoneforDB(phone, address.getCountry()));

                retAddress.setBusinessPhone(phone);

                break;
            }

        }
        return retAddress;
    }

    /**
     * A null customer gets a new empty list, so callers can loop without a null check. Otherwise
     * the customer's own list is returned as it is.
     */
    public List<AddressBook> getAddressBook(final Customer customer)
    {
        List<AddressBook> lstAddress = new ArrayList<AddressBook>();
        if (customer != null)
        {
            lstAddress = customer.getAddressBook();

        }
        return lstAddress;

    }

    /**
     * With a nickname, the entry comes only from the nickname lookup, and a miss does not fall
     * back to the billing address, so the result can be null. With a null nickname and a customer,
     * a shipping entry is built from the billing data; for express accounts that is null too. A
     * null customer returns null.
     */
    public AddressBook getAddressBookEntry(final Customer _customer, final String nickName)
    {

        AddressBook addBookEntry = null;
        if ((_customer != null) && (nickName != null))
        {
            addBookEntry = this.getAddBookEntryByNickName(_customer, nickName);
        } else if ((_customer != null) && (addBookEntry == null))
        {
            addBookEntry = this.setShipFromBillAdd(_customer);
        }
        // Whichever path produced the entry, a non-empty home phone is preferred over the business
        // phone. The chosen value is formatted for the entry's country and written to both phone
        // fields, so both hold the same number.
        if (addBookEntry != null)
        {
            String phone;
            if ((addBookEntry.getHomePhone() != null) && !addBookEntry.getHomePhone().equals(""))
            {
                phone = addBookEntry.getHomePhone();
            } else
            {
                phone = addBookEntry.getBusinessPhone();
            }
            phone = CommonUtil.formatPhoneforDB(phone, addBookEntry.getCountry());
            addBookEntry.setHomePhone(phone);
            addBookEntry.setBusinessPhone(phone);
        }

        return addBookEntry;
    }

    public List<KeyValue> getCAProvinces() throws VSDException
    {
        return this.countryStateDAO.getCaProvinceList();

    }

    public List<KeyValue> getCountries() throws VSDException
    {
        return this.countryStateDAO.getCountryList();
    }

    /**
     * Never returns null: a null from the CMS lookup becomes a new empty list. getGcAmount below
     * follows the same rule.
     */
    public List<String> getEgcAmount()
    {
        final List<String> retVal = this.cmsDAO.getEGCAmounts();
        return (retVal != null) ? retVal : new ArrayList<>();
    }

    public List<String> getGcAmount()
    {
        final List<String> retVal = this.cmsDAO.getGCAmounts();
        return (retVal != null) ? retVal : new ArrayList<>();
    }

    /**
     * Builds a new list on each call with three fixed code and label pairs in F, M, U order, so a
     * caller can change its list without affecting other callers.
     */
    public List<KeyValue> getGender()
    {
        final List<KeyValue> lstGender = new ArrayList<>();
        lstGender.add(new KeyValue("F", "Female"));
        lstGender.add(new KeyValue("M", "Male"));
        lstGender.add(new KeyValue("U", "Prefer Not to Say"));
        return lstGender;
    }

    public List<KeyValue> getMilitaryCity() throws VSDException
    {
        return this.countryStateDAO.getMilitaryCityList();
    }

    public List<KeyValue> getMilitaryState() throws VSDException
    {
        return this.countryStateDAO.getMilitaryStateList();
    }

    /**
     * US and CA addresses, compared ignoring case, use the state field, and any other country uses
     * intlSt. For example, an address with country "fr" returns its intlSt. A null address or a
     * null country gives null.
     */
    public String getStateCode(final Address shipAddress)
    {

        String stateCode = null;
        if ((shipAddress != null) && (shipAddress.getCountry() != null))
        {
            stateCode = (!shipAddress.getCountry().equalsIgnoreCase("US") &&
                    !shipAddress.getCountry().equalsIgnoreCase("CA")) ? shipAddress.getIntlSt() : shipAddress.getState();
        }
        return stateCode;
    }

    public List<KeyValue> getUSStates() throws VSDException
    {
        return this.countryStateDAO.getUsStateList();
    }

    public List<KeyValue> getUSTerriotories() throws VSDException
    {
        return this.countryStateDAO.getUsTerritoryList();
    }

    /**
     * Fetches the country and Canadian province lists in one keyed DAO call. Each key is handled
     * on its own, so the map's iteration order does not matter. Any exception, including one from
     * the DAO call, is audited, and the object is returned with whatever lists were already set,
     * possibly none.
     */
    public VSDDropDowns getVSDDropDownsCA()
    {
        final VSDDropDowns dd = new VSDDropDowns();
        final Set<String> keys = new HashSet<>();
        keys.add("country");
        keys.add("ca-province");
        try
        {
            final Map<String, List<KeyValue>> map = this.countryStateDAO.getKeyValueList(keys);
            for (final String key : map.keySet())
            {
                this.setCountriesList(dd, map.get(key), key);
                if (key.equals("ca-province"))
                {
                    dd.setListCAProvinces(map.get(key));
                }
            }
            dd.setListGender(this.getGender());
        } catch (final Exception e)
        {
            this.auditManager.auditInfo(null, null, 1111L, "", "5024", e, "", "");
        }
        return dd;
    }

    /**
     * Here the country list comes straight from getCountries rather than through
     * removeDEFAULTCountryFromList, and card expiry years and months are added from SwitchManager.
     * Only VSDException is caught, and the setters after a failing call are skipped because they
     * run in sequence. Other exception types reach the caller.
     */
    public VSDDropDowns getVSDDropDownsIntl()
    {
        final VSDDropDowns dd = new VSDDropDowns();
        try
        {
            dd.setListCountries(this.getCountries());
            dd.setListGender(this.getGender());
            dd.setListCCExpYears(this.switchManager.getCCExpYrsList());
            dd.setListMonths(this.switchManager.getMonthsList());
        } catch (final VSDException e)
        {
            this.auditManager.auditInfo(null, null, 1111L, "", "5024", e, "", "");
        }
        return dd;
    }

    /**
     * Builds the military drop-downs from one keyed call for country, military states and military
     * cities. The DAO call runs before the try block, so only failures while filling the lists are
     * audited; a failure in the call itself reaches the caller.
     */
    public VSDDropDowns getVSDDropDownsMI()
    {
        final VSDDropDowns dd = new VSDDropDowns();
        final Set<String> keys = new HashSet<>();
        keys.add("country");
        keys.add("mil-states");
        keys.add("mil-city");

        final Map<String, List<KeyValue>> map = this.countryStateDAO.getKeyValueList(keys);
        try
        {
            for (final String key : map.keySet())
            {
                this.setCountriesList(dd, map.get(key), key);
                if (key.equals("mil-states"))
                {
                    dd.setListMilitayStates(map.get(key));
                }
                if (key.equals("mil-city"))
                {
                    dd.setListMilitaryCities(map.get(key));
                }
            }
            dd.setListGender(this.getGender());
        } catch (final Exception e)
        {
            this.auditManager.auditInfo(null, null, 1111L, "", "5024", e, "", "");
        }
        return dd;
    }

    /**
     * Called for every key of a keyed result but acts only on "country". For that key it sets the
     * drop-down country list to the result of removeDEFAULTCountryFromList; other keys leave the
     * object untouched.
     */
    private void setCountriesList(final VSDDropDowns dd, final List<KeyValue> values, final String key)
    {
        if (key.equals("country"))
        {
            // Remove the default key before sending to UI
            dd.setListCountries(this.countryStateDAO.removeDEFAULTCountryFromList(values));
        }

    }

    /**
     * Combines the state and territory lists through two copyKeyValList calls into listStatesUT,
     * which becomes the single states list. A key missing from the map leaves its source list
     * empty. The DAO call comes before the try block, so its failures reach the caller.
     */
    public VSDDropDowns getVSDDropDownsUS()
    {

        final VSDDropDowns dd = new VSDDropDowns();
        final Set<String> keys = new HashSet<>();
        keys.add("country");
        keys.add("us-states");
        keys.add("us-territory");

        final Map<String, List<KeyValue>> map = this.countryStateDAO.getKeyValueList(keys);
        List<KeyValue> listStatesUT = new ArrayList<>();
        List<KeyValue> listStates = new ArrayList<>();
        List<KeyValue> listUSTerr = new ArrayList<>();
        try
        {
            for (final String key : map.keySet())
            {
                this.setCountriesList(dd, map.get(key), key);
                if (key.equals("us-states"))
                {
                    listStates = map.get(key);
                }
                if (key.equals("us-territory"))
                {
                    listUSTerr = map.get(key);
                }
            }

            CommonUtil.copyKeyValList(listStates, listStatesUT);
            CommonUtil.copyKeyValList(listUSTerr, listStatesUT);

            dd.setListStates(listStatesUT);
            dd.setListGender(this.getGender());

        } catch (final Exception e)
        {
            this.auditManager.auditInfo(null, null, 1111L, "", "5024", e, "", "");
        }
        return dd;
    }

    /**
     * True only when the country equals "US" exactly, with case counted unlike getStateCode, and
     * the state code is either in AddressUtils' list or is AK or HI, ignoring case. Example:
     * country "US" with state "hi" gives true. Country "us" with the same state gives false,
     * because the exact country test fails even though getStateCode still returns the state.
     */
    public boolean isUT(final Address address)
    {

        final String stateCode = this.getStateCode(address);
        return ((address != null) && (address.getCountry() != null) && address.getCountry().equals("US")) ?
                (this.addressUtils.isListContainUT(stateCode) || ((stateCode != null) && (stateCode.equalsIgnoreCase("AK") ||
                        stateCode.equalsIgnoreCase("HI")))) : false;

    }

    
    /**
     * StrikeIron is called with the entry itself, and only when the "strikeIron" switch is on. If
     * that call fails, the failure is audited and the entry is returned at once, skipping PO box
     * handling and the error message. With the switch off, PO box handling and the hard-error
     * check still run on the unchanged entry.
     */
    public AddressBook performAddressCorrection(final AddressBook address, final AddressCorrectionVO addressVO)
    {

        try
        {
        	 if (this.switchDAO.isEnabled("strikeIron")){
        		 this.strikeIronClient.performAddressCorrection(address, addressVO);
        	 }

        } catch (final VSDException e)
        {
            this.auditManager.auditInfo(address.getCustomerId(), "", 1111L,
                    "", "6004", e, "", "GEOCODER");
            return address;
        }

        this.addressUtils.handlePOBox(address);

        // A code of 0 or less leaves message1 as it was; a positive code is turned into a short
        // label by getErrorMessage.
        if (address.getHardErrorCode1() > 0)
        {
            addressVO.setMessage1(this.getErrorMessage(address.getHardErrorCode1()));
        }

        return address;
    }

    /**
     * streetAddr2 is saved before geocoding. If geocoding leaves it empty or whitespace, the saved
     * value is restored, while a null value is kept as returned. The last geocode flag is true
     * only when the address validation counter equals 2. A geocode failure is audited rather than
     * rethrown, and the hard-error check below still runs on the profile.
     */
    public Customer performAddressCorrection(final CustomerProfile customer, final AddressCorrectionVO addressVO, final String shipBillInd,
                                             final String newCustomerInd) throws VSDException
    {
        try
        {
            final String strAddr2BeforeAddrCorrection = customer.getStreetAddr2();
            this.createAccountClient.performGeoCode(customer, customer.getCustomerId(), shipBillInd, addressVO,
                    newCustomerInd, customer.getEmailOptOut(), customer.getCtlgOptOut(),
                    customer.getAddressValidationCounter().intValue() == 2);

            if ((customer.getStreetAddr2() != null) && customer.getStreetAddr2().trim().isEmpty())
            {
                customer.setStreetAddr2(strAddr2BeforeAddrCorrection);
            }
        } catch (final VSDException e)
        {
            this.auditManager.auditInfo(customer.getCustomerId(), "",
                    1111L, "", "6004", e,
                    "", "GEOCODER");
        }
        if (customer.getHardErrorCode1() > 0)
        {
            addressVO.setMessage1(this.getErrorMessage(customer.getHardErrorCode1()));
        }
        return customer;
    }

    /**
     * Follows the same flow as the profile overload, except that the last geocode flag is true
     * only when geoAttempt equals 1, instead of coming from the validation counter.
     */
    public Customer performAddressCorrectionAtCheckout(final Customer customer, final AddressCorrectionVO addressVO, final String shipBillInd,
                                                       final String newCustomerInd, final int geoAttempt) throws VSDException
    {
        try
        {
            final String strAddr2BeforeAddrCorrection = customer.getStreetAddr2();
            this.createAccountClient.performGeoCode(customer, customer.getCustomerId(), shipBillInd, addressVO,
                    newCustomerInd, customer.getEmailOptOut(), customer.getCtlgOptOut(), geoAttempt == 1);

            if ((customer.getStreetAddr2() != null) && customer.getStreetAddr2().trim().isEmpty())
            {
                customer.setStreetAddr2(strAddr2BeforeAddrCorrection);
            }
        } catch (final VSDException e)
        {
            this.auditManager.auditInfo(customer.getCustomerId(), "",
                    1111L, "", "6004", e,
                    "", "GEOCODER");
        }
        if (customer.getHardErrorCode1() > 0)
        {
            addressVO.setMessage1(this.getErrorMessage(customer.getHardErrorCode1()));
        }
        return customer;
    }

    /**
     * streetAddr2 is restored after StrikeIron has run and before PO box handling, so that
     * handling sees the restored second line. A StrikeIron failure is audited and processing
     * continues.
     */
    public Customer performAddressCorrection(final Customer customer, final AddressCorrectionVO addressVO) throws VSDException
    {

        final String strAddr2BeforeAddrCorrection = customer.getStreetAddr2();
        try
        {
            if (this.switchDAO.isEnabled("strikeIron")){
                this.strikeIronClient.performAddressCorrection(customer, addressVO);
            }
        }
        catch (final VSDException e)
        {
            this.auditManager.auditInfo(customer.getCustomerId(), "",
                    1111L, "", "6004", e,
                    "", "GEOCODER");
        }

        // Set without a guard, unlike the other correction methods, so a hard error code of 0
        // writes null into message1 and clears any earlier message.
        addressVO.setMessage1(this.getErrorMessage(customer.getHardErrorCode1()));

        if ((customer.getStreetAddr2() != null) && customer.getStreetAddr2().trim().isEmpty())
        {
            customer.setStreetAddr2(strAddr2BeforeAddrCorrection);
        }

        this.addressUtils.handlePOBox(customer);
        return customer;
    }

    /**
     * Creates the account through CreateAccountClient with the same arguments as geocoding, minus
     * the attempt flag. A failure is audited under the same codes and not rethrown, and the hard
     * error code on the customer is still checked afterwards.
     */
    public Customer createMFAccount(final Customer customer, final AddressCorrectionVO addressVO, final String shipBillInd, final String newCustomerInd)
            throws VSDException
    {

        try
        {
            this.createAccountClient.createMFAccount(customer, customer.getCustomerId(), shipBillInd, addressVO,
                    newCustomerInd, customer.getEmailOptOut(), customer.getCtlgOptOut());

        } catch (final VSDException e)
        {
            this.auditManager.auditInfo(customer.getCustomerId(), "",
                    1111L, "", "6004", e,
                    "", "GEOCODER");

        }

        if (customer.getHardErrorCode1() > 0)
        {
            addressVO.setMessage1(this.getErrorMessage(customer.getHardErrorCode1()));
        }

        return customer;

    }

    /**
     * Fills blanks in the address-book entry from the customer: first the country, then the state
     * field that matches that country. For US or CA a missing state is copied and intlSt cleared;
     * elsewhere a missing intlSt is copied and state cleared. Existing values are never
     * overwritten, and the other field is cleared only when a value is copied in. A null customer
     * leaves the entry unchanged.
     */
    public AddressBook setAddressModel(final AddressBook addressBook, final Customer customer)
    {
        if (customer != null)
        {
            if (addressBook.getCountry() == null)
            {
                addressBook.setCountry(customer.getCountry());
            }

            if (addressBook.getCountry() != null)
            {
                if (this.addressUtils.isUSorCA(addressBook.getCountry()))
                {
                    if (addressBook.getState() == null)
                    {
                        addressBook.setState(customer.getState());
                        addressBook.setIntlSt(null);
                    }
                } else
                {
                    if (addressBook.getIntlSt() == null)
                    {
                        addressBook.setState(null);
                        addressBook.setIntlSt(customer.getIntlSt());
                    }
                }
            }
        }

        return addressBook;
    }

    /**
     * Returns null for express accounts, so getAddressBookEntry then has no entry either.
     * Otherwise it copies name, contact, postal and street fields into a new entry named by
     * getNickName.
     */
    public AddressBook setShipFromBillAdd(final Customer billingAddress)
    {
        if (billingAddress.isExpressAccount())
        {

            return null;
        }

        AddressBook shippingAdd = new AddressBook();
        final String nickName = this.getNickName(billingAddress);
        shippingAdd.setAddrNickName(nickName);
        shippingAdd.setBusinessPhone(billingAddress.getBusinessPhone());
        shippingAdd.setBusinessPhoneExt(billingAddress.getBusinessPhoneExt());
        shippingAdd.setHomePhone(billingAddress.getHomePhone());
        shippingAdd.setCity(billingAddress.getCity());
        shippingAdd.setCountry(billingAddress.getCountry());
        shippingAdd.setCustomerId(billingAddress.getCustomerId());
        shippingAdd.setEmailAddr(billingAddress.getEmailAddr());
        shippingAdd.setFirstName(billingAddress.getFirstName());
        shippingAdd.setLastName(billingAddress.getLastName());
        shippingAdd.setMiddleName(billingAddress.getMiddleName());
        shippingAdd.setPostalCode(billingAddress.getPostalCode());
        // Runs after the country is copied, so setAddressModel chooses between state and intlSt by
        // the billing country and takes the chosen field from the billing customer.
        shippingAdd = this.setAddressModel(shippingAdd, billingAddress);
        shippingAdd.setPobox(billingAddress.getPobox());
        shippingAdd.setStreetAddr1(billingAddress.getStreetAddr1());
        shippingAdd.setStreetAddr2(billingAddress.getStreetAddr2());
        shippingAdd.setStreetAddr3(billingAddress.getStreetAddr3());
        shippingAdd.setTitle(billingAddress.getTitle());

        return shippingAdd;
    }

    /**
     * Maps a hard error code to a short label. Code 0 yields null, each listed code yields its
     * label, and codes 4 and 6 both give "Day Phone". Any other value, negative ones included,
     * yields "ERROR". For example, code 9 gives "INVALID ZIP" and code 10 gives "ERROR".
     */
    private String getErrorMessage(final int hardErrorCd)
    {
        String errorMsg = null;

        switch (hardErrorCd) {
	        case 0:
	            break;
	
	        case 1:
	            errorMsg = "Country Code";
	            break;
	
	        case 2:
	            errorMsg = "Country";
	            break;
	        case 3:
	            errorMsg = "E-Mail";
	            break;
	        case 4:
	            errorMsg = "Day Phone";
	            break;
	
	        case 5:
	            errorMsg = "Day Phone Format";
	            break;
	
	        case 6:
	            errorMsg = "Day Phone";
	            break;
	
	        case 7:
	            errorMsg = "Evening Phone";
	            break;
	
	        case 8:
	            errorMsg = "Evening Phone Format";
	            break;
	
	        case 9:
	            errorMsg = "INVALID ZIP";
	            break;
	        case 19:
	            errorMsg = "CICS";
	            break;
	
	        case 38:
	            errorMsg = "APPL-PROC";
	            break;
	        case 51:
	            errorMsg = "NOT CODED";
	            break;
	        case 84:
	            errorMsg = "FIXED";
	            break;
	
	        default:
	            errorMsg = "ERROR";
	            break;
        }

        return errorMsg;
    }

    /**
     * Joins first, middle and last name with no separator. StringBuffer appends a null part as the
     * text "null", so first "A", middle null and last "B" give "AnullB".
     */
    private String getNickName(final Customer billingAddress)
    {
        final StringBuffer nickBuffer = new StringBuffer();
        nickBuffer.append(billingAddress.getFirstName());
        nickBuffer.append(billingAddress.getMiddleName());
        nickBuffer.append(billingAddress.getLastName());
        return nickBuffer.toString();
    }

    /**
     * Derives the state code and the isUT flag from the customer's own address. It passes them,
     * with the country and PO box, to DeliveryManager, which builds the list; the other two fixed
     * arguments are null and false.
     */
    public List<DelvDescription> getShippingOptions(final Customer customer,final boolean isEshopFlow)
    {
        final String stateCode = this.getStateCode(customer);
        final Boolean isUnionTer = this.isUT(customer);

        // call delivery manager
        final List<DelvDescription> shippingOptions = this.deliveryManager.getLstDelvDesc(customer.getCountry(), stateCode, customer.getPobox(),
                isUnionTer, null, false,isEshopFlow);

        return shippingOptions;
    }

    /**
     * Builds a new preferences object from the arguments. The full card number and its last four
     * characters are set only when the number has at least four characters; a 16-character number
     * gives characters 12 through 15 as the last four. For card type "Z" the expiry is the fixed
     * "000000"; otherwise it is month and year joined as given, and a null part appears as "null".
     */
    public ExpressCheckoutInfo getExpressCheckoutPreferences(final String customerId, final String shipCode,
                                                             final String creditCardType, final String fullCreditCardNumber,
                                                             final String cardMonth, final String cardYear)
    {
        final ExpressCheckoutInfo expressCheckoutInfo = new ExpressCheckoutInfo();
        expressCheckoutInfo.setCustomerId(customerId);
        expressCheckoutInfo.setCcType(creditCardType);
        expressCheckoutInfo.setSelectedShipMethod(shipCode);

        if (StringUtils.isNotEmpty(fullCreditCardNumber) && fullCreditCardNumber.length() > 3)
        {
            expressCheckoutInfo.setFullCreditCardNumber(fullCreditCardNumber);
            expressCheckoutInfo.setCcNbrLastFour(fullCreditCardNumber.substring(fullCreditCardNumber.length() - 4));
        }

        if (!StringUtils.isEmpty(creditCardType)
                && creditCardType.equals("Z"))
        {
            expressCheckoutInfo.setCcExpiration("000000");
        } else
        {
            expressCheckoutInfo.setCcExpiration(cardMonth + cardYear);
        }

        return expressCheckoutInfo;
    }

    /**
     * Copies card type, last four digits, expiry and ship method onto the customer and returns
     * that same customer object. The full card number is not copied.
     */
    public Customer updateCustomerWithExpressCheckoutPrefs(final Customer customer,
                                                           final ExpressCheckoutInfo expressCheckoutPreferences)
    {
        customer.setCcType(expressCheckoutPreferences.getCcType());
        customer.setCcNbrLastFour(expressCheckoutPreferences.getCcNbrLastFour());
        customer.setCcExpiration(expressCheckoutPreferences.getCcExpiration());
        customer.setSelectedShipMethod(expressCheckoutPreferences.getSelectedShipMethod());

        return customer;
    }

    public List<String> getExpressShowOptOutCountries() throws VSDException
    {
        return this.addressUtils.getExpressShowOptOutCountries();
    }

    public List<String> getExpressEmailOptCountries() throws VSDException
    {
        return this.addressUtils.getExpressEmailOptCountries();
    }

    public List<String> getExpressCtlgOptCountries() throws VSDException
    {
        return this.addressUtils.getExpressCtlgOptCountries();
    }

    public List<KeyValue> getExpressEshopAccountCountries() throws VSDException
    {
        return this.countryStateDAO.getEshopCountryList();
    }
}
