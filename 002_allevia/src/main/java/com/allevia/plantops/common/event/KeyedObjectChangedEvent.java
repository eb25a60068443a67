/*
 * Server event about one keyed object, identified by its key and a short type code; the key, boxed
 * to a Long, is passed up as the event source. Name and class name are carried for display only
 * and play no part in equality or hashing.
 */
package com.allevia.plantops.common.event;

public class KeyedObjectChangedEvent extends ServerEvent {

	private static final long serialVersionUID = 1L;
	private short objectType;
	private long objectKey;
	private String objectName;
	private String objectClassName;

	/** Constructor
	 * @param objectType
	 * @param objectKey
	 * @param objectName
	 * @param objectClassName
	 */
	public KeyedObjectChangedEvent(short objectType, long objectKey, String objectName, String objectClassName) {
		// The key, autoboxed, becomes the source that getSource returns.
		super(objectKey);
		this.objectType = objectType;
		this.objectKey	= objectKey;
		this.objectName = objectName;
		this.objectClassName = objectClassName;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: key 5, type 2 gives 31*1+5 = 36, then 31*36+2 = 1118.
		result = prime * result + (int) (objectKey ^ (objectKey >>> 32));
		result = prime * result + objectType;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof KeyedObjectChangedEvent) {
			KeyedObjectChangedEvent event = (KeyedObjectChangedEvent) obj;
			// JMS fields and source are ignored here, so two events about the same object match
			// whatever message carried them.
			if (this.objectKey == event.objectKey && this.objectType == event.objectType)
				return true;
		}
		return false;
	}

	// GET & SET //
	public short getObjectType() {
		return objectType;
	}
	public void setObjectType(short objectType) {
		this.objectType = objectType;
	}
	public long getObjectKey() {
		return objectKey;
	}
	public void setObjectKey(long objectKey) {
		this.objectKey = objectKey;
	}
	public String getObjectName() {
		return objectName;
	}
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}
	public String getObjectClassName() {
		return objectClassName;
	}
	public void setObjectClassName(String objectClassName) {
		this.objectClassName = objectClassName;
	}

	@Override
	public String toString() {
		return "KeyedObjectChangedEvent: " +
				"objectType=" + objectType +
				", objectKey=" + objectKey +
				", objectName=" + objectName +
				", className=" + objectClassName +
				", " + super.toString();
	}
}
