package com.allevia.plantops.common.eventdistribution;

import com.allevia.plantops.common.event.FTPCEvent;
import com.allevia.plantops.common.event.KeyedObjectChangedEvent;
import com.allevia.plantops.common.event.ServerEvent;
import com.allevia.plantops.common.event.ServerEventListener;

import java.lang.reflect.Array;
import java.util.EventListener;
import java.util.HashMap;

import javaEventing.EventManager;

import javax.jms.Connection;
import javax.swing.event.EventListenerList;

/**
 * The purpose of having this event manager is to extend server event support using 
 * java eventing distributed event support.
 * This class uses java eventing's class EventManager as engine to manage server 
 * events. Server events are distributed across servers through a
 * ServerDistributedEventManagerExtension.
 *
 * @see ServerDistributedEventManagerExtension
 * @see ServerDistributedEvent
 * @see javaEventing.EventManager.Condition
 */
public class ServerDistributedEventManager
{
    private HashMap<Class, EventListenerList> allListeners = new HashMap<Class, EventListenerList>();
    
    private boolean isRegisteredJED = false;	// JED: java eventing distribution
    
    private static ServerDistributedEventManager instance=null;

    public static ServerDistributedEventManager getInstance() {
    	  // The lazy check has no lock, so two threads calling this first at the same moment can
    	  // each build an instance.
    	  if (instance == null) instance = new ServerDistributedEventManager();
    	  return instance;
    }

    private ServerDistributedEventManager()
    {
    }

    public void addServerEventListener(ServerEventListener listener)
    {
        addEventListener(listener);
    }
    
    /**
     * Register JMS topic for java eventing based distribution.
     */
    public synchronized void registerJavaEventingDistribution(Connection jmsConnection) 
    {
    	// Registering a second time would replace the extension and add a second listener, so each
    	// event would be delivered twice.
    	if (!isRegisteredJED) {
    		EventManager.setEventManagerExtension(new ServerDistributedEventManagerExtension(jmsConnection));    		
    		EventManager.registerEventListener(new EventManager.GenericEventListener() {
	            public void eventTriggered (Object source, EventManager.Event event) 
	            {
	        		processDistributedEvent(event);        		
	            }
	        }, 
	        new ServerDistributedEventObject());
	        isRegisteredJED = true;
    	}
    }
    
    private void processDistributedEvent(EventManager.Event event) {
		// The payload must be an FTPCEvent, or the cast throws; payloads that are not a
		// ServerEvent are dropped without notice.
		FTPCEvent payload = (FTPCEvent)event.getPayload();

		if (payload instanceof ServerEvent) {
			// Listeners are looked up by the payload's exact class, so a listener registered for a
			// superclass is not found, apart from the KeyedObjectChangedEvent fallback below.
			ServerEventListener[] listeners = (ServerEventListener[]) getEventListeners(payload.getClass());
			
			// The fallback applies only when no listener is registered for the exact subclass;
			// when one is, KeyedObjectChangedEvent listeners are not called.
			if ((listeners == null || listeners.length == 0) && payload instanceof KeyedObjectChangedEvent) {
				// try with base class
				listeners = (ServerEventListener[]) getEventListeners(KeyedObjectChangedEvent.class);
			}
			
			if (listeners != null && listeners.length > 0) {
				for (int i = 0; i < listeners.length; i++) {
					listeners[i].onServerEvent(payload);
				}
			}
		}		
    }
    
    /**
     * Add an event listener to allListeners and add a new EventlistenerList
     * to allListeners if necessary. 
     * This method is used to add an event listener to an existing EventListenerList or to 
     * a new EventListenerList, which will be added to allListeners.
     * 
     * @see allListeners
     * 
     * @param listener
     */
    protected void addEventListener(ServerEventListener listener)
    {
        // allListeners is set when the object is built and never cleared, so this check always
        // passes.
        if(allListeners != null) {
            // Listeners are grouped by the event class they report, and one EventListenerList is
            // created for each class the first time a listener asks for it.
            EventListenerList listeners = allListeners.get(listener.getEventClass());
            if(listeners == null) {
                listeners = new EventListenerList();
                listeners.add(ServerEventListener.class, listener);
                allListeners.put(listener.getEventClass(), listeners);
            } else {
                listeners.add(ServerEventListener.class, listener);
            }
        }
    }
    
    /**
     * Get the array of event listeners of an event class.
     * 
     * @param eventClass
     * @return the array of event listeners of an event class.
     */
    protected EventListener[] getEventListeners(Class eventClass){
        EventListener listeners[] = null;
        if(allListeners != null) {
            EventListenerList listList = allListeners.get(eventClass);
            if(listList != null) {
                listeners = listList.getListeners(ServerEventListener.class);
            }
        }
        // The result is never null; a class with no listeners gives an empty array, so callers can
        // loop over it without checking.
        if (listeners == null) {
            listeners = (ServerEventListener[])java.lang.reflect.Array.newInstance(ServerEventListener.class, 0);
        }
        return listeners;       
    }
    
    /**
     * Remove an event listener.
     * @param listener
     */
    public void removeServerEventListener(ServerEventListener listener)
    {
        removeEventListener(listener);
    }

    protected synchronized void removeEventListener(ServerEventListener listener)
    {
        if(allListeners != null) {
            // A listener whose class has no list, or that is not in its list, is ignored without
            // error.
            EventListenerList listeners = allListeners.get(listener.getEventClass());
            if(listeners != null) {
                listeners.remove(ServerEventListener.class, listener);
            }
        }
    }
}
