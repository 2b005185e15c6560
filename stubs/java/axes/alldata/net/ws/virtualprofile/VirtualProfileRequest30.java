// Stand-in for the ADS Virtual Profile 3.0 client bean (outside code): plain bean with the members this project calls.
package axes.alldata.net.ws.virtualprofile;

public class VirtualProfileRequest30 {

	private String version;
	private String recordType;
	private ClientHeader clientHeader;
	private String etailId;
	private Name name;
	private Address address;
	private String posType;
	private String sourceType;
	private String storeNumber;

	public VirtualProfileRequest30() {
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

	public String getEtailId() {
		return etailId;
	}

	public void setEtailId(String etailId) {
		this.etailId = etailId;
	}

	public void setName(Name name) {
		this.name = name;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public String getPosType() {
		return posType;
	}

	public void setPosType(String posType) {
		this.posType = posType;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getStoreNumber() {
		return storeNumber;
	}

	public void setStoreNumber(String storeNumber) {
		this.storeNumber = storeNumber;
	}
}
