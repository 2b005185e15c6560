/*
 * Looks up a customer by logon id and, while the "cgridCustPrefsEnable" switch is on and the
 * customer has a non-blank email, posts an AppUser of that email and brand "VS" as JSON through
 * HttpClientUtils. A blank logon id does nothing, and exceptions are passed to auditManager.
 */
package com.dalderix.vsd.service.customergrid;

import com.google.gson.Gson;
import com.lb.cache.customer.CustomerAPI;
import com.lb.data.customer.Customer;
import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.managers.AuditManager;
import com.dalderix.vsd.service.utils.HttpClientUtils;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class CustomerPrefService {

	@Value("#{connprops['custpref_url']}")
	private String custPrefUrl;

	@Value("#{connprops['custpref_timeout']}")
	private int timeout;

	@Autowired
	SwitchDAO switchDAO;

	@Autowired
	private AuditManager auditManager;

	private static CustomerAPI customerAPI;

	private static final String VS_BRAND = "VS";

  	private static final Gson GSON = new Gson();

  	/**
  	 * Lazily creates one CustomerAPI shared by every instance; locking on the class keeps
  	 * concurrent first calls from creating two.
  	 */
  	private CustomerAPI getCustomerAPI(){
		synchronized(CustomerPrefService.class){
			if(customerAPI==null){
				customerAPI =  new CustomerAPI();
			}

			return customerAPI;
		}
 	}

  	public void insertAppCustomerIntoCustGrid(String logonId){

  		if(StringUtils.isNotBlank(logonId)){
			try{
			  if(switchDAO.isEnabled("cgridCustPrefsEnable")) {
				Customer customer = getCustomerAPI().getCustomer(logonId);
				// Stays null when the customer is missing or the email is blank, which skips the
				// post.
				String emailId=null;
				if(customer!=null){
					if(StringUtils.isNotBlank(customer.getEmailAddr())){
						emailId=customer.getEmailAddr();
					}
				}
				if(emailId!=null){
					HttpClientUtils.postToService(custPrefUrl, GSON.toJson(new AppUser(emailId,VS_BRAND)), timeout);
				}
			  }
			}
			catch(Exception e){
			  auditManager.auditInfo(logonId,logonId, 1111, "6032", "6032", e,logonId,"6032");
			}
  		}
    }
}
