/*
 * Bundles the out-parameter holders filled by one web service call, so the whole response can
 * travel as a single object. The no-argument constructor gives every field a fresh, empty holder,
 * so the instance can be handed to a call that writes results into each holder's public value
 * field. The second constructor instead adopts holders the caller already has. Getters and setters
 * pass the holder references themselves, not their contents, so a write to a returned holder's
 * value is seen by this object. toString reads every holder's value, printing array-valued holders
 * element by element.
 */
package com.dalderix.vsd.vo;

import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceCustomer_level_dataHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceGift_card_redemptionArrayHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceGift_certificate_dataArrayHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceGift_packaging_dataHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceMisc_data_and_detailsHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceOrder_detail_dataHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceOrder_header_dataHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfacePers_spl_off_tblArrayHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfacePers_tag_id_tblArrayHolder;
import com.dalderix.vsd.ws.orderdrop.response.holders.ProgramInterfaceSpl_off_keyword_tblArrayHolder;

import java.util.Arrays;

import javax.xml.rpc.holders.StringHolder;

/***
*
* This Class will serve as a holder for the objects returned from the Web 
* Services call
***/

public class WebServiceResponseVO {
	/**
	 * The next ten fields carry structured result data; toString reads each one's value field.
	 */
	private ProgramInterfaceCustomer_level_dataHolder customer_level_data2;
	private ProgramInterfaceOrder_header_dataHolder order_header_data2;
	/**
	 * Despite the name lacking "Array", toString passes this holder's value to Arrays.toString, so
	 * its value is an array type.
	 */
	private ProgramInterfaceOrder_detail_dataHolder order_detail_data2;
	private ProgramInterfaceGift_packaging_dataHolder gift_packaging_data2;
	/**
	 * From here through the keyword table, every holder except the miscellaneous-data one holds an
	 * array value, printed element by element in toString.
	 */
	private ProgramInterfaceGift_certificate_dataArrayHolder gift_certificate_data2;
	private ProgramInterfaceMisc_data_and_detailsHolder misc_data_and_details2;
	private ProgramInterfaceGift_card_redemptionArrayHolder gift_card_redemption2;
	private ProgramInterfacePers_tag_id_tblArrayHolder pers_tag_id_tbl2;
	private ProgramInterfacePers_spl_off_tblArrayHolder pers_spl_off_tbl2;
	private ProgramInterfaceSpl_off_keyword_tblArrayHolder spl_off_keyword_tbl2;
	/**
	 * The seven StringHolder fields carry single string results in StringHolder.value, which is
	 * null until something assigns it.
	 */
	private StringHolder angel_card_prompt_flag2;
	private StringHolder olps_app_approved_fl2;
	private StringHolder catlg_opt_out_fl2;
	private StringHolder bnd_off_flag2;
	private StringHolder cus_seg_flag2;
	private StringHolder bnd_off_keyword2;
	private StringHolder valid_pass_ind2;
	
	/**
	 * Every field gets a new holder, so none is null and toString can dereference all seventeen
	 * without a NullPointerException. The holders' values start at their defaults; for
	 * StringHolder that is null.
	 */
	public WebServiceResponseVO(){
		super();
		this.customer_level_data2 = new ProgramInterfaceCustomer_level_dataHolder();
		this.order_header_data2 = new ProgramInterfaceOrder_header_dataHolder();
		this.order_detail_data2 = new ProgramInterfaceOrder_detail_dataHolder();
		this.gift_packaging_data2 = new ProgramInterfaceGift_packaging_dataHolder();
		this.gift_certificate_data2 = new ProgramInterfaceGift_certificate_dataArrayHolder();
		this.misc_data_and_details2 = new ProgramInterfaceMisc_data_and_detailsHolder();
		this.gift_card_redemption2 = new ProgramInterfaceGift_card_redemptionArrayHolder();
		this.pers_tag_id_tbl2 = new ProgramInterfacePers_tag_id_tblArrayHolder();
		this.pers_spl_off_tbl2 = new ProgramInterfacePers_spl_off_tblArrayHolder();
		this.spl_off_keyword_tbl2 = new ProgramInterfaceSpl_off_keyword_tblArrayHolder();
		this.angel_card_prompt_flag2 = new StringHolder();
		this.olps_app_approved_fl2 = new StringHolder();
		this.catlg_opt_out_fl2 = new StringHolder();
		this.bnd_off_flag2 = new StringHolder();
		this.cus_seg_flag2 = new StringHolder();
		this.bnd_off_keyword2 = new StringHolder();
		this.valid_pass_ind2 = new StringHolder();
	}
	
