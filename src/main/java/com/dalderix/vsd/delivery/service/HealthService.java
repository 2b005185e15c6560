package com.dalderix.vsd.delivery.service;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryPoolMXBean;
import java.lang.management.ThreadMXBean;

import org.springframework.stereotype.Service;

/**
 * Spring keeps one instance of this service by default, so the fields below hold whatever the
 * latest call to getHealth wrote. Concurrent calls take turns writing to the same fields.
 */
@Service
public class HealthService {

	/**
	 * Every metric is kept as text. Memory figures use the string form of MemoryUsage (init, used,
	 * committed, max), and counts and times use String.valueOf.
	 */
	private String name;
	private String type;
	private String usage;
	private String peakUsage;
	private String collectionUsage;
	private String threadCount;
	private String daemonThreadCount;
	private String peakThreadCount;
	private String currentThreadCPUTime;
	private String currentThreadUserTime;
	private String heapUsage;
	private String nonHeapUsage;
	private String health;

	/**
	 * Reads the platform memory, memory pool and thread MXBeans and stores their current readings
	 * in this object's fields.
	 */
	public synchronized String getHealth() {

		/* JVM HEAP Memory Usage */
		this.setHeapUsage(ManagementFactory.getMemoryMXBean().getHeapMemoryUsage().toString());

		this.setNonHeapUsage(ManagementFactory.getMemoryMXBean().getNonHeapMemoryUsage().toString());

		// One entry per pool, in pool order, joined by "; ". getCollectionUsage returns null for
		// pools that do not support collection usage, and those pools get the entry "null".
		String sep = "";
		this.name = this.type = this.usage = this.peakUsage = this.collectionUsage = "";
		for (MemoryPoolMXBean mx : ManagementFactory.getMemoryPoolMXBeans()) {
			this.setName(name + sep + mx.getName());
			this.setType(type + sep + mx.getType().toString());
			this.setUsage(usage + sep + mx.getUsage().toString());
			this.setPeakUsage(peakUsage + sep + mx.getPeakUsage().toString());
			this.setCollectionUsage(collectionUsage + sep + mx.getCollectionUsage());
			sep = "; ";
		}

		ThreadMXBean mxBean = ManagementFactory.getThreadMXBean();
		this.setThreadCount(String.valueOf(mxBean.getThreadCount()));
		this.setPeakThreadCount(String.valueOf(mxBean.getPeakThreadCount()));
		this.setDaemonThreadCount(String.valueOf(mxBean.getDaemonThreadCount()));
		// Both times are in nanoseconds and cover only the thread running getHealth, not the whole
		// JVM. The MXBean reports -1 when CPU time measurement is disabled.
		this.setCurrentThreadCPUTime(String.valueOf(mxBean.getCurrentThreadCpuTime()));
		this.setCurrentThreadUserTime(String.valueOf(mxBean.getCurrentThreadUserTime()));

		return null;
	}

	public void setHealth(String health) {
		this.health = health;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the usage
	 */
	public String getUsage() {
		return usage;
	}

	/**
	 * @param usage
	 *            the usage to set
	 */
	public void setUsage(String usage) {
		this.usage = usage;
	}

	/**
	 * @return the peakUsage
	 */
	public String getPeakUsage() {
		return peakUsage;
	}

	/**
	 * @param peakUsage
	 *            the peakUsage to set
	 */
	public void setPeakUsage(String peakUsage) {
		this.peakUsage = peakUsage;
	}

	/**
	 * @return the collectionUsage
	 */
	public String getCollectionUsage() {
		return collectionUsage;
	}

	/**
	 * @param collectionUsage
	 *            the collectionUsage to set
	 */
	public void setCollectionUsage(String collectionUsage) {
		this.collectionUsage = collectionUsage;
	}

	/**
	 * @return the threadCount
	 */
	public String getThreadCount() {
		return threadCount;
	}

	/**
	 * @param threadCount
	 *            the threadCount to set
	 */
	public void setThreadCount(String threadCount) {
		this.threadCount = threadCount;
	}

	/**
	 * @return the daemonThreadCount
	 */
	public String getDaemonThreadCount() {
		return daemonThreadCount;
	}

	/**
	 * @param daemonThreadCount
	 *            the daemonThreadCount to set
	 */
	public void setDaemonThreadCount(String daemonThreadCount) {
		this.daemonThreadCount = daemonThreadCount;
	}

	/**
	 * @return the peakThreadCount
	 */
	public String getPeakThreadCount() {
		return peakThreadCount;
	}

	/**
	 * @param peakThreadCount
	 *            the peakThreadCount to set
	 */
	public void setPeakThreadCount(String peakThreadCount) {
		this.peakThreadCount = peakThreadCount;
	}

	/**
	 * @return the currentThreadCPUTime
	 */
	public String getCurrentThreadCPUTime() {
		return currentThreadCPUTime;
	}

	/**
	 * @param currentThreadCPUTime
	 *            the currentThreadCPUTime to set
	 */
	public void setCurrentThreadCPUTime(String currentThreadCPUTime) {
		this.currentThreadCPUTime = currentThreadCPUTime;
	}

	/**
	 * @return the currentThreadUserTime
	 */
	public String getCurrentThreadUserTime() {
		return currentThreadUserTime;
	}

	/**
	 * @param currentThreadUserTime
	 *            the currentThreadUserTime to set
	 */
	public void setCurrentThreadUserTime(String currentThreadUserTime) {
		this.currentThreadUserTime = currentThreadUserTime;
	}

	/**
	 * @return the heapUsage
	 */
	public String getHeapUsage() {
		return heapUsage;
	}

	/**
	 * @param heapUsage
	 *            the heapUsage to set
	 */
	public void setHeapUsage(String heapUsage) {
		this.heapUsage = heapUsage;
	}

	/**
	 * @return the nonHeapUsage
	 */
	public String getNonHeapUsage() {
		return nonHeapUsage;
	}

	/**
	 * @param nonHeapUsage
	 *            the nonHeapUsage to set
	 */
	public void setNonHeapUsage(String nonHeapUsage) {
		this.nonHeapUsage = nonHeapUsage;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof HealthService))
			return false;

