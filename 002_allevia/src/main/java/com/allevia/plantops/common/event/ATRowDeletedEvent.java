/*
 * Marks a definition's row as deleted, narrowing the parent's equality and prefixing its own label
 * in toString.
 */
package com.allevia.plantops.common.event;

public class ATRowDeletedEvent extends ATRowChangedEvent {
	
	private static final long serialVersionUID = 1L;

	public ATRowDeletedEvent(String definitionName, short objectType, long objectKey, String objectName, String objectClassName) {
		super(definitionName, objectType, objectKey, objectName, objectClassName);
	}

	@Override
	public boolean equals(Object obj) {
		// The parent already demands the exact class; this check only filters early.
		if (obj instanceof ATRowDeletedEvent)
			return super.equals(obj);
		return false;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ATRowDeletedEvent: " + super.toString();
	}
}
