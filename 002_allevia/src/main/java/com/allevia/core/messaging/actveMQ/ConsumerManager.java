/*
 * Caches one JMS consumer per queue name and one per topic name. Each is created on first request
 * from the agent's shared session and destination caches, so repeated lookups return the same
 * consumer object.
 */
package com.allevia.core.messaging.actveMQ;

import java.util.HashMap;

import javax.jms.MessageConsumer;
import javax.jms.Session;

public class ConsumerManager
{
    private HashMap<String,MessageConsumer> queueConsumerMap = new HashMap<String,MessageConsumer>();
    private HashMap<String,MessageConsumer> topicConsumerMap = new HashMap<String,MessageConsumer>();
    
    public void close() throws Exception
    {
        for (MessageConsumer messageConsumer : queueConsumerMap.values())
        {
            messageConsumer.close();
        }
        queueConsumerMap.clear();
    }

	public MessageConsumer getQueueConsumer(JmsAgent jmsAgent, String queueName) throws Exception {
		
		MessageConsumer mc = queueConsumerMap.get(queueName);
        if (mc == null)
        {
            Session session = jmsAgent.getSession();
            mc = session.createConsumer(jmsAgent.getQueueManager().getQueue(session, queueName));
            queueConsumerMap.put(queueName, mc);
        }
        return mc;
	}

	/**
	 * ActiveMQImpl attaches its broadcast listener through this path, so a second call with the
	 * same topic name returns the consumer that already carries that listener.
	 */
	public MessageConsumer getTopicConsumer(JmsAgent jmsAgent, String topicName) throws Exception {
		  MessageConsumer mc = topicConsumerMap.get(topicName);
	        if (mc == null)
	        {
	            Session session = jmsAgent.getSession();
	            mc = session.createConsumer(jmsAgent.getTopicManager().getTopic(session, topicName));
	            topicConsumerMap.put(topicName, mc);
	        }
	        return mc;
	}

}
