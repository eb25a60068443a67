/*
 * Caches Queue objects by name, each created on the first session passed in; close only empties
 * the cache.
 */
package com.allevia.core.messaging.actveMQ;

import java.util.HashMap;

import javax.jms.Queue;
import javax.jms.Session;

public class QueueManager
{
   private HashMap<String,Queue> queueMap = new HashMap<String,Queue>();
   
   public void close()
   {
      queueMap.clear();
   }
   
   protected Queue getQueue(Session session, String queueName) throws Exception 
   {
     Queue queue = queueMap.get(queueName);
     if (queue == null)
     {
        queue = session.createQueue(queueName);
        queueMap.put(queueName, queue);
     }
     return queue;
  }
}
