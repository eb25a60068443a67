package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IAddOnTypes;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAddOnFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * This is the client facing filter object.  The Filter object is used to search for AddOns.
 */
public class AddOnFilter 
   extends Filter
   implements IAddOnFilterAttributes
{
	////////////////////////////////////////////////////////////////////////////
	// Constructors
	////////////////////////////////////////////////////////////////////////////
	/**
	 * A client-side Filter for an {@link AddOn}.  A Filter object contains search criteria for use in
	 * searching a client-side collection of {@link AbstractClient}s.
	 * 
	 * @param server the Plantlligence system
	 */
	public AddOnFilter(Server server) {
		// Filter type code 96 selects add-on objects.
		super(IObjectTypes.ADD_ON, server);
	}
	
	////////////////////////////////////////////////////////////////////////////
	// Deserialization
	////////////////////////////////////////////////////////////////////////////
	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}
	
	////////////////////////////////////////////////////////////////////////////
	// Serialization
	////////////////////////////////////////////////////////////////////////////
	private void writeObject(ObjectOutputStream out)
		throws IOException
	{
		getInnerData();
		out.defaultWriteObject();
	}
	
	////////////////////////////////////////////////////////////////////////////
	// The constraint on attribute 9 is always replaced by a fixed one
	////////////////////////////////////////////////////////////////////////////
	
	protected Object getInnerData()
	{
		// Any caller-supplied constraint on attribute 9 is removed and replaced by a fixed one
		// (operator 5, value 3) every time the data is read, so it always applies to searches and
		// serialization.
		return addSearchConstraint(removeSearchConstraint((DFilter)super.getInnerData(), TYPE),
								   new FilterSearchConstraint(TYPE, (short) 5, new Integer(IAddOnTypes.ADDON_TYPE_LIBRARY)));
	}

	protected void setInnerData(DFilter filter) {
		// The fixed constraint is removed on the way in so it is not duplicated when getInnerData
		// adds it back.
		super.setInnerData(removeSearchConstraint(filter, TYPE));
	}
}
