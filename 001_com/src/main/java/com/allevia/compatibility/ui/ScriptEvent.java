/*
 * Event naming which script event fired and its arguments, with the firing component as the event
 * source.
 */
package com.allevia.compatibility.ui;

import java.util.EventObject;

public class ScriptEvent extends EventObject
{
	private String event;

	private ScriptArgument[] args;

	public ScriptEvent(CComponent source, String event, ScriptArgument[] args)
	{
		super(source);
		this.event = event;
		this.args = args;
	}

	public String getEvent()
	{
		return event;
	}

	public ScriptArgument[] getArgs()
	{
		return args;
	}
}
