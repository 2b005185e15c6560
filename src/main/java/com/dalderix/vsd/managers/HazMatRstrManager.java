package com.dalderix.vsd.managers;

import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;
import com.lb.data.sessionData.CustomerInfo;
import com.lb.data.shipping.HazardousShipping;
import com.lb.data.shipping.ItemRestriction;
import com.lb.data.shipping.SkuWme;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;
import com.lb.data.sku.Sku;
import com.dalderix.vsd.dao.HazmatDAO;
import com.dalderix.vsd.dao.ShippingDAO;
import com.dalderix.vsd.exception.VSDException;
import com.dalderix.vsd.service.utils.AddressUtils;
import com.dalderix.vsd.vo.BagValidatorVO;
import com.dalderix.vsd.vo.ViewBagMessaging;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Manages the evaluation of whether or not any items in the shopping bag are
 * restricted due to hazardous material rules. Manages the removal of any
 * restricted items. Manages the evaluation of whether or not any items in the
 * shopping bag are restricted due to destination country rules. Manages the
 * removal of any restricted items.
 */
@Service
public class HazMatRstrManager
{

    @Autowired
    private HazmatDAO hazmatDAO;

    @Autowired
    private ShippingDAO shippingDAO;

    @Autowired
    private AddressUtils addressUtils;

    @Autowired
    private MetricsManager metricsManager;

    @Autowired
    private DeliveryManager deliveryManager;

    @Autowired
    private ShoppingBagManager shoppingBagManager;

    /**
     * Held per thread, so getRemovedItems reports the latest removeHazOrRestrItems call of the
     * same request thread.
     */
    private final ThreadLocal<List<LineItem>> removedItems = new ThreadLocal<List<LineItem>>();

    /**
     * @param shoppingbag
     * @param itemNbrs        list of item numbers for the home page in rest call
     * @param shipCode        ship method
     * @param countryCode     destination country
     * @param stateCode       US state where shipment goes (US shipments only)
     * @param pobox           true is destination is US PO Box
     * @return ViewBagMessaging containing restricted and/or hazmat items
     * @throws VSDException
     */
    public ViewBagMessaging evalHazMatRestr(final ShoppingBag shoppingbag, final Set<String> itemNbrs, final Character shipCode, final String countryCode,
            final String stateCode, final boolean pobox) throws VSDException
    {
        final ViewBagMessaging message = new ViewBagMessaging();
        return this.evalHazMatRestr(shoppingbag, itemNbrs, shipCode, countryCode, stateCode, pobox, message);
    }

    /**
     * @param shoppingbag shopping bag
     * @param itemNbrs list of item numbers for the home page in rest call
     * @param shipCode ship method
     * @param countryCode destination country
     * @param stateCode US state where shipment goes (US shipments only)
     * @param pobox true is destination is US PO Box
     * @param message object to store any restricted/hazmat items in
     * @return ViewBagMessaging object containing warning messages
     * @throws VSDException
     */
    public ViewBagMessaging evalHazMatRestr(final ShoppingBag shoppingbag, final Set<String> itemNbrs, final Character shipCode, final String countryCode,
            final String stateCode, final boolean pobox, final ViewBagMessaging message) throws VSDException
    {
        final ArrayList<LineItem> message_hazMat = new ArrayList<LineItem>();
        final ArrayList<LineItem> message_restricted = new ArrayList<LineItem>();

        // Restrictions are only evaluated when both a ship method and a destination country are known.
        if ((shipCode != null) && (countryCode != null))
        {
            // Hazmat entries are looked up for the item numbers passed in, not for the bag's
            // lines, so itemNbrs must cover the bag's items or hazmat lines go unreported.
            final Map<String, HazardousShipping> hazShips = this.getHazShipItem(itemNbrs, shipCode, pobox);

            // if we have hazmat items, only the hazmat items are reported
            if ((hazShips != null) && (hazShips.size() > 0))
            {
                for (final LineItem item : shoppingbag.getLineItems())
                {
                    // An item number found in the map makes the line hazmat unless the AK/HI
                    // category rule inside hazMat clears it.
                    if (this.hazMat(hazShips, item, shipCode.charValue(), stateCode, pobox))
                    {
                        message_hazMat.add(item);
                    }
                }
                // An empty result leaves any hazmat list already on the caller's message in place.
                if (message_hazMat.size() > 0)
                {
                    message.setMessage_hazMat(message_hazMat);
                }
                // Returns here even with an empty hazmat list, so the restricted list is never
                // filled in this case.
                return message;
            }

            // no hazmat: check for destination country restrictions
            if (this.hazmatDAO.isCntryInRestrList(countryCode))
            {
                for (final LineItem item : shoppingbag.getLineItems())
                {
                    // exclude gift card
                    if (item.getItmNbr().equals("3000"))
                    {
                        continue;
                    }
                    else if (this.evalRestCountry(countryCode, item))
                    {
                        message_restricted.add(item);
                    }
                }
            }
            // Set only when non-empty, so a restricted list already on a caller-supplied message
            // is kept.
            if (message_restricted.size() > 0)
            {
                message.setMessage_restricted(message_restricted);
            }
        }
        return message;
    }

