package com.allevia.plantops.common.eventdistribution;

import java.io.Serializable;
import java.util.Random;

/**
 * A pair of serverDistributedEvent and condition that will be broadcasted via javaEventing 
 * distributed event manager. 
 */
public class ServerDistributedEventAndConditionPair implements Serializable
{
	final private static long serialVersionUID = -1859439263282435211L;
    
	// used to tell whether an event was sent by this or another server.
	public int id = (new Random()).nextInt();
    /**
     * Both fields must be serializable, because the whole pair is published as one message.
     */
    public ServerDistributedEvent distributedEvent;
    public Object condition;
}
