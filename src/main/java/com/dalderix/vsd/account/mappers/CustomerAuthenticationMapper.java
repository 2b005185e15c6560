package com.dalderix.vsd.account.mappers;

import com.dalderix.vsd.account.bean.CustomerProfile;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis mapper. The queries are built from constants at compile time, and each #{...} is bound
 * as a parameter. Reads end with the DB2 clause FOR READ ONLY WITH UR, so they can see uncommitted
 * rows.
 */
public interface CustomerAuthenticationMapper
{

   /** <p> Static String constants.</p> **/
  static final String SELECT_READ_ONLY = " FOR READ ONLY WITH UR";
  static final String UPDATE = "UPDATE ";
  /**
   * CURRENT_DATE has no time part, so LAST_LOGIN_DATE, LAST_FAIL_TIME and UPDATED_DATE record only
   * the day.
   */
  static final String SYS_DATE = "CURRENT_DATE";
  /**
   * Binds #{customerId}, so the caller must pass a single value or a parameter named customerId.
   */
  static final String WHERE_CUSTOMER_ID = " where CUSTOMER_ID = #{customerId} ";

  /** Customer login table operations */
  static final String TABLE_NAME_CUSTOMER_LOGIN = "VSDUSER" + ".CUSTOMER_AUTHENTICATION";
  static final String SELECT_PASSWORD = "SELECT PASSWORD FROM " + TABLE_NAME_CUSTOMER_LOGIN;
  static final String ATTRIBUTES = " CUSTOMER_ID,  PASSWORD, FAILED_LOGIN_ATTEMPTS, LAST_FAIL_TIME, LAST_LOGIN_DATE";
  /**
   * Must match ATTRIBUTES column for column and in order. Both trailing dates become the insert
   * day, so a new row shows a fail time and a login time even before any attempt.
   */
  static final String VALUES = "#{customerId,jdbcType=VARCHAR}, #{encodedPassword,jdbcType=VARCHAR}, #{failedLoginAttempts,jdbcType=NUMERIC}, CURRENT_DATE " +
         ", CURRENT_DATE" ;


  /**
   * query selecting the login columns together with the customer email
   */
  static final String SELECT = "SELECT  CUSTOMER_ID,  PASSWORD, FAILED_LOGIN_ATTEMPTS, LAST_FAIL_TIME, LAST_LOGIN_DATE" +
                                " , EMAIL " +
         " FROM " + TABLE_NAME_CUSTOMER_LOGIN + " CUSTOMER_AUTHENTICATION" +
         " ," + "VSDUSER" + ".CUSTOMER CUSTOMER  ";  

  /**
   * Removes only the authentication row; the CUSTOMER row is untouched.
   */
  static final String DELETE = "DELETE FROM " + TABLE_NAME_CUSTOMER_LOGIN + " where CUSTOMER_ID = #{customerId} ";

  static final String INSERT = "INSERT INTO " + TABLE_NAME_CUSTOMER_LOGIN + " ( " + ATTRIBUTES + " )  values(" + VALUES + " )";

  /**
   * A successful login resets the failure counter to 0. The lock query below instead writes the
   * limit plus one, e.g. a limit of 5 stores 6, whatever the previous count was.
   */
  static final String UPDATE_LAST_LOGIN = "UPDATE " + TABLE_NAME_CUSTOMER_LOGIN + " SET FAILED_LOGIN_ATTEMPTS = 0 " +
         ",  LAST_LOGIN_DATE = " + SYS_DATE + WHERE_CUSTOMER_ID;

  /**
   * query to update fail login attempt and failed date
   */
  static final String UPDATE_LOGIN_FAILURE = "update " + TABLE_NAME_CUSTOMER_LOGIN + " " +
    " set FAILED_LOGIN_ATTEMPTS = FAILED_LOGIN_ATTEMPTS + 1, LAST_FAIL_TIME = " + SYS_DATE + ", UPDATED_DATE = " + SYS_DATE + 
    "  where CUSTOMER_ID = #{customerId,jdbcType=VARCHAR}";
  