    /**
     * @param hazShips
     * @param item
     * @param shipCode
     * @param stateCode
     * @param usPoBox
     * @return true if item is hazardous material
     */
    private boolean hazMat(final Map<String, HazardousShipping> hazShips, final LineItem item, final char shipCode, final String stateCode,
            final boolean usPoBox)
    {
        // The first entry whose item number matches decides the result. Later entries for the same
        // item are never read.
        for (final Map.Entry<String, HazardousShipping> entry : hazShips.entrySet())
        {
            final HazardousShipping hazmat = entry.getValue();
            if (hazmat.getItemNbr().equals(item.getItmNbr()))
            {
                // For AK or HI with ship code 'N' and no PO box, only SKUs whose hazmat category
                // is "A" count. A missing SkuWme means not hazmat. State codes match
                // case-insensitively.
                if ((stateCode != null) && (stateCode.equalsIgnoreCase("AK") || stateCode.equalsIgnoreCase("HI")) && (shipCode == 'N') && !usPoBox)
                {
                    // get skuwme
                    final SkuWme skuwme = this.shippingDAO.getSKUWme(item.getItmNbr(), item.getClrCde(), item.getSizeCde());
                    // get the hazmat category and determine if it is category A
                    return (skuwme != null) && skuwme.getHazShipCatg().equalsIgnoreCase("A");
                }
                else
                {
                    // Any other destination or ship code treats every match as hazmat.
                    return true;
                }
            }
        }
        // we didn't find any match
        return false;
    }

    /**
     * Accesses the database to determine whether or not any items in the shopping bag that have been marked as hazardous materials or having shipping
     * restrictions. Those marked as such are added to the validator's view bag message. {@link ShippingDAO }
     *
     * @param shoppingbag the shopping bag with line items, with out shipping
     * charges
     * @param validator holds the ship method, shipping address, item numbers and the view bag message
     * @throws VSDException if an error occurs in the PL/SQL code or SQL syntax
     * is invalid
     */
    public void evalHazMatRestr(final ShoppingBag shoppingbag, final BagValidatorVO validator) throws VSDException
    {
        // The shipping address must be non-null. The validator's own message is passed in, so
        // messages it already holds survive unless replaced.
        final ViewBagMessaging vbMessage = this.evalHazMatRestr(shoppingbag, validator.getItemNbrs(), validator.getShipCode(), validator.getShippingAddress()
                .getCountry(), this.addressUtils.getStateCode(validator.getShippingAddress()), this.addressUtils.isUSPoBox(validator.getShippingAddress()),
                validator.getVbMessage());
        validator.setVbMessage(vbMessage);
    }

