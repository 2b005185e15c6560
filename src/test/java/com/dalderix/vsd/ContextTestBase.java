package com.dalderix.vsd;

import com.lb.cache.CacheStore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Every test runs on the one shared context that a caller would create, over a data-cache folder of
 * its own: data(file, json) writes a file there and makes the store read it.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration(locations = { "classpath:applicationContext.xml", "classpath:stubs-context.xml" })
public abstract class ContextTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void emptyCache() {
		System.setProperty(CacheStore.DIR_PROPERTY, folder.getRoot().getPath());
		CacheStore.reload();
	}

	protected void data(String file, String json) throws IOException {
		Files.write(new File(folder.getRoot(), file).toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
		CacheStore.reload();
	}
}
