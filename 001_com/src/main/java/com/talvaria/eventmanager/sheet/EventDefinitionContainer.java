/*
 * Adds an enabled flag to EventContainer and leaves getBaseName and the reaction to enable changes
 * to subclasses.
 */
package com.talvaria.eventmanager.sheet;

public abstract
class EventDefinitionContainer extends EventContainer
{

	private boolean enabled = true;
	
	
	/*
	 * Constructors
	 */
	
	public
	EventDefinitionContainer()
	{
	}
	
	public 
	EventDefinitionContainer(Class childClass) 
	{
		super(childClass);
	}
	

	/*
	 * Methods
	 */
	
	public
	boolean isEnabled()
	{
		return this.enabled;
	}
	
	public synchronized
	void setEnabled(boolean newEnabled)
	{
        boolean oldEnabled = isEnabled();
        this.enabled = newEnabled;
        // The field is updated before the hook runs, and the property event fires only after the
        // hook returns.
        setEnabledImpl(oldEnabled, newEnabled);
		changes.firePropertyChange("enabled", oldEnabled, newEnabled);
	}
	
	protected abstract
	void setEnabledImpl(boolean oldEnabled, boolean newEnabled);
	
	public abstract
	String getBaseName();

}
