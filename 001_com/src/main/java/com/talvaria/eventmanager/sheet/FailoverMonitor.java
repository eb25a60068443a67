/*
 * Runs on its own thread to decide whether this node is Master or Slave, talking to the other node
 * only through a FailoverCommunicationChannel that it registers itself with as listener. run first
 * waits for the channel to report a cluster and picks a role. It then loops every ping period: a
 * Master resends its master message, an unclustered Slave promotes itself once no message has
 * arrived within the connection timeout and the application server still answers, and a lost
 * cluster with a reachable peer gets a freshly built channel. receive settles cases where both
 * nodes claim Master or both stay Slave. Role changes go through setMaster, which updates status
 * and sends a "status" event to PropertyChangeListeners.
 */
package com.talvaria.eventmanager.sheet;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.utility.GUID;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;
import java.lang.reflect.Array;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EventListener;
import java.util.List;

import javax.swing.event.EventListenerList;

/**
 * Monitors the failover cluster through the failover communication channel and decides whether
 * this node runs as the Master or the Slave node.
 */
class FailoverMonitor extends Thread implements IFCCListener {

	/**
	 * Values of status. setStatus fires a "status" change only when the value differs, and status
	 * starts at 0, so the first setStatus(STATUS_STANDBY) in run reports 0 to 2.
	 */
	public static final int STATUS_HIBERNATE = 1;
	public static final int STATUS_STANDBY = 2;
	public static final int STATUS_RUNNING = 3;
	/**
	 * Key is the stripped class name followed by ".PROPERTIES"; the value is null when that system
	 * property is not set.
	 */
	final String PROPERTIES = System.getProperty(Utility.stripClassName(this.getClass().getName()) + ".PROPERTIES");
	private FailoverCommunicationChannel fcc;
	private String guid;
	private int status;

	/**
	 * Set true by initFCC when the configured master host is this machine; nothing in this class
	 * sets it back to false.
	 */
	private boolean isConfiguredMaster = false;
	/**
	 * Set by receive when this configured-master node hears the peer's master message. Promotion
	 * and a cluster wait that times out clear it.
	 */
	private boolean isOtherHostTheMaster = false;
	/**
	 * The role actually held; changed only by setMaster.
	 */
	private boolean isMaster = false;

	/**
	 * Time of the last message received while not Master; run promotes a Slave only after this is
	 * older than the connection timeout. Null until the first message or the first unclustered
	 * check, which seeds it with the current time.
	 */
	private Calendar lastVerifiedTime = null;
	/**
	 * Set by setMaster when this node becomes Master and null otherwise; receive compares it with
	 * the peer's promotion time to choose which Master gives way.
	 */
	private Calendar masterPromotionTime = null;
	private FailoverConfig failoverConfig = null;
	/**
	 * Host names parsed from the application server URL, built lazily and without duplicates.
	 */
	private List<String> appServerHostNames = null;
	/**
	 * First host that answered a reachability probe; later checks probe only this host.
	 */
	private String appServerHostToPing = null;
	
	/**
	 * Creates the monitor and its failover communication channel.
	 */
	FailoverMonitor(FailoverConfig fc) throws Exception {
		super();
		failoverConfig = fc;
		// Returned by toString and used as the log prefix when verbose gets no host.
		guid = new GUID().toString();
		fcc = null;
		initFCC();
	}

	/**
	 * Also called by run to rebuild the channel, so it replaces fcc with a new channel that is not
	 * yet started and that the caller must start. With no config, fcc keeps its current value.
	 */
	private void initFCC() throws Exception {
		if (failoverConfig != null) {
			fcc = new FailoverCommunicationChannel(failoverConfig);
			fcc.setListener(this);
			if (fcc.isLocalHost(failoverConfig.getMasterHost())) {
				isConfiguredMaster = true;
			}
		}
	}

	private void verbose(Object host, Object msg) {
		StringBuffer sb = new StringBuffer();
		sb.append(host != null ? host.toString() : guid);
		if (msg != null) {
			sb.append(" ").append(msg.toString());
		}
		EventLog.Write(sb.toString(), this, "verbose");
	}
	
