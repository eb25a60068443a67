package com.allevia.plantops.eventdistribution.jms;

import java.util.HashMap;

import javax.jms.Session;
import javax.jms.Topic;

//create and store references to topic objects
public class JMSTopicManager {

	private HashMap<String, Topic> topicMap = new HashMap<String, Topic>();

	public JMSTopicManager() {
		super();
	}

	public void close() {
		topicMap.clear();
	}

	public Topic getTopic(Session session, String topicName) throws Exception {
		// Topics are cached by name. Only the first call creates one from the given session, and
		// later calls ignore the session argument.
		Topic topic = topicMap.get(topicName);
		if (topic == null) {
			// Not found, use the topic name to get the topic
			topic = session.createTopic(topicName);
			topicMap.put(topicName, topic);
		}

		return topic;
	}

}