	/**
	 * Keeps the given references as they are, with no copying and no null checks. Holders shared
	 * with the caller stay linked, so results written into them later show up here. Any null
	 * argument makes a later toString call throw NullPointerException.
	 */
	public WebServiceResponseVO(ProgramInterfaceCustomer_level_dataHolder customer_level_data2, 
				ProgramInterfaceOrder_header_dataHolder order_header_data2, 
				ProgramInterfaceOrder_detail_dataHolder order_detail_data2, 
				ProgramInterfaceGift_packaging_dataHolder gift_packaging_data2, 
				ProgramInterfaceGift_certificate_dataArrayHolder gift_certificate_data2, 
				ProgramInterfaceMisc_data_and_detailsHolder misc_data_and_details2, 
				ProgramInterfaceGift_card_redemptionArrayHolder gift_card_redemption2, 
				ProgramInterfacePers_tag_id_tblArrayHolder pers_tag_id_tbl2, 
				ProgramInterfacePers_spl_off_tblArrayHolder pers_spl_off_tbl2, 
				ProgramInterfaceSpl_off_keyword_tblArrayHolder spl_off_keyword_tbl2, 
				StringHolder angel_card_prompt_flag2, 
				StringHolder olps_app_approved_fl2, 
				StringHolder catlg_opt_out_fl2, 
				StringHolder bnd_off_flag2, 
				StringHolder cus_seg_flag2, 
				StringHolder bnd_off_keyword2, 
				StringHolder valid_pass_ind2){
		super();
		this.customer_level_data2 = customer_level_data2;
		this.order_header_data2 = order_header_data2;
		this.order_detail_data2 = order_detail_data2;
		this.gift_packaging_data2 = gift_packaging_data2;
		this.gift_certificate_data2 = gift_certificate_data2;
		this.misc_data_and_details2 = misc_data_and_details2;
		this.gift_card_redemption2 = gift_card_redemption2;
		this.pers_tag_id_tbl2 = pers_tag_id_tbl2;
		this.pers_spl_off_tbl2 = pers_spl_off_tbl2;
		this.spl_off_keyword_tbl2 = spl_off_keyword_tbl2;
		this.angel_card_prompt_flag2 = angel_card_prompt_flag2;
		this.olps_app_approved_fl2 = olps_app_approved_fl2;
		this.catlg_opt_out_fl2 = catlg_opt_out_fl2;
		this.bnd_off_flag2 = bnd_off_flag2;
		this.cus_seg_flag2 = cus_seg_flag2;
		this.bnd_off_keyword2 = bnd_off_keyword2;
		this.valid_pass_ind2 = valid_pass_ind2;
	}

	@Override
	public String toString() {
		// Each holder field is dereferenced without a guard, so a null holder throws, while a null
		// value does not. A null String prints as "null", and Arrays.toString prints a null array
		// as "null" and an empty one as "[]". For example, a keyword table holding a zero-length
		// array appears as "spl_off_keyword_tbl2=[]". Non-array values print through their own
		// toString.
		return "WebServiceResponseVO [customer_level_data2="
				+ customer_level_data2.value + ", order_header_data2="
				+ order_header_data2.value + ", order_detail_data2="
				+ Arrays.toString(order_detail_data2.value) + ", gift_packaging_data2="
				+ gift_packaging_data2.value + ", gift_certificate_data2="
				+ Arrays.toString(gift_certificate_data2.value) + ", misc_data_and_details2="
				+ misc_data_and_details2.value + ", gift_card_redemption2="
				+ Arrays.toString(gift_card_redemption2.value) + ", pers_tag_id_tbl2="
				+ Arrays.toString(pers_tag_id_tbl2.value) + ", pers_spl_off_tbl2="
				+ Arrays.toString(pers_spl_off_tbl2.value) + ", spl_off_keyword_tbl2="
				+ Arrays.toString(spl_off_keyword_tbl2.value) + ", angel_card_prompt_flag2="
				+ angel_card_prompt_flag2.value + ", olps_app_approved_fl2="
				+ olps_app_approved_fl2.value + ", catlg_opt_out_fl2="
				+ catlg_opt_out_fl2.value + ", bnd_off_flag2=" + bnd_off_flag2.value
				+ ", cus_seg_flag2=" + cus_seg_flag2.value + ", bnd_off_keyword2="
				+ bnd_off_keyword2.value + ", valid_pass_ind2="
				+ valid_pass_ind2.value + "]";
	}

	/**
	 * Returns the live holder rather than a copy; setting its value changes this object's state.
	 */
	public ProgramInterfaceCustomer_level_dataHolder getCustomer_level_data2() {
		return customer_level_data2;
	}

	/**
	 * Replaces the holder reference. A null argument is accepted here but breaks toString later.
	 */
	public void setCustomer_level_data2(
			ProgramInterfaceCustomer_level_dataHolder customer_level_data2) {
		this.customer_level_data2 = customer_level_data2;
	}

	public ProgramInterfaceOrder_header_dataHolder getOrder_header_data2() {
		return order_header_data2;
	}

	public void setOrder_header_data2(
			ProgramInterfaceOrder_header_dataHolder order_header_data2) {
		this.order_header_data2 = order_header_data2;
	}

	/**
	 * The returned holder's value is an array, so callers index into it rather than reading a
	 * single record.
	 */
	public ProgramInterfaceOrder_detail_dataHolder getOrder_detail_data2() {
		return order_detail_data2;
	}

	public void setOrder_detail_data2(
			ProgramInterfaceOrder_detail_dataHolder order_detail_data2) {
		this.order_detail_data2 = order_detail_data2;
	}

