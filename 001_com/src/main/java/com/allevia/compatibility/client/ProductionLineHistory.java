package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** 
 * A ProductionLineHistory represents the information about a production line at a particular
 * point in time.
 */
public class ProductionLineHistory
extends
ResourceObjectHistory
implements
IBoundObject,
Serializable
{
	
protected ProductionLineHistory (DResourceObjectHistory inner, Server server)
{
	super(inner, server);
}

private void readObject(ObjectInputStream stream)
throws ClassNotFoundException,IOException
	{
	stream.defaultReadObject();
}

private void writeObject(ObjectOutputStream stream)
	throws IOException
	{
	getInnerData();
	stream.defaultWriteObject();
}

/**
 * Get name of the associated production line object.
 * 
 * @return Name assigned to the associated production line.
 */
public String getName()
{
	// A line that cannot be loaded yields null here rather than an exception.
	ProductionLine pl = getProductionLine();
	if (pl != null) {
		return pl.getName();
	} else {
		return null;
	}
}

/**
 * Get name of the associated production line object.
 * Same as getName().
 * 
 * @return Name assigned to the associated production line.
 */
public String getProductionLineName()
{
	return getName();
}

/**
 * Get the production line this history belongs to, or null if it can't be loaded.
 */
public ProductionLine getProductionLine()
{
	try
	{
		// Any failure to load is logged and swallowed, and the method then returns null. Callers
		// have to handle null.
		return this._getProductionLine(getResourceKey());
	}
	catch (Exception e) { EventLog.logException(e, this, "getProductionLine()"); }
	return null;
 }
 
/**
 * Sets common attributes shared by wrapping classes.
 */
protected void setupDCInstance(DCInstance instance)
{
	// The DCInstance is filled from this resource's route, step and condition names, and the
	// condition name is used as the operation name.
	super.setupDCInstance(instance);
	instance.setRouteName(getResourceRouteName());
	instance.setRouteStepName(getResourceStepName());
	instance.setOperationName(getResourceConditionName());
  }
}
