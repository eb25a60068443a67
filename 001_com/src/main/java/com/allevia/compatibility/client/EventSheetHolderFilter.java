/*
 * Filter over event sheet records that keeps the form-type constraint out of its stored state and
 * adds it only when the inner DFilter is requested. setInnerData strips TYPE from incoming filters
 * and getInnerData re-adds it, so serialization and callers always see the restriction.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IFormFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter for EventSheetHolders.
 *
 * @see            com.allevia.plantops.common.dataobjects.DForm
 * @see            com.allevia.compatibility.client.EventSheetHolder
 * @see            Categorical
 */
public class EventSheetHolderFilter extends Filter
	implements IFormFilterAttributes, Serializable {

	/**
	 * Creates a new EventSheetHolderFilter instance for the specified Server.
	 */
	public EventSheetHolderFilter(Server server) {
		super(IObjectTypes.EVENT_SHEET_HOLDER, server);
	}

	private void readObject(ObjectInputStream aStream) throws
								   ClassNotFoundException, IOException {

		aStream.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream aStream)
	throws IOException{
		getInnerData();
		aStream.defaultWriteObject();
	}

	/**
		Returns the DFilter restricted to event sheet forms.
	 */
	protected Object getInnerData(){
		DFilter filter = (DFilter) super.getInnerData();
		// The existing TYPE constraint is removed first so the fixed one replaces it rather than
		// stacking, with operator 1 and value 3, the type EventSheetHolder assigns.
		filter = removeSearchConstraint(filter, TYPE);
		filter = addSearchConstraint(filter, new FilterSearchConstraint(
								TYPE,
								(short) 1,
								new Short((short) 3)));
		return filter;
	}

	protected void setInnerData(DFilter aFilter){
		// Removing TYPE here keeps stored state free of it; getInnerData puts it back.
		aFilter = removeSearchConstraint(aFilter, TYPE);
		super.setInnerData(aFilter);
	}
}
