package com.dalderix.vsd.account.bean;

import com.lb.data.customer.AddressBook;
import com.lb.data.customer.Customer;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * This bean class contains customer profile. - it will add additional properties for form submission.
 * 
 */
public class CustomerProfile extends Customer {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 5734237257162028046L;

	/** The email address confirm. */
	private String emailAddrConfirm;

	/** The password confirm. */
	private String passwordConfirm;

	/** The password. */
	private String password;

	/** The failed login attempts. */
	private int failedLoginAttempts;

	/** The last login date. */
	private Date lastLoginDate;

	/** The last failed date. */
	private Date lastFailedDate;

	private String newCustomerInd;

	/** The address Ind. */

	private String addressInd;

	private String originatingSystem;

  /** The address validation counter. */
  private Integer addressValidationCounter = 1;
	/** The unitedstates city. */
	private String unitedStatesCity;
	private String encodedPassword;

	/**
	 * Instantiates a new customer profile.
	 */
	public CustomerProfile() {
		// Leaves the fields declared here null, zero or false. The exception is
		// addressValidationCounter, which its initializer sets to 1.
		super();
	}

	/**
	 * Overloaded constructor to set required fields for CustomerProfile . extends parents Customer constructor.
	 * 
	 * @param customerId
	 *            the customer id
	 * @param welcomeName
	 *            the welcome name
	 * @param emailOptOut
	 *            the email opt out
	 * @param ctlgOptOut
	 *            the ctlg opt out
	 * @param addressBook
	 *            the address book
	 * @param emailAddrConfirm
	 *            the email address confirm
	 * @param passwordConfirm
	 *            the password confirm
	 * @param password
	 *            the password
	 * @param failedLoginAttempts
	 *            the failed login attempts
	 * @param lastLoginDate
	 *            the last login date
	 * @param lastFailedDate
	 *            the last failed date
	 * @param newCustomerInd
	 *            the new customer ind
	 * @param addressInd
	 *            the address ind
	 * @param originatingSystem
	 *            the originating system
	 * @param addressValidationCounter
	 *            the address validation counter
	 * @param unitedStatesCity
	 *            the unitedstates city
	 * @param encodedPassword
	 *            the encoded password
	 */
	public CustomerProfile(final String customerId, final String welcomeName, final String emailOptOut,
			final String ctlgOptOut, final List<AddressBook> addressBook, final String emailAddrConfirm,
			final String passwordConfirm, final String password,
			final int failedLoginAttempts, final Date lastLoginDate,
			final Date lastFailedDate, final String newCustomerInd,
			final String addressInd, final String originatingSystem,
      final Integer addressValidationCounter,
			final String unitedStatesCity, final String encodedPassword) {
		// Java requires the base fields to go to Customer first. The remaining arguments,
		// including both Dates, are stored as the same references passed in. A caller that later
		// changes one of those Date objects therefore changes this profile too.
		super(customerId, welcomeName, emailOptOut, ctlgOptOut, addressBook);
		this.emailAddrConfirm = emailAddrConfirm;
		this.passwordConfirm = passwordConfirm;
		this.password = password;
		this.failedLoginAttempts = failedLoginAttempts;
		this.lastLoginDate = lastLoginDate;
		this.lastFailedDate = lastFailedDate;
		this.newCustomerInd = newCustomerInd;
		this.addressInd = addressInd;
		this.originatingSystem = originatingSystem;
    // A null here replaces the default of 1. A later incrementAddressValidationCounter call would
    // then throw NullPointerException when it unboxes the value.
    this.addressValidationCounter = addressValidationCounter;
		this.unitedStatesCity = unitedStatesCity;
		this.encodedPassword = encodedPassword;

	}

	/**
	 * @return originatingSystem
	 */
	public String getOriginatingSystem() {
		return originatingSystem;
	}

	/**
	 * @param originatingSystem
	 *            - set originatingSystem
	 */
	public void setOriginatingSystem(final String originatingSystem) {
		this.originatingSystem = originatingSystem;
	}

