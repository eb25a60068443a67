/*
 * Server event reporting a state change of a keyed object, carrying the object, its new state
 * record, an instance record and a type code. The keyed object is also the event source. Equality
 * compares only the keys of the three records, treating a missing record as key 0, while the hash
 * also starts from the inherited FTPCEvent hash and the type code.
 */
package com.allevia.plantops.common.event;

import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DSTAInstance;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ServerStateChangeEvent extends ServerEvent {

	private static final long serialVersionUID = 1L;
	private DObjectState	 dObjectState;
	private DKeyed dKeyed;
	private short objectType;
	private DSTAInstance dStaInstance;

	/** Constructor
	 * @param objectType
	 * @param dObjectState
	 * @param dKeyed
	 * @param dStaInstance
	 */
	public ServerStateChangeEvent(short objectType, DObjectState dObjectState, DKeyed dKeyed, DSTAInstance dStaInstance) {
		// Passing dKeyed as source means the inherited hash uses dKeyed.hashCode when no JMS
		// fields are set.
		super(dKeyed);
		this.dKeyed = dKeyed;
		this.dObjectState	= dObjectState;
		this.dStaInstance   = dStaInstance;
		this.objectType = objectType;
	}

	/**
	 * @return Returns dKeyed from event object
	 */
	public DKeyed getDKeyedObject() {
		return dKeyed;
	}

	/**
	 * @return Returns dObjectState from event object
	 */
	public DObjectState getdObjectState() {
		return dObjectState;
	}

	/**
	 * @return Returns the dStaInstance
	 */
	public DSTAInstance getdStaInstance() {
		return dStaInstance;
	}

	/**
	 * @return Returns the objectType
	 */
	public short getObjectType() {
		return objectType;
	}

	/**
	 * @param dStaInstance the dStaInstance to set
	 */
	public void setdStaInstance(DSTAInstance dStaInstance) {
		this.dStaInstance = dStaInstance;
	}


	/**
	 * @see java.io.Serializable
	 */
	private void readObject(ObjectInputStream objectInputStream)
	throws ClassNotFoundException, IOException {

		// Default handling writes and reads every non-transient field, so the referenced records
		// travel with the event and non-null ones must themselves be serializable.
		objectInputStream.defaultReadObject();
	}


	/**
	 * @see java.io.Serializable
	 */
	private void writeObject(ObjectOutputStream objectOutputStream)
	throws IOException {

		objectOutputStream.defaultWriteObject();
	}
	
	
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Null records count as key 0 here, matching equals.
		long dKeyedKey			= (dKeyed == null ? 0 : dKeyed.getKey());
		long dObjectStateKey	= (dObjectState == null ? 0 : dObjectState.getKey());
		long dStaInstanceKey    = (dStaInstance == null ? 0 : dStaInstance.getKey());
		// Each 64-bit key is folded to an int by XOR of its high and low halves.
		result = prime * result + (int) (dKeyedKey ^ (dKeyedKey >>> 32));
		result = prime * result + (objectType ^ objectType >>> 32);
		result = prime * result + (int) (dObjectStateKey ^ (dObjectStateKey >>> 32));
		result = prime * result + (int) (dStaInstanceKey ^ (dStaInstanceKey >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ServerStateChangeEvent) {
			long dKeyedKey			= (dKeyed == null ? 0 : dKeyed.getKey());
			long dObjectStateKey	= (dObjectState == null ? 0 : dObjectState.getKey());
			long dStaInstanceKey	= (dStaInstance == null ? 0 : dStaInstance.getKey());
			
			ServerStateChangeEvent event = (ServerStateChangeEvent) obj;
			long eventDKeyedKey			= (event.dKeyed == null ? 0 : event.dKeyed.getKey());
			long eventDObjectStateKey   = (event.dObjectState == null ? 0 : event.dObjectState.getKey());
			long eventDStaInstanceKey	= (event.dStaInstance == null ? 0 : event.dStaInstance.getKey());

			// Type code, JMS fields and source identity are not compared; for example, events with
			// keys 7, 3 and 0 match even when one of them has no instance record at all.
			if (dKeyedKey == eventDKeyedKey && dObjectStateKey == eventDObjectStateKey && dStaInstanceKey == eventDStaInstanceKey )
				return true;
		}
		return false;
	}


	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// -1 and the text null stand for a missing keyed object or state record.
		return "ServerStateChangeEvent: " +
		"objectKey=" + (dKeyed == null ? -1 : dKeyed.getKey()) +
		", objectType=" + objectType +
		", stateName=" + (dObjectState == null ? "null" : dObjectState.getStateName()) +
		", " + super.toString();
	}
}
