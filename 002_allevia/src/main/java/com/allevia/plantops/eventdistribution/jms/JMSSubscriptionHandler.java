package com.allevia.plantops.eventdistribution.jms;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * JVM-wide singleton, created eagerly in the static block. It maps topic names to local
 * subscribers.
 */
public class JMSSubscriptionHandler {
	private static JMSSubscriptionHandler instance = null;
	static {
		instance = new JMSSubscriptionHandler();
	}
	/**
	 * Each topic's list keeps registration order. A subscriber added twice is notified twice.
	 */
	private Hashtable<String, List<JMSTopicSubscriber>> subscribersMap = null;

	public static JMSSubscriptionHandler getInstance() {
		return instance;
	}

	private JMSSubscriptionHandler() {
		subscribersMap = new Hashtable<String, List<JMSTopicSubscriber>>();
	}

	/**
	 * This method is invoked by JMS message receivers; the message is routed to
	 * all subscribers in this JVM.
	 * 
	 * @param topicName
	 *            The string specifying the topic.
	 * @param message
	 *            the received subscription message
	 */
	public void deliverPublishedMessage(String topicName,
			JMSSubscriptionMessage message) {
		// notice clone of the message is not needed since it is being routed in
		// same VM
		this.notifyTopicSubscribers(topicName, message,getSubscriptions(topicName));
	}

	/**
	 * Delivers the message payload to all the local subscribers.
	 * <p>
	 * 
	 * @param topicName
	 *            The string specifying the topic.
	 * @param message
	 *            the message whose payload is delivered.
	 * @param list
	 *            the subscribers of the message payload.
	 */
	private void notifyTopicSubscribers(String topicName,
			final JMSSubscriptionMessage message,
			List<JMSTopicSubscriber> list) {
		// With no subscribers for the topic, the message is dropped.
		if (list == null) {
			return;
		}
		// Deliver the message to each bean in the subscription list.
		for (int i = 0; i < list.size(); i++) {
			JMSTopicSubscriber subscriber = list.get(i);
			// A failing subscriber is printed and does not stop delivery to the others.
			try {
				subscriber.deliverMessage(topicName, message.getPayload());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public List<JMSTopicSubscriber> getSubscriptions(String topicName) {

		return subscribersMap.get(topicName);

	}

	public void addSubscription(String topicName, JMSTopicSubscriber subscriber) {
		// A null topic or subscriber is ignored without notice.
		if ((topicName != null) && (subscriber != null)) {
			List<JMSTopicSubscriber> subMap = subscribersMap.get(topicName);
			if (subMap == null) {
				subMap = new ArrayList<JMSTopicSubscriber>();
				subscribersMap.put(topicName, subMap);
			}
			subMap.add(subscriber);
		}
	}
}
