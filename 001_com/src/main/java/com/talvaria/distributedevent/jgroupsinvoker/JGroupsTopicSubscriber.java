package com.talvaria.distributedevent.jgroupsinvoker;

/**When a published message shares its topic with one registered with JGroupsInvoker.subscribe(), this method will be called.
 * @param topic is the unique name of the domain.
 * @param message is the payload delivered.
 */
public interface JGroupsTopicSubscriber {
	/**
	 * Called for each subscription of the topic; any exception it throws is caught and printed by
	 * the handler.
	 */
	public void deliverMessage(String topic, Object message);
}
