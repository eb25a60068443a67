package com.talvaria.distributedevent.jgroupsinvoker;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DsList;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;

/**JGroups Invoker provides an interface for interacting with JGroups.  For details, visit <a href="http://www.jgroups.org/">http://www.jgroups.org</a>
 * JGroups allows for multicast communication between JVMs.  For more information on JGroups, see the JGroups website at http://www.jgroups.org/
 * You may also refer to javadoc for the following subscribe() and publish() methods.
 */
public class JGroupsInvoker {
	/**
	 * Used only by isConnected(). Once created it is kept, even if its agent is null.
	 */
	private static JGroupsInvoker instanceForTestingIsConnected = null;
	public static synchronized boolean isConnected() {
		if(instanceForTestingIsConnected == null) {
			// A construction failure is logged and the field stays null, so the next call tries
			// again.
			try {
				instanceForTestingIsConnected = new JGroupsInvoker();
			} catch(Exception e) {
				EventLog.writeError("Can not start messaging for distribute event!");
				e.printStackTrace();
			}
		}
		// Connected only when the instance, its agent and the agent's connection all exist.
		if(instanceForTestingIsConnected != null && instanceForTestingIsConnected.getJGroupsAgent()!=null && instanceForTestingIsConnected.getJGroupsAgent().isConnected()) {
			return true;
		}
		return false;
	}
	/**
	 * Reuses the singleton agent if there is one; otherwise reads the config list from the default
	 * server and creates the agent.
	 */
	public JGroupsInvoker() throws Exception {
		jgroupsAgent = JGroupsAgent.getInstance();
		if(jgroupsAgent == null) {
			ServerImpl defaultServer = ServerImpl.getDefaultServer();
			DsList dsList = null;
			// With no default server, the agent is created with a null config.
			if(defaultServer != null){
				try {
					dsList = (DsList)defaultServer.getListManager().getObject(DEFAULT_DSLIST);
				} catch (AlleviaException e) {
					EventLog.logException(e, this, "JGroupsInvoker()");
					// After a lookup error the agent stays null, so publish() sends nothing.
					return;//leave the agent unset
				}
			}
			jgroupsAgent = JGroupsAgent.getInstance(dsList);
			// An agent that exists but is not connected is kept; only an error is logged.
			if(jgroupsAgent == null || !jgroupsAgent.isConnected())
				EventLog.writeError("The "+DEFAULT_DSLIST+" DsList must be configured for DistributedEvent to work properly.", this, "JGroupsInvoker()");
		}
	}
	public static String DEFAULT_DSLIST = "DistributedEventConfiguration";
	private JGroupsAgent jgroupsAgent = null;
	/**
	 * All invokers share the single subscription handler.
	 */
	private JGroupsSubscriptionHandler jGroupsSubscriptionHandler = JGroupsSubscriptionHandler.getInstance();
	protected JGroupsAgent getJGroupsAgent(){
		return jgroupsAgent;
	}
	/**Invoke the method based on the method name and attributes in JGroupsInvocationMessage.
	 * @param invocationMessage method name and parameters to invoke from JGroupsAgent.
	 */
	public static void invokeInvocationMessage(JGroupsInvocationMessage invocationMessage) {
		// Only deliverPublishedMessage is dispatched; other method names are ignored. Parameters
		// must come as topic, then subscription message, the order publish() builds them in.
		if (invocationMessage == null) {
			return;
		}
		String methodName = invocationMessage.getMethodName();
		Object[] parameters = invocationMessage.getParameters();
		if (JGroupsSubscriptionHandler.METHOD_deliverPublishedMessage.equals(methodName)) {
			String topic = (String) parameters[0];
			JGroupsSubscriptionMessage subscriptionMessage = (JGroupsSubscriptionMessage) parameters[1];
			JGroupsSubscriptionHandler.getInstance().deliverPublishedMessage(topic, subscriptionMessage);
		}
	}
	/**Publish a message so that all {@link JGroupsTopicSubscriber} subscribed to the specified topic receive it
	 * @param topic name of the event
	 * @param message body of the message
	 */
	public void publish(String topic, Object message){
		try {
			// Without a connected agent the message is dropped without any error.
			if (jgroupsAgent!=null && jgroupsAgent.isConnected()) {
				String methodName = JGroupsSubscriptionHandler.METHOD_deliverPublishedMessage;
				// The payload is wrapped so the receiver can hand it unchanged to the subscribers.
				Object[] parameters = new Object[]{topic, new JGroupsSubscriptionMessage(message)};
				JGroupsInvocationMessage invocationMessage = new JGroupsInvocationMessage(methodName, parameters);
				invocationMessage.setProcessID(jgroupsAgent.getProcessID());
				jgroupsAgent.send(invocationMessage);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**When a published message shares its topic with one registered with subscribe(), subscriber.deliverMessage() will be called.
	 * @param subscriber subscriber to be notified
	 * @param topic name of the topic
	 */
	public void subscribe(JGroupsTopicSubscriber subscriber, String topic){
		jGroupsSubscriptionHandler.addSubscription(topic, subscriber);
	}
	/**Remove a subscriber from a topic.
	 * @param subscriber subscriber to be removed
	 * @param topic name of the topic
	 */
	public void unsubscribe(JGroupsTopicSubscriber subscriber, String topic){
		JGroupsSubscriptionHandler.getInstance().removeSubscription(topic, subscriber);
	}
	private String guid;
	/**
	 * @return JGroups unique identifier
	 */
	public String getUniqId() {
		return guid;
	}
	/**
	 * @param guid JGroups unique identifier
	 */
	public void setUniqId(String guid) {
		this.guid = guid;
	}
}