    /**
     * Accesses the database to determine whether or not an item in the shopping bag has been marked as hazardous material or having shipping
     * restrictions. An item marked as such is added to the matching list. {@link ShippingDAO }
     *
     * @param item the line item to evaluate
     * @param message_hazMat the list hazmat items are added to
     * @param message_restricted the list restricted items are added to
     * @throws VSDException if an error occurs in the PL/SQL code or SQL syntax
     * is invalid
     */
    public void evalHazMatRestr(final LineItem item, final Character shipCode, final String countryCode, final Boolean isEvaluateHazmat,
            final Boolean isRestricted, final ArrayList<LineItem> message_hazMat, final ArrayList<LineItem> message_restricted, final String stateCode,
            final boolean pobox) throws VSDException
    {
        // don't evaluate for gift card
        if (item.getItmNbr().equals("3000"))
        {
            return;
        }

        // isEvaluateHazmat and isRestricted are unboxed here, so a null value throws
        // NullPointerException.
        if (isEvaluateHazmat)
        {
            // shipCode is unboxed only when hazmat is evaluated, so it may be null otherwise.
            if (this.evalHazMat(shipCode.charValue(), item, stateCode, pobox))
            {
                message_hazMat.add(item);
            }
        }
        if (isRestricted)
        {
            if (this.evalRestCountry(countryCode, item))
            {
                message_restricted.add(item);
            }
        }
    }

    /**
     * Determines if there are hazardous material items in the shopping bag.
     */
    public ViewBagMessaging evalHazMat(final char shipCode, final ShoppingBag shoppingBag, final ViewBagMessaging vbMessage, final String stateCode,
            final boolean usPoBox) throws VSDException
    {
        final ArrayList<LineItem> message_hazMat = new ArrayList<LineItem>();
        for (final LineItem item : shoppingBag.getLineItems())
        {
            // One database lookup per line, unlike the map-based overload that looks up all item
            // numbers at once.
            final HazardousShipping hazShipItem = this.getHazShipItem(item.getItmNbr(), shipCode, usPoBox);
            if (hazShipItem != null)
            {
                if ((stateCode != null) && (stateCode.equalsIgnoreCase("AK") || stateCode.equalsIgnoreCase("HI")) && (shipCode == 'N') && !usPoBox)
                {
                    // get skuwme
                    final SkuWme skuwme = this.shippingDAO.getSKUWme(item.getItmNbr(), item.getClrCde(), item.getSizeCde());
                    // get the hazmat category and determine if it is category A
                    if ((skuwme != null) && skuwme.getHazShipCatg().equalsIgnoreCase("A"))
                    {
                        message_hazMat.add(item);
                    }
                }
                else
                {
                    message_hazMat.add(item);
                }
                // Recorded for every line with a hazmat entry, including AK/HI lines left out
                // because they are not category A. The key looks like "AK|N|" followed by the item
                // text.
                this.metricsManager.Initialize("HAZMAT", stateCode + "|" + shipCode + "|" + item.toString(), shoppingBag.getUid());
            }
        }
        if (message_hazMat.size() > 0)
        {
            // An empty result leaves the message's previous hazmat list untouched.
            vbMessage.setMessage_hazMat(message_hazMat);
        }
        return vbMessage;
    }

    /**
     * Determines if there are items in the shopping bag restricted for the destination country.
     *
     * @param countryCode
     * @param shoppingBag
     * @param vbMessage
     */
    public ShoppingBag evalRestCountry(final String countryCode, final ShoppingBag shoppingBag, final ViewBagMessaging vbMessage) throws VSDException
    {
        final ArrayList<LineItem> message_restricted = new ArrayList<LineItem>();
        for (final LineItem item : shoppingBag.getLineItems())
        {
            // Gift card item number "3000" is never checked for country restrictions.
            if (item.getItmNbr().equals("3000"))
            {
                continue;
            }

            final ItemRestriction rstrObj = this.hazmatDAO.getRestrObject(countryCode, item);
            if (rstrObj != null)
            {
                message_restricted.add(item);
                // Recorded once per restricted line, keyed as country code, "|", item text.
                this.metricsManager.Initialize("SHIPRESTLIMIT", countryCode + "|" + item.toString(), shoppingBag.getUid());
            }
        }
        if (message_restricted.size() > 0)
        {
            vbMessage.setMessage_restricted(message_restricted);
        }
        // The bag is returned as passed. Results go only into vbMessage.
        return shoppingBag;
    }