	/**
	 * @return newCustomerInd
	 */
	public String getNewCustomerInd() {
		return newCustomerInd;
	}

	/**
	 * @param newCustomerInd
	 *            - set newCustomerInd
	 */
	public void setNewCustomerInd(final String newCustomerInd) {
		this.newCustomerInd = newCustomerInd;
	}

	/**
	 * @return addressInd
	 */
	public String getAddressInd() {
		return addressInd;
	}

	/**
	 * @param addressInd
	 *            - set addressInd
	 */
	public void setAddressInd(final String addressInd) {
		this.addressInd = addressInd;
	}

	/**
	 * Retrieves the failedLoginAttempts instance variable.
	 * 
	 * @return the failedLoginAttempts
	 */
	public int getFailedLoginAttempts() {
		return failedLoginAttempts;
	}

	/**
	 * Sets the provided value to the failedLoginAttempts instance variable.
	 * 
	 * @param failedLoginAttempts
	 *            the failedLoginAttempts to setFailedLoginAttempts
	 */
	public void setFailedLoginAttempts(final int failedLoginAttempts) {
		this.failedLoginAttempts = failedLoginAttempts;
	}

	/**
	 * Retrieves the emailAddrConfirm instance variable.
	 * 
	 * @return the emailAddrConfirm
	 */
	public String getEmailAddrConfirm() {
		return emailAddrConfirm;
	}

	/**
	 * Sets the provided value to the emailAddrConfirm instance variable.
	 * 
	 * @param emailAddrConfirm
	 *            the emailAddrConfirm to set
	 */
	public void setEmailAddrConfirm(final String emailAddrConfirm) {
		this.emailAddrConfirm = emailAddrConfirm;
	}

	/**
	 * Retrieves the passwordConfirm instance variable.
	 * 
	 * @return the passwordConfirm
	 */
	public String getPasswordConfirm() {
		return passwordConfirm;
	}

	/**
	 * Sets the provided value to the passwordConfirm instance variable.
	 * 
	 * @param passwordConfirm
	 *            the passwordConfirm to set
	 */
	public void setPasswordConfirm(final String passwordConfirm) {
		this.passwordConfirm = passwordConfirm;
	}

	/**
	 * Retrieves the password instance variable.
	 * 
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Sets the provided value to the password instance variable.
	 * 
	 * @param password
	 *            the password to set
	 */
	public void setPassword(final String password) {
		this.password = password;
	}

	/**
	 * Retrieves the serialVersionUID .
	 * 
	 * @return the serialVersionUID
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Retrieves the lastLoginDate instance variable.
	 * 
	 * @return the lastLoginDate
	 */
	public Date getLastLoginDate() {
		return lastLoginDate;
	}

	/**
	 * Sets the provided value to the lastLoginDate instance variable.
	 * 
	 * @param lastLoginDate
	 *            the lastLoginDate to set
	 */
	public void setLastLoginDate(final Date lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}

	/**
	 * Retrieves the lastFailedDate instance variable.
	 * 
	 * @return the lastFailedDate
	 */
	public Date getLastFailedDate() {
		return lastFailedDate;
	}

	/**
	 * Sets the provided value to the lastFailedDate instance variable.
	 * 
	 * @param lastFailedDate
	 *            the lastFailedDate to set
	 */
	public void setLastFailedDate(final Date lastFailedDate) {
		this.lastFailedDate = lastFailedDate;
	}

  /**
   * Retrieves the addressValidationCounter instance variable.
   * 
   * @return the addressValidationCounter
   */
  public final Integer getAddressValidationCounter() {
    // The counter accessors are final, so subclasses cannot change how the counter is read,
    // written or incremented.
    return addressValidationCounter;
  }

  /**
   * Sets the addressValidationCounter instance variable.
   * 
   * @param addressValidationCounter
   *            the addressValidationCounter to set
   */
  public final void setAddressValidationCounter(final Integer addressValidationCounter) {
    this.addressValidationCounter = addressValidationCounter;
  }

