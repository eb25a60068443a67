package com.talvaria.distributedevent.jgroupsinvoker;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**Subscription Handler for subscribing to all publications.  Subscribe to the JGroupsSubscriptionHandler by using the
 * topic and implementing the JGroupsTopicSubscriber interface.
 */
public class JGroupsSubscriptionHandler {
	/**
	 * Created eagerly in the static initializer, so getInstance() never returns null and needs no
	 * lock.
	 */
	private static JGroupsSubscriptionHandler instance = null;
	static {
		instance = new JGroupsSubscriptionHandler();
	}
	public static JGroupsSubscriptionHandler getInstance(){
		return instance;
	}
	public static final String METHOD_deliverPublishedMessage = "deliverPublishedMessage";
	/**
	 * Maps each topic name to its subscribers, in registration order.
	 */
	private Hashtable<String, List<JGroupsTopicSubscriber>> subscribersMap = null;
	/**
	 * Private, use getInstance()
	 */
	private JGroupsSubscriptionHandler(){
		subscribersMap = new Hashtable<String, List<JGroupsTopicSubscriber>>();
	}
	/**Add a subscriber to this service  identified by the unique name of the topic
	 * @param topic unique name of the topic
	 * @param subscriber client side will call JGroupsInvoker.subscribe() to have subscriber called when this topic has a publication
	  */
	public synchronized void addSubscription(String topic, JGroupsTopicSubscriber subscriber){
		// A null topic or subscriber is ignored without error.
		if(topic == null || subscriber == null)
			return;
			List<JGroupsTopicSubscriber> subscribers = subscribersMap.get(topic);
			if(subscribers == null){//if null, this is the first for this topic
				subscribers = new ArrayList<JGroupsTopicSubscriber>();
				subscribersMap.put(topic, subscribers);
			}
			// Duplicates are not checked. A subscriber added twice is notified twice, and one
			// removeSubscription call takes off only one copy.
			subscribers.add(subscriber);
	}	
	public void deliverPublishedMessage(String topic,JGroupsSubscriptionMessage message) { //Called by JGroupsInvoker; only the subscribers of this topic are notified.
		List<JGroupsTopicSubscriber> subscribers = getSubscriptions(topic);
		notifyTopicSubscribers(topic, message, subscribers);
	}
	/**
	 * Returns the live list, or null for a topic that was never subscribed.
	 */
	public List<JGroupsTopicSubscriber> getSubscriptions(String topic){
		return subscribersMap.get(topic);
	}
	private void notifyTopicSubscribers(String topic, JGroupsSubscriptionMessage subscriptionMessage, List<JGroupsTopicSubscriber> subscribers) {
		if(subscribers == null) return;
		// If one subscriber throws, the exception is printed and the remaining subscribers are
		// still notified.
		for (int i = 0; i < subscribers.size(); i++) {
			JGroupsTopicSubscriber subscriber = subscribers.get(i);
			try {
				subscriber.deliverMessage(topic, subscriptionMessage.getPayload());
			} catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	public synchronized void removeSubscription(String topic, JGroupsTopicSubscriber subscriber){
		if(topic == null || subscriber == null)
			return;
		List<JGroupsTopicSubscriber> subscribers = subscribersMap.get(topic);
		// A topic whose last subscriber is removed keeps its empty list in the map.
		if ((subscribers != null) && (subscribers.contains(subscriber))) {
			subscribers.remove(subscriber);
		}
	}
}
