// Stand-in for the ADS Prescreen Acceptance 5.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.prescreenAcceptance;

public class Address {

	private String address1;
	private String city;
	private String state;
	private String zipCode;
	private String country;

	public Address() {
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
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

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
