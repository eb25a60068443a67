/*
 * Base of the event sheet tree. Each component has a name, a parent container and a
 * PropertyChangeSupport that announces name, parent and subclass property changes. The event sheet
 * is found by walking up the parent chain, and subclasses supply start_ and stop_ for run control.
 */
package com.talvaria.eventmanager.sheet;

import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

public abstract
class EventComponent implements Serializable 
{

	/*
	 * Fields
	 */
	
	protected PropertyChangeSupport changes = null;
	
	protected String name;
		
	protected EventContainer parent;
	
	
	/*
	 * Constructors
	 */
	
	public
	EventComponent()
	{
        this.changes = new PropertyChangeSupport(this);
	}
	

	/*
	 * Getter/Setter Methods
	 */
	
    public
    void addPropertyChangeListener(PropertyChangeListener listener)
    {
        this.changes.addPropertyChangeListener(listener);
    }
    
    public
    EventSheet getEventSheet()
    {
        // Returns null for a detached component; otherwise the ancestor at the end of the chain
        // answers.
        if (this.parent != null)
        {
            return this.parent.getEventSheet();
        }
        else
        {
            return null;
        }
    }
	
	public
    String getName()
    {
        return this.name;
    }
    
	public
	EventContainer getParent()
	{
		return this.parent;
	}

    public
    void removePropertyChangeListener(PropertyChangeListener listener)
    {
        this.changes.removePropertyChangeListener(listener);
    }
    
    public
    void setName(String name)
    {
        // Rejected names are null, blank, or containing a forward or back slash; for example "a/b"
        // fails here before the identifier check.
        if ((name == null) ||
        	(name.trim().length() == 0) ||
        	(name.indexOf("/") >= 0) ||
        	(name.indexOf("\\") >= 0))
        {
            throw new IllegalArgumentException("Invalid name");
        }
        
        // Check for name validity.
        if (Utility.isValidJavaIdentifier(name) == false)
        {
        	throw new IllegalArgumentException("Invalid name");
        }
        
        // If we have a parent, check for duplicates.
        if (this.parent != null)
        {
            // Lookup is by exact, case-sensitive name; renaming a component to its current name
            // passes because the lookup finds the component itself.
            EventComponent component = this.parent.getChild(name);
            if ((component != null) && (component != this))
            {
                throw new IllegalArgumentException("Duplicate name");
            }
        }

        String oldName = getName();
        this.name = name;
        // PropertyChangeSupport skips the event when old and new names are equal and non-null; an
        // EventContainer parent listens for this "name" event.
        this.changes.firePropertyChange("name", oldName, name);
    }

	public
	void setParent(EventContainer parent)
	{
        EventContainer oldParent = getParent();
		this.parent = parent;
        this.changes.firePropertyChange("parent", oldParent, parent);
	}
	
	
	/*
	 * Methods
	 */
	
    protected
    static void logError(String message, Object source, String methodName)
    {
    	EventLog.writeError(message, source, methodName);
    }

    protected
    static void logException(Throwable e, Object source, String methodName)
    {
    	EventLog.logException(e, source, methodName);
    }

    protected
    static void logMessage(String message, Object source, String methodName)
    {
    	EventLog.Write(message, source, methodName);
    }

    protected abstract
    void start_();
    
    protected abstract
    void stop_();
	
    public
    String toString()
    {
        // Returns null for a component not yet named.
        return this.name;
    }

}