	private void verbose(Object msg) {
		if (msg != null) {
			verbose(fcc != null ? fcc.getLocalHostName() : "localhost", msg);
		}
	}


	/**
	 * Starts the failover communication channel and then keeps sending master/slave messages,
	 * promoting this node to Master when no master message is received within the connection
	 * timeout, and rebuilding the channel when the cluster breaks while the other node is reachable.
	 */
	public void run() {
		try {
			// Status is STANDBY before any role decision; setMaster later moves it to RUNNING or
			// HIBERNATE.
			setStatus(STATUS_STANDBY);

			if (fcc != null) {
				fcc.setPriority(Thread.MAX_PRIORITY);
				fcc.start();

				// Blocks until the cluster forms or the clustered timeout passes, and picks the
				// first role.
				waitForClusterToForm();
				String msg = null;
				msg = fcc.getMasterMessage();

				long timeout = fcc.getFailoverConfig().getConnectionTimeout();
				long ping = fcc.getFailoverConfig().getPingPeriod();
				Boolean cont= null;

				// First probe walks the host list and caches the first reachable host in
				// appServerHostToPing; its result is not used here.
				isAppServerReachable(true);
				// Starting lastAppCheckTime at now means the first promotion check waits more than
				// twice the connection timeout.
				Calendar lastAppCheckTime = Calendar.getInstance();
				Calendar fccStartTime = Calendar.getInstance();
				// Local flag, so the slave message is sent at most once per run call, even across
				// channel rebuilds.
				boolean sendSlaveMessage = false;

				// Ends only after close() sets fcc to null; each pass first sleeps one ping
				// period.
				while (fcc != null) {
					try {
						Thread.sleep(ping);
						// A Master repeats its master message every ping period; on the peer,
						// receive treats every message as a sign of life and refreshes
						// lastVerifiedTime.
						if (isMaster) {
							msg = fcc.getMasterMessage();
							fcc.sendMessage(msg);

						} else if (!fcc.isClustered()) {
							Calendar now = Calendar.getInstance();

							if (lastVerifiedTime == null) {
								lastVerifiedTime = now;
							}

							// Example with a 5000 ms timeout: no message for 6 s and the last
							// check 11 s ago triggers a check, but a last check 8 s ago does not,
							// because both gaps must exceed their limits.
							if ((now.getTimeInMillis() - lastVerifiedTime.getTimeInMillis()) > timeout &&
								(now.getTimeInMillis() - lastAppCheckTime.getTimeInMillis()) > (timeout * 2)) {

								// Long probe: the host ping plus a database time query through the
								// application server.
								if (isAppServerReachable(true)) {
									Thread.sleep(timeout); //wait for this node to get clustered, if it needs to be.
									// If the peer still answers, the cluster gets up to two more
									// connection timeouts before the promotion decision.
									if (fcc.isOtherNodeReachable()) {
										waitForClusterToReForm();
									}
									// If node is still not clustered and the application server is reachable
									// then this node will promote itself to be the master node.
									if (!fcc.isClustered()) {
										promoteCurrentNodeToBeMaster();
									}

								} else {
									verbose("The application server is not reachable.  This node continues to be the slave node.");
								}
								// Reset whether or not this node was promoted, so checks stay more
								// than twice the timeout apart.
								lastAppCheckTime = Calendar.getInstance();
							}
						} else {
							// A clustered node that is not the configured Master announces Slave
							// once; the configured Master's receive uses this to detect that
							// neither node is Master.
							if (!isMaster && !isConfiguredMaster && !isOtherHostTheMaster && !sendSlaveMessage) {
								EventLog.Write("Send Slave Message.");
								msg = fcc.getSlaveMessage();
								fcc.sendMessage(msg);
								sendSlaveMessage = true;
							}
						}

						// Applies to every role once a cluster has existed and is now lost.
						if (!fcc.isClustered() && fcc.hasClusterEverBeenFormed()) {
							Calendar now = Calendar.getInstance();
							Calendar flct = fcc.getClusterFormedLastCheckTime();
							long diff = now.getTimeInMillis() - flct.getTimeInMillis();
							long diff2 = now.getTimeInMillis() - fccStartTime.getTimeInMillis();
							long ct = failoverConfig.getClusteredTimeout();
							Boolean cont2 = fcc.isOtherNodeReachable();
							// cont holds the last logged peer reachability, so debug info is
							// written only when it changes.
							if (cont == null || !cont2.equals(cont)) {
								ThreadMXBean tmx = ManagementFactory.getThreadMXBean();
								int threadCount = tmx.getThreadCount();
								
								EventLog.Write("Debug Info: hasClusterEverBeenFormed=" + fcc.hasClusterEverBeenFormed() +
										", isClustered=" + fcc.isClustered() +
										", isOtherNodeReacable=" + cont2 +
										", clusterDuration=" + diff + 
										", fccStartDuration=" + diff2 +
										", threadCount=" + threadCount);
								cont = cont2;
							}
							// Example with a 30 s clustered timeout: the channel is rebuilt only
							// when the cluster was last seen over 30 s ago and the current channel
							// has run for over 30 s, which also spaces rebuilds at least that far
							// apart.
							if (!fcc.isClustered() && fcc.isOtherNodeReachable() && diff > ct && diff2 > ct) {
								ThreadMXBean tmx = ManagementFactory.getThreadMXBean();
								int threadCount = tmx.getThreadCount();
								
								EventLog.Write("Detecting the cluster is broken, but the other node is reachable.  "
										+ "Rebuilding the failover communication channel.  ThreadCount=" + threadCount);
								// The old channel is stopped and given one connection timeout
								// before its replacement is created.
								fcc.stopRunning();
								Thread.sleep(timeout); 
								
								try {
									initFCC();
								} catch (Throwable t) {
									EventLog.logException(t, this, "initFCC");
								}
								fcc.setPriority(Thread.MAX_PRIORITY);
								fcc.start();
								// Carries the promotion time, the formed flag and the last cluster
								// check time into the new channel, so it starts with the old
								// channel's cluster history.
								fcc.setMasterPromotionTime(masterPromotionTime);
								fcc.setHasClusterEverBeenFormed(true);
								fcc.setClusterFormedLastCheckTime(flct);
							
								// Second wait gives the new channel time to cluster before
								// fccStartTime restarts the rebuild clock.
								Thread.sleep(timeout); 
								fccStartTime = Calendar.getInstance();
								EventLog.Write("The failover communication channel is restarted.");
							} else if (isMaster && !fcc.isClustered() && !fcc.isOtherNodeReachable() && 
										!isAppServerReachable(false)) {
								String errorMsg = "Restarting Master after detecting network problem.";
								EventLog.Write(errorMsg);
								System.out.println(errorMsg);
								restartSOS();
							}
						}
					} catch (Throwable t) {
						EventLog.logException(t, this, "run(while(true))");
					}
				}
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "run()");
		}
	}
	