    /**
     * Applies the same AK/HI category A rule as hazMat, but with a per-item lookup.
     */
    public Boolean evalHazMat(final char shipCode, final LineItem item, final String stateCode, final boolean usPoBox) throws VSDException
    {
        final HazardousShipping hazShipItem = this.getHazShipItem(item.getItmNbr(), shipCode, usPoBox);

        if (hazShipItem == null)
        {
            return false;
        }
        else if ((stateCode != null) && (stateCode.equalsIgnoreCase("AK") || stateCode.equalsIgnoreCase("HI")) && (shipCode == 'N') && !usPoBox)
        {
            // get skuwme
            final SkuWme skuwme = this.shippingDAO.getSKUWme(item.getItmNbr(), item.getClrCde(), item.getSizeCde());

            // get the hazmat category and determine if it is category A
            return (skuwme != null) && skuwme.getHazShipCatg().equalsIgnoreCase("A");
        }
        else
        {
            return true;
        }
    }

    /**
     * Retrieves the hazardous shipping entries for the given items from the database. A US PO Box destination is looked up with
     * ship code 'P'.
     *
     * @throws VSDException
     */
    public Map<String, HazardousShipping> getHazShipItem(final Set<String> itmNbrs, final char shipCode, final boolean usPoBox) throws VSDException
    {
        // A US PO Box destination always looks up ship code 'P', ignoring shipCode. The AK/HI
        // category rule excludes PO boxes, so PO box results never reach the SkuWme check.
        if (usPoBox)
        {
            return this.hazmatDAO.getHazMat(itmNbrs, 'P');
        }
        else
        {
            return this.hazmatDAO.getHazMat(itmNbrs, shipCode);
        }
    }

    /**
     * Retrieves the hazardous shipping entry for the given item from the database. A US PO Box destination is looked up with
     * ship code 'P'.
     *
     * @throws VSDException
     */
    public HazardousShipping getHazShipItem(final String itmNbr, final char shipCode, final boolean usPoBox) throws VSDException
    {
        if (usPoBox)
        {
            return this.hazmatDAO.getHazMat(itmNbr, 'P');
        }
        else
        {
            return this.hazmatDAO.getHazMat(itmNbr, shipCode);
        }
    }

    /**
     * Determines whether the given item is a hazardous material for the ship method and destination.
     *
     * @throws VSDException
     */
    public boolean isHazShipItem(final String itmNbr, final String clrCode, final String sizeCde, final char shipCode, final String stateCode,
            final boolean usPoBox) throws VSDException
    {
        final HazardousShipping hazShipItem = this.getHazShipItem(itmNbr, shipCode, usPoBox);

        if (hazShipItem == null)
        {
            return false;
        }
        else if ((stateCode != null) && (stateCode.equalsIgnoreCase("AK") || stateCode.equalsIgnoreCase("HI")) && (shipCode == 'N') && !usPoBox)
        {
            // get skuwme
            final SkuWme skuwme = this.shippingDAO.getSKUWme(itmNbr, clrCode, sizeCde);

            // get the hazmat category and determine if it is category A
            return (skuwme != null) && skuwme.getHazShipCatg().equalsIgnoreCase("A");
        }
        else
        {
            return true;
        }
    }

