/*
 * Holds one store's values for XStream, which writes each non-null field as a child of <store>.
 * StoreXMLService renames the underscore fields to hyphenated element names.
 */
package com.dalderix.vsd.storelocator.vo;

public class StoreXml {

	// Field order defines the XML element order
	int id;
	String name;
	String phone;
	AddressXml address;
	LocationXml location;
	String hours;
	/**
	 * gray_1 carries the missing-assortment note. pink_1 holds the status label, pink_2 the
	 * expected opening date and pink_3 the closing note. Each stays null, and so is omitted,
	 * unless StoreXMLService sets it.
	 */
	String gray_1;
	String pink_1;
	String pink_2;
	String pink_3;
	
	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getGray_1() {
		return gray_1;
	}

	public void setGray_1(String gray_1) {
		this.gray_1 = gray_1;
	}

	

	public String getPink_2() {
		return pink_2;
	}

	public void setPink_2(String pink_2) {
		this.pink_2 = pink_2;
	}

	public String getPink_3() {
		return pink_3;
	}

	public void setPink_3(String pink_3) {
		this.pink_3 = pink_3;
	}

	public LocationXml getLocation() {
		return location;
	}

	public void setLocation(LocationXml location) {
		this.location = location;
	}

	public String getPink_1() {
		return pink_1;
	}

	public void setPink_1(String pink_1) {
		this.pink_1 = pink_1;
	}
		
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public AddressXml getAddress() {
		return address;
	}

	public void setAddress(AddressXml address) {
		this.address = address;
	}

	public String getHours() {
		return hours;
	}

	public void setHours(String hours) {
		this.hours = hours;
	}
	
}
