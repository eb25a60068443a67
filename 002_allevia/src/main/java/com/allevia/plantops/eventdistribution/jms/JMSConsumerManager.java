package com.allevia.plantops.eventdistribution.jms;

import java.util.Collection;
import java.util.HashMap;

import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.Topic;

/**
 * Caches one consumer per topic name. All consumers use the agent's single session.
 */
public class JMSConsumerManager {

    private HashMap<String, MessageConsumer> queueConsumerMap = new HashMap<String, MessageConsumer>();
    private HashMap<String, MessageConsumer> topicConsumerMap = new HashMap<String, MessageConsumer>();

    public JMSConsumerManager() {
        super();
    }

    /**
     * Closes all queue consumers and clears the queue consumer map.
     */
    public void close() throws Exception {

        Collection<MessageConsumer> list = queueConsumerMap.values();
        if (list != null) {
            // shutdown all the created queue consumers
            for (MessageConsumer consumer : list) {
                consumer.close();
            }
            queueConsumerMap.clear();
        }
    }

    /**
     * Looks up and creates a consumer for the given topic.
     * <p>
     * 
     * @param jmsAgent
     *            the agent providing the session and topics.
     * @param topicName
     *            the name of topic being looked up.
     * @return instance of MessageConsumer for the topic.
     * @exception Exception
     *                exception.
     */
    public MessageConsumer getTopicConsumer(DistributedEventJmsAgent jmsAgent, String topicName) throws Exception {
        // Repeated calls for a topic return the same consumer. A message listener set on it
        // therefore replaces the earlier one.
        MessageConsumer consumer = null;

        consumer = topicConsumerMap.get(topicName);
        if (consumer == null) {
            // Create a session
            Session session = jmsAgent.getSession();

            // get the named topic if we can find it.
            Topic topic = jmsAgent.getTopicManager().getTopic(session, topicName);

            consumer = session.createConsumer(topic);
            topicConsumerMap.put(topicName, consumer);
        }

        return consumer;
    }
}