  /**
   * Increments the addressValidationCounter.
   */
  public final void incrementAddressValidationCounter() {
    // Unboxes the value, adds one and boxes a new Integer, e.g. 1 becomes 2. Throws
    // NullPointerException if the counter was set to null. Integer.MAX_VALUE wraps to
    // Integer.MIN_VALUE.
    this.addressValidationCounter++;
  }

	/**
	 * Retrieves the unitedStatesCity instance variable.
	 * 
	 * @return the unitedStatesCity
	 */
	public String getUnitedStatesCity() {
		return unitedStatesCity;
	}

	/**
	 * Sets the provided value to the unitedStatesCity instance variable.
	 * 
	 * @param unitedStatesCity
	 *            the unitedStatesCity to set
	 */
	public void setUnitedStatesCity(final String unitedStatesCity) {
		this.unitedStatesCity = unitedStatesCity;
	}

	/**
	 * Retrieves the encodedPassword instance variable.
	 * 
	 * @return the encodedPassword
	 */
	public String getEncodedPassword() {
		return encodedPassword;
	}

	/**
	 * Sets the provided value to the encodedPassword instance variable.
	 * 
	 * @param encodedPassword
	 *            the encodedPassword to set
	 */
	public void setEncodedPassword(final String encodedPassword) {
		this.encodedPassword = encodedPassword;
	}

	/**
	 * Equals.
	 *
	 * @param o
	 *            the object.
	 * @return true, if successful.
	 */
	@Override
	public boolean equals(final Object o) {
		// The same instance is equal without comparing any field.
		if (this == o) {
			return true;
		}
		// Uses getClass rather than instanceof, so a subclass instance is never equal to a plain
		// CustomerProfile and equals stays symmetric.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		CustomerProfile that = (CustomerProfile) o;
		// Customer's equals is folded in first. The fields compared here must stay the same set as
		// in hashCode, or equal profiles could hash differently. Two Dates are equal only when
		// they hold the same millisecond.
		return new EqualsBuilder()
				.appendSuper(super.equals(o))
				.append(failedLoginAttempts, that.failedLoginAttempts)
				.append(emailAddrConfirm, that.emailAddrConfirm)
				.append(passwordConfirm, that.passwordConfirm)
				.append(password, that.password)
				.append(lastLoginDate, that.lastLoginDate)
				.append(lastFailedDate, that.lastFailedDate)
				.append(newCustomerInd, that.newCustomerInd)
				.append(addressInd, that.addressInd)
				.append(originatingSystem, that.originatingSystem)
				.append(addressValidationCounter,that.addressValidationCounter)
        .append(unitedStatesCity, that.unitedStatesCity)
        .append(encodedPassword, that.encodedPassword).isEquals();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// 17 and 37 are the seed and multiplier, and HashCodeBuilder rejects even or zero values
		// for them. appendSuper brings in Customer's hash to match the appendSuper in equals.
		return new HashCodeBuilder(17, 37).appendSuper(super.hashCode())
				.append(emailAddrConfirm).append(passwordConfirm)
				.append(password).append(failedLoginAttempts)
				.append(lastLoginDate).append(lastFailedDate)
				.append(newCustomerInd).append(addressInd)
				.append(originatingSystem)
        .append(addressValidationCounter).append(unitedStatesCity)
        .append(encodedPassword).toHashCode();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Lists only the fields declared in this class. Customer's fields do not appear because no
		// appendSuper call is made.
		return new ToStringBuilder(this)
				.append("emailAddrConfirm", emailAddrConfirm)
				.append("passwordConfirm", passwordConfirm == null ? null : "****")
				.append("password", password == null ? null : "****")
				.append("failedLoginAttempts", failedLoginAttempts)
				.append("lastLoginDate", lastLoginDate)
				.append("lastFailedDate", lastFailedDate)
				.append("newCustomerInd", newCustomerInd)
				.append("addressInd", addressInd)
				.append("originatingSystem", originatingSystem)
        .append("addressValidationCounter", addressValidationCounter)
				.append("unitedStatesCity", unitedStatesCity)
        .append("encodedPassword", encodedPassword == null ? null : "****").toString();
	}

}
