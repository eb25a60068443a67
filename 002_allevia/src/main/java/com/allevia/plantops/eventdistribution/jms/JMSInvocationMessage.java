/*
 * Serializable envelope that pairs a topic name with a subscription message, so both travel
 * together as one Java-serialized object.
 */
package com.allevia.plantops.eventdistribution.jms;

import java.io.Serializable;

public class JMSInvocationMessage implements Serializable {
    /**
     * Must be the same on sender and receiver, because instances are Java-serialized across JMS.
     */
    private static final long serialVersionUID = -7314561499493846615L;
    
    private String messageTopic;
    private JMSSubscriptionMessage message = null;

    public JMSInvocationMessage(String topicName, JMSSubscriptionMessage msg) {
        super();
        this.messageTopic = topicName;
        this.message = msg;

    }

    public String getTopicName() {
        return messageTopic;
    }

    public JMSSubscriptionMessage getJMSSubscriptionMessage() {
        return message;
    }
    
    public void setMessageTopic(String topic) {
        this.messageTopic = topic;
    }
}
