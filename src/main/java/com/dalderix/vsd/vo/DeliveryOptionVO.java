package com.dalderix.vsd.vo;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * One shipping choice, holding its schedule, delivery date and charges. Most numbers are boxed, so
 * null means unset, and unboxing an unset getter into a primitive throws NullPointerException.
 */
public class DeliveryOptionVO implements Serializable {
    private Character shipCde;
    private Integer schdNbr;
    private Integer seqNbr;
    private String shortDesc;
    private String longDesc;
    private Integer numDays;
    private Date delvDate;
    private Integer weekDay;

    private Double shpChrgAmt;
    private Double shpChrgPct;
    private Double upChrg;
    private Double upChrgForOrderTotals;
    private Double combinedChrgAmt;
    /**
     * Set separately from combinedChrgAmt. Nothing here keeps the number and its text in step, so
     * both setters must be called together.
     */
    private String combinedChrgAmtAsString;

    private String message;

    private boolean allBkOrd;
    /**
     * Held as a String, not a boolean. Equality compares the exact text.
     */
    private String selected;
    /**
     * Starts as the string "0.00" rather than null. A fresh instance therefore reports that
     * charge, and equals counts it.
     */
    private String totalCharge = "0.00";
    /**
     * Not derived from delvDate, so the caller must set it again whenever the date changes.
     */
    private String formattedDelvDate;
    /**
     * Independent of upChrg. Updating one does not update the other.
     */
    private String upChrgAsString;
    private boolean standard;


    public String getUpChrgAsString() {
        return upChrgAsString;
    }

    public void setUpChrgAsString(String upChrgAsString) {
        this.upChrgAsString = upChrgAsString;
    }

    public String getShortDesc() {
        return shortDesc;
    }



    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    /**
     * @return the longDesc
     */
    public String getLongDesc() {
        return longDesc;
    }



    /**
     * @param longDesc the longDesc to set
     */
    public void setLongDesc(String longDesc) {
        this.longDesc = longDesc;
    }

    /**
     * @return the shipCde
     */
    public Character getShipCde() {
        return shipCde;
    }



    /**
     * @param shipCde the shipCde to set
     */
    public void setShipCde(Character shipCde) {
        this.shipCde = shipCde;
    }

    /**
     * @return the schdNbr
     */
    public Integer getSchdNbr() {
        return schdNbr;
    }



    /**
     * @param schdNbr the schdNbr to set
     */
    public void setSchdNbr(Integer schdNbr) {
        this.schdNbr = schdNbr;
    }

    /**
     * @return the seqNbr
     */
    public Integer getSeqNbr() {
        return seqNbr;
    }

    /**
     * @param seqNbr the seqNbr to set
     */
    public void setSeqNbr(Integer seqNbr) {
        this.seqNbr = seqNbr;
    }

    /**
     * @return the numDays
     */
    public Integer getNumDays() {
        return numDays;
    }

    /**
     * @param numDays the numDays to set
     */
    public void setNumDays(Integer numDays) {
        this.numDays = numDays;
    }

    /**
     * @return the delvDate
     */
    public Date getDelvDate() {
        // Returns the stored Date itself. Changing it changes this option, including its hash.
        return delvDate;
    }

    /**
     * @param delvDate the delvDate to set
     */
    public void setDelvDate(Date delvDate) {
        // Stores the caller's Date without copying it.
        this.delvDate = delvDate;
    }

    /**
     * @return the weekDay
     */
    public Integer getWeekDay() {
        return weekDay;
    }

    /**
     * @param weekDay the weekDay to set
     */
    public void setWeekDay(Integer weekDay) {
        this.weekDay = weekDay;
    }

    /**
     * @return the shpChrgAmt
     */
    public Double getShpChrgAmt() {
        return shpChrgAmt;
    }

    /**
     * @param shpChrgAmt the shpChrgAmt to set
     */
    public void setShpChrgAmt(Double shpChrgAmt) {
        this.shpChrgAmt = shpChrgAmt;
    }

    /**
     * @return the shpChrgPct
     */
    public Double getShpChrgPct() {
        return shpChrgPct;
    }

    /**
     * @param shpChrgPct the shpChrgPct to set
     */
    public void setShpChrgPct(Double shpChrgPct) {
        this.shpChrgPct = shpChrgPct;
    }

    /**
     * @return the upChrg
     */
    public Double getUpChrg() {
        return upChrg;
    }

    /**
     * @param upChrg the upChrg to set
     */
    public void setUpChrg(Double upChrg) {
        this.upChrg = upChrg;
    }

    /**
     * @return the upChrgForOrderTotals
     */
    public Double getUpChrgForOrderTotals() {
        return upChrgForOrderTotals;
    }