	private void restartSOS() {
		try {
			// Looked up by name, so the wrapper library is needed only at run time; any failure to
			// find or call its static restart ends the process with exit code 5.
			Class wrapperClass = Class.forName("org.tanukisoftware.wrapper.WrapperManager");
			
			wrapperClass.getMethod("restart", null)
				        .invoke(wrapperClass, null)
				        .toString();
		} catch (Throwable t) {
			EventLog.writeError("Problem restarting SOS using WrapperManager.restart method call.  Shutting down using System.exit instead.");
			System.exit(5);
		}
	}

	/**
	 * Closes the failover communication channel
	 */
	public void close() {
		// Nulling fcc also ends the run loop at its next condition check.
		if (fcc != null) {
			fcc.close();
			fcc = null;
		}
	}

	private boolean isRunning() {
		return (status == STATUS_RUNNING);
	}

	private void printStatus() {
		if (isMaster) {
			String temp = "This is the Master node.";
			verbose(temp);
			System.out.println(temp);
		} else {
			String temp = "This is the Slave node.";
			verbose(temp);
			System.out.println(temp);
		}
	}

	private void printStatusDetail() {
		EventLog.Write("Current Status: isMaster=" + isMaster + ", isClustered=" + fcc.isClustered()
				+ ", hasClusterEverBeenFormed=" + fcc.hasClusterEverBeenFormed());
	}
	
