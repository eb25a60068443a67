/*
 * Holds an ordered list of child components, all of one exact class named by childClassStr. Each
 * added child gets this container as its parent and as a property listener. Adds, removals and
 * renames are reported as EventContainerEvents through the event sheet found up the tree, and
 * nothing is reported while detached. start_ and stop_ pass down to the children in list order.
 */
package com.talvaria.eventmanager.sheet;

import com.allevia.core.utility.Utility;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.EventListener;
import java.util.Vector;

import javax.swing.event.EventListenerList;

/**
 * This class is a container for other EventComponent objects. 
 */
public 
class EventContainer 
	extends EventComponent
	implements PropertyChangeListener, Serializable 
{

	/*
	 * Fields
	 */
	
	protected String childClassStr = null;
	
	/**
	 * Raw Vector of EventComponent; index order is the order used by start_, stop_ and
	 * getChild(int).
	 */
	protected Vector children = new Vector();
	
	/**
	 * When true, removeChild throws, which also blocks setChildren on a non-empty container.
	 */
	protected boolean fixed = false;
	
	private EventListenerList listeners = null;
	
	
	/*
	 * Constructors
	 */

	public EventContainer()
	{
		super();
	}
	
	public EventContainer(Class childClass)
	{
		this();
		setChildClassString(childClass.getName());
	}

	public EventContainer(Class childClass, String name) 
	{
		this(childClass);
		setName(name);
	}
	
	
	/*
	 * Methods
	 */

	public
	void addChild(EventComponent child)
	{
		// The type check compares exact class names, so subclasses are rejected. The duplicate
		// check uses equals, which compares names for definitions, so a different object with an
		// existing name is also rejected.
		if (!isValidChild(child))
        {
            String message = "Wrong type of child object";
            throw new IllegalArgumentException(message);
        }
        else if (children.contains(child))
        {
            String message = "Cannot add duplicate child object";
            throw new IllegalArgumentException(message);
        }

        child.setParent(this);
        child.addPropertyChangeListener(this);
        children.add(child);
        
        // The added event fires after the child is in the list, so listeners already see it there.
        if (getEventSheet() != null)
        {
        	getEventSheet().fireEventSheetEvent(this, EventContainerEvent.EVENT_DEFINITION_ADDED,child);
        }
	}

    protected
    void addEventListener(Class listenerClass, EventListener listener)
    {
    	if (listeners == null)
    	{
    		listeners = new EventListenerList();
    	}
    	
    	listeners.add(listenerClass, listener);
    }
    
    protected 
	void fireEventSheetEvent(EventContainer source, int id, EventComponent child)
	{
		EventContainerEvent et = null;
		 
		// EventListenerList stores class and listener in alternating slots, hence the step of two
		// starting at the last pair.
		Object[] ll = getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = ll.length - 2; i >= 0; i -= 2)
		{
			if (ll[i] == EventContainerListener.class)
			{
				// Lazily create the event:
				if (et == null)
				{
					// Created once and shared by every matching listener; with no listeners none
					// is built.
					et = new EventContainerEvent(source, id, child);
				}
			// Ids other than the three known ones reach no callback.
			if (id == EventContainerEvent.EVENT_DEFINITION_ADDED)
			{
				((EventContainerListener)ll[i + 1]).eventComponentAdded(et);
			}
			else if (id == EventContainerEvent.EVENT_DEFINITION_REMOVED)
			{
				((EventContainerListener)ll[i + 1]).eventComponentRemoved(et);
			}
			else if (id == EventContainerEvent.EVENT_OBJECT_RENAMED)
			{
				((EventContainerListener)ll[i + 1]).eventComponentRenamed(et);
			}
		}				
	}		
}

    public
    EventComponent getChild(int childIndex)
    {
        return (EventComponent)children.get(childIndex);
    }
	    
    public
    EventComponent getChild(String name)
    {
    // Linear scan returning the first child whose name equals the argument exactly, or null when
    // none does.
    EventComponent result = null;
    for (int i = 0; i < children.size(); i++)
    {
        EventComponent child = (EventComponent)children.get(i);
        if (child.getName().equals(name))
        {
            result = child;
            break;
        }
    }
    return result;
}
    
    public
    EventComponent[] getChildren()
    {
        return Utility.toArray(EventComponent.class, this.children);
    }
    
    public 
	EventComponent getChildAt(int index)
	{
		return (EventComponent)children.get(index);
	}

    public
    String getChildClassString()
    {
        return this.childClassStr;
    }
    
    public 
	int getChildCount()
	{
		return children.size();
	}

    public
    EventContainer getContainerForClass(Class clazz)
    {
    	// Are we the correct container?
    	if (clazz.getName().equals(getChildClassString()))
    	{
    		return this;
    	}
    	else
    	{
    		// No, so check children to see if they are containers
    		for (int i = 0; i < children.size(); i++)
    		{
    			if (children.get(i) instanceof EventContainer)
    			{
    				EventContainer ec = ((EventContainer)children.get(i)).getContainerForClass(clazz);
    				if (ec != null)
    				{
    					return ec;
    				}
    			}
    		}
    		
    		return null;
    	}
    }
    
    protected
	Object[] getListenerList()
	{
		// The empty array makes fireEventSheetEvent loop zero times when no listener was ever
		// added.
		if (listeners == null)
			return new Object[0];
		return listeners.getListenerList();
	}

    protected
    EventListener[] getListeners(Class listenerClass)
    {
    	if (listeners != null)
    		return listeners.getListeners(listenerClass);		
    	// Empty array typed to listenerClass, so callers can cast the result.
    	return (EventListener[])Array.newInstance(listenerClass, 0);
    }

    
	public
	boolean isFixed()
	{
		return this.fixed;
	}
	
    protected 
	boolean isValidChild(EventComponent child)
	{
		boolean result = false;
		// False for null, and for every child when childClassStr is null.
		if ((child != null) && (child.getClass().getName().equals(childClassStr)))
		{
			result = true;
		}
		return result;
	}

	public
	void propertyChange(PropertyChangeEvent evt) 
	{
        // Only name changes of definitions are relayed as rename events; other properties and
        // non-definition children are ignored.
        if ((evt.getSource() instanceof EventDefinition) && "name".equals(evt.getPropertyName()))
        {
            EventDefinition ed = (EventDefinition)evt.getSource();
            if (getEventSheet() != null)
            {
            	getEventSheet().fireEventSheetEvent(this, EventContainerEvent.EVENT_OBJECT_RENAMED, ed);       
            }
            
        }
	}

	public 
	void removeChild(EventComponent child)
	{
		if (child != null)
		{
			// Checked before the lookup, so a fixed container throws even for a child it does not
			// hold.
			if (isFixed())
			{
				throw new IllegalArgumentException("Cannot remove children from this container");
			}
			
        	// Vector.remove uses equals, so for definitions the first child with the same name is
        	// removed. The unlink and the event happen only when something was removed.
        	if (children.remove(child))
        	{
            	child.setParent(null);
            	child.removePropertyChangeListener(this);
			
            	if (getEventSheet() != null)
            	{
            		getEventSheet().fireEventSheetEvent(this, EventContainerEvent.EVENT_DEFINITION_REMOVED,child);       
            	}
        	}
		}
	}
		
    public
    void removeChild(int childIndex)
    {
        removeChild(getChild(childIndex));
    }
    
    public
    void removeChild(String name)
    {
        // An unknown name yields null, which removeChild ignores.
        removeChild(getChild(name));
    }

    protected
    void removeEventListener(Class listenerClass, EventListener listener)
    {
    	if (listeners != null)
    		listeners.remove(listenerClass, listener);
    }

    public
    void setChildClassString(String childClassStr)
    {
        this.childClassStr = childClassStr;
    }
    
    public
   void setChildren(EventComponent[] children)
    {
    // We first need to remove all of our children.
    // We assume that the parent is correct for the array that we pass in.
    for (int i = this.children.size() - 1; i >= 0; i--)
    {
        // Each removal fires its own removed event; going from the end keeps indexes valid as the
        // Vector shrinks.
        removeChild((EventComponent)this.children.get(i));
    }
    this.children.removeAllElements();
	
	for (int i = 0; i < children.length; i++)
    {
		children[i].setParent(this);
        children[i].addPropertyChangeListener(this);

        // No type or duplicate check is made here, and the added event fires before the child
        // joins the list.
        if (getEventSheet() != null)
        {
        	getEventSheet().fireEventSheetEvent(this, EventContainerEvent.EVENT_DEFINITION_ADDED,children[i]);
        }
		this.children.add(children[i]);
    }
}
    public
    void setFixed(boolean fixed)
    {
    	this.fixed = fixed;
    }

	public
	void setName(String name)
	{
		try
		{
			super.setName(name);
		}
		catch (IllegalArgumentException e)
		{
		
		throw new IllegalArgumentException(e.getMessage());
		}

		// The superclass has already rejected a null name. A rename to the sheet's own name,
		// ignoring case, fires no event.
		if (getEventSheet() != null && !name.equalsIgnoreCase(getEventSheet().getName()))
		{
			getEventSheet().fireEventSheetEvent(this, EventContainerEvent.EVENT_OBJECT_RENAMED, null);
		}
	}

	protected 
	void start_()
	{
		for (int i = 0; i < this.children.size(); i++)
		{
			this.getChild(i).start_();
		}
	}

	protected 
	void stop_()
	{
		for (int i = 0; i < this.children.size(); i++)
		{
			this.getChild(i).stop_();
		}
	}

	public 
	String toString()
	{
		// With childClassStr "a.b.CalendarEventDefinition" and name "cal" this gives
		// "CalendarEventDefinition [cal]"; with no dot, lastIndexOf is -1 and the whole string is
		// kept.
		int dotIndex = this.childClassStr.lastIndexOf(".");
		String className = this.childClassStr.substring(dotIndex + 1);
		return (className + " [" + getName() + "]");
	}
		
}
