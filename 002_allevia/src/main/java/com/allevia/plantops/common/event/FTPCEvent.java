/*
 * Base event for the package that keeps its source in its own field and can carry a JMS message ID
 * and sent time. Equality and hashing switch between the JMS pair, when both parts are set, and
 * the source object otherwise.
 */
package com.allevia.plantops.common.event;

import java.io.Serializable;
import java.util.EventObject;

public abstract class FTPCEvent extends EventObject implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Source object of the event */
	private Object source = null;
	
	private String JMSMessageID = null;
	private long JMSSentTime = 0L; 
	
	/**
	 * Constructor for FTPCEvent
	 * @param source
	 */
	public FTPCEvent(Object source) {
		super(source);

		// EventObject's own source field is transient, so this copy is what survives serialization
		// and what getSource returns.
		this.source	= source;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof FTPCEvent) {			
			FTPCEvent otherEvent = (FTPCEvent) obj;
			// JMS identity counts only with a non-null ID and a sent time above 0; if just one
			// side has it, neither branch matches and Object identity decides.
			if (JMSMessageID != null && JMSSentTime > 0 && otherEvent.JMSMessageID != null && otherEvent.JMSSentTime > 0) {
				if (JMSMessageID.equals(otherEvent.JMSMessageID) && JMSSentTime == otherEvent.JMSSentTime)
					return true;
			} else if ((JMSMessageID == null || JMSSentTime <= 0) && (otherEvent.JMSMessageID == null || otherEvent.JMSSentTime <= 0)
					&& source != null && otherEvent.source != null && source.equals(otherEvent.source)) {
				return true;
			}
		}
		return super.equals(obj);
	}
	
	
	@Override
	public int hashCode() {
		
		int seed = 1; 
		
		// Must follow the same rule as equals: JMS fields when set, otherwise the source
		// hash.
		if (JMSMessageID != null && JMSSentTime > 0) {
			final int prime = 31;
			seed = prime * seed + (JMSMessageID == null ? 0 : JMSMessageID.hashCode());
			// Folds the 64-bit time into an int by XORing its high and low halves, as
			// Long.hashCode does.
			return prime * seed + (int) (JMSSentTime ^ (JMSSentTime >>> 32));			
		}
		else {
			final int prime = 31;
			seed = prime * seed + (source == null ? 0 : source.hashCode());
			return seed;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see java.util.EventObject#getSource()
	 */
	@Override
	public Object getSource() {
		return source;
	}
	
	public String getJMSMessageID() {
		return JMSMessageID;
	}

	public void setJMSMessageID(String jMSMessageID) {
		JMSMessageID = jMSMessageID;
	}

	public long getJMSSentTime() {
		return JMSSentTime;
	}

	public void setJMSSentTime(long jMSSentTime) {
		JMSSentTime = jMSSentTime;
	}
	

	@Override
	public String toString() {
		return ("JMSMessageID=" + JMSMessageID + ", JMSSentTime=" + JMSSentTime);
	}
}
