package com.talvaria.distributedevent.jgroupsinvoker;

import com.allevia.common.logging.CommonLogManager;
import com.allevia.compatibility.client.DsList;
import com.allevia.compatibility.manager.MessageBuilder;
import com.allevia.core.messaging.BroadCastMessage;
import com.allevia.core.messaging.BroadCastMessageListener;
import com.allevia.core.messaging.BroadcastMessagingService;
import com.allevia.plantops.common.utility.GUID;

import java.lang.management.ManagementFactory;

/**
 * A singleton agent for setup of JGroups Communication..
 */
public class JGroupsAgent implements BroadCastMessageListener {
	/**The default properties file for JGroups*/
	public static String DEFAULT_PROPS = "udp.xml";
	/**
	 * getInstance() without arguments returns null until the configuring overload has created the
	 * agent.
	 */
	private static JGroupsAgent instance = null;
	private String processID = null;
	public static JGroupsAgent getInstance(){
		return instance;
	}
	/**If not yet instantiated this will instantiate it.
	 * @param jgroupsConfig DsList for configuring this instance
	 * @return The singleton instance
	 */
	public static JGroupsAgent getInstance(DsList jgroupsConfig) throws Exception{
		// After the first creation, any config passed here is ignored.
		if(instance == null)
			instance = new JGroupsAgent(jgroupsConfig);
		return instance;
	}
	/**Builds the broadcast messaging if needed and registers this agent as a listener.
	 * @param jgroupsConfig DsList for configuring this instance
	 */
	private JGroupsAgent(DsList jgroupsConfig) throws Exception{
		// The broadcast service is built only when none exists. A build failure is only printed,
		// and construction goes on.
		if(BroadcastMessagingService.getBroadCastMessagingService() == null)
			try {
				MessageBuilder.buildBroadCastMessaging(jgroupsConfig);
			} catch (Exception e) {
				e.printStackTrace();
			}
		BroadcastMessagingService.getBroadCastMessagingService().registerListener(this);
		try {
			// This id is attached to every outgoing invocation and also serves as its message id.
			this.processID = new GUID().toString();
		} catch (Exception e) {
			// If the guid fails to get generated for some reason, then fall back to java process name
			this.processID = ManagementFactory.getRuntimeMXBean().getName();
		}
		CommonLogManager.setThirdPartyLoggers();
	}
	/**
	 * Get the id of this Java process, attached to outgoing invocations
	 * @return Java process id
	 */
	public String getProcessID() {
		return this.processID;
	}
	/**
	 * Returns false, not an exception, while no broadcast service exists.
	 */
	public boolean isConnected(){
		if(BroadcastMessagingService.getBroadCastMessagingService() == null)
			return false;
		else
			return BroadcastMessagingService.getBroadCastMessagingService().isConnected();
	}
	/**Agent method invoked from other classes to send a message (an invocation)
	 * @param message invocation, created by the caller
	 */
	protected void send(BroadCastMessage message){
		try {
			// Every invocation goes out on one fixed topic, the same name getTopicName() reports.
			message.setTopicName("DistributeEvents");
			BroadcastMessagingService.getBroadCastMessagingService().sendTo(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
/**Called when JGroups has a message for us*/
	public BroadCastMessage onRAMessage(BroadCastMessage messageIn) {
		// Messages of any other type that arrive on the topic are ignored.
		if (messageIn instanceof JGroupsInvocationMessage) {
			JGroupsInvoker.invokeInvocationMessage((JGroupsInvocationMessage) messageIn);
		}
		return null;
	}
	/**
	 * Unique id slot required by the listener interface. This class never assigns it itself.
	 */
	private String guid;
	public String getTopicName() {
		return "DistributeEvents";
	}
	public String getUniqId() {
		return guid;
	}
	public void setUniqId(String guid) {
		this.guid = guid;
	}
}
