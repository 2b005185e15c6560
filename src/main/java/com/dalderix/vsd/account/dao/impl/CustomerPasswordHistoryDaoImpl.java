package com.dalderix.vsd.account.dao.impl;

import com.lb.data.switches.PasswordRequirements;
import com.dalderix.vsd.account.bean.CustomerPasswordHistory;
import com.dalderix.vsd.account.dao.CustomerPasswordHistoryDao;
import com.dalderix.vsd.account.mappers.CustomerPasswordHistoryMapper;
import com.dalderix.vsd.dao.SwitchDAO;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * The Persistence layer implementation for all customer password history related DB calls.
 * 
 */
@Component("customerPasswordHistoryDao")
@Scope("prototype")
public class CustomerPasswordHistoryDaoImpl  implements CustomerPasswordHistoryDao {
	
	public static final String BEAN_NAME ="customerPasswordHistoryDao";
	
	@Autowired
	private CustomerPasswordHistoryMapper customerPasswordHistoryMapper;
	
	@Autowired
	private SwitchDAO switchDAO;
		
	int historySize = 5;//default history size
	
	public int getHistorySize() {
		Object obj = switchDAO.getSwitchValue( "passwordRequirements" );
		if(null != obj && obj instanceof PasswordRequirements){
			PasswordRequirements req = (PasswordRequirements)obj;
			historySize = req.getHistory();
		}
		return historySize;
	}

	/**
	 *Inserts the customer password to the history
	 * @param customerId
	 * @param fromPage
	 */
	@Override
	public void addPasswordToHistory(String customerId, String fromPage) {
		
		customerPasswordHistoryMapper.insertPasswordToHistoryById(customerId, fromPage);
			    	
		/* logic to impose password history on the password added to database */
		purgePasswordHistory(customerId);
	}
	
	
	@Override
	public Date getMaxResetTimestamp(String customerId) {

		return customerPasswordHistoryMapper.checkForMaxReset(customerId);

	}

	/**
	 *Inserts the customer password and source page to the history
	 * @param customerId
	 * @param password
	 * @param fromPage
	 */
	@Override
	public void addPasswordToHistory(String customerId, String password, String fromPage) {
		
		customerPasswordHistoryMapper.insertPasswordToHistory(customerId, password, fromPage);
			    	
		/* logic to impose password history on the password added to database */
		purgePasswordHistory(customerId);
	}

	
	public int getUpdatedChangeCount(String customerId) {
		return customerPasswordHistoryMapper.checkAllChangeRecCount(customerId);
    }

	public int getChangeCount(String customerId, Date changeDateTime) {
		return customerPasswordHistoryMapper.checkChangeRecCount(customerId, changeDateTime);
    }


	/**
	 * retrieves the customer password history list
	 * @param customerId
	 */
	@Override
	public List<CustomerPasswordHistory>  getPasswordHistory(String customerId) {
		return customerPasswordHistoryMapper.selectPasswordHistory(customerId);
	}

	
	
	/**
	 * Purges history list as per the configured history size
	 * @param customerId
	 */
	private void purgePasswordHistory(String customerId) {
		List<CustomerPasswordHistory> customerPasswordHistoryList = null;
		customerPasswordHistoryList = getPasswordHistory(customerId);
    	int size = customerPasswordHistoryList.size();
    	if(size > getHistorySize()){//if greater than historysize delete the last entry
        	customerPasswordHistoryMapper.deletePassword(customerId, customerPasswordHistoryList.get(size-1).getHisoryDate());
        }
	}
	
}
