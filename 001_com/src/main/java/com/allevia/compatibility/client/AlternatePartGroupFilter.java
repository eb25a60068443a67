package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAlternatePartGroupFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * <code>AlternatePartGroupFilter</code> allows to filter and sort alternate part 
 * groups on server side before putting them into result list. 
 *
 */
public class AlternatePartGroupFilter extends Filter
	implements IAlternatePartGroupFilterAttributes
{
	/**
	 * Declare that we handle serialization on our own.
	 */
	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException
	{
		ois.defaultReadObject();
	}

	/**
	 * Declare that we handle serialization on our own.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// getInnerData is called only for its side effect, so that the inner data exists before
		// default serialization writes the fields; without it an unset field could be written.
		getInnerData();	// just to initialize the data
		oos.defaultWriteObject();
	}

	/**
	 * The function id 195 fixes which server routine evaluates this filter; changing it sends the
	 * query elsewhere.
	 */
	public AlternatePartGroupFilter(Server server)
	{
		super(IObjectTypes.ALTERNATE_PART_GROUP, server);
	}

	/**
	 * Overrides superclass method.
	 * 
	 * @see com.allevia.compatibility.client.Filter#isSubFilterOnly()
	 */
	protected boolean isSubFilterOnly()
	{
		// Always true, so this filter may only be used nested inside another filter, never run on
		// its own.
		return true;
	}
}
