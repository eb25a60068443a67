/*
 * Publishes objects to topics through a provider built once in the constructor, and registers
 * local subscribers with the shared JMSSubscriptionHandler, which receives whatever the provider's
 * listener delivers.
 */
package com.allevia.plantops.eventdistribution.jms;

import com.allevia.core.messaging.actveMQ.JmsAgent;

import javax.jms.Connection;

public class JMSInvoker {

    private IServerDistributedEventMessagingProvider messageProvider = null;
    private JMSSubscriptionHandler jmsSubscriptionHandler = JMSSubscriptionHandler.getInstance();

    public JMSInvoker(Connection connection) {
        super();
        createMessageProvider(JmsAgent.PROVIDER_TYPE_ACTIVEMQ,connection);
    }

    public void createMessageProvider(int providerType,Connection connection) {

        // The factory returns null for any type other than PROVIDER_TYPE_ACTIVEMQ, or when
        // construction throws; publish then does nothing and isConnected reports false.
        messageProvider = JMSProviderFactory.buildMessageProvider(providerType, connection);
    }

    /**
     * Publishes an initialized message object to a specified topic
     * 
     * @param topicName
     *            name of the topic
     * @param msg
     *            message to publish
     */
    public void publish(String topicName, Object msg) {
        try {
            // With no connected provider the message is dropped without notice; exceptions from
            // sending are printed, not thrown.
            if (messageProvider != null && messageProvider.isConnected()) {
                JMSInvocationMessage invocationMessage = new JMSInvocationMessage(topicName, new JMSSubscriptionMessage(msg));
                messageProvider.sendTo(topicName, invocationMessage);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isConnected() {
        if (messageProvider != null && messageProvider.isConnected()) {
            return messageProvider.isConnected();
        } else {
            return false;
        }

    }

    /**
     * Subscribe to a topic
     * 
     */
    public void subscribe(JMSTopicSubscriber client, String topic) {
        // A null topic or client is ignored; adding the same client twice means it is notified
        // twice.
        jmsSubscriptionHandler.addSubscription(topic, client);
    }


}
