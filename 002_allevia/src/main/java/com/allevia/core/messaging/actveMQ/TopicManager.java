/*
 * Caches Topic objects by name, each created on the first session passed in. Later calls return
 * the cached Topic whatever session they pass, and close empties the cache.
 */
package com.allevia.core.messaging.actveMQ;

import java.util.HashMap;

import javax.jms.Session;
import javax.jms.Topic;

public class TopicManager 
{
	    private HashMap<String,Topic> topicMap = new HashMap<String,Topic>();      
	    
	    public void close()
	    {
	         topicMap.clear();
	    }
	    
	    public Topic getTopic(Session session, String topicName) throws Exception 
	    {
	        Topic t = topicMap.get(topicName);
	        if (t == null)
	        {
	           t = session.createTopic(topicName);
	           topicMap.put(topicName, t);
	        }
	        return t;
	    }
}
