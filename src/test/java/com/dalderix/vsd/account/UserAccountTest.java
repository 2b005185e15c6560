/*
 * Checks sign-in data handled by UserAccountManagementService and its DAOs against the VSDUSER
 * tables: finding a login, counting failed attempts, changing passwords with history and reuse
 * checks, and creating logins. Each test starts from empty CUSTOMER, CUSTOMER_AUTHENTICATION and
 * CUSTOMER_PWD_HIST tables. Rows the service offers no call for are written directly through
 * JdbcTemplate. Passwords are stored encoded, so they are checked with
 * StandardPasswordEncoder.matches rather than by comparing text.
 */
package com.dalderix.vsd.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.account.bean.CustomerProfile;
import com.dalderix.vsd.account.dao.CustomerPasswordHistoryDao;
import com.dalderix.vsd.account.dao.UserAccountManagementDBDao;
import com.dalderix.vsd.account.exceptions.AccountException;
import com.dalderix.vsd.account.service.UserAccountManagementService;
import com.dalderix.vsd.dao.SwitchDAO;
import com.lb.data.switches.PasswordRequirements;

import java.sql.Timestamp;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.crypto.password.StandardPasswordEncoder;

public class UserAccountTest extends ContextTestBase {

	@Autowired
	private UserAccountManagementService service;

	@Autowired
	private UserAccountManagementDBDao dbDao;

	@Autowired
	private CustomerPasswordHistoryDao historyDao;

	@Autowired
	private SwitchDAO switchDAO;

	@Autowired
	private DataSource dataSource;

	/**
	 * Rebuilt before each test from the injected DataSource, and used for direct SQL setup and
	 * reads.
	 */
	private JdbcTemplate db;

	/**
	 * Clears all three tables before each test, so ids such as U1 and U2 can be created again in
	 * every test.
	 */
	@Before
	public void emptyTables() {
		db = new JdbcTemplate(dataSource);
		db.update("DELETE FROM VSDUSER.CUSTOMER");
		db.update("DELETE FROM VSDUSER.CUSTOMER_AUTHENTICATION");
		db.update("DELETE FROM VSDUSER.CUSTOMER_PWD_HIST");
	}

	/**
	 * Creates a login through the service, which stores the password encoded, together with the
	 * given failure count.
	 */
	private void createLogin(String id, String password, int failedAttempts) {
		CustomerProfile profile = new CustomerProfile();
		profile.setCustomerId(id);
		profile.setPassword(password);
		profile.setFailedLoginAttempts(failedAttempts);
		service.createCustomerAuthentication(profile);
	}

	/**
	 * Reads the failure count back through the same lookup that sign-in uses.
	 */
	private int attempts(String id) {
		return service.getCustomerLoginInformation(id).getFailedLoginAttempts();
	}

	@Test
	public void signInFindsTheLoginByIdOrEmailAndVerifiesThePassword() {
		db.update("INSERT INTO VSDUSER.CUSTOMER (CUSTOMER_ID, EMAIL) VALUES ('U1', 'A@B.COM')");
		createLogin("U1", "Secret1", 2);

		CustomerProfile byEmail = service.getCustomerLoginInformation("a@b.com");
		assertEquals("U1", byEmail.getCustomerId());
		assertEquals(2, byEmail.getFailedLoginAttempts());
		assertTrue(new StandardPasswordEncoder().matches("Secret1", byEmail.getPassword()));
		// The lookup by id returns the same encoded password as the lookup by email, and an
		// unknown email gives null rather than an exception.
		assertEquals(byEmail.getPassword(), service.getCustomerLoginInformation("U1").getPassword());
		assertNull(service.getCustomerLoginInformation("x@b.com"));

		assertTrue(service.verifyExistingPassword("U1", "Secret1"));
		// The password check is case-sensitive: "secret1" fails against "Secret1".
		assertFalse(service.verifyExistingPassword("U1", "secret1"));
		try {
			// For an unknown id, verifyExistingPassword throws AccountException of type
			// DB_GET_PASSWORD_ERROR instead of returning false.
			service.verifyExistingPassword("U9", "Secret1");
			fail();
		} catch (AccountException e) {
			assertEquals("DB_GET_PASSWORD_ERROR", e.getType().name());
		}
	}

	@Test
	public void failedLoginsCountUpToTheLockAndASuccessResetsThem() {
		createLogin("U1", "Secret1", 0);
		service.updateCustomerLoginFailure("U1");
		service.updateCustomerLoginFailure("U1");
		assertEquals(2, attempts("U1"));

		// After two failures, lockCustomer with limit 5 leaves the count at 6, one more than the
		// limit.
		service.lockCustomer("U1", 5);
		assertEquals(6, attempts("U1"));

		service.updateCustomerLoginSuccess("U1");
		assertEquals(0, attempts("U1"));
	}

