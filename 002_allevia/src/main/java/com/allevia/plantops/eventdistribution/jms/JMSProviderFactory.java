package com.allevia.plantops.eventdistribution.jms;

import com.allevia.core.messaging.actveMQ.JmsAgent;

import javax.jms.Connection;

public class JMSProviderFactory {
    /**
     * Return an instance of the appropriate JMS provider per providerType
     * 
     * @param providerType
     *            a constant specifying the target JMS provider; only 1 (ActiveMQ) is supported.
     */

    public static IServerDistributedEventMessagingProvider buildMessageProvider(int providerType, Connection connection) {
        // Returns null for any providerType other than ActiveMQ, or when construction throws. The
        // exception is only printed, so callers must check for null.
        JMSActiveMQImpl jmsProvider = null;

        switch (providerType) {
        case JmsAgent.PROVIDER_TYPE_ACTIVEMQ:
            try {
                jmsProvider = new JMSActiveMQImpl(connection);
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;

        default:
            break;
        }

        return jmsProvider;

    }
}
