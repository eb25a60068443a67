package com.talvaria.eventmanager.sheet;

import com.allevia.core.eventlog.EventLog;
import com.talvaria.messaging.JGroupsConfigUtils;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.Enumeration;

import org.jgroups.JChannel;
import org.jgroups.Message;
import org.jgroups.ReceiverAdapter;
import org.jgroups.View;

/**
 * JGroups channel between the two nodes of a failover pair. The master sends a master message
 * (with its promotion time) every ping period; a slave answers once with a slave message. Every
 * received message and every change of the cluster is passed to the listener as a string.
 */
class FailoverCommunicationChannel extends Thread {

	static final String MASTER_PREFIX = "MASTER";
	static final String SLAVE_PREFIX = "SLAVE";
	static final String CLUSTER_STATUS_CHANGED = "CLUSTER STATUS CHANGED";
	private static final String SEP = "|";

	private final FailoverConfig failoverConfig;
	private IFCCListener listener;
	private JChannel channel;
	/**
	 * Written by the run thread and the JGroups receiver and read by other threads, so these
	 * fields are volatile.
	 */
	private volatile boolean running = false;
	private volatile boolean clustered = false;
	private volatile boolean hasClusterEverBeenFormed = false;
	private volatile Calendar clusterFormedLastCheckTime = null;
	private volatile Calendar masterPromotionTime = null;
	private volatile String clientHostName = null;
	private volatile String clientHostAddress = null;
	private final String localHostName;

	FailoverCommunicationChannel(FailoverConfig config) throws Exception {
		super("FailoverCommunicationChannel-" + config.getGroupName());
		// A daemon thread never keeps the JVM alive on its own.
		setDaemon(true);
		failoverConfig = config;
		localHostName = InetAddress.getLocalHost().getHostName();
	}

	public FailoverConfig getFailoverConfig() {
		return failoverConfig;
	}

	public void setListener(IFCCListener listener) {
		this.listener = listener;
	}

	public String getLocalHostName() {
		return localHostName;
	}

	/** Host name of the node the last message came from. */
	public String getClientHostName() {
		return clientHostName;
	}

	/** Address of the node the last message came from. */
	public String getClientHostAddress() {
		return clientHostAddress;
	}

	/**
	 * @return true if the host names or addresses one of the interfaces of this machine
	 */
	public boolean isLocalHost(String host) {
		if (host == null || host.trim().length() == 0) {
			return false;
		}
		try {
			// Any resolved address that is loopback, the wildcard address or bound to a local
			// interface makes the host local.
			InetAddress[] addrs = InetAddress.getAllByName(host.trim());
			for (InetAddress addr : addrs) {
				if (addr.isLoopbackAddress() || addr.isAnyLocalAddress()
						|| NetworkInterface.getByInetAddress(addr) != null) {
					return true;
				}
			}
		}
		catch (Exception e) {
			// unknown host: compare names only
		}
		// Also reached when no address matched; then only a case-insensitive match with this
		// machine's name counts.
		return host.trim().equalsIgnoreCase(localHostName);
	}

	public boolean isHostReachable(String host, int timeout) {
		try {
			return host != null && InetAddress.getByName(host).isReachable(timeout);
		}
		catch (Exception e) {
			return false;
		}
	}

	/**
	 * @return true if one of the configured hosts other than this one answers within the
	 * connection timeout
	 */
	public boolean isOtherNodeReachable() {
		for (String host : failoverConfig.getHosts()) {
			// Hosts that resolve to this machine are skipped, so a node never counts itself as the
			// other node.
			if (!isLocalHost(host) && isHostReachable(host, (int) failoverConfig.getConnectionTimeout())) {
				return true;
			}
		}
		return false;
	}

	public boolean isClustered() {
		// Reading the status while clustered also refreshes the last check time.
		if (clustered) {
			clusterFormedLastCheckTime = Calendar.getInstance();
		}
		return clustered;
	}

	public boolean hasClusterEverBeenFormed() {
		return hasClusterEverBeenFormed;
	}

	public void setHasClusterEverBeenFormed(boolean formed) {
		hasClusterEverBeenFormed = formed;
	}

	/** Last time the cluster was seen formed. */
	public Calendar getClusterFormedLastCheckTime() {
		// Before any check it returns the current time, so the time elapsed since then reads as
		// zero.
		return clusterFormedLastCheckTime != null ? clusterFormedLastCheckTime : Calendar.getInstance();
	}

	public void setClusterFormedLastCheckTime(Calendar time) {
		clusterFormedLastCheckTime = time;
	}

	public void setMasterPromotionTime(Calendar time) {
		masterPromotionTime = time;
	}

	/** "MASTER|host|promotion time in ms" */
	public String getMasterMessage() {
		// Without a promotion time the message carries 0, e.g. "MASTER|hostA|0", which
		// getMasterPromotionTimeFromMessage reads back as null.
		long time = masterPromotionTime != null ? masterPromotionTime.getTimeInMillis() : 0L;
		return MASTER_PREFIX + SEP + localHostName + SEP + time;
	}

	/** "SLAVE|host" */
	public String getSlaveMessage() {
		return SLAVE_PREFIX + SEP + localHostName;
	}

	public boolean isMasterMessage(String msg) {
		return msg != null && msg.startsWith(MASTER_PREFIX + SEP);
	}

