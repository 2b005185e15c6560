package com.dalderix.vsd.delivery;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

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
		assertSame(sheet2, abUserExperienceDAO.fetchUserExperienceSheet("u2"));

		SKUImage image = new SKUImage();
		skuImagesDAO.insertSkuImage(Collections.singletonMap("C|I1|RED", image));
		assertSame(image, skuImagesDAO.getSkuImage("C|I1|RED"));
		assertNull(skuImagesDAO.getSkuImage("C|I1"));
	}
}
