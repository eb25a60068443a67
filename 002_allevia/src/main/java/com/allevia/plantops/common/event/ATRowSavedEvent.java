/*
 * Marks a definition's row as saved, narrowing the parent's equality and prefixing its own label
 * in toString.
 */
package com.allevia.plantops.common.event;

public class ATRowSavedEvent extends ATRowChangedEvent {
	
	private static final long serialVersionUID = 1L;

	public ATRowSavedEvent(String definitionName, short objectType, long objectKey, String objectName, String objectClassName) {
		super(definitionName, objectType, objectKey, objectName, objectClassName);
	}

	@Override
	public boolean equals(Object obj) {
		// Any other class fails here; the parent then also checks the exact class.
		if (obj instanceof ATRowSavedEvent)
			return super.equals(obj);
		return false;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ATRowSavedEvent: " + super.toString();
	}
}
