/*
 * Checks HealthService's JVM figures against the platform management beans, and that
 * PublishService reports no publishing and empties ABUserExperienceDAO's user test buckets when
 * caches are cleared.
 */
package com.dalderix.vsd.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalderix.vsd.ContextTestBase;
import com.dalderix.vsd.dao.ABUserExperienceDAO;
import com.dalderix.vsd.delivery.service.HealthService;
import com.dalderix.vsd.delivery.service.PublishService;

import java.lang.management.ManagementFactory;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class OperationsServiceTest extends ContextTestBase {

	@Autowired
	private HealthService healthService;
	@Autowired
	private PublishService publishService;
	@Autowired
	private ABUserExperienceDAO abUserExperienceDAO;

	@Test
	public void healthRecordsMemoryAndThreadCounts() {
		// getHealth runs first, and the getters are then expected to report what it recorded.
		healthService.getHealth();
		assertTrue(healthService.getHeapUsage().startsWith("init = "));
		assertTrue(Integer.parseInt(healthService.getThreadCount()) > 0);
		int daemons = Integer.parseInt(healthService.getDaemonThreadCount());
		// Daemon threads are a subset of all threads, so their count cannot exceed the peak thread
		// count.
		assertTrue(daemons > 0 && daemons <= ManagementFactory.getThreadMXBean().getPeakThreadCount());
		int pools = ManagementFactory.getMemoryPoolMXBeans().size();
		// Pool names and collection usages are expected as "; "-joined text with one entry per
		// memory pool.
		assertEquals(pools, healthService.getName().split("; ").length);
		assertEquals(pools, healthService.getCollectionUsage().split("; ").length);
	}

	@Test
	public void publishingIsNeverReportedAndClearingDropsTheTestBuckets() throws Exception {
		abUserExperienceDAO.saveUserTestBucket("u1", "A");
		assertFalse(publishService.isPublishing());
		// The bucket saved for u1 just above must be gone after clearing.
		publishService.clearCaches();
		assertNull(abUserExperienceDAO.fetchUserTestBucket("u1"));
	}
}
