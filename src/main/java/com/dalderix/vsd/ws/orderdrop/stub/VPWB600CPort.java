/*
 * Declares the one remote call of the order drop program, which returns nothing directly: every
 * result comes back through holders. Inputs use the request-package structures and outputs use the
 * response-package ones, so a type such as ProgramInterfaceCustomer_level_data exists twice under
 * one simple name, and the two are not interchangeable. Each output parameter has its input's name
 * plus the suffix 2, and each of the seven String inputs comes back in a StringHolder. A caller
 * builds the request objects and one holder per output, makes the call, then reads every holder's
 * value.
 */
package com.dalderix.vsd.ws.orderdrop.stub;

import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceCustomer_level_data;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceGift_card_redemption;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceGift_certificate_data;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceGift_packaging_data;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceMisc_data_and_details;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceOrder_detail_dataItem_level_dtls;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceOrder_header_data;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfacePers_spl_off_tbl;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfacePers_tag_id_tbl;
import com.dalderix.vsd.ws.orderdrop.request.ProgramInterfaceSpl_off_keyword_tbl;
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

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.rpc.holders.StringHolder;

/**
 * Port of the order drop program VPWB600C. The first 17 parameters are the order as sent, the
 * last 17 are out-parameters the call fills, in the same order.
 */
public interface VPWB600CPort extends Remote {

	/**
	 * The method is declared to throw RemoteException, as every method of a Remote interface must,
	 * so transport and remote failures reach the caller as that checked exception rather than
	 * through the holders. Arrays go in and come back as plain arrays. The detail lines go in as
	 * ProgramInterfaceOrder_detail_dataItem_level_dtls[] and return through
	 * ProgramInterfaceOrder_detail_dataHolder, whose name drops the item suffix. The holders for
	 * pers_spl_off_tbl2, pers_tag_id_tbl2 and spl_off_keyword_tbl2 wrap classes with no fields, so
	 * they carry nothing beyond whether each array is null and how long it is.
	 */
	void VPWB600COperation(ProgramInterfaceCustomer_level_data customer_level_data, ProgramInterfaceOrder_header_data order_header_data,
			ProgramInterfaceOrder_detail_dataItem_level_dtls[] order_detail_data, ProgramInterfaceGift_packaging_data gift_packaging_data,
			ProgramInterfaceGift_certificate_data[] gift_certificate_data, ProgramInterfaceMisc_data_and_details misc_data_and_details,
			ProgramInterfaceGift_card_redemption[] gift_card_redemption, String angel_card_prompt_flag, String olps_app_approved_fl,
			ProgramInterfacePers_tag_id_tbl[] pers_tag_id_tbl, String catlg_opt_out_fl, ProgramInterfacePers_spl_off_tbl[] pers_spl_off_tbl,
			String bnd_off_flag, String cus_seg_flag, String bnd_off_keyword, ProgramInterfaceSpl_off_keyword_tbl[] spl_off_keyword_tbl,
			String valid_pass_ind, ProgramInterfaceCustomer_level_dataHolder customer_level_data2,
			ProgramInterfaceOrder_header_dataHolder order_header_data2, ProgramInterfaceOrder_detail_dataHolder order_detail_data2,
			ProgramInterfaceGift_packaging_dataHolder gift_packaging_data2, ProgramInterfaceGift_certificate_dataArrayHolder gift_certificate_data2,
			ProgramInterfaceMisc_data_and_detailsHolder misc_data_and_details2, ProgramInterfaceGift_card_redemptionArrayHolder gift_card_redemption2,
			StringHolder angel_card_prompt_flag2, StringHolder olps_app_approved_fl2, ProgramInterfacePers_tag_id_tblArrayHolder pers_tag_id_tbl2,
			StringHolder catlg_opt_out_fl2, ProgramInterfacePers_spl_off_tblArrayHolder pers_spl_off_tbl2, StringHolder bnd_off_flag2,
			StringHolder cus_seg_flag2, StringHolder bnd_off_keyword2, ProgramInterfaceSpl_off_keyword_tblArrayHolder spl_off_keyword_tbl2,
			StringHolder valid_pass_ind2) throws RemoteException;
}