  /**
   * query to update fail login attempt and failed date for max number of times
   */
  static final String UPDATE_LOGIN_FAILURE_FORMAXNO = "update " + TABLE_NAME_CUSTOMER_LOGIN + " " +
  		" set FAILED_LOGIN_ATTEMPTS = (#{maxInvalidAttemptsAllowed,jdbcType=NUMERIC} + 1), LAST_FAIL_TIME = " + SYS_DATE + ", UPDATED_DATE = " + SYS_DATE + 
      "  where CUSTOMER_ID = #{customerId,jdbcType=VARCHAR}";
  /**
   * query to reset the password
   */
static final String UPDATE_PASSWORD = "UPDATE " + TABLE_NAME_CUSTOMER_LOGIN + " SET PASSWORD = #{password,jdbcType=VARCHAR}" +
         ", TOKEN=null, " + " TOKEN_EXP_DATE=null, FAILED_LOGIN_ATTEMPTS=0, UPDATED_DATE = " + SYS_DATE + WHERE_CUSTOMER_ID  ;
  
  /**
   * query to get the customer profile
   *
   */
   @Select("SELECT  CUSTOMER_AUTHENTICATION.CUSTOMER_ID, CUSTOMER_AUTHENTICATION.PASSWORD, "
         + " CUSTOMER_AUTHENTICATION.FAILED_LOGIN_ATTEMPTS, CUSTOMER_AUTHENTICATION.LAST_FAIL_TIME, "
         + " CUSTOMER_AUTHENTICATION.UPDATED_DATE,  CUSTOMER_AUTHENTICATION.LAST_LOGIN_DATE FROM  "
         + TABLE_NAME_CUSTOMER_LOGIN + " CUSTOMER_AUTHENTICATION WHERE CUSTOMER_AUTHENTICATION.CUSTOMER_ID = #{customerId}  "
         + SELECT_READ_ONLY)
   @Results(
      {
      // UPDATED_DATE is selected but not mapped, so it stays unset on the returned profile.
      @Result(column = "CUSTOMER_ID", property = "customerId"),
      @Result(column = "PASSWORD", property = "password"),
      @Result(column = "LAST_FAIL_TIME", property = "lastFailedDate"),
      @Result(column = "LAST_LOGIN_DATE", property = "lastLoginDate"),
      @Result(column = "FAILED_LOGIN_ATTEMPTS", property = "failedLoginAttempts")
      })
    CustomerProfile getCustomerLoginByCustomerId(final String pCustomerId);
    
	/**
	 * query for inserting the details of customer 
	 * for performing Create  Customer operation
	 * @param pCustomerProfile
	 */
	@Options(useGeneratedKeys=false, keyProperty="customerId")
	@Insert(INSERT)
	void insertCustomerLogin(final CustomerProfile pCustomerProfile);
	
	/**
	 * query for updating the last login date time.
	 * @param pCustomerId
	 */
	@Update(UPDATE_LAST_LOGIN)
  void updateCustomerLastLoginDate(final String pCustomerId);
  
  /**
   * update customer failed login attempts
   * @param pCustomerId
   */
  @Update(UPDATE_LOGIN_FAILURE)
  void updateCustomerFailedLoginAttempts(final String pCustomerId);
  
  /**
   * update customer failed login attempts
   * @param pCustomerId
   * @param pmaxInvalidAttemptsAllowed
   */
  @Update(UPDATE_LOGIN_FAILURE_FORMAXNO)
  void lockCustomerAfterMaxAttempts( @Param("customerId") String pCustomerId, @Param("maxInvalidAttemptsAllowed") int pmaxInvalidAttemptsAllowed);
  
  /**
   * update customer password to database
   * @param pCustomerProfile
   */
  @Update(UPDATE_PASSWORD)
  void updateCustomerPassword(CustomerProfile pCustomerProfile);

  /**
   * delete the customer login record
   * @param pCustomerId
   */
  @Delete(DELETE)
  void deleteCustomerProfile(String pCustomerId);
  
   /**
    * Get customer id.
    * 
    * @param pCustomerId
    * @return customer id
    */
 @Select("SELECT UPPER(CUSTOMER_ID) FROM " + TABLE_NAME_CUSTOMER_LOGIN + " where CUSTOMER_ID = #{customerId} "
       + SELECT_READ_ONLY)
  String getCustomerId(@Param("customerId") String pCustomerId);
  
}
