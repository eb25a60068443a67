package com.allevia.plantops.eventdistribution.jms;

//event subscription interface definition
public interface JMSTopicSubscriber {
    /**
     * Called from the JMS listener's delivery thread. Exceptions thrown here are caught and
     * printed by the handler.
     */
    void deliverMessage(String topicName, Object payload);
}
