/*
 * Serializable envelope sending an event and its condition between processes.
 */
package com.talvaria.distributedevent;

import java.io.Serializable;
import java.util.Random;

public class DistributedEventAndConditionPair implements Serializable {
	private static final long serialVersionUID = -1859439263282435211L;
	public int id;
	public DistributedEvent distributedEvent;
	public Object condition;
	public DistributedEventAndConditionPair(){
		// A random id lets the sender skip its own pair when it comes back.
		id = new Random().nextInt();
	}
}
