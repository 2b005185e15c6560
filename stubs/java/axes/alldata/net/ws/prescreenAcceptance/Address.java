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

	public void setAddress1(String address1) {
		this.address1 = address1;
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

	public void setCountry(String country) {
		this.country = country;
	}
}
