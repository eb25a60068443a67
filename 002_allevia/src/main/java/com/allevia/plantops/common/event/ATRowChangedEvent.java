/*
 * Carries a row change for a named definition on top of a keyed object change; equality needs the
 * exact same runtime class, the same definition name and the parent's key and type match.
 */
package com.allevia.plantops.common.event;

import com.allevia.plantops.common.utility.DataObjectUtility;

public class ATRowChangedEvent extends KeyedObjectChangedEvent {
	
	private static final long serialVersionUID = 1L;
	private String definitionName;
	
	public ATRowChangedEvent(String definitionName, short objectType, long objectKey, String objectName, String objectClassName) {
		super(objectType, objectKey, objectName, objectClassName);
		this.definitionName = definitionName;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Builds on the keyed hash of key and type and mixes in the definition name, with a null
		// name adding 0.
		int result = super.hashCode();
		result = prime * result + ((definitionName == null) ? 0 : definitionName.hashCode());
		result = prime * result + super.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Exact class match keeps saved and deleted row events for one key apart.
		if (obj != null && obj.getClass() == getClass()) {
			ATRowChangedEvent event = (ATRowChangedEvent) obj;
			// Both sides must be the same event class, and a null definition name on each side is
			// handled by DataObjectUtility.equals.
			if (DataObjectUtility.equals(definitionName, event.definitionName) && super.equals(obj))
				return true;
		}
		return false;
	}
	
	public String getDefinitionName() {
		return definitionName;
	}

	public void setDefinitionName(String definitionName) {
		this.definitionName = definitionName;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "ATRowChangedEvent: " + "definitionName=" + definitionName +
				", " + super.toString();
	}
}
