// Stand-in for the ADS Prescreen Acceptance 5.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.prescreenAcceptance;

/**
 * Plain bean of the application; only version, birthday date, ssn, prescreen id and logo have
 * getters. PrescreenAcceptance5Xs reads version and prescreen id, trimming the id to look up a
 * held answer.
 */
public class PrescreenAcceptanceRequest50 {

	private String version;
	private String recordType;
	private ClientHeader clientHeader;
	private String storeNumber;
	private String posType;
	private String customerFacingInd;
	private Name name;
	private Address address;
	private String birthdayDate;
	private String homePhoneNumber;
	private String businessPhoneNumber;
	private String cellPhoneNumber;
	private String ssn;
	private String prescreenId;
	private String departmentId;
	private int logo;

	public PrescreenAcceptanceRequest50() {
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

	public void setClientHeader(ClientHeader clientHeader) {
		this.clientHeader = clientHeader;
	}

	public void setStoreNumber(String storeNumber) {
		this.storeNumber = storeNumber;
	}

	public void setPosType(String posType) {
		this.posType = posType;
	}

	public void setCustomerFacingInd(String customerFacingInd) {
		this.customerFacingInd = customerFacingInd;
	}

	public void setName(Name name) {
		this.name = name;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public String getBirthdayDate() {
		return birthdayDate;
	}

	public void setBirthdayDate(String birthdayDate) {
		this.birthdayDate = birthdayDate;
	}

	public void setHomePhoneNumber(String homePhoneNumber) {
		this.homePhoneNumber = homePhoneNumber;
	}

	public void setBusinessPhoneNumber(String businessPhoneNumber) {
		this.businessPhoneNumber = businessPhoneNumber;
	}

	public void setCellPhoneNumber(String cellPhoneNumber) {
		this.cellPhoneNumber = cellPhoneNumber;
	}

	public String getSsn() {
		return ssn;
	}

	public void setSsn(String ssn) {
		this.ssn = ssn;
	}

	public String getPrescreenId() {
		return prescreenId;
	}

	public void setPrescreenId(String prescreenId) {
		this.prescreenId = prescreenId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public int getLogo() {
		return logo;
	}

	public void setLogo(int logo) {
		this.logo = logo;
	}
}
