/*
 * Groups the key/value lists that feed a form's drop-down selectors, such as provinces, states,
 * military cities and states, countries, months, card expiry years, gender and gift card amounts.
 * Every field starts null and is filled only through its setter. Each getter hands back the stored
 * list itself, so changes a caller makes to a returned list are seen by every other holder of this
 * object.
 */
package com.dalderix.vsd.vo;

import com.lb.data.cms.KeyValue;
import com.dalderix.vsd.exception.VSDException;

import java.util.List;

public class VSDDropDowns {
    private List<KeyValue> listCAProvinces;
    private List<KeyValue> listCCExpYears;// List of Credit Card Expiration Years
    private List<KeyValue> listCountries;
    private List<KeyValue> listEgcAmount; // List of dollar amounts for an EGC item
    private List<KeyValue> listGcAmount; // List of dollar amounts for a GC item
    private List<KeyValue> listGender;
    private List<KeyValue> listMilitaryCities;
    /**
     * The field, getter and setter all use this spelling, so bean-style property binding must
     * refer to listMilitayStates.
     */
    private List<KeyValue> listMilitayStates;
    private List<KeyValue> listMonths;
    private List<KeyValue> listStates;

    public List<KeyValue> getListCAProvinces() {
        return listCAProvinces;
    }

    /**
     * Setters store the passed reference without copying or null-checking it, so passing null
     * makes the matching getter return null.
     */
    public void setListCAProvinces(List<KeyValue> listCAProvinces) {
        this.listCAProvinces = listCAProvinces;
    }

    /**
     * Declares the checked VSDException even though the body only returns the field, so every
     * caller must still catch or declare it.
     */
    public List<KeyValue> getListCCExpYears() throws VSDException {
        return listCCExpYears;
    }

    public void setListCCExpYears(List<KeyValue> listCCExpYears) {
        this.listCCExpYears = listCCExpYears;
    }

    public List<KeyValue> getListCountries() {
        return listCountries;
    }

    public void setListCountries(List<KeyValue> listCountries) {
        this.listCountries = listCountries;
    }

    public List<KeyValue> getListEgcAmount() {
        return listEgcAmount;
    }

    public void setListEgcAmount(List<KeyValue> listEgcAmount) {
        this.listEgcAmount = listEgcAmount;
    }

    public List<KeyValue> getListGcAmount() {
        return listGcAmount;
    }

    public void setListGcAmount(List<KeyValue> listGcAmount) {
        this.listGcAmount = listGcAmount;
    }


    public List<KeyValue> getListGender() {
        return listGender;
    }

    public void setListGender(List<KeyValue> listGender) {
        this.listGender = listGender;
    }

    public List<KeyValue> getListMilitaryCities() {
        return listMilitaryCities;
    }

    public void setListMilitaryCities(List<KeyValue> listMilitaryCities) {
        this.listMilitaryCities = listMilitaryCities;
    }

    public List<KeyValue> getListMilitayStates() {
        return listMilitayStates;
    }

    public void setListMilitayStates(List<KeyValue> listMilitayStates) {
        this.listMilitayStates = listMilitayStates;
    }

    public List<KeyValue> getListMonths() {
        return listMonths;
    }

    public void setListMonths(List<KeyValue> listMonths) {
        this.listMonths = listMonths;
    }

    public List<KeyValue> getListStates() {
        return listStates;
    }

    public void setListStates(List<KeyValue> listStates) {
        this.listStates = listStates;
    }


}
