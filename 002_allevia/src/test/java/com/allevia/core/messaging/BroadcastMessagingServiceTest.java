/*
 * Runs BroadcastMessagingService against two providers, an in-process ActiveMQ broker and a
 * JGroups loopback stack. For each it checks the connection, topic naming, one-way delivery to a
 * registered listener and a request answered through sendAndWait. A second test stops the broker
 * after setup and expects sendTo still to reach the listener. The service is a static singleton
 * built by buildService and fetched with getBroadCastMessagingService, so each case ends in
 * closeService, which resets its static fields through reflection before the next build.
 */
package com.allevia.core.messaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.allevia.core.messaging.actveMQ.ActiveMQConfigs;

import java.lang.reflect.Field;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.activemq.broker.BrokerRegistry;
import org.junit.jupiter.api.Test;

class BroadcastMessagingServiceTest {

    @Test
    void sendsAndAnswersOverActiveMQAndJGroups() throws Exception {
        ActiveMQConfigs amq = new ActiveMQConfigs();
        amq.getMessageConfigInfo().put(ActiveMQConfigs.PROVIDER_URL, "vm://bms?broker.persistent=false&broker.useJmx=false");
        roundTrip(BroadcastMessagingService.MESSAGE_TYPE_JMS_ACTIVEQ, amq);

        // Set before the JGroups channel is built; the stack configuration comes from a test
        // resource.
        System.setProperty("java.net.preferIPv4Stack", "true");
        JGroupMessageConfigs jg = new JGroupMessageConfigs();
        jg.getMessageConfigInfo().put(JGroupMessageConfigs.JGROUP_URL_STRING,
                getClass().getResource("/jgroups-loopback.xml").toString());
        roundTrip(BroadcastMessagingService.MESSAGE_TYPE_JGROUP, jg);
    }

    @Test
    void sendsAgainAfterTheBrokerRestarts() throws Exception {
        ActiveMQConfigs amq = new ActiveMQConfigs();
        amq.getMessageConfigInfo().put(ActiveMQConfigs.PROVIDER_URL, "vm://bmsre?broker.persistent=false&broker.useJmx=false");
        BroadcastMessagingService.buildService(BroadcastMessagingService.MESSAGE_TYPE_JMS_ACTIVEQ, amq, "8");
        try {
            BroadcastMessagingService service = BroadcastMessagingService.getBroadCastMessagingService();
            LinkedBlockingQueue<String> heard = new LinkedBlockingQueue<>();
            service.registerListener(new BroadCastMessageListener() {
                String id;
                public BroadCastMessage onRAMessage(BroadCastMessage m) { heard.add(m.getMessageId()); return null; }
                public String getTopicName() { return "T"; }
                public String getUniqId() { return id; }
                public void setUniqId(String uniqId) { id = uniqId; }
            });
            BrokerRegistry.getInstance().lookup("bmsre").stop();

            assertEquals(BroadcastMessagingService.STATUS_OK, service.sendTo(message("again")));
            assertEquals("again", heard.poll(5, TimeUnit.SECONDS));
        } finally {
            closeService();
        }
    }

    private void roundTrip(String type, IMessageConfigs config) throws Exception {
        BroadcastMessagingService.buildService(type, config, "7");
        try {
            BroadcastMessagingService service = BroadcastMessagingService.getBroadCastMessagingService();
            assertTrue(service.isConnected(), type);
            // The topic name is the fixed prefix followed by the third buildService argument, here
            // 7.
            assertEquals(BroadcastMessagingService.RWMESSAGE_TOPIC_NAME + "7", service.getTopicName(), type);
            LinkedBlockingQueue<String> heard = new LinkedBlockingQueue<>();
            // Records each incoming id and returns a response-type message, which the test expects
            // back from sendAndWait.
            BroadCastMessageListener listener = new BroadCastMessageListener() {
                String id;
                public BroadCastMessage onRAMessage(BroadCastMessage m) {
                    heard.add(m.getMessageId());
                    DummyMessage answer = new DummyMessage();
                    answer.setTopicName("T");
                    answer.setMessageType(BroadCastMessage.MESSAGE_TYPE_RESPONSE_TYPE);
                    return answer;
                }
                public String getTopicName() { return "T"; }
                public String getUniqId() { return id; }
                public void setUniqId(String uniqId) { id = uniqId; }
            };
            service.registerListener(listener);

            assertEquals(BroadcastMessagingService.STATUS_OK, service.sendTo(message("one")));
            // The listener may run on another thread, hence the blocking queue; poll returns null
            // after five seconds if nothing arrived, which fails the check.
            assertEquals("one", heard.poll(5, TimeUnit.SECONDS), type);

            BroadCastMessage answer = service.sendAndWait(message("two"), 5000, 0);
            assertNotNull(answer, type);
            assertTrue(answer.isReturnedMessage());
            assertEquals(BroadCastMessage.MESSAGE_TYPE_RESPONSE_TYPE, answer.getMessageType());
            // The test expects the reply to carry the request's id even though the listener set
            // none.
            assertEquals("two", answer.getMessageId());
        } finally {
            closeService();
        }
    }

    /**
     * Closes the provider and nulls both static fields so the next buildService starts from an
     * empty singleton.
     */
    private static void closeService() throws Exception {
        Field provider = BroadcastMessagingService.class.getDeclaredField("messageProvider");
        provider.setAccessible(true);
        ((IMessagingProvider) provider.get(null)).close();
        provider.set(null, null);
        Field service = BroadcastMessagingService.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(null, null);
    }

    private static DummyMessage message(String id) {
        DummyMessage m = new DummyMessage();
        m.setTopicName("T");
        m.setMessageId(id);
        m.setMessageType(7);
        return m;
    }
}
