package com.talvaria.jms;

/**
 * The JMSMessageListener interface is the functional interface classes
 * implement to receive message events from {@link JmsMessaging}.  A class implementing
 * JMSMessageListener must be registered before events will be posted.
 */
public interface JmsMessageListener {
    /**
     * Called on the JMS delivery thread. An exception thrown here is logged, and the other
     * listeners are still notified.
     */
    public void messageEvent(JmsMessageEvent messageEvent);
}
