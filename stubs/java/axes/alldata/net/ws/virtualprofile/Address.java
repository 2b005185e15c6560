// Stand-in for the ADS Virtual Profile 3.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.virtualprofile;

public class Address {

	private String address1;
	private String poBoxNumber;
	private String city;
	private String state;
	private String zipCode;
	private String zipPlus4;
	private String zipPlus6;
	private String country;

	public Address() {
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getPoBoxNumber() {
		return poBoxNumber;
	}

	public void setPoBoxNumber(String poBoxNumber) {
		this.poBoxNumber = poBoxNumber;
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

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getZipPlus4() {
		return zipPlus4;
	}

	public void setZipPlus4(String zipPlus4) {
		this.zipPlus4 = zipPlus4;
	}

	public String getZipPlus6() {
		return zipPlus6;
	}

	public void setZipPlus6(String zipPlus6) {
		this.zipPlus6 = zipPlus6;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
