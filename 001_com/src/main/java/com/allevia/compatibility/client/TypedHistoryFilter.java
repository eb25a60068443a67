package com.allevia.compatibility.client;

import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.dataobjects.DFilter;

import java.io.Serializable;

/**
 * Base of the history filters whose filter type is shared by several object types (resource,
 * tracked object step and queue histories). The stripped class name of the history object goes
 * out as the type constraint (attribute 6) each time the filter data is read, which is how
 * FilterSupport tells them apart. Filter's serialization reads the filter data first, so the
 * constraint is part of a serialized filter.
 */
abstract class TypedHistoryFilter extends Filter implements Serializable
{
	/**
	 * Stripped class name of the history object type; it stays null when no class was given, and
	 * then no type constraint is added.
	 */
	String type = null;

	/**
	 * @param objectType the filter type shared by the histories
	 * @param objectClass the class of object associated with the history, or null
	 * @param server the Server object from which all object refs are derived
	 */
	TypedHistoryFilter(short objectType, Class objectClass, Server server)
	{
		super(objectType, server);
		// With a null class, type stays null and the filter goes out without any type constraint.
		if (objectClass != null)
		{
			type = Utility.stripClassName(objectClass.getName());
		}
	}

	protected Object getInnerData()
	{
		// The base data is taken first, so the constraint is applied to the current search
		// constraints.
		DFilter filter = (DFilter) super.getInnerData();
		if (type != null)
		{
			// Replace any type constraint with one for this filter's history type
			filter = addSearchConstraint(removeSearchConstraint(filter, (short) 6), new FilterSearchConstraint((short) 6, (short) 1, type));
		}
		// This runs on every read of the filter data, including writeObject. Removing before
		// adding keeps exactly one type constraint however often it is called.
		return filter;
	}

	/**
	 * The type constraint is dropped on the way in, since getInnerData adds it again; this keeps
	 * duplicates from building up over repeated round trips.
	 */
	protected void setInnerData(DFilter filter)
	{
		super.setInnerData(removeSearchConstraint(filter, (short) 6));
	}
}
