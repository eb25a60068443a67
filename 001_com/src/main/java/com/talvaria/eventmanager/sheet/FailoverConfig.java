package com.talvaria.eventmanager.sheet;

import java.io.Serializable;

/**
 * Settings of a failover pair: the group the two nodes join, the hosts and port of the
 * failover communication channel, the configured master and the timing of the monitor.
 */
public class FailoverConfig implements Serializable {

	/**
	 * All timeouts and periods are in milliseconds.
	 */
	public static final long DEFAULT_CONNECTION_TIMEOUT = 5000L;
	public static final long DEFAULT_PING_PERIOD = 1000L;
	public static final long DEFAULT_CLUSTERED_TIMEOUT = 30000L;
	public static final String DEFAULT_START_PORT = "7800";

	private String groupName = "failover";
	private String masterHost = null;
	private String initialHosts = null;
	private String startPort = DEFAULT_START_PORT;
	private long connectionTimeout = DEFAULT_CONNECTION_TIMEOUT;
	private long pingPeriod = DEFAULT_PING_PERIOD;
	private long clusteredTimeout = DEFAULT_CLUSTERED_TIMEOUT;
	private String iiopURL = null;
	private String httpURL = null;

	public FailoverConfig() {}

	/**
	 * Goes through the setters, so the port is checked and a blank port becomes the default.
	 */
	public FailoverConfig(String groupName, String masterHost, String initialHosts, String startPort) {
		setGroupName(groupName);
		setMasterHost(masterHost);
		setInitialHosts(initialHosts);
		setStartPort(startPort);
	}

	/** Name of the group both failover nodes join. */
	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/** Host configured to run as the Master node. */
	public String getMasterHost() {
		return masterHost;
	}

	public void setMasterHost(String masterHost) {
		this.masterHost = masterHost;
	}

	/** Comma separated host names of the failover nodes. */
	public String getInitialHosts() {
		return initialHosts;
	}

	public void setInitialHosts(String initialHosts) {
		this.initialHosts = initialHosts;
	}

	/**
	 * @return the initial hosts split at commas, trimmed and without blanks; never null
	 */
	public String[] getHosts() {
		// A null list gives an empty array; " a, ,b " gives ["a", "b"].
		if (initialHosts == null) {
			return new String[0];
		}
		java.util.List<String> hosts = new java.util.ArrayList<String>();
		for (String host : initialHosts.split(",")) {
			if (host.trim().length() > 0) {
				hosts.add(host.trim());
			}
		}
		return hosts.toArray(new String[hosts.size()]);
	}

	/** TCP port the failover communication channel binds to. */
	public String getStartPort() {
		return startPort;
	}

	/**
	 * @throws IllegalArgumentException if the port is not blank and not a number
	 */
	public void setStartPort(String startPort) {
		// Only checks that the value parses as an int; " 7801 " is stored as "7801", and null or
		// blank as "7800".
		if (startPort != null && startPort.trim().length() > 0) {
			try {
				Integer.parseInt(startPort.trim());
			}
			catch (NumberFormatException e) {
				// When this is thrown, the previous port is kept.
				throw new IllegalArgumentException("setStartPort(" + startPort + ")");
			}
			this.startPort = startPort.trim();
		}
		else {
			this.startPort = DEFAULT_START_PORT;
		}
	}

	/** Milliseconds without a master message before a node checks whether to promote itself. */
	public long getConnectionTimeout() {
		return connectionTimeout;
	}

	public void setConnectionTimeout(long connectionTimeout) {
		this.connectionTimeout = connectionTimeout;
	}

	/** Milliseconds between two messages of the master. */
	public long getPingPeriod() {
		return pingPeriod;
	}

	public void setPingPeriod(long pingPeriod) {
		this.pingPeriod = pingPeriod;
	}

	/** Milliseconds to wait for the cluster to form, and before a broken cluster is rebuilt. */
	public long getClusteredTimeout() {
		return clusteredTimeout;
	}

	public void setClusteredTimeout(long clusteredTimeout) {
		this.clusteredTimeout = clusteredTimeout;
	}

	/** IIOP URL of the application server, used to check it is reachable. */
	public String getIiopURL() {
		return iiopURL;
	}

	public void setIiopURL(String iiopURL) {
		this.iiopURL = iiopURL;
	}

	/** HTTP URL of the application server, used when there is no IIOP URL. */
	public String getHttpURL() {
		return httpURL;
	}

	public void setHttpURL(String httpURL) {
		this.httpURL = httpURL;
	}

	public String toString() {
		return "FailoverConfig[group=" + groupName + ", master=" + masterHost + ", hosts=" + initialHosts
				+ ", port=" + startPort + "]";
	}
}
