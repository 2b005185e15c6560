/*
 * Reads and stores OLPS customer and transaction records and looks up fraud-customer matches by
 * first name, last name and ZIP code. Each call forwards to one static OlpsAPI client that every
 * instance shares, even though the class is prototype-scoped.
 */
package com.dalderix.vsd.dao;

import com.lb.cache.olps.OlpsAPI;
import com.lb.data.olps.FraudCust;
import com.lb.data.olps.OlpsCustomer;
import com.lb.data.olps.OlpsTransaction;

import java.util.Set;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope(value = "prototype")
public class OlpsDAO {

	private static OlpsAPI olpsAPI = new OlpsAPI();

	public OlpsCustomer getOlpsCustomer(Long custNbr) {

		return olpsAPI.getOlpsCustomer(custNbr);
	}

	public void storeOlpsCustomer(OlpsCustomer olpsCust) {

		olpsAPI.storeOlpsCustomer(olpsCust);
	}

	public OlpsTransaction getOlpsTransaction(String custNbr) {

		// The customer number must be a numeric string, since Long.valueOf throws
		// NumberFormatException for null or non-numeric input.
		return olpsAPI.getOlpsTransaction(Long.valueOf(custNbr));
	}

	public void storeOlpsTransaction(OlpsTransaction olpsTrns) {

		olpsAPI.storeOlpsTransaction(olpsTrns);
	}

	public Set<FraudCust> getFraudCust(String firstName, String lastName, String zipCode) {

		return olpsAPI.getFraudCust(firstName, lastName, zipCode);
	}
}