	public ProgramInterfaceGift_packaging_dataHolder getGift_packaging_data2() {
		return gift_packaging_data2;
	}

	public void setGift_packaging_data2(
			ProgramInterfaceGift_packaging_dataHolder gift_packaging_data2) {
		this.gift_packaging_data2 = gift_packaging_data2;
	}

	/**
	 * Gives back the shared array holder, so replacing its value array here replaces what toString
	 * prints.
	 */
	public ProgramInterfaceGift_certificate_dataArrayHolder getGift_certificate_data2() {
		return gift_certificate_data2;
	}

	public void setGift_certificate_data2(
			ProgramInterfaceGift_certificate_dataArrayHolder gift_certificate_data2) {
		this.gift_certificate_data2 = gift_certificate_data2;
	}

	/**
	 * This holder's value is a single object, printed through its own toString rather than
	 * Arrays.toString.
	 */
	public ProgramInterfaceMisc_data_and_detailsHolder getMisc_data_and_details2() {
		return misc_data_and_details2;
	}

	public void setMisc_data_and_details2(
			ProgramInterfaceMisc_data_and_detailsHolder misc_data_and_details2) {
		this.misc_data_and_details2 = misc_data_and_details2;
	}

	public ProgramInterfaceGift_card_redemptionArrayHolder getGift_card_redemption2() {
		return gift_card_redemption2;
	}

	public void setGift_card_redemption2(
			ProgramInterfaceGift_card_redemptionArrayHolder gift_card_redemption2) {
		this.gift_card_redemption2 = gift_card_redemption2;
	}

	/**
	 * Like the other table getters, this returns the holder itself, so a caller can fill it in
	 * place after passing it to the service.
	 */
	public ProgramInterfacePers_tag_id_tblArrayHolder getPers_tag_id_tbl2() {
		return pers_tag_id_tbl2;
	}

	public void setPers_tag_id_tbl2(
			ProgramInterfacePers_tag_id_tblArrayHolder pers_tag_id_tbl2) {
		this.pers_tag_id_tbl2 = pers_tag_id_tbl2;
	}

	public ProgramInterfacePers_spl_off_tblArrayHolder getPers_spl_off_tbl2() {
		return pers_spl_off_tbl2;
	}

	public void setPers_spl_off_tbl2(
			ProgramInterfacePers_spl_off_tblArrayHolder pers_spl_off_tbl2) {
		this.pers_spl_off_tbl2 = pers_spl_off_tbl2;
	}

	public ProgramInterfaceSpl_off_keyword_tblArrayHolder getSpl_off_keyword_tbl2() {
		return spl_off_keyword_tbl2;
	}

	public void setSpl_off_keyword_tbl2(
			ProgramInterfaceSpl_off_keyword_tblArrayHolder spl_off_keyword_tbl2) {
		this.spl_off_keyword_tbl2 = spl_off_keyword_tbl2;
	}

	/**
	 * Returns the shared StringHolder; its value is null until the service or a caller sets it.
	 */
	public StringHolder getAngel_card_prompt_flag2() {
		return angel_card_prompt_flag2;
	}

	public void setAngel_card_prompt_flag2(StringHolder angel_card_prompt_flag2) {
		this.angel_card_prompt_flag2 = angel_card_prompt_flag2;
	}

	public StringHolder getOlps_app_approved_fl2() {
		return olps_app_approved_fl2;
	}

	public void setOlps_app_approved_fl2(StringHolder olps_app_approved_fl2) {
		this.olps_app_approved_fl2 = olps_app_approved_fl2;
	}

	public StringHolder getCatlg_opt_out_fl2() {
		return catlg_opt_out_fl2;
	}

	public void setCatlg_opt_out_fl2(StringHolder catlg_opt_out_fl2) {
		this.catlg_opt_out_fl2 = catlg_opt_out_fl2;
	}

	/**
	 * Returns the same holder object on every call until setBnd_off_flag2 replaces it.
	 */
	public StringHolder getBnd_off_flag2() {
		return bnd_off_flag2;
	}

	public void setBnd_off_flag2(StringHolder bnd_off_flag2) {
		this.bnd_off_flag2 = bnd_off_flag2;
	}

	public StringHolder getCus_seg_flag2() {
		return cus_seg_flag2;
	}

	public void setCus_seg_flag2(StringHolder cus_seg_flag2) {
		this.cus_seg_flag2 = cus_seg_flag2;
	}

	/**
	 * The keyword result is a plain string held in StringHolder.value, printed as is by toString.
	 */
	public StringHolder getBnd_off_keyword2() {
		return bnd_off_keyword2;
	}

	public void setBnd_off_keyword2(StringHolder bnd_off_keyword2) {
		this.bnd_off_keyword2 = bnd_off_keyword2;
	}

	public StringHolder getValid_pass_ind2() {
		return valid_pass_ind2;
	}

	/**
	 * Last of the setters, and like the others it stores the reference unchecked; passing null
	 * makes toString fail on valid_pass_ind2.value.
	 */
	public void setValid_pass_ind2(StringHolder valid_pass_ind2) {
		this.valid_pass_ind2 = valid_pass_ind2;
	}
}