    /**
     * true removes only hazmat lines and false only country restricted lines. A null isHazMat
     * throws NullPointerException on unboxing.
     */
    public ShoppingBag removeHazOrRestrItems(final Boolean isHazMat, final CustomerInfo customerInfo, final ShoppingBag shoppingBag,
            final AddressBook shippingAddress, final Customer customer) throws VSDException
    {
        // Determine Ship Method
        final Character shipMethod = this.deliveryManager.getResolvedShipMethod(customerInfo, customer);
        final ViewBagMessaging vbMessage = new ViewBagMessaging();

        if (isHazMat)
        {
            // shipMethod is unboxed to char here, so a null resolved ship method throws
            // NullPointerException.
            this.evalHazMat(shipMethod, shoppingBag, vbMessage, this.addressUtils.getStateCode(shippingAddress), this.addressUtils.isUSPoBox(shippingAddress));

            // get removed items
            this.removedItems.set(vbMessage.getMessage_hazMat());

            // Remove the items from the current cart
            this.deliveryManager.removeItemsFromBag(shoppingBag, vbMessage.getMessage_hazMat());
        }
        else
        {
            this.evalRestCountry(shippingAddress.getCountry(), shoppingBag, vbMessage);
            // get removed items
            this.removedItems.set(vbMessage.getMessage_restricted());
            // Remove the items from the current cart

            this.deliveryManager.removeItemsFromBag(shoppingBag, vbMessage.getMessage_restricted());
        }

        return shoppingBag;
    }

    public ViewBagMessaging getHazMatAndRestItems(final Character shipMethod, final ShoppingBag shoppingBag, final String countryCode, final String stateCode,
            final boolean usPoBox) throws VSDException
    {
        final ViewBagMessaging vbMessage = new ViewBagMessaging();
        // Unlike evalHazMatRestr, both checks always run here, so one line can appear in both
        // lists.
        this.evalHazMat(shipMethod, shoppingBag, vbMessage, stateCode, usPoBox);
        this.evalRestCountry(countryCode, shoppingBag, vbMessage);
        return vbMessage;
    }

    /**
     * Removes the hazardous material and country restricted items from the customer's shopping bag.
     *
     * @throws VSDException
     */
    public ShoppingBag removeHazAndRestrItems(final Customer customer, final AddressBook shippingAddress, final Character shipMethod,
            final boolean anonymous) throws VSDException
    {
        // get the customer's shopping bag
        final ShoppingBag shoppingBag = this.shoppingBagManager.getShoppingBag(customer.getCustomerId(), 'N', 1L, anonymous);

        final ViewBagMessaging vbMessage = this.getHazMatAndRestItems(shipMethod, shoppingBag, shippingAddress.getCountry(), this.addressUtils
                .getStateCode(shippingAddress), this.addressUtils.isUSPoBox(shippingAddress));

        // delete hazmat and restricted items
        this.deliveryManager.removeItemsFromBag(shoppingBag, vbMessage.getMessage_hazMat());
        this.deliveryManager.removeItemsFromBag(shoppingBag, vbMessage.getMessage_restricted());

        return shoppingBag;
    }

    /**
     * Determines whether the item is restricted for the destination country.
     *
     * @throws VSDException
     */
    public Boolean evalRestCountry(final String countryCode, final LineItem item) throws VSDException
    {

        // Restricted exactly when a restriction record exists for this country and item.
        final ItemRestriction rstrObj = this.hazmatDAO.getRestrObject(countryCode, item);
        // restricted if a restriction is found for that location
        return (rstrObj != null);
    }

    /**
     * Determines whether the sku is restricted for the destination country.
     *
     * @throws VSDException
     */
    public Boolean evalRestCountry(final String countryCode, final Sku sku) throws VSDException
    {
        final ItemRestriction rstrObj = this.hazmatDAO.getRestrObject(countryCode, sku);
        // restricted if a restriction is found for that location
        return (rstrObj != null);
    }

    /**
     * @return the removedItems
     */
    public List<LineItem> getRemovedItems()
    {
        // Null until removeHazOrRestrItems has run on this thread.
        return this.removedItems.get();
    }

}
