/*
 * A named, scriptable leaf of the event sheet tree with an enabled flag; start_ and stop_ do
 * nothing here, and equality follows the name.
 */
package com.talvaria.eventmanager.sheet;

import java.io.Serializable;

public
class EventDefinition 
	extends	EventComponent
	implements Serializable
{
	
	/*
	 * Fields
	 */

	protected String script;
	
	protected boolean enabled = true;
	
	
	/*
	 * Constructors
	 */

	public 
	EventDefinition()
	{
		super();
	}
	
	public 
	EventDefinition(String name)
	{
		this();
		// Goes through the EventComponent name checks, which throw IllegalArgumentException on an
		// invalid name.
		setName(name);
	}


	/*
	 * Methods
	 */
	
    public
    boolean equals(Object obj)
    {
        boolean result = false;
        if (obj instanceof EventDefinition)
        {
            EventDefinition ed = (EventDefinition)obj;
            // Equality is by name only; one with a null name equals only itself. hashCode is not overridden.
            result = this == ed || (this.name != null && this.name.equals(ed.name));
        }
        return result;
    }
     
	public 
	String getScript()
	{
		return script;
	}
	
	public
	void setScript(String script)
    {
        String oldScript = getScript();
        this.script = script;
        // Script changes are announced to listeners, while the enabled flag below is set without
        // an event.
        this.changes.firePropertyChange("script", oldScript, script);
    }

	protected
	void start_()
	{
	}

	protected
	void stop_()
	{
	}
	
	public
	boolean isEnabled() 
	{
		return this.enabled;
	}
	
	public
	void setEnabled(boolean enabled) 
	{
		this.enabled = enabled;
	}
}
