/*
 * Wraps one JMS connection and lazily opens a single shared session on it. Helper managers create
 * and cache topic consumers and producers per topic name, calling back into this agent for the
 * session and topic lookup. Each send uses the cached producer but sets the delivery mode, default
 * priority and time to live itself. close tears everything down in this order: consumers,
 * producers, session, then connection.
 */
package com.allevia.plantops.eventdistribution.jms;

import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;

public class DistributedEventJmsAgent {

    private Connection connection = null;
    private JMSConsumerManager consumerManager = null;
    private JMSProducerManager producerManager = null;
    private JMSTopicManager topicManager = null;
    private Session session = null;
    /**
     * Read by getSession only when the session is first created; changing it afterwards does not
     * affect an existing session.
     */
    protected int acknowledgeMode = Session.AUTO_ACKNOWLEDGE;
    private String agentName;
    private int providerType;
    /**
     * Sets the delivery mode when a producer is first created and again on each send, so later
     * changes still reach sends made through cached producers.
     */
    protected boolean persistent = false;
    protected boolean transacted = false;
    /**
     * Passed as the time to live on each send; zero, the default, means messages do not expire
     * under JMS rules.
     */
    private long timeToLive = 0;

    public DistributedEventJmsAgent(String name, Connection connection) {
        super();
        this.agentName = name;
        this.connection = connection;
        consumerManager = new JMSConsumerManager();
        producerManager = new JMSProducerManager();
        topicManager = new JMSTopicManager();
    }

    public int getAcknowledgeMode() {
        return acknowledgeMode;
    }

    public String getAgentName() {
        return agentName;
    }

    public int getProviderType() {
        return providerType;
    }

    protected JMSTopicManager getTopicManager() {
        return topicManager;
    }

    public MessageConsumer getTopicConsumer(String topicName) throws Exception {
        return consumerManager.getTopicConsumer(this, topicName);
    }

    public MessageProducer getTopicProducer(String topicName) throws Exception {
        return producerManager.getTopicProducer(this, topicName);
    }

    public Session getSession() throws Exception {
        // Created once, on first use, with the current transacted and acknowledge settings; later
        // calls return the same session, which all consumers and producers of this agent share.
        if (session == null) {
            session = connection.createSession(transacted, acknowledgeMode);
        }

        return session;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public boolean isTransacted() {
        return transacted;
    }

    /**
     * Builds a map message with a single key-to-value entry on the shared session.
     */
    public MapMessage createMapMessage(String key, String value) throws Exception {
        MapMessage message = getSession().createMapMessage();
        message.setObject(key, value);
        return message;
    }

    public void sendMessageToTopicWithNoReply(String topicName, Message message) throws Exception {
        // the delivery mode follows the persistent flag, default priority (4)
        getTopicProducer(topicName).send(message,
                        persistent ? DeliveryMode.PERSISTENT : DeliveryMode.NON_PERSISTENT, Message.DEFAULT_PRIORITY,
                        getTimeToLive());
    }

    public void setAcknowledgeMode(int acknowledgeMode) {
        this.acknowledgeMode = acknowledgeMode;
    }

    public void setProviderType(int providerType) {
        this.providerType = providerType;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public void setTransacted(boolean transacted) {
        this.transacted = transacted;
    }

    public synchronized long getTimeToLive() {
        return timeToLive;
    }

    public synchronized void setTimeToLive(long timeToLive) {
        this.timeToLive = timeToLive;
    }

    public void close() {
        try {
            // Each manager is set to null after closing so a repeated close skips it.
            if (consumerManager != null) {
                consumerManager.close();
                consumerManager = null;
            }

            if (producerManager != null) {
                producerManager.close();
                producerManager = null;
            }

            if (session != null) {
                session.close();
                session = null;
            }

            if (connection != null) {
                connection.close();
                connection = null;
            }
        } catch (Exception e) {
            // A single try covers all four steps, so an exception from an earlier close skips the
            // later ones and is only printed.
            System.out.println("close():" + e.getMessage());
        }
    }

}
