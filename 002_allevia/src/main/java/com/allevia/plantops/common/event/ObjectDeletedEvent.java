/*
 * Keyed change event marking an object as deleted; equal only to other deletion events with the
 * same key and type.
 */
package com.allevia.plantops.common.event;

public class ObjectDeletedEvent extends KeyedObjectChangedEvent {

	private static final long serialVersionUID = 1L;
	
	/**
	 * @param objectType
	 * @param objectKey
	 * @param objectName
	 * @param objectClassName
	 */
	public ObjectDeletedEvent(short objectType, long objectKey, String objectName, String objectClassName) {
		super(objectType, objectKey, objectName, objectClassName);
	}

	@Override
	public boolean equals(Object obj) {
		// Only deletion events pass; key and type are then compared by the parent.
		if (obj instanceof ObjectDeletedEvent)
			return super.equals(obj);
		return false;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ObjectDeletedEvent: " + super.toString();
	}
}
