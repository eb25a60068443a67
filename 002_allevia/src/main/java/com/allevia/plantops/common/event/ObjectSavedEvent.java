package com.allevia.plantops.common.event;

import com.allevia.plantops.common.dataobjects.DKeyed;

/**
 * Save notice for a keyed object; it can also hold the saved DKeyed instance.
 */
public class ObjectSavedEvent extends KeyedObjectChangedEvent {

	private static final long serialVersionUID = 1L;
	private DKeyed object;
	/**
	 * @param objectType
	 * @param objectKey
	 * @param objectName
	 * @param objectClassName
	 */
	@Deprecated
	public ObjectSavedEvent(short objectType, long objectKey, String objectName, String objectClassName) {
		super(objectType, objectKey, objectName, objectClassName);
	}

	/**
	 * Constructor keeping a reference to the DKeyed object
	 * @param objectType
	 * @param object
	 * @param objectClassName
	 */
	public ObjectSavedEvent(short objectType, DKeyed object, String objectClassName) {
		// A null object throws NullPointerException here, before the try block runs.
		super(objectType, object.getKey(), object.getName(), objectClassName);
		try{
			this.object = object;
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean equals(Object obj) {
		// The held object is not part of equality; only key and type are compared.
		if(obj instanceof ObjectSavedEvent)
			return super.equals(obj);
		return false;
	}

	/**
	 * Get DKeyed object
	 * @return
	 */
	public DKeyed getObject() {
		return object;
	}

	/**
	 * Set DKeyed object
	 * @param object
	 */
	public void setObject(DKeyed object) {
		this.object = object;
		
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ObjectSavedEvent: " + super.toString();
	}
}
