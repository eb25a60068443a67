/*
 * Filter bound to the station object type; it adds no state of its own and uses the inherited
 * filter for its criteria, with custom hooks that only run default serialization.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IStationFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 *  <i><b>Lot Tracker Classic Compatibility Layer</b></i>
 *  <p>
 *  Filter for Station objects.
 */
public class StationFilter extends Filter implements IStationFilterAttributes, Serializable
{
	/**
	 * Default constructor.
	 */
	public StationFilter(Server s)
	{
		super(IObjectTypes.STATION, s);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// getInnerData runs before defaultWriteObject so any inherited state it syncs is written
		// with current values.
		getInnerData();
		out.defaultWriteObject();
	}

}
