/*
 * Checks message building from coded texts and the secret-rewards card rules. The error-code
 * methods fill a Messages from gcMessages.json with their arguments as codes. Secret rewards read
 * the BIN ranges and the earning flag from shared switch values, which the test sets and restores.
 */
package com.dalderix.vsd.managers;

import static org.junit.Assert.*;

import com.dalderix.vsd.dao.SwitchDAO;
import com.dalderix.vsd.vo.Messages;
import com.dalderix.vsd.vo.OfferMessaging;
import com.dalderix.vsd.vo.PaymentGiftCards;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class MessageManagerTest extends BagTestBase {

	@Autowired
	private MessageManager messageManager;
	@Autowired
	private SecretRewardsManager secretRewardsManager;
	@Autowired
	private SwitchDAO switchDAO;

	@Test
	public void messagesAreFoundByCodeWithTheirCodes() throws Exception {
		data("gcMessages.json", "{'L6':'Card #[CODE1] has #[CODE2]','INV03':'inv','H5':'h5'}");
		Messages l6 = messageManager.getErrorCode_L6("1234", "5.00");
		// L6 formats the amount "5.00" as "$5.00 USD" and gets status "R", while INV03 keeps its
		// raw arguments.
		assertEquals(new Messages("Card #[CODE1] has #[CODE2]", "1234", "$5.00 USD", null, "R"), l6);
		assertEquals(new Messages("inv", "1234", "5.00"), messageManager.getErrorCode_INV03("1234", "5.00"));
		assertEquals("H", messageManager.getErrorCode_H5().getStatus());

		OfferMessaging om = new OfferMessaging();
		om.setMessage("Card #[CODE1] has #[CODE2]");
		om.setCode1("$5");
		// Only #[CODE1] is replaced because code2 is unset, so #[CODE2] stays in the text.
		assertEquals("Card $5 has #[CODE2]", messageManager.constructMessage(om));
		// A list holding only a null message reduces to null, not an empty list.
		assertNull(messageManager.removeNullMessages(Arrays.asList((OfferMessaging) null)));
	}

	@Test
	public void secretRewardsCardsAreFoundByInclusiveBinRange() throws Exception {
		data("gcMessages.json", "{'SEC04':'not earning','SEC03':'landing'}");
		// Switch values are shared beyond this test, so their earlier values are kept and put back
		// in the finally block.
		Object bins = switchDAO.getSwitchValue("sf-batch-srbinranges"), earning = switchDAO.getSwitchValue("sf-batch-srearning");
		switchDAO.setSwitchValue("sf-batch-srbinranges", Arrays.asList("600000-600100"));
		try {
			// The range 600000-600100 includes both ends: 600100 is in and 600101 is out.
			assertTrue(secretRewardsManager.inRange("600100"));
			assertFalse(secretRewardsManager.inRange("600101"));
			PaymentGiftCards sr = new PaymentGiftCards();
			sr.setSecretRewards(true);
			assertTrue(secretRewardsManager.isListHasSecretRewardCard("600050", Collections.singletonList(sr)));
			// The dash in "6000-50" doesn't stop the card being read, and the "gclanding" source
			// gives the SEC03 text.
			assertEquals("landing", secretRewardsManager.isCardReedemable("6000-50", "gclanding").getMessage());
			// With earning switched off, a card in range gives the SEC04 text.
			switchDAO.setSwitchValue("sf-batch-srearning", false);
			assertEquals("not earning", secretRewardsManager.isCardReedemable("600050", null).getMessage());
		} finally {
			switchDAO.setSwitchValue("sf-batch-srbinranges", bins);
			switchDAO.setSwitchValue("sf-batch-srearning", earning);
		}
	}
}
