/*
 * Starts the shared Spring context and fetches every defined bean, so any bean that cannot be
 * built fails this test.
 */
package com.dalderix.vsd;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;

public class ContextTest extends ContextTestBase {

	@Autowired
	private ApplicationContext context;

	@Test
	public void everyBeanIsCreated() {
		String[] names = context.getBeanDefinitionNames();
		// A near-empty context would pass the loop, so more than 100 definitions are required.
		assertTrue(names.length > 100);
		for (String name : names)
			assertNotNull(name, context.getBean(name));
	}
}
