package com.talvaria.eventmanager.sheet;

import java.io.Serializable;

public class ActivityEventDefinition extends EventDefinition implements Serializable
{
	/**
	 * Constructs an ActivityEventDefinition with no name.
	 */
	public ActivityEventDefinition()
	{
	}
	
	/**
	 * Constructs an ActivityEventDefinition with the specified name.
	 */
	public ActivityEventDefinition(String name_)
	{
		// The name is the event name that ActivityEventContainer.fireEvent looks up among its
		// children.
		super(name_);
	}
}
