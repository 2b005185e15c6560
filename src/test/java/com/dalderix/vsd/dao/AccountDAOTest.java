/*
 * Checks AccountDAO lookups over customers loaded from Customer.json. getCustomer accepts either
 * an id or an email, and getCountryAndEmail joins country and email with a pipe.
 */
package com.dalderix.vsd.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalderix.vsd.ContextTestBase;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class AccountDAOTest extends ContextTestBase {

	@Autowired
	private AccountDAO accountDAO;

	@Test
	public void customerIsFoundByIdOrEmailAndGivesCountryAndEmail() throws Exception {
		data("Customer.json", "[{'customerId':'U1','country':'US','emailAddr':'A@B.com'},"
				+ "{'customerId':'U2','country':'','postalCodeType':'CA','emailAddr':'c@d.com'}]");

		assertEquals("U1", accountDAO.getCustomer("a@b.com").getCustomerId());
		assertEquals("U2", accountDAO.getCustomer("U2").getCustomerId());
		assertNull(accountDAO.getCustomer("c@d"));

		assertEquals("US|A@B.com", accountDAO.getCountryAndEmail("U1"));
		assertEquals("CA|c@d.com", accountDAO.getCountryAndEmail("U2"));
		assertEquals("|", accountDAO.getCountryAndEmail("U3"));
	}
}
