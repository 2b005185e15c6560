/*
 * Uses ABUserExperienceDAO and SkuImagesDAO as keyed stores. Two experience sheets are saved and
 * one removed. The survivor must come back with its uid equal to the key, though the sheet was
 * created without one, so saving or fetching is expected to set it. A SKU image is read back only
 * by its exact full key.
 */
package com.dalderix.vsd.delivery;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.dao.ABUserExperienceDAO;
import com.dalderix.vsd.dao.SkuImagesDAO;
import com.lb.data.common.ABUserExperience;
import com.lb.data.customer.SKUImage;

import java.util.Collections;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class RawStoresTest extends ContextTestBase {

	@Autowired
	private ABUserExperienceDAO abUserExperienceDAO;
	@Autowired
	private SkuImagesDAO skuImagesDAO;

	@Test
	public void experienceSheetsAndSkuImagesAreKeptByKey() {
		ABUserExperience sheet1 = new ABUserExperience();
		ABUserExperience sheet2 = new ABUserExperience();
		abUserExperienceDAO.saveUserExperienceSheet("u1", sheet1);
		abUserExperienceDAO.saveUserExperienceSheet("u2", sheet2);
		abUserExperienceDAO.removeUserExperienceSheet("u1");
		assertNull(abUserExperienceDAO.fetchUserExperienceSheet("u1"));
		assertEquals("u2", abUserExperienceDAO.fetchUserExperienceSheet("u2").getUid());

		SKUImage image = new SKUImage();
		image.setImageUrl("red.jpg");
		skuImagesDAO.insertSkuImage(Collections.singletonMap("C|I1|RED", image));
		assertEquals("red.jpg", skuImagesDAO.getSkuImage("C|I1|RED").getImageUrl());
		// "C|I1" is a prefix of the stored key, not a key itself, so it finds nothing.
		assertNull(skuImagesDAO.getSkuImage("C|I1"));
	}
}