	public boolean isSlaveMessage(String msg) {
		return msg != null && msg.startsWith(SLAVE_PREFIX + SEP);
	}

	/**
	 * @return the promotion time carried by a master message, or null if it has none
	 */
	public Calendar getMasterPromotionTimeFromMessage(String msg) {
		if (isMasterMessage(msg)) {
			// The time is the text after the last separator; for "MASTER|hostA" that is "hostA",
			// which fails to parse and gives null.
			int idx = msg.lastIndexOf(SEP);
			try {
				long time = Long.parseLong(msg.substring(idx + 1).trim());
				// Zero and negative times count as no promotion time.
				if (time > 0) {
					Calendar cal = Calendar.getInstance();
					cal.setTimeInMillis(time);
					return cal;
				}
			}
			catch (NumberFormatException ignore) {}
		}
		return null;
	}

	/** Sends the message to the other members of the group. */
	public void sendMessage(String msg) throws Exception {
		// Local copy, since disconnect can null the field on another thread; when not connected
		// the message is dropped without error.
		JChannel ch = channel;
		if (ch != null && ch.isConnected()) {
			FCCMessage fccMessage = new FCCMessage();
			fccMessage.setGroupName(failoverConfig.getGroupName());
			fccMessage.setSenderHostname(localHostName);
			fccMessage.setMessage(msg);
			// A null destination sends to all members of the group.
			ch.send(new Message(null, null, fccMessage));
		}
	}

	private String initialHosts() {
		StringBuffer sb = new StringBuffer();
		for (String host : failoverConfig.getHosts()) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			// E.g. hosts "a, b" and port 7800 give "a[7800],b[7800]"; with no hosts only this
			// machine is listed.
			sb.append(host).append("[").append(failoverConfig.getStartPort()).append("]");
		}
		return sb.length() > 0 ? sb.toString() : localHostName + "[" + failoverConfig.getStartPort() + "]";
	}

	private void connect() throws Exception {
		// A new JGroups configuration file is written for each connect and deleted when the JVM
		// exits.
		File cfg = File.createTempFile(failoverConfig.getGroupName() + "_fcc", ".xml");
		cfg.deleteOnExit();
		JGroupsConfigUtils.createTcpProperties(cfg, failoverConfig.getStartPort(), 1, initialHosts());
		channel = new JChannel(cfg.getAbsolutePath());
		// This node does not receive its own messages.
		channel.setOpt(JChannel.LOCAL, Boolean.FALSE);
		channel.setReceiver(new ReceiverAdapter() {
			public void receive(Message msg) {
				messageReceived(msg);
			}

			public void viewAccepted(View view) {
				viewChanged(view);
			}
		});
		channel.connect(failoverConfig.getGroupName());
	}

	private void messageReceived(Message msg) {
		Object o = msg.getObject();
		if (o instanceof FCCMessage) {
			FCCMessage fccMessage = (FCCMessage) o;
			// Messages of another group change nothing, not even the client host.
			if (!failoverConfig.getGroupName().equals(fccMessage.getGroupName())) {
				return;
			}
			clientHostName = fccMessage.getSenderHostname();
			try {
				clientHostAddress = InetAddress.getByName(clientHostName).getHostAddress();
			}
			catch (Exception e) {
				// An unresolvable sender keeps its host name as the address.
				clientHostAddress = clientHostName;
			}
			notifyListener(fccMessage.toString());
		}
	}

	private void viewChanged(View view) {
		// The view includes this node, so clustered means at least one other member.
		boolean nowClustered = view != null && view.getMembers().size() > 1;
		if (nowClustered) {
			// Refreshed on every clustered view, but the listener only hears of a change of the
			// status.
			hasClusterEverBeenFormed = true;
			clusterFormedLastCheckTime = Calendar.getInstance();
		}
		if (nowClustered != clustered) {
			clustered = nowClustered;
			notifyListener(CLUSTER_STATUS_CHANGED);
		}
	}

	private void notifyListener(String msg) {
		IFCCListener l = listener;
		if (l != null && msg != null) {
			try {
				l.receive(msg);
			}
			catch (Exception e) {
				EventLog.logException(e, this, "notifyListener");
			}
		}
	}

	/** Connects the channel and keeps it open until stopRunning or close is called. */
	public void run() {
		running = true;
		try {
			connect();
			// The view is polled every ping period as well as reported by viewAccepted, so the
			// last check time keeps moving while the cluster stays formed.
			while (running) {
				Thread.sleep(failoverConfig.getPingPeriod());
				JChannel ch = channel;
				if (ch != null && ch.isConnected()) {
					viewChanged(ch.getView());
				}
			}
		}
		catch (InterruptedException ignore) {}
		catch (Exception e) {
			EventLog.logException(e, this, "run()");
		}
		finally {
			disconnect();
		}
	}

	/**
	 * Synchronized because stopRunning and the run thread both call it; the second call finds no
	 * channel and only clears clustered.
	 */
	private synchronized void disconnect() {
		if (channel != null) {
			channel.close();
			channel = null;
		}
		clustered = false;
	}

	/** Stops the thread and closes the channel. */
	public void stopRunning() {
		running = false;
		interrupt();
		disconnect();
	}

	public void close() {
		stopRunning();
	}
}