		HealthService that = (HealthService) o;

		// Compares the twelve metric fields by value, and two nulls count as equal. The health
		// field takes no part in the comparison.
		if (collectionUsage != null ? !collectionUsage.equals(that.collectionUsage) : that.collectionUsage != null)
			return false;
		if (currentThreadCPUTime != null ? !currentThreadCPUTime.equals(that.currentThreadCPUTime)
				: that.currentThreadCPUTime != null)
			return false;
		if (currentThreadUserTime != null ? !currentThreadUserTime.equals(that.currentThreadUserTime)
				: that.currentThreadUserTime != null)
			return false;
		if (daemonThreadCount != null ? !daemonThreadCount.equals(that.daemonThreadCount)
				: that.daemonThreadCount != null)
			return false;
		if (heapUsage != null ? !heapUsage.equals(that.heapUsage) : that.heapUsage != null)
			return false;
		if (name != null ? !name.equals(that.name) : that.name != null)
			return false;
		if (nonHeapUsage != null ? !nonHeapUsage.equals(that.nonHeapUsage) : that.nonHeapUsage != null)
			return false;
		if (peakThreadCount != null ? !peakThreadCount.equals(that.peakThreadCount) : that.peakThreadCount != null)
			return false;
		if (peakUsage != null ? !peakUsage.equals(that.peakUsage) : that.peakUsage != null)
			return false;
		if (threadCount != null ? !threadCount.equals(that.threadCount) : that.threadCount != null)
			return false;
		if (type != null ? !type.equals(that.type) : that.type != null)
			return false;
		if (usage != null ? !usage.equals(that.usage) : that.usage != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// Hashes the same twelve fields that equals compares, so equal objects hash alike; a field
		// added to or dropped from one method must change in the other too. With only name set to
		// "a" (hash 97) and every other field null, the result is 97 × 31^11, computed with int
		// overflow.
		int result = name != null ? name.hashCode() : 0;
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + (usage != null ? usage.hashCode() : 0);
		result = 31 * result + (peakUsage != null ? peakUsage.hashCode() : 0);
		result = 31 * result + (collectionUsage != null ? collectionUsage.hashCode() : 0);
		result = 31 * result + (threadCount != null ? threadCount.hashCode() : 0);
		result = 31 * result + (daemonThreadCount != null ? daemonThreadCount.hashCode() : 0);
		result = 31 * result + (peakThreadCount != null ? peakThreadCount.hashCode() : 0);
		result = 31 * result + (currentThreadCPUTime != null ? currentThreadCPUTime.hashCode() : 0);
		result = 31 * result + (currentThreadUserTime != null ? currentThreadUserTime.hashCode() : 0);
		result = 31 * result + (heapUsage != null ? heapUsage.hashCode() : 0);
		result = 31 * result + (nonHeapUsage != null ? nonHeapUsage.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Prints every field except health, each value quoted. A null field appears as 'null'.
		return "HealthService{" + "name='" + name + '\'' + ", type='" + type + '\'' + ", usage='" + usage + '\''
				+ ", peakUsage='" + peakUsage + '\'' + ", collectionUsage='" + collectionUsage + '\''
				+ ", threadCount='" + threadCount + '\'' + ", daemonThreadCount='" + daemonThreadCount + '\''
				+ ", peakThreadCount='" + peakThreadCount + '\'' + ", currentThreadCPUTime='" + currentThreadCPUTime
				+ '\'' + ", currentThreadUserTime='" + currentThreadUserTime + '\'' + ", heapUsage='" + heapUsage + '\''
				+ ", nonHeapUsage='" + nonHeapUsage + '\'' + '}';
	}

}