	private void buildAppServerHostNames(String url) {
		if (url != null) {
			if (!url.contains(",")) {	//iiop url
				String [] subStrs = url.split(":");
				if (subStrs != null && subStrs.length > 0) {	
					for (int i = 0; i < subStrs.length; i++) {
						String subStr = subStrs[i];
						if (subStr.startsWith("//")) {
							String subsubStr = subStr.substring(2);
							if (!appServerHostNames.contains(subsubStr)) {
								appServerHostNames.add(subsubStr);
							}
						}
					}
				}
			} else {
				if (url.contains("//")) {	//http url
					String [] subsubStrs = null;
					String subStr = url.substring(url.indexOf("//") + 2);
					subsubStrs = subStr.split(",");	//host:port entries
					if (subsubStrs != null && subsubStrs.length > 0) {
						for (int i = 0; i < subsubStrs.length; i++) {
							String subsubeStr = subsubStrs[i];
							subsubeStr = subsubeStr.substring(0, subsubeStr.lastIndexOf(":"));	//host
							if (!appServerHostNames.contains(subsubeStr)) {
								appServerHostNames.add(subsubeStr);
							}
						}
					}
				} else if (url.contains("::")) {
					// Example: "corbaloc::h1:2809,:h2:2809" keeps ":h1:2809,:h2:2809", and each
					// entry loses its leading colon and port, giving h1 and h2. A comma URL with
					// neither "//" nor "::" adds no host.
					String [] subsubStrs = null;
					String subStr = url.substring(url.indexOf("::") + 1);	//:host:port entries
					subsubStrs = subStr.split(",");	
					if (subsubStrs != null && subsubStrs.length > 0) {
						for (int i = 0; i < subsubStrs.length; i++) {
							String subsubeStr = subsubStrs[i];
							subsubeStr = subsubeStr.substring(1, subsubeStr.lastIndexOf(":"));	//host
							if (!appServerHostNames.contains(subsubeStr)) {
								appServerHostNames.add(subsubeStr);
							}
						}
					}
					
				}
			}
		}
	}
	
	private List<String> getAppServerHostNames(String appServerUrl) {
		// Rebuilt whenever the list is empty, so a URL that yields no host is parsed again on
		// every call.
		if (appServerHostNames == null || appServerHostNames.isEmpty()) {
			appServerHostNames = new ArrayList<String>();
			buildAppServerHostNames(appServerUrl);
		}
		
		return appServerHostNames;
	}
	
	// With longTimeout set, the database time is also fetched through the application server.
	private boolean isAppServerReachable(boolean longTimeout) {
		boolean appServerReachable = false;
		boolean hostReachable = false;
		
		try {
			String appServerUrl = null;
			
			// The IIOP URL wins over the HTTP URL, and hosts are probed in URL order until one
			// answers.
			if (appServerHostToPing == null || appServerHostToPing.length() == 0) {
				if (failoverConfig.getIiopURL() != null && failoverConfig.getIiopURL().length() > 0) {
					appServerUrl = failoverConfig.getIiopURL();
				} else if (failoverConfig.getHttpURL() != null && failoverConfig.getHttpURL().length() > 0) {
					appServerUrl = failoverConfig.getHttpURL();
				}
				
				List<String> appServers = getAppServerHostNames(appServerUrl);
				for (String appServer : appServers) {
					EventLog.Write("Checking to see if application server " + appServer + " is reachable.");
					if (fcc.isHostReachable(appServer, (int)failoverConfig.getConnectionTimeout())) {
						hostReachable = true;
						appServerHostToPing = appServer;
						break;
					}
				}
			
			} else {
				EventLog.Write("Checking to see if application server " + appServerHostToPing + " is reachable.");
				hostReachable = fcc.isHostReachable(appServerHostToPing, (int)failoverConfig.getConnectionTimeout());
			}
			
			if (hostReachable) {
				// The long check also needs a non-null database time from the default server; the
				// short check relies on the host probe alone.
				if (longTimeout) {
					if (ServerImpl.getDefaultServer().getUtilityManager().getDBTime() != null) {
						appServerReachable = true;	
					}
					
				} else {
					appServerReachable = true;
				}
			}
			
		} catch (Exception e) {
		}
		
        // Any exception above leaves the result false.
        if (appServerReachable) {
            EventLog.Write("Application server is reachable.");
        } else {
            EventLog.Write("Application server is not reachable.");
        }
		
		return appServerReachable;
	}
	
