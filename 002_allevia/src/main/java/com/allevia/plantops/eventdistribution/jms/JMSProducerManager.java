package com.allevia.plantops.eventdistribution.jms;

import java.util.Collection;
import java.util.HashMap;

import javax.jms.DeliveryMode;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.Topic;

/**
 * Caches one producer per topic name. All producers use the agent's single session.
 */
public class JMSProducerManager {

    private HashMap<String, MessageProducer> queueProducerMap = new HashMap<String, MessageProducer>();
    private HashMap<String, MessageProducer> topicProducerMap = new HashMap<String, MessageProducer>();

    public JMSProducerManager() {
        super();
    }

    /**
     * Closes all queue producers and clears the queue producer map.
     */
    public void close() throws Exception {

        Collection<MessageProducer> list = queueProducerMap.values();
        if (list != null) {
            // shutdown all the created queue producers
            for (MessageProducer producer : list) {
                producer.close();
            }
            queueProducerMap.clear();
        }
    }
    
    /**
     * Returns the producer of the given topic, creating it on first use.
     * 
     * @param jmsAgent
     * @param topicName
     * @return
     * @throws Exception
     */
    public MessageProducer getTopicProducer(DistributedEventJmsAgent jmsAgent, String topicName) throws Exception {

        MessageProducer topicProducer = topicProducerMap.get(topicName);
        if (topicProducer == null) {
            // Create a session
            Session session = jmsAgent.getSession();

            // get the named topic if we can find it.
            Topic topic = jmsAgent.getTopicManager().getTopic(session, topicName);

            MessageProducer producer = session.createProducer(topic);
            // The mode set here is fixed at creation. sendMessageToTopicWithNoReply passes the
            // current flag on every send, so the flag's current value applies.
            if (jmsAgent.isPersistent()) {
                producer.setDeliveryMode(DeliveryMode.PERSISTENT);
            } else {
                producer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
            }

            topicProducer = producer;
            topicProducerMap.put(topicName, topicProducer);
        }

        return topicProducer;
    }

}