	@Test
	public void passwordChangeKeepsTheNewestHistoryAndRefusesTheirReuse() {
		StandardPasswordEncoder encoder = new StandardPasswordEncoder();
		createLogin("U1", "P0", 3);
		// Two older history rows of type C, Old1 written before Old2, while the current password
		// is P0 with 3 failed attempts.
		db.update("INSERT INTO VSDUSER.CUSTOMER_PWD_HIST VALUES ('U1', ?, '2020-01-01 10:00:00', 'C', NULL)", encoder.encode("Old1"));
		db.update("INSERT INTO VSDUSER.CUSTOMER_PWD_HIST VALUES ('U1', ?, '2020-01-02 10:00:00', 'C', NULL)", encoder.encode("Old2"));
		// A history length of 2 is switched in for this change only. The finally block puts the
		// previous switch value back even if the update throws.
		PasswordRequirements two = new PasswordRequirements();
		two.setHistory(2);
		Object requirements = switchDAO.getSwitchValue("passwordRequirements");
		switchDAO.setSwitchValue("passwordRequirements", two);
		try {
			// The current encoded password is passed as the one being replaced, with updated-from
			// code "C".
			service.updatePasswordById("U1", service.getEncodedCustomerPassword("U1"), "P1", "C");
		} finally {
			switchDAO.setSwitchValue("passwordRequirements", requirements);
		}

		// Only two history rows remain, and isExistingPassword accepts the new P1, the replaced P0
		// and Old2 but not Old1, so the oldest entry was dropped. The change also reset the failed
		// attempts from 3 to 0.
		assertEquals(2, historyDao.getPasswordHistory("U1").size());
		assertTrue(service.verifyExistingPassword("U1", "P1"));
		assertEquals(0, attempts("U1"));
		assertTrue(service.isExistingPassword("U1", "P1"));
		assertTrue(service.isExistingPassword("U1", "P0"));
		assertTrue(service.isExistingPassword("U1", "Old2"));
		assertFalse(service.isExistingPassword("U1", "Old1"));

		assertEquals(1, historyDao.getUpdatedChangeCount("U1"));
		// No reset timestamp exists until a row of type 'R' is added.
		assertNull(historyDao.getMaxResetTimestamp("U1"));
		// The type 'R' row becomes the newest reset, and counting changes from that reset gives 1.
		db.update("INSERT INTO VSDUSER.CUSTOMER_PWD_HIST VALUES ('U1', 'x', '2020-01-03 10:00:00', 'R', NULL)");
		assertEquals(Timestamp.valueOf("2020-01-03 10:00:00").getTime(), historyDao.getMaxResetTimestamp("U1").getTime());
		assertEquals(1, historyDao.getChangeCount("U1", historyDao.getMaxResetTimestamp("U1")));
	}

	@Test
	public void historyCopyOfTheCurrentPasswordIsKeptForTheGivenCustomer() {
		createLogin("U1", "P0", 0);
		createLogin("U2", "P9", 0);
		// Copies U1's current encoded password into history with code C, while U2, which also has
		// a login, gets no history row.
		historyDao.addPasswordToHistory("U1", "C");

		assertEquals(1, historyDao.getPasswordHistory("U1").size());
		assertEquals(service.getEncodedCustomerPassword("U1"), historyDao.getPasswordHistory("U1").get(0).getPassword());
		assertEquals("C", db.queryForObject("SELECT UPDATED_FROM FROM VSDUSER.CUSTOMER_PWD_HIST WHERE CUSTOMER_ID = 'U1'", String.class));
		assertTrue(historyDao.getPasswordHistory("U2").isEmpty());
	}

	@Test
	public void aLoginIsCreatedOnceAndExistingIdsAndEmailsAreReported() {
		createLogin("U2", "Pw1", 0);
		// The stored value is 80 characters long, an encoded form that matches "Pw1", not the
		// plain text.
		String stored = db.queryForObject("SELECT PASSWORD FROM VSDUSER.CUSTOMER_AUTHENTICATION WHERE CUSTOMER_ID = 'U2'", String.class);
		assertEquals(80, stored.length());
		assertTrue(new StandardPasswordEncoder().matches("Pw1", stored));
		try {
			// A second create for the same id throws DB_INSERT_CUSTOMER_LOGIN_ERROR, and the
			// message must not contain the new password.
			createLogin("U2", "Pw2", 0);
			fail();
		} catch (AccountException e) {
			assertEquals("DB_INSERT_CUSTOMER_LOGIN_ERROR", e.getType().name());
			assertFalse(e.getMessage().contains("Pw2"));
		}

		db.update("INSERT INTO VSDUSER.CUSTOMER (CUSTOMER_ID, EMAIL) VALUES ('U3', 'X@Y.COM')");
		assertEquals("Username", dbDao.doesCustomerExists("U2", null));
		assertEquals("Email", dbDao.doesCustomerExists(null, "x@y.com"));
		assertEquals("UsernameAndEmail", dbDao.doesCustomerExists("U2", "x@y.com"));
		assertEquals("Success", dbDao.doesCustomerExists("U4", "z@y.com"));
	}
}