    /**
     * @param upChrgForOrderTotals the upChrgForOrderTotals to set
     */
    public void setUpChrgForOrderTotals(Double upChrgForOrderTotals) {
        this.upChrgForOrderTotals = upChrgForOrderTotals;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param allBkOrd the allBkOrd to set
     */
    public void setAllBkOrd(boolean allBkOrd) {
        this.allBkOrd = allBkOrd;
    }

    /**
     * @return the allBkOrd
     */
    public boolean isAllBkOrd() {
        return allBkOrd;
    }

    /**
     * @param totalCharge the totalCharge to set
     */
    public void setTotalCharge(String totalCharge) {
        this.totalCharge = totalCharge;
    }

    /**
     * @return the totalCharge
     */
    public String getTotalCharge() {
        return totalCharge;
    }

    /**
     * @return the selected
     */
    public String getSelected() {
        return selected;
    }

    /**
     * @param selected the selected to set
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }

    /**
     * @return the combinedChrgAmt
     */
    public Double getCombinedChrgAmt() {
        return combinedChrgAmt;
    }

    /**
     * @param combinedChrgAmt the combinedChrgAmt to set
     */
    public void setCombinedChrgAmt(Double combinedChrgAmt) {
        this.combinedChrgAmt = combinedChrgAmt;
    }

    /**
     * @return the combinedChrgAmtAsString
     */
    public String getCombinedChrgAmtAsString() {
        return combinedChrgAmtAsString;
    }

    /**
     * @param combinedChrgAmtAsString the combinedChrgAmtAsString to set
     */
    public void setCombinedChrgAmtAsString(String combinedChrgAmtAsString) {
        this.combinedChrgAmtAsString = combinedChrgAmtAsString;
    }

    /**
     * @return the formattedDelvDate
     */
    public String getFormattedDelvDate() {
        return formattedDelvDate;
    }



    /**
     * @param formattedDelvDate the formattedDelvDate to set
     */
    public void setFormattedDelvDate(String formattedDelvDate) {
        this.formattedDelvDate = formattedDelvDate;
    }

    /**
     * allow us to identify the standard shipping option.
     *
     * @return the standard
     */
    public boolean isStandard() {
        return standard;
    }

    /**
     * @param standard the standard to set
     */
    public void setStandard(boolean standard) {
        this.standard = standard;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        DeliveryOptionVO that = (DeliveryOptionVO) o;

        // Every field takes part. Boxed Doubles are compared with Double.equals, so NaN equals NaN
        // and 0.0 differs from -0.0. A null field equals only a null field.
        return new EqualsBuilder()
                .append(allBkOrd, that.allBkOrd)
                .append(shipCde, that.shipCde)
                .append(schdNbr, that.schdNbr)
                .append(seqNbr, that.seqNbr)
                .append(shortDesc, that.shortDesc)
                .append(longDesc, that.longDesc)
                .append(numDays, that.numDays)
                .append(delvDate, that.delvDate)
                .append(weekDay, that.weekDay)
                .append(shpChrgAmt, that.shpChrgAmt)
                .append(shpChrgPct, that.shpChrgPct)
                .append(upChrg, that.upChrg)
                .append(upChrgForOrderTotals, that.upChrgForOrderTotals)
                .append(combinedChrgAmt, that.combinedChrgAmt)
                .append(combinedChrgAmtAsString, that.combinedChrgAmtAsString)
                .append(message, that.message)
                .append(selected, that.selected)
                .append(totalCharge, that.totalCharge)
                .append(formattedDelvDate, that.formattedDelvDate)
                .append(upChrgAsString, that.upChrgAsString)
                .append(standard, that.standard)
                .isEquals();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Seed 17 and multiplier 37 must both be odd and nonzero for HashCodeBuilder. The field
        // list mirrors equals, so add any new field to equals, hashCode and toString together. The
        // setters change the hash, so an instance altered while used as a map key or set member
        // can no longer be found.
        return new HashCodeBuilder(17, 37)
                .append(shipCde)
                .append(schdNbr)
                .append(seqNbr)
                .append(shortDesc)
                .append(longDesc)
                .append(numDays)
                .append(delvDate)
                .append(weekDay)
                .append(shpChrgAmt)
                .append(shpChrgPct)
                .append(upChrg)
                .append(upChrgForOrderTotals)
                .append(combinedChrgAmt)
                .append(combinedChrgAmtAsString)
                .append(message)
                .append(allBkOrd)
                .append(selected)
                .append(totalCharge)
                .append(formattedDelvDate)
                .append(upChrgAsString)
                .append(standard)
                .toHashCode();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("shipCde", shipCde)
                .append("schdNbr", schdNbr)
                .append("seqNbr", seqNbr)
                .append("shortDesc", shortDesc)
                .append("longDesc", longDesc)
                .append("numDays", numDays)
                .append("delvDate", delvDate)
                .append("weekDay", weekDay)
                .append("shpChrgAmt", shpChrgAmt)
                .append("shpChrgPct", shpChrgPct)
                .append("upChrg", upChrg)
                .append("upChrgForOrderTotals", upChrgForOrderTotals)
                .append("combinedChrgAmt", combinedChrgAmt)
                .append("combinedChrgAmtAsString", combinedChrgAmtAsString)
                .append("message", message)
                .append("allBkOrd", allBkOrd)
                .append("selected", selected)
                .append("totalCharge", totalCharge)
                .append("formattedDelvDate", formattedDelvDate)
                .append("upChrgAsString", upChrgAsString)
                .append("standard", standard)
                .toString();
    }
}
