/*
 * Mutable bean for one store in a search result, filled by callers through its setters and
 * carrying its messages and assortments as nested lists. Identity rests on storeId alone: equals
 * and hashCode ignore every other field, so a HashSet keeps the first store added for an id, and a
 * later copy with newer hours or messages does not replace it. Each weekday has its own trio of
 * open time, close time and open flag, each set on its own with no cross-check.
 */
package com.dalderix.vsd.storelocator.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * One store as the store search answers it in JSON: address, type, status and dates, position in
 * degrees and radians (as text), opening hours per weekday with an open flag ("Y"/"N"), and its
 * current messages and assortments. Two objects are equal when they describe the same store
 * (same storeId), so a result set holds each store once.
 */
public class StoreJsonObject implements Serializable {

	/**
	 * Kept fixed so serialized stores stay readable after compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The only field that equality looks at; null is allowed, and all stores with a null id then
	 * count as equal to each other.
	 */
	private String storeId;
	private String mallName;
	private String streetAddress;
	private String city;
	private String state;
	private String postalCode;
	private String country;
	private String phone;
	private String storeType;
	/**
	 * Opening and closing dates are held by reference, so a later change to a Date that was passed
	 * in changes this store too.
	 */
	private Date openingDate;
	private Date closingDate;
	/**
	 * Coordinates are kept as text in both units, and nothing here converts one into the other, so
	 * a caller that sets degrees must also set radians itself; for example 40.0 degrees is about
	 * 0.6981 radians.
	 */
	private String latitudeDeg;
	private String latitudeRad;
	private String longitudeDeg;
	private String longitudeRad;
	/**
	 * Free text; nothing here restricts its values.
	 */
	private String storeStatus;
	/**
	 * Load and extract dates are separate Date references, with no check on their order.
	 */
	private Date loadDate;
	private Date extractDate;
	/**
	 * Sunday's trio starts here; the flag and the times are set separately, so a day can carry
	 * times while its flag is N, and nothing here reconciles them.
	 */
	private Date hoursOpenTimeSun;
	private Date hoursCloseTimeSun;
	private String hoursOpenFlagSun;
	/**
	 * Monday through Saturday repeat Sunday's three-field pattern, one trio per weekday in
	 * calendar order.
	 */
	private Date hoursOpenTimeMon;
	private Date hoursCloseTimeMon;
	private String hoursOpenFlagMon;
	private Date hoursOpenTimeTue;
	private Date hoursCloseTimeTue;
	private String hoursOpenFlagTue;
	private Date hoursOpenTimeWed;
	private Date hoursCloseTimeWed;
	private String hoursOpenFlagWed;
	private Date hoursOpenTimeThu;
	private Date hoursCloseTimeThu;
	private String hoursOpenFlagThu;
	private Date hoursOpenTimeFri;
	private Date hoursCloseTimeFri;
	private String hoursOpenFlagFri;
	private Date hoursOpenTimeSat;
	private Date hoursCloseTimeSat;
	private String hoursOpenFlagSat;
	/**
	 * Messages for the store; the getter hands back this list itself, so a caller's additions
	 * change the store.
	 */
	private List<MessageJson> messageInfo;
	/**
	 * Assortments, shared in the same way as messageInfo; null until set.
	 */
	private List<AssortmentTypeJson> assortmentInfo;

	public StoreJsonObject() {
	}

	public String getStoreId() {
		return storeId;
	}

	/**
	 * Changing the id while the store sits in a HashSet or serves as a HashMap key strands the
	 * entry under its old hash.
	 */
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getMallName() {
		return mallName;
	}

	public void setMallName(String mallName) {
		this.mallName = mallName;
	}

	public String getStreetAddress() {
		return streetAddress;
	}

