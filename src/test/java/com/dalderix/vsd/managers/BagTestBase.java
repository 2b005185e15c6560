package com.dalderix.vsd.managers;

import com.dalderix.vsd.ContextTestBase;
import com.google.gson.Gson;
import com.lb.data.shopping.LineItem;
import com.lb.data.shopping.ShoppingBag;

import java.util.ArrayList;
import java.util.Arrays;

/** Shared helpers of the bag, offer and pricing tests: beans from short JSON, lines and bags. */
public abstract class BagTestBase extends ContextTestBase {

	private static final Gson GSON = new Gson();

	static <T> T bean(Class<T> type, String json) {
		return GSON.fromJson(json.replace('\'', '"'), type);
	}

	/** A line of sku "ctlg|item|color|size" with timestamp ts. */
	static LineItem line(String ts, String sku, int shpd, int bk) {
		String[] k = sku.split("\\|");
		LineItem l = new LineItem();
		l.setTimeStamp(ts);
		l.setCtlgCde(k[0]);
		l.setItmNbr(k[1]);
		l.setClrCde(k[2]);
		l.setSizeCde(k[3]);
		l.setAssetId("100");
		l.setShpdQty(shpd);
		l.setBkOrdQty(bk);
		l.setFreeInd('N');
		return l;
	}

	static ShoppingBag bag(String uid, LineItem... lines) {
		return new ShoppingBag(uid, 'N', 1L, null, 'N', null, null, new ArrayList<LineItem>(Arrays.asList(lines)));
	}

	/** A sku row of Sku.json; a status other than A has back-order date 2030-01-01. */
	static String sku(String sku, String status, int onHand, double price, double sale) {
		String[] k = sku.split("\\|");
		return "{'ctlgCde':'" + k[0] + "','itemNbr':'" + k[1] + "','colorCde':'" + k[2] + "','sizeCde':'" + k[3]
				+ "','invStatus':'" + status + "','dscndStsCde':'','onHandQty':" + onHand + ",'priceAmt':" + price
				+ ",'salePriceAmt':" + sale + ",'priceTypeInd':'R'" + ("A".equals(status) ? "}" : ",'boDate':'2030-01-01'}");
	}
}
