/*
 * Declares MyBatis SQL for the email signup table and for store, zip code and redirect lookups.
 * Each #{name} placeholder is bound from the method argument or bean property of that name.
 * CustomerServiceDAO calls insertEmail, checkEmail and deleteEmail.
 */
package com.dalderix.vsd.directmarketing.mapper;

import com.dalderix.vsd.directmarketing.bean.CSEmailSignupBean;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

public interface CustomerServiceMapper {

	/**
	 * Returns each state once, taken only from stores whose country is USA or CA.
	 */
	@Select("SELECT distinct state FROM DB2INST1.VSC_STORE WHERE country IN ('USA','CA')")
	List<String> selectStates();

	/**
	 * Columns are filled from the bean's firstName, lastName, appName and email properties;
	 * jdbcType VARCHAR lets a null property bind as SQL NULL.
	 */
	@Insert("INSERT INTO DB2INST1.VUAPPEMLSIGNUP(FIRSTNAME, LASTNAME, APPNAME, EMAILID) " + "VALUES "
			+ "(#{firstName,jdbcType=VARCHAR}, #{lastName,jdbcType=VARCHAR}, #{appName,jdbcType=VARCHAR}, #{email,jdbcType=VARCHAR})")
	public void insertEmail(CSEmailSignupBean emailBean);

	/**
	 * Counts rows rather than testing existence, so an address signed up twice returns 2.
	 */
	@Select("select COUNT(emailid) from DB2INST1.VUAPPEMLSIGNUP where emailid = #{email}")
	public int checkEmail(String email);

	/**
	 * Removes every row for the address and returns the number removed, 0 when none matched.
	 */
	@Delete("DELETE FROM DB2INST1.VUAPPEMLSIGNUP WHERE emailid = #{email}")
	public int deleteEmail(String email);

	/**
	 * Each city in the given state is listed once.
	 */
	@Select("SELECT DISTINCT CITY as cityName FROM DB2INST1.VSC_STORE WHERE STATE = #{state}")
	public List<String> selectDetailsCity(String state);

	/**
	 * Rows come back in SORT_ORDER order.
	 */
	@Select("SELECT NAME as name, STORE_TYPE_ID as storeTypeId FROM DB2INST1.VSC_STORE_TYPE ORDER BY SORT_ORDER")
	public List<String> selectStoreType();

	@Select("SELECT LATITUDE as latitude, LONGITUDE as longitude, LATITUDE_RAD as latitude_Rad, LONGITUDE_RAD as longitude_Rad "
			+ "FROM DB2INST1.VSC_ZIPCODES WHERE ZipCode = #{zipCode}")
	public List<String> selectDetailsLatLong(String zipCode);

	@Select("SELECT REDIRECT_NBR as RedirectNbr, AB_TEST_ID as AbTestId, AB_TEST_IND as AbTestInd, ADD_CM_IND as AddCmInd,"
			+ " BRAND as Brand, CHANNEL as Channel, VENDOR_NAME as VendorName, CATEGORY_NAME as CategoryName, DEST as Dest, "
			+ "ENTER_DATE as EnterDate, START_DATE as StartDate, EXPIRE_DEST as ExpireDest, EXPIRE_DATE as ExpireDate, "
			+ "EXPIRE_ADD_CM_IND as ExpireAddCmInd, DESC as Desc, PLACEMENT as Placement "
			+ "from DB2INST1.VUCMREDIRECT WHERE REDIRECT_NBR = #{redirectNo}")
	public List<String> selectMarketingRedirect(String redirectNo);
}