	public void setStreetAddress(String streetAddress) {
		this.streetAddress = streetAddress;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getOpeningDate() {
		return openingDate;
	}

	public void setOpeningDate(Date openingDate) {
		this.openingDate = openingDate;
	}

	public Date getClosingDate() {
		return closingDate;
	}

	public void setClosingDate(Date closingDate) {
		this.closingDate = closingDate;
	}

	/**
	 * Returns the text exactly as set, for example "40.0"; callers that need a number must parse
	 * it.
	 */
	public String getLatitudeDeg() {
		return latitudeDeg;
	}

	public void setLatitudeDeg(String latitudeDeg) {
		this.latitudeDeg = latitudeDeg;
	}

	public String getLatitudeRad() {
		return latitudeRad;
	}

	public void setLatitudeRad(String latitudeRad) {
		this.latitudeRad = latitudeRad;
	}

	public String getLongitudeDeg() {
		return longitudeDeg;
	}

	public void setLongitudeDeg(String longitudeDeg) {
		this.longitudeDeg = longitudeDeg;
	}

	public String getLongitudeRad() {
		return longitudeRad;
	}

	public void setLongitudeRad(String longitudeRad) {
		this.longitudeRad = longitudeRad;
	}

	public String getStoreStatus() {
		return storeStatus;
	}

	public void setStoreStatus(String storeStatus) {
		this.storeStatus = storeStatus;
	}

	public Date getLoadDate() {
		return loadDate;
	}

	public void setLoadDate(Date loadDate) {
		this.loadDate = loadDate;
	}

	public Date getExtractDate() {
		return extractDate;
	}

	public void setExtractDate(Date extractDate) {
		this.extractDate = extractDate;
	}

	/**
	 * Null when Sunday hours were never set; the same holds for every weekday getter below.
	 */
	public Date getHoursOpenTimeSun() {
		return hoursOpenTimeSun;
	}

	public void setHoursOpenTimeSun(Date hoursOpenTimeSun) {
		this.hoursOpenTimeSun = hoursOpenTimeSun;
	}

	public Date getHoursCloseTimeSun() {
		return hoursCloseTimeSun;
	}

	public void setHoursCloseTimeSun(Date hoursCloseTimeSun) {
		this.hoursCloseTimeSun = hoursCloseTimeSun;
	}

	/**
	 * Returns the flag exactly as set, so "y" and "Y" count as different values here.
	 */
	public String getHoursOpenFlagSun() {
		return hoursOpenFlagSun;
	}

	public void setHoursOpenFlagSun(String hoursOpenFlagSun) {
		this.hoursOpenFlagSun = hoursOpenFlagSun;
	}

	public Date getHoursOpenTimeMon() {
		return hoursOpenTimeMon;
	}

	public void setHoursOpenTimeMon(Date hoursOpenTimeMon) {
		this.hoursOpenTimeMon = hoursOpenTimeMon;
	}

	public Date getHoursCloseTimeMon() {
		return hoursCloseTimeMon;
	}

	public void setHoursCloseTimeMon(Date hoursCloseTimeMon) {
		this.hoursCloseTimeMon = hoursCloseTimeMon;
	}

	public String getHoursOpenFlagMon() {
		return hoursOpenFlagMon;
	}

	public void setHoursOpenFlagMon(String hoursOpenFlagMon) {
		this.hoursOpenFlagMon = hoursOpenFlagMon;
	}

	public Date getHoursOpenTimeTue() {
		return hoursOpenTimeTue;
	}

	public void setHoursOpenTimeTue(Date hoursOpenTimeTue) {
		this.hoursOpenTimeTue = hoursOpenTimeTue;
	}

	public Date getHoursCloseTimeTue() {
		return hoursCloseTimeTue;
	}

	public void setHoursCloseTimeTue(Date hoursCloseTimeTue) {
		this.hoursCloseTimeTue = hoursCloseTimeTue;
	}

	public String getHoursOpenFlagTue() {
		return hoursOpenFlagTue;
	}

	public void setHoursOpenFlagTue(String hoursOpenFlagTue) {
		this.hoursOpenFlagTue = hoursOpenFlagTue;
	}

	/**
	 * Wednesday's open time; its close time and flag are the next two fields of the same trio.
	 */
	public Date getHoursOpenTimeWed() {
		return hoursOpenTimeWed;
	}

	public void setHoursOpenTimeWed(Date hoursOpenTimeWed) {
		this.hoursOpenTimeWed = hoursOpenTimeWed;
	}

	public Date getHoursCloseTimeWed() {
		return hoursCloseTimeWed;
	}

	public void setHoursCloseTimeWed(Date hoursCloseTimeWed) {
		this.hoursCloseTimeWed = hoursCloseTimeWed;
	}

	public String getHoursOpenFlagWed() {
		return hoursOpenFlagWed;
	}

	public void setHoursOpenFlagWed(String hoursOpenFlagWed) {
		this.hoursOpenFlagWed = hoursOpenFlagWed;
	}

	public Date getHoursOpenTimeThu() {
		return hoursOpenTimeThu;
	}

	public void setHoursOpenTimeThu(Date hoursOpenTimeThu) {
		this.hoursOpenTimeThu = hoursOpenTimeThu;
	}

	public Date getHoursCloseTimeThu() {
		return hoursCloseTimeThu;
	}

	public void setHoursCloseTimeThu(Date hoursCloseTimeThu) {
		this.hoursCloseTimeThu = hoursCloseTimeThu;
	}

	public String getHoursOpenFlagThu() {
		return hoursOpenFlagThu;
	}

	public void setHoursOpenFlagThu(String hoursOpenFlagThu) {
		this.hoursOpenFlagThu = hoursOpenFlagThu;
	}

	public Date getHoursOpenTimeFri() {
		return hoursOpenTimeFri;
	}

	public void setHoursOpenTimeFri(Date hoursOpenTimeFri) {
		this.hoursOpenTimeFri = hoursOpenTimeFri;
	}

	public Date getHoursCloseTimeFri() {
		return hoursCloseTimeFri;
	}

	public void setHoursCloseTimeFri(Date hoursCloseTimeFri) {
		this.hoursCloseTimeFri = hoursCloseTimeFri;
	}

	/**
	 * Friday's flag, like every weekday flag, is independent of that day's times.
	 */
	public String getHoursOpenFlagFri() {
		return hoursOpenFlagFri;
	}

	public void setHoursOpenFlagFri(String hoursOpenFlagFri) {
		this.hoursOpenFlagFri = hoursOpenFlagFri;
	}

	public Date getHoursOpenTimeSat() {
		return hoursOpenTimeSat;
	}

	public void setHoursOpenTimeSat(Date hoursOpenTimeSat) {
		this.hoursOpenTimeSat = hoursOpenTimeSat;
	}

	public Date getHoursCloseTimeSat() {
		return hoursCloseTimeSat;
	}

	public void setHoursCloseTimeSat(Date hoursCloseTimeSat) {
		this.hoursCloseTimeSat = hoursCloseTimeSat;
	}

	public String getHoursOpenFlagSat() {
		return hoursOpenFlagSat;
	}

	public void setHoursOpenFlagSat(String hoursOpenFlagSat) {
		this.hoursOpenFlagSat = hoursOpenFlagSat;
	}

	/**
	 * Returns the list itself, or null; callers that iterate it must handle null.
	 */
	public List<MessageJson> getMessageInfo() {
		return messageInfo;
	}

	public void setMessageInfo(List<MessageJson> messageInfo) {
		this.messageInfo = messageInfo;
	}

	public List<AssortmentTypeJson> getAssortmentInfo() {
		return assortmentInfo;
	}

	/**
	 * Stores the caller's list without copying it, so later changes to that list show up here.
	 */
	public void setAssortmentInfo(List<AssortmentTypeJson> assortmentInfo) {
		this.assortmentInfo = assortmentInfo;
	}

	/**
	 * Compares storeId only: two objects for store "0042" are equal even when every hour, date and
	 * message differs.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		StoreJsonObject that = (StoreJsonObject) o;
		// A null storeId on both sides counts as equal through Objects.equals.
		return Objects.equals(storeId, that.storeId);
	}

	/**
	 * Must stay in step with equals: hashing storeId alone keeps equal stores in the same bucket.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(storeId);
	}

	/**
	 * Prints every field and the nested lists through their elements' own toString, so the text
	 * grows with the number of messages and assortments.
	 */
	@Override
	public String toString() {
		return "StoreJsonObject [storeId=" + storeId + ", mallName=" + mallName + ", streetAddress=" + streetAddress
				+ ", city=" + city + ", state=" + state + ", postalCode=" + postalCode
				+ ", country=" + country + ", phone=" + phone + ", storeType=" + storeType
				+ ", openingDate=" + openingDate + ", closingDate=" + closingDate + ", latitudeDeg=" + latitudeDeg
				+ ", latitudeRad=" + latitudeRad + ", longitudeDeg=" + longitudeDeg + ", longitudeRad=" + longitudeRad
				+ ", storeStatus=" + storeStatus + ", loadDate=" + loadDate + ", extractDate=" + extractDate
				+ ", hoursOpenTimeSun=" + hoursOpenTimeSun + ", hoursCloseTimeSun=" + hoursCloseTimeSun + ", hoursOpenFlagSun=" + hoursOpenFlagSun
				+ ", hoursOpenTimeMon=" + hoursOpenTimeMon + ", hoursCloseTimeMon=" + hoursCloseTimeMon + ", hoursOpenFlagMon=" + hoursOpenFlagMon
				+ ", hoursOpenTimeTue=" + hoursOpenTimeTue + ", hoursCloseTimeTue=" + hoursCloseTimeTue + ", hoursOpenFlagTue=" + hoursOpenFlagTue
				+ ", hoursOpenTimeWed=" + hoursOpenTimeWed + ", hoursCloseTimeWed=" + hoursCloseTimeWed + ", hoursOpenFlagWed=" + hoursOpenFlagWed
				+ ", hoursOpenTimeThu=" + hoursOpenTimeThu + ", hoursCloseTimeThu=" + hoursCloseTimeThu + ", hoursOpenFlagThu=" + hoursOpenFlagThu
				+ ", hoursOpenTimeFri=" + hoursOpenTimeFri + ", hoursCloseTimeFri=" + hoursCloseTimeFri + ", hoursOpenFlagFri=" + hoursOpenFlagFri
				+ ", hoursOpenTimeSat=" + hoursOpenTimeSat + ", hoursCloseTimeSat=" + hoursCloseTimeSat + ", hoursOpenFlagSat=" + hoursOpenFlagSat
				+ ", messageInfo=" + messageInfo + ", assortmentInfo=" + assortmentInfo
				+ "]";
	}

}
