package com.dalderix.vsd.account.mappers;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * getCustomerIdByEmail upper-cases the given address, so it only matches EMAIL values stored in
 * upper case. updateEmail writes the address exactly as passed.
 */
public interface CustomerMapper
{

   /** <p> Static String constants.</p> **/
  static final String SELECT_READ_ONLY = " FOR READ ONLY WITH UR";
  static final String BY_CUSTOMER_ID = " where CUSTOMER_ID = #{customerId} ";
  static final String TABLE_NAME = "vsduser" + ".CUSTOMER";

  static final String SYS_DATE = "CURRENT_DATE";
  

  /** Customer  table operations */
  /**
   * query to get the customer id by email address
   *
   */

  @Select("SELECT CUSTOMER_ID FROM " + TABLE_NAME + " where EMAIL = upper(#{emailAddr,jdbcType=VARCHAR}) " + SELECT_READ_ONLY)
  String getCustomerIdByEmail(String pEmailAddr);

 /**
  * query to update email address of the customer
  *
  */
  static final String UPDATE_CUSTOMER_EMAIL = "UPDATE " + TABLE_NAME + " SET EMAIL =#{emailAddr,jdbcType=VARCHAR}" +
                                        ", UPDATED_DATE = " + SYS_DATE + BY_CUSTOMER_ID ;

  /**
   * query to update email address of the customer
   */
  @Update(UPDATE_CUSTOMER_EMAIL)
  void updateEmail(@Param("customerId") String pCustomerId, @Param("emailAddr") String pEmailAddr);
}