	public void promoteCurrentNodeToBeMaster() throws Exception {
		// Does nothing when already Master. Passes this machine's host name to setMaster, which
		// promotes only if the channel recognises that name as local.
		if (!isMaster) {
			verbose("Promoting this node to be the Master!");
			isOtherHostTheMaster = false;
			String host = InetAddress.getLocalHost().getHostName();
			setMaster(host);
		}
	}

	public void setMaster(String host) throws Exception {
		// A local host makes this node Master and RUNNING; any other host means the peer is
		// Master, and this node hibernates.
		if (fcc.isLocalHost(host)) {
			masterPromotionTime = Calendar.getInstance();
			isMaster = true;
			startRunning();
		} else {
			masterPromotionTime = null;
			isMaster = false;
			setStatus(STATUS_HIBERNATE);
		}
		// The channel receives the promotion time, or null, in both cases.
		fcc.setMasterPromotionTime(masterPromotionTime);

		printStatus();
		printStatusDetail();
	}

	private void setStatus(int status) {
		int lastStatus = this.status;
		this.status = status;
		firePropertyChangeEvent("status", lastStatus, this.status);
	}

	private void startRunning() {
		if (isRunning()) {
			return;
		}
		setStatus(STATUS_RUNNING);
	}

	public String toString() {
		return guid;
	}

	/* PropertyChangeEvent support */

	/** Fires a property change event when the value has changed. */
	private final void firePropertyChangeEvent(String property, int oldValue, int newValue) {
		// Equal values fire nothing, so repeated setStatus calls with the same status stay silent.
		if (oldValue != newValue) {
			firePropertyChangeEvent(property, new Integer(oldValue), new Integer(newValue));
		}
	}

	/** Fires a property change event to the registered listeners. */
	private final void firePropertyChangeEvent(String property, Object oldValue, Object newValue) {
		Object[] listeners = getListeners(PropertyChangeListener.class);
		if (listeners.length > 0) {

			PropertyChangeEvent e = new PropertyChangeEvent(this, property, oldValue, newValue);

			// Listeners are called last-registered first.
			for (int ii = listeners.length - 1; ii >= 0; ii -= 1) {
				((PropertyChangeListener) listeners[ii]).propertyChange(e);
			}
		}
	}

	/**
	 * Created on the first addEventListener call; null until then.
	 */
	transient EventListenerList listeners;

	/** Gets the listeners of a particular type. */
	protected final EventListener[] getListeners(Class listenerType) {
		if (listeners != null) {
			return listeners.getListeners(listenerType);
		}
		// With no list yet, an empty array of the requested listener type is returned.
		return (EventListener[])Array.newInstance(listenerType, 0);
	}

	public final void addEventListener(PropertyChangeListener listener) {
		if (listeners == null) {
			listeners = new EventListenerList();
		}
		listeners.add(PropertyChangeListener.class, listener);
	}

	public final void removeEventListener(PropertyChangeListener listener) {
		if (listeners == null) {
			return;
		}
		listeners.remove(PropertyChangeListener.class, listener);
	}

