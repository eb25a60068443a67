package com.talvaria.applicationlog.service;

/**
 * Retention settings of the application log, copied from the site's DBInfo; values of 0 or less
 * mean no limit.
 */
public class ApplicationLogConfigurationData {
	/** Days a message is kept. */
	private static int retentionPeriod = 0;
	/** Messages kept per application log item. */
	private static int retentionCount = 0;

	/**
	 * Holds only static settings.
	 */
	private ApplicationLogConfigurationData() {
	}

	/**
	 * Synchronized so a value set on one thread is seen by log writes on others.
	 */
	public static synchronized int getRetentionPeriod() {
		return retentionPeriod;
	}

	public static synchronized void setRetentionPeriod(int days) {
		retentionPeriod = days;
	}

	public static synchronized int getRetentionCount() {
		return retentionCount;
	}

	public static synchronized void setRetentionCount(int count) {
		retentionCount = count;
	}
}
