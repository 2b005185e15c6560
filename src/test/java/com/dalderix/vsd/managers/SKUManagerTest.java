/*
 * Checks SKU carryover. SKUs in catalog ZZ are moved to a SKU with the same root item number in
 * AH, the catalog listed for the PROD clearance site, and the result is cached through ProductAPI.
 * One test runs performSkuCarryover on bag lines. The other applies a stored carryover to dislike
 * and look book SKUs and collects the new asset ids.
 */
package com.dalderix.vsd.managers;

import static org.junit.Assert.*;

import com.dalderix.vsd.vo.ViewBagMessaging;
import com.lb.cache.product.ProductAPI;
import com.google.gson.Gson;
import com.lb.data.boutiquepreference.DislikeSku;
import com.lb.data.product.CarryOver;
import com.lb.data.shopping.LineItem;
import com.lb.data.swimlookbook.SwimLookBook;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class SKUManagerTest extends BagTestBase {

	@Autowired
	private SKUManager skuManager;

	@Test
	public void bagLineIsCarriedOverToTheActiveMediaCodeOrDropped() throws Exception {
		data("ConfigAsset.json", "[{'environment':'PROD','mediaType':'OnlineShop-Clearance','siteName':'AH_NS_OnlineShopClearance','catalogCodes':['AH']}]");
		// Both SKUs share root item R1, which is how the ZZ line finds its AH replacement.
		data("Sku.json", "[" + sku("ZZ|111111|001|M", "A", 1, 1, 1).replace("}", ",'rootItemNbr':'R1'}") + ","
				+ sku("AH|222222|001|M", "A", 1, 1, 1).replace("}", ",'rootItemNbr':'R1'}") + "]");
		// The new page path comes through a chain. Product set 500 belongs to collection 700, 700
		// lists 800 in colData, and the site tree entry for the clearance site holds 800 with path
		// a/b.
		data("ProductSetModel.json", "[{'assetId':500,'ctlgCde':'AH','itemModels':[{}],'itemNumbers':['222222'],'colors':['001'],'sizes':['M']}]");
		data("ProductSetSizes.json", "[{'assetId':500,'sizeList':[{'code':'M'}]}]");
		data("ProductSetColors.json", "[{'assetId':500,'colorList':[{'code':'001'}]}]");
		data("CollectionData.json", "[{'assetId':700,'pSet':[500]}]");
		data("ProductP.json", "[{'assetId':700,'colData':[800]}]");
		data("SiteTree.json", "[{'siteName':'AH_NS_OnlineShopClearance','path':'a/b','productPs':[800]}]");
		LineItem carried = line("1", "ZZ|111111|001|M", 1, 0), dropped = line("2", "ZZ|333333|001|M", 1, 0);
		// Only the part after the | is replaced, so X|old/path becomes X|a/b.
		carried.setSimplePageName("X|old/path");
		ViewBagMessaging msg = new ViewBagMessaging();

		// The line with no SKU row, ZZ 333333, cannot be carried over and is reported in the
		// messaging object instead.
		skuManager.performSkuCarryover(bag("u1", carried, dropped), msg);
		assertEquals("AH|222222|001|M|500|X|a/b", carried.getCtlgCde() + "|" + carried.getItmNbr() + "|" + carried.getClrCde() + "|"
				+ carried.getSizeCde() + "|" + carried.getAssetId() + "|" + carried.getSimplePageName());
		assertEquals(Arrays.asList(dropped), msg.getMessage_skuCarryover());
		// The result is stored under the old item, color and size, so a later lookup for that SKU
		// can reuse it.
		CarryOver stored = new ProductAPI().getCarryOver("111111", "001", "M");
		assertEquals("AH|222222|a/b|500", stored.getCtlgCde() + "|" + stored.getItemNbr() + "|" + stored.getNewPath() + "|" + stored.getNewAssetId());
	}

	@Test
	public void braDislikesAndStyleFileTakeOnlyAFoundCarryOver() throws Exception {
		data("ConfigAsset.json", "[{'environment':'PROD','mediaType':'OnlineShop-Clearance','siteName':'AH_NS_OnlineShopClearance','catalogCodes':['AH']}]");
		// Stores a carryover in advance for 888888 in color 001, size S.
		new ProductAPI().storeCarryOver("888888", "001", "S",
				new Gson().fromJson("{'ctlgCde':'AH','itemNbr':'666666','colorCde':'010','sizeCde':'S','newAssetId':600}", CarryOver.class));
		String skus = "[{'ctlgCde':'YY','itemNbr':'888888','colorCde':'001','sizeCde':'S'},"
				+ "{'ctlgCde':'AH','itemNbr':'111111','colorCde':'001','sizeCde':'M'},{'ctlgCde':'ZZ','itemNbr':'999999','colorCde':'001','sizeCde':'M'}]";
		List<Long> ids = new ArrayList<Long>();
		StringBuilder codes = new StringBuilder();
		// Only the first dislike has a stored carryover, so only it is replaced, in its original
		// place. The other two keep their values, the LinkedHashSet keeps input order, and only
		// asset 600 is added to ids.
		for (DislikeSku d : skuManager.carryOverSKUBraExperience(
				new LinkedHashSet<DislikeSku>(Arrays.asList(new Gson().fromJson(skus, DislikeSku[].class))), "PROD", ids))
			codes.append(d.getCtlgCde() + "/" + d.getItemNbr() + "/" + d.getColorCde() + "/" + d.getSizeCde() + " ");
		assertEquals("AH/666666/010/S AH/111111/001/M ZZ/999999/001/M ", codes.toString());
		assertEquals(Arrays.asList(600L), ids);

		ids.clear();
		// The look book products go through the same lookup and again add only 600.
		skuManager.carryOverSKUStyleFileExperience(new Gson().fromJson("{'products':" + skus + "}", SwimLookBook.class), "PROD", ids);
		assertEquals(Arrays.asList(600L), ids);
	}
}
