/*
 * Carries a customer logon id, a user status and a features target string, wrapping the last in an
 * Optional.
 */
package com.dalderix.vsd.vo;

import java.util.Optional;

public class UserTargetVO {

	private String custLogonId;
	private String userStatus;
	private Optional<String> featuresUserTarget;

	
	public UserTargetVO ( String custLogonId, String userStatus, String featuresUserTarget)
	{
		this.custLogonId = custLogonId;
		this.userStatus = userStatus;
		// Optional.ofNullable turns a null argument into an empty Optional.
		this.featuresUserTarget = Optional.ofNullable(featuresUserTarget);
		
	}
	
	/**
	 * Leaves featuresUserTarget null rather than empty until its setter is called.
	 */
	public UserTargetVO ()
	{}
	public String getCustLogonId() {
		return custLogonId;
	}
	
	public void setCustLogonId(String custLogonId) {
		this.custLogonId = custLogonId;
	}
	
	public String getUserStatus() {
		return userStatus;
	}
	
	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	public Optional<String> getFeaturesUserTarget() {
		return featuresUserTarget;
	}

	public void setFeaturesUserTarget(Optional<String> featuresUserTarget) {
		this.featuresUserTarget = featuresUserTarget;
	}
	
	
}
