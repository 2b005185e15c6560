/*
 * Checks that CommonDAO.publishCache makes getSuggSell see a rewritten suggSells.json. It is
 * tested once with a null asset id and once with an id given.
 */
package com.dalderix.vsd.dao;

import static org.junit.Assert.assertEquals;

import com.dalderix.vsd.ContextTestBase;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class CommonDAOTest extends ContextTestBase {

	@Autowired
	private CommonDAO commonDAO;

	@Test
	public void publishCacheRereadsTheNamedCacheWithOrWithoutAnAssetId() throws Exception {
		data("suggSells.json", "{'A':{'1':['2']}}");
		Set<String> item = Collections.singleton("1");
		assertEquals(Arrays.asList("2"), commonDAO.getSuggSell(item, "A").get("1"));

		// publishCache is called after each rewrite, so the next getSuggSell reads the new file
		// content: first 3, then 4.
		write("{\"A\":{\"1\":[\"3\"]}}");
		CommonDAO.publishCache("suggSells", null);
		assertEquals(Arrays.asList("3"), commonDAO.getSuggSell(item, "A").get("1"));

		write("{\"A\":{\"1\":[\"4\"]}}");
		CommonDAO.publishCache("suggSells", 42L);
		assertEquals(Arrays.asList("4"), commonDAO.getSuggSell(item, "A").get("1"));
	}

	/**
	 * Overwrites suggSells.json in the root of the inherited folder, where data wrote the first
	 * version.
	 */
	private void write(String json) throws Exception {
		Files.write(new File(folder.getRoot(), "suggSells.json").toPath(), json.getBytes("UTF-8"));
	}
}