	//---------------------------------------------------------------------------
	// Cluster
	//---------------------------------------------------------------------------
	/**
	 * Start waiting for the cluster to be formed by the failover communication
	 * channel.
	 * 
	 * @throws Exception
	 */
	public void waitForClusterToForm() throws Exception {
		// Polls every ping period until the channel reports a cluster or the clustered timeout
		// passes; for example, a 1000 ms ping and a 10000 ms timeout give about ten polls.
		verbose("Waiting for cluster to form....");

		Calendar timeoutStart = Calendar.getInstance();
		boolean timedOut = false;

		while (!timedOut) {
			Thread.sleep(fcc.getFailoverConfig().getPingPeriod()); // wait for cluster to form.

			if (fcc.isClustered()) {
				verbose("Cluster has formed.");
				break;
			} else {
				Calendar now = Calendar.getInstance();
				long diff = now.getTimeInMillis() - timeoutStart.getTimeInMillis();

				if (diff >= fcc.getFailoverConfig().getClusteredTimeout()) {
					verbose("Timeout waiting for cluster to form.");
					timedOut = true;
				}
			}
		}

		// A clustered configured Master waits up to three connection timeouts for receive to
		// report that the peer is already Master, and takes the role only if it is not. Other
		// clustered nodes keep isMaster false and stay STANDBY.
		if (fcc.isClustered()) {
			if (isConfiguredMaster) {
				verbose("This node is configured to be the Master. Checking to see if the other node is presently the Master.");
				//The isOtherHostTheMaster flag might not have been  
				// received yet - verify master status by looping for a few sec.
				int i = 0;
				while (!isOtherHostTheMaster && i < 3) {
					Thread.sleep(fcc.getFailoverConfig().getConnectionTimeout());
					i++;
				}

				if (!isOtherHostTheMaster) {
					setMaster(fcc.getLocalHostName());
				}
			} else {
				printStatus();
			}
		} else {
			// With no cluster within the timeout, this node takes the Master role on its own.
			setMaster(fcc.getLocalHostName());
			isOtherHostTheMaster = false;
		}
	}

	/**
	 * Waits a short while for the cluster between the failover communication
	 * channels to reform.
	 * 
	 * @throws Exception
	 */
	private void waitForClusterToReForm() throws Exception {
		// Sleeps one connection timeout at most twice and stops early once clustered. Nothing is
		// returned, so callers must check isClustered again.
		boolean hasReformed = false;

		if (!fcc.isClustered()) {
			verbose("Waiting for cluster to reform....");

			int count = 0;
			int maxRetryCount = 2;

			while (!hasReformed && count < maxRetryCount) {
				count++;
				verbose("Loop Count: " + count);
				Thread.sleep(fcc.getFailoverConfig().getConnectionTimeout()); // wait for cluster to form.

				if (fcc.isClustered()) {
					hasReformed = true;
					verbose("Cluster has reformed.");
				} else {
					hasReformed = false;
				}
			}
		}
	}

	public synchronized void receive(String msg) throws Exception {
		try {
			// Channel control string; only the current status is logged.
			if (msg.equals("CLUSTER STATUS CHANGED")) {
				printStatusDetail();
			} else if (isMaster) {

				// When both nodes are Master, the one promoted later restarts; if this node was
				// promoted earlier, it only logs.
				boolean isMasterMsg = fcc.isMasterMessage(msg);
				if (isMasterMsg) {
					EventLog.writeError("Detecting both master nodes are running.");
					Calendar promotionTime = fcc.getMasterPromotionTimeFromMessage(msg);
					if (promotionTime != null) {
						if (masterPromotionTime.after(promotionTime)) {
							EventLog.writeError("Shutting down this node: " + fcc.getLocalHostName());

							restartSOS();
						} else {
							EventLog.writeError("Client host should be shutdown.  Client hostname="
									+ "Shutting down node: " + fcc.getClientHostName());
						}
					}
				}

			} else {
				// Any message while not Master shows the peer is alive; run's promotion check
				// reads this time.
				lastVerifiedTime = Calendar.getInstance();

				// A configured Master that hears the peer's master message hands over the role:
				// setMaster with the peer's address hibernates this node.
				if (isConfiguredMaster && !isOtherHostTheMaster) { // this node is not the master
					boolean isMasterMsg = fcc.isMasterMessage(msg);
					if (isMasterMsg) {
						setMaster(fcc.getClientHostAddress());
						isOtherHostTheMaster = true;
					}
				} else if (isConfiguredMaster) {
					// The peer is known as Master but now sends a slave message, so neither node
					// is Master and the configured one takes over.
					boolean isSlaveMsg = fcc.isSlaveMessage(msg);
					if (isSlaveMsg) {
						EventLog.Write("Detecting a double Slave nodes situation. "
								+ "Promote the configured Master node to be the master.");
						promoteCurrentNodeToBeMaster();
					}
				}
			}
		} catch (Exception e) {
			// Errors are logged and not passed back to the caller, despite the throws clause.
			EventLog.logException(e, this, "receive()");
		}
	}

}
