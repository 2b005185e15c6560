package com.dalderix.vsd.account.mappers;

import com.dalderix.vsd.account.bean.CustomerPasswordHistory;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;

/**
 * UPDATED_FROM separates history rows: 'R' rows are the resets read by checkForMaxReset, and 'C'
 * rows are the changes counted below. MAX over a customer with no 'R' rows returns null.
 * checkChangeRecCount counts only rows strictly after the given date.
 */
public interface CustomerPasswordHistoryMapper
{

  /** <p> Static String constants.</p> **/
  static final String SELECT_READ_ONLY = " FOR READ ONLY WITH UR";
  /**
   * The trailing space lets the name be joined directly to the following SQL text.
   */
  static final String TABLE_NAME =  "vsduser" + ".customer_pwd_hist ";
  /**
   * In checkAllChangeRecCount, both sides are truncated to the day, so every 'C' row from today
   * counts, whatever its time.
   */
  static final String SYS_DATE = "CURRENT_DATE";

  /**
   * query to insert password to history table 
   *
   */
  @Options(useGeneratedKeys=false, keyProperty="customerId")
  @Insert("INSERT INTO " + TABLE_NAME + "(CUSTOMER_ID, PASSWORD,UPDATED_FROM) " +
        "VALUES(#{customerId,javaType=String,jdbcType=VARCHAR}, #{password,javaType=String,jdbcType=VARCHAR}, #{updatedFrom,javaType=String,jdbcType=CHAR})")
  int insertPasswordToHistory(@Param("customerId") String pCustomerId, @Param("password") String pPassword, @Param("updatedFrom") String pUpdatedFrom);

  
  /**
   * query to insert password to history table without supplying the password
   *
   */
  @Options(useGeneratedKeys=false, keyProperty="customerId")
  @Insert("INSERT INTO " + TABLE_NAME + " (CUSTOMER_ID, PASSWORD,ENDING_TIMESTAMP,UPDATED_FROM) "
        + "(select customer_id, password, CURRENT_TIMESTAMP, #{updatedFrom,jdbcType=VARCHAR} from VSDUSER.CUSTOMER_AUTHENTICATION where customer_id = #{customerId,jdbcType=VARCHAR})")
  void insertPasswordToHistoryById(@Param("customerId") String pCustomerId,@Param("updatedFrom") String pUpdatedFrom);

  
  /**
   * query to delete password history by ending timestamp.
   *
   */
  @Delete("DELETE FROM " + TABLE_NAME + " WHERE CUSTOMER_ID = #{customerId,jdbcType=VARCHAR} AND ENDING_TIMESTAMP = #{passDate,jdbcType=TIMESTAMP}")
  void deletePassword(@Param("customerId") String pCustomerId, @Param("passDate") String pDate_date);

  
  /**
   * query to get password history
   *
   */
  @Select("SELECT CUSTOMER_ID, PASSWORD, char(ending_timestamp) ENDING_TIMESTAMP,UPDATED_FROM "
        + " FROM " + TABLE_NAME + " WHERE CUSTOMER_ID = #{customerId, jdbcType=VARCHAR} ORDER BY ENDING_TIMESTAMP desc " + SELECT_READ_ONLY)
  @Results(
  {
        // ENDING_TIMESTAMP is read through char(), so hisoryDate receives text. Rows come newest
        // first. deletePassword expects a string in that same form to match a row exactly.
        @Result(column = "CUSTOMER_ID", property = "customerId"),
        @Result(column = "PASSWORD", property = "password"),
        @Result(column = "ENDING_TIMESTAMP", property = "hisoryDate"),
        @Result(column = "UPDATED_FROM", property = "updatedFrom")
    })
  List<CustomerPasswordHistory> selectPasswordHistory(String pCustomerId);

  
  /**
   * query to get the MAX reset  date 
   * 
   * @param pCustomerId
   * 
   * @return latest reset timestamp
   * 
   *
   */
  @Select("SELECT MAX(ENDING_TIMESTAMP) FROM " + TABLE_NAME + " WHERE CUSTOMER_ID = #{customerId, jdbcType=VARCHAR} AND UPDATED_FROM = 'R' " + SELECT_READ_ONLY)
  Date checkForMaxReset(@Param("customerId") String pCustomerId);

  
  /**
   * query to get the number of changes 
   *
   */
  @Select("SELECT COUNT(1) FROM " + TABLE_NAME + " WHERE CUSTOMER_ID = #{customerId, jdbcType=VARCHAR} "
        + "AND UPDATED_FROM = 'C' AND ENDING_TIMESTAMP >#{passDate,jdbcType=TIMESTAMP} " + SELECT_READ_ONLY)
  int checkChangeRecCount(@Param("customerId") String pCustomerId, @Param("passDate") Date pDate);

  
  /**
   * query to get the number of changes made today
   *
   */
  @Select("SELECT COUNT(1) FROM " + TABLE_NAME + " WHERE CUSTOMER_ID = #{customerId, jdbcType=VARCHAR} "
        + "AND UPDATED_FROM = 'C' AND trunc(ENDING_TIMESTAMP) = trunc(" + SYS_DATE + ")" + SELECT_READ_ONLY)
  int checkAllChangeRecCount(@Param("customerId") String pCustomerId);

  
  /**
   * query to set the updated date on all history rows of a customer
   */
static final String UPDATE_ALL = "update " + TABLE_NAME +
        " set UPDATED_DATE = #{updatedFrom,javaType=String,jdbcType=CHAR}"
        + " where CUSTOMER_ID = #{customerId,jdbcType=VARCHAR}";
}
