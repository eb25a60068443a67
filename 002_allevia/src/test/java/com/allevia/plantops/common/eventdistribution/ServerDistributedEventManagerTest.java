package com.allevia.plantops.common.eventdistribution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.plantops.common.event.FTPCEvent;
import com.allevia.plantops.common.event.KeyedObjectChangedEvent;
import com.allevia.plantops.common.event.ObjectSavedEvent;
import com.allevia.plantops.common.event.ServerEventListener;
import com.allevia.plantops.eventdistribution.jms.JMSInvoker;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.jms.Connection;
import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.jupiter.api.Test;

/** Server events published by another server on the JMS topic reach this server's listeners. */
class ServerDistributedEventManagerTest {

    @Test
    void deliversEventsFromAnotherServerOverJms() throws Exception {
        // Both connections use one in-JVM broker and stand for two servers sharing it.
        ActiveMQConnectionFactory factory =
                new ActiveMQConnectionFactory("vm://sdem?broker.persistent=false&broker.useJmx=false");
        Connection local = factory.createConnection();
        Connection other = factory.createConnection();
        local.start();
        other.start();
        try {
            LinkedBlockingQueue<FTPCEvent> heard = new LinkedBlockingQueue<>();
            // The other connection plays the remote server that publishes.
            JMSInvoker otherServer = new JMSInvoker(other);
            ServerDistributedEventManager manager = ServerDistributedEventManager.getInstance();
            // The manager is a singleton; registering the local connection lets it receive the
            // topic.
            manager.registerJavaEventingDistribution(local);
            manager.addServerEventListener(listener(KeyedObjectChangedEvent.class, heard));

            // an ObjectSavedEvent has no listener of its own, so the KeyedObjectChangedEvent one hears it
            publish(otherServer, new ObjectSavedEvent((short) 5, 42L, "LOT-1", "Lot"));
            // poll gives null after 10 seconds, which fails here on the cast or the key check.
            KeyedObjectChangedEvent event = (KeyedObjectChangedEvent) heard.poll(10, TimeUnit.SECONDS);
            // 42 is the object key passed to the event's constructor.
            assertEquals(42L, event.getObjectKey());

            LinkedBlockingQueue<FTPCEvent> saved = new LinkedBlockingQueue<>();
            manager.addServerEventListener(listener(ObjectSavedEvent.class, saved));
            publish(otherServer, new ObjectSavedEvent((short) 5, 43L, "LOT-2", "Lot"));
            // each consumer on the broker hands the message on, so late copies of the first event may come too
            ObjectSavedEvent second;
            // Skips copies of the first event until the key-43 one arrives; a null from poll ends
            // the loop with an exception.
            do {
                second = (ObjectSavedEvent) saved.poll(10, TimeUnit.SECONDS);
            } while (second.getObjectKey() != 43L);
            // Gives late deliveries time to arrive before heard is checked.
            Thread.sleep(500);
            // Once an ObjectSavedEvent listener exists, the key-43 event must not reach the
            // KeyedObjectChangedEvent listener; only copies of the first event may be there.
            assertTrue(heard.stream().allMatch(e -> ((KeyedObjectChangedEvent) e).getObjectKey() == 42L));
        } finally {
            local.close();
            other.close();
        }
    }

    private static void publish(JMSInvoker other, FTPCEvent event) {
        ServerDistributedEventAndConditionPair pair = new ServerDistributedEventAndConditionPair();
        pair.distributedEvent = new ServerDistributedEventObject(event);
        // Published the way another server would, as an event and condition pair on the
        // distributed event topic.
        other.publish(IServerDistributedEventConstants.distributedEventTopic, pair);
    }

    private static ServerEventListener listener(Class eventClass, LinkedBlockingQueue<FTPCEvent> heard) {
        return new ServerEventListener() {
            public void onServerEvent(FTPCEvent event) {
                heard.add(event);
            }

            public Class getEventClass() {
                return eventClass;
            }
        };
    }
}
