package com.allevia.plantops.common.eventdistribution;

import com.allevia.plantops.eventdistribution.jms.JMSInvoker;
import com.allevia.plantops.eventdistribution.jms.JMSTopicSubscriber;

import java.util.HashMap;
import java.util.Map;

import javaEventing.EventManager;

import javax.jms.Connection;

/**
 * Engine to provide distributed event support for java eventing mechanism.
 *
 */
public class ServerDistributedEventManagerExtension 
              implements EventManager.EventManagerExtension 
{
	private static boolean isListeningForDistributedEvents = false;	
	/**
	 * This map is static, so ids published by every extension instance in this JVM share one set,
	 * and an echo from the topic is matched whatever instance sent it.
	 */
	private static Map<Integer, Object> locallyOriginatedDistributedEvents
	                                                  = new HashMap<Integer, Object>();
   private Connection connection = null;
   private JMSInvoker invoker;

	
	public ServerDistributedEventManagerExtension(Connection conn) 
	{
	    connection = conn;		
	}
	
    public void afterTriggerEvent (Object source, EventManager.Event event, Object condition) 
    {		
		// Every event handed to the extension must be a ServerDistributedEvent, or this cast
		// throws.
		distributeEvent((ServerDistributedEvent)event, condition);
    }


    /**
     * Broadcasts the server event and its condition to subscribers.
     * 
     * @param serverEvent
     */
    private void distributeEvent(ServerDistributedEvent serverEvent, Object condition) 
    {
        if (invoker == null) { invoker = new JMSInvoker(connection); }
        // While the invoker is not connected the event is only triggered locally and is lost to
        // other servers; nothing is queued.
        if (invoker.isConnected()) {        	
            ServerDistributedEventAndConditionPair pair 
            	= new ServerDistributedEventAndConditionPair();
            pair.distributedEvent = serverEvent;
            pair.condition = condition;
            // The id is recorded before publishing, so the copy of this event that comes back from
            // the topic can be recognised and skipped.
            locallyOriginatedDistributedEvents.put(pair.id, null);            
            invoker.publish (IServerDistributedEventConstants.distributedEventTopic,  pair);
        }
    }
    
    public void afterRegisterEventListener (EventManager.GenericEventListener listener, EventManager.Event event,
    		EventManager.Condition condition, Map<String, Map<Integer, EventManager.EventSubscription>> subscribers ) 
    {
        // Only the first registration for a ServerDistributedEvent opens the subscription; later
        // ones rely on the shared map of subscribers.
        if( event instanceof ServerDistributedEvent && !isListeningForDistributedEvents) {
        	startListeningForDistributedEvents (subscribers);
        }    	
    }


	private void startListeningForDistributedEvents (final Map<String, Map<Integer, EventManager.EventSubscription>> eventSubscriptionLists) 
	{
		if (invoker == null) { invoker = new JMSInvoker(connection); }    	
		invoker.subscribe(new JMSTopicSubscriber () {
			public void deliverMessage(String topicName, Object message) 
			{
				ServerDistributedEventAndConditionPair pair = (ServerDistributedEventAndConditionPair)message;
				ServerDistributedEvent distributedEvent = pair.distributedEvent;
				// events published by this server were already triggered locally
				if (locallyOriginatedDistributedEvents.containsKey(pair.id)) {
					// Each id is removed once its echo arrives. An event published with no echo
					// leaves its id in the map for good.
					locallyOriginatedDistributedEvents.remove(Integer.valueOf(pair.id));
					return;
				}
						// Subscribers are looked up by the class name of the event, so only
						// listeners registered for that exact event class are notified.
						EventManager.notifySubscribers(
				           null, 
				           distributedEvent, 
				           (Map)eventSubscriptionLists.get (distributedEvent.getClass().getName()),
				           pair.condition); 
			}    			
		} , IServerDistributedEventConstants.distributedEventTopic);

		// The flag is set only after subscribe returns, so an exception there leaves it false and
		// the next registration tries again.
		isListeningForDistributedEvents = true;
	}
}
