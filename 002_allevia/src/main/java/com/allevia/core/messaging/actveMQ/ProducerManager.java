/*
 * Caches one JMS producer per queue name and one per topic name. Each is created on first request
 * on the agent's shared session, with the agent's current persistence as its default delivery
 * mode, so JmsAgent's send methods reuse one producer per destination.
 */
package com.allevia.core.messaging.actveMQ;

import java.util.HashMap;

import javax.jms.DeliveryMode;
import javax.jms.MessageProducer;
import javax.jms.Session;

public class ProducerManager
{
	 private HashMap<String,MessageProducer> queueProducerMap = new HashMap<String,MessageProducer>();    
	 private HashMap<String,MessageProducer> topicProducerMap = new HashMap<String,MessageProducer>();

	 public void close() throws Exception
	 {
	      for (MessageProducer messageProducer : queueProducerMap.values())
	      {
	           messageProducer.close();                
	      }
	      queueProducerMap.clear();
	 }

	 public MessageProducer getQueueProducer(JmsAgent jmsAgent, String queueName) throws Exception 
	 {
		 MessageProducer mp = queueProducerMap.get(queueName);
	     if (mp == null)
	     {
	    	 Session session = jmsAgent.getSession();
	    	 mp=session.createProducer(jmsAgent.getQueueManager().getQueue(session, queueName));
	    	 // The default mode is fixed when the producer is created. A later setPersistent
	    	 // reaches it only through the explicit mode that JmsAgent passes to each send.
	    	 if (jmsAgent.isPersistent())
	    	 {
	    		 mp.setDeliveryMode(DeliveryMode.PERSISTENT);
	    	 }
	    	 else
	    	 {
	    		 mp.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
	    	 }
	    	 queueProducerMap.put(queueName, mp);
	     }
	     return mp;
	 }
	
	 public MessageProducer getTopicProducer(JmsAgent jmsAgent, String topicName) throws Exception 
	 {
		 MessageProducer topicProducer = topicProducerMap.get(topicName);
		 if (topicProducer == null)
		 {
			 Session session = jmsAgent.getSession();
			 // The topic is resolved through TopicManager, so each name maps to one Topic object
			 // that is shared with consumers.
			 topicProducer =  session.createProducer(jmsAgent.getTopicManager().getTopic(session, topicName));
			 if (jmsAgent.isPersistent())
			 {
				 topicProducer.setDeliveryMode(DeliveryMode.PERSISTENT);
			 }
			 else
			 {
				 topicProducer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
			 }
			 topicProducerMap.put(topicName, topicProducer);
		 }
		 return topicProducer;
	 }
}
