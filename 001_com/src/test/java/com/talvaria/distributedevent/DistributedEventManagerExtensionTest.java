package com.talvaria.distributedevent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Field;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import com.allevia.core.messaging.BroadCastMessage;
import com.allevia.core.messaging.BroadCastMessageListener;
import com.allevia.core.messaging.BroadcastMessagingService;
import com.allevia.core.messaging.IMessagingProvider;
import com.allevia.core.messaging.actveMQ.ActiveMQConfigs;
import com.talvaria.distributedevent.jgroupsinvoker.JGroupsInvocationMessage;
import com.talvaria.distributedevent.jgroupsinvoker.JGroupsSubscriptionHandler;
import com.talvaria.distributedevent.jgroupsinvoker.JGroupsSubscriptionMessage;

import javaEventing.EventManager;

/**
 * Distributed events over the broadcast messaging service (an in-JVM ActiveMQ broker): an event
 * triggered here is published to the other processes and not delivered here a second time; an
 * event another process publishes reaches the listeners registered here.
 */
public class DistributedEventManagerExtensionTest {

	@Test
	public void eventsArePublishedAndReceived() throws Exception {
		ActiveMQConfigs amq = new ActiveMQConfigs();
		amq.getMessageConfigInfo().put(ActiveMQConfigs.PROVIDER_URL, "vm://devents?broker.persistent=false&broker.useJmx=false");
		// Builds the singleton service that the next line fetches.
		BroadcastMessagingService.buildService(BroadcastMessagingService.MESSAGE_TYPE_JMS_ACTIVEQ, amq, "1");
		BroadcastMessagingService service = BroadcastMessagingService.getBroadCastMessagingService();
		try {
		// What another process's agent sees on the topic.
		LinkedBlockingQueue<Object> published = new LinkedBlockingQueue<>();
		// Stands in for a remote agent: it reads parameter 1 of the invocation, the subscription
		// message, and queues its payload.
		service.registerListener(new BroadCastMessageListener() {
			// The service assigns the id through setUniqId.
			String id;
			public BroadCastMessage onRAMessage(BroadCastMessage m) {
				published.add(((JGroupsSubscriptionMessage) ((JGroupsInvocationMessage) m).getParameters()[1]).getPayload());
				return null;
			}
			public String getTopicName() { return BroadcastMessagingService.TOPIC_DISTRIBUTEEVENT; }
			public String getUniqId() { return id; }
			public void setUniqId(String uniqId) { id = uniqId; }
		});

		DistributedEventManagerExtension extension = new DistributedEventManagerExtension();
		// EventManager is static, so the extension is global until the finally block resets it.
		EventManager.setEventManagerExtension(extension);
		LinkedBlockingQueue<Object> delivered = new LinkedBlockingQueue<>();
		// Listens for DistributedEventObject events; the empty object only names the type.
		EventManager.registerEventListener((source, event) -> delivered.add(event.getPayload()), new DistributedEventObject());

		// Triggering through the extension directly sends the event to the topic without a local
		// trigger first.
		extension.afterTriggerEvent(null, new DistributedEventObject("from here"), null);
		// Waits up to 10 seconds for the event to show up on the topic.
		DistributedEventAndConditionPair pair = (DistributedEventAndConditionPair) published.poll(10, TimeUnit.SECONDS);
		assertEquals("from here", pair.distributedEvent.getPayload());

		DistributedEventAndConditionPair remote = new DistributedEventAndConditionPair();
		remote.distributedEvent = new DistributedEventObject("from there");
		JGroupsInvocationMessage message = new JGroupsInvocationMessage(JGroupsSubscriptionHandler.METHOD_deliverPublishedMessage,
				new Object[] { DistributedEventManagerExtension.distributedEventTopic, new JGroupsSubscriptionMessage(remote) });
		message.setTopicName(BroadcastMessagingService.TOPIC_DISTRIBUTEEVENT);
		service.sendTo(message);
		assertEquals("from there", delivered.poll(10, TimeUnit.SECONDS));
		// The event published from here came back over the topic but was not delivered again.
		assertNull(delivered.poll(200, TimeUnit.MILLISECONDS));
		} finally {
			EventManager.setEventManagerExtension(null);
			// Leave no messaging service behind for the other tests of this JVM.
			Field provider = BroadcastMessagingService.class.getDeclaredField("messageProvider");
			provider.setAccessible(true);
			((IMessagingProvider) provider.get(null)).close();
			provider.set(null, null);
			Field instance = BroadcastMessagingService.class.getDeclaredField("service");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}
}
