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

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public void setPoBoxNumber(String poBoxNumber) {
		this.poBoxNumber = poBoxNumber;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public void setZipPlus4(String zipPlus4) {
		this.zipPlus4 = zipPlus4;
	}

	public void setZipPlus6(String zipPlus6) {
		this.zipPlus6 = zipPlus6;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
