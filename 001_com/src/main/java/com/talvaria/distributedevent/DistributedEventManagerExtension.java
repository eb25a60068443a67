/*
 * Carries triggered events between processes over a JGroups topic. Each event is published as a
 * pair with its condition. The first listener registration for a distributed event subscribes this
 * process to the topic, once. Incoming pairs reach the local listeners unless this process
 * recorded their ids when it published them.
 */
package com.talvaria.distributedevent;

import com.talvaria.distributedevent.jgroupsinvoker.JGroupsInvoker;
import com.talvaria.distributedevent.jgroupsinvoker.JGroupsTopicSubscriber;

import java.util.HashMap;
import java.util.Map;

import javaEventing.EventManager;

public class DistributedEventManagerExtension implements EventManager.EventManagerExtension {
	public static final String distributedEventTopic = "javaEventingDistributedEvent";
	/**
	 * Shared by all instances, and set only after the subscription succeeds.
	 */
	private static boolean isListeningForDistributedEvents = false;
	/**Ids of events that were published from this process.
	 * An event found here is not delivered again to the local listeners when it comes back from the topic.
	 */
	private static Map<Integer, Object> locallyOriginatedDistributedEvents = new HashMap<Integer, Object>();
	public void afterTriggerEvent(Object methodFinisherSource, EventManager.Event event, Object condition) {
		try {
			// An event that is not a DistributedEvent fails this cast; the exception is only
			// printed.
			distributeEvent((DistributedEvent)event, condition);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	private static void distributeEvent(DistributedEvent distributedEvent, Object condition) throws Exception {
		JGroupsInvoker jgroupsInvoker = new JGroupsInvoker();
		// While messaging is not connected, nothing is sent and no id is recorded.
		if(JGroupsInvoker.isConnected()) {
			DistributedEventAndConditionPair pair = new DistributedEventAndConditionPair();
			pair.distributedEvent = distributedEvent;
			pair.condition = condition;
			// The id is recorded before publishing, so a copy delivered back to this process is
			// recognised in deliverMessage. It is removed there instead of reaching the local
			// listeners a second time.
			locallyOriginatedDistributedEvents.put(pair.id, null);//avoid Recursive distributedEvent
			jgroupsInvoker.publish(distributedEventTopic, pair);
		}
	}
	public void afterRegisterEventListener(EventManager.GenericEventListener genericEventListener, EventManager.Event event, EventManager.Condition condition,
			Map<String, Map<Integer, EventManager.EventSubscription>> eventSubscriptionLists) {
		if(event instanceof DistributedEvent && !isListeningForDistributedEvents) {
			try {
				startListeningForDistributedEvents(eventSubscriptionLists);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	private static void startListeningForDistributedEvents(final Map<String, Map<Integer, EventManager.EventSubscription>> eventSubscriptionLists) throws Exception {
		JGroupsTopicSubscriber topicSubscriber = new JGroupsTopicSubscriber(){
			public void deliverMessage(String topic, Object message) {
				DistributedEventAndConditionPair pair = (DistributedEventAndConditionPair) message;
				DistributedEvent distributedEvent = pair.distributedEvent;
				// Each recorded id is used up by its first returning copy.
				if(locallyOriginatedDistributedEvents.containsKey(pair.id)) {
					locallyOriginatedDistributedEvents.remove(pair.id);//avoid Recursive distributedEvent
				} else {
					// Subscriptions are looked up by the event's runtime class name, and the
					// source passed is null.
					EventManager.notifySubscribers(null,	distributedEvent, eventSubscriptionLists.get(distributedEvent.getClass().getName()), pair.condition);
				}
			}
		};
		new JGroupsInvoker().subscribe(topicSubscriber, distributedEventTopic);
		// This is reached only if subscribe returned, so a failed attempt is retried on the next
		// distributed registration.
		isListeningForDistributedEvents = true;
	}
}
