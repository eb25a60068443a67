/*
 * Wraps a DWorkDay together with the WorkEvent objects built from its DWorkEvent array.
 * WorkEventListSupport converts between the two forms, and getInnerData writes the current events
 * back into dworkDay, which writeObject calls before default serialization. initialize rebuilds
 * the transient list support and comparator after construction, deserialization and setInnerData.
 * Reads and changes synchronize on getRootLockObject().
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DWorkDay;
import com.allevia.plantops.common.dataobjects.DWorkEvent;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

public class WorkDay extends Dependent implements ILinkObject, Serializable 
{
    private void readObject(ObjectInputStream in) 
    	throws ClassNotFoundException, IOException 
    {
        in.defaultReadObject();
        // The transient list support and comparator are null after default reading, so they must
        // be rebuilt here before any event method is called.
        initialize(dworkDay);
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Writes the current WorkEvent list back into dworkDay so the serialized form includes
        // events added or removed since loading.
        getInnerData();
        out.defaultWriteObject(); 
    }

	// constructors
	protected WorkDay(Categorical aParent)
	{
		this(new DWorkDay(), aParent);
		// A fresh DWorkDay has no stored counterpart, so the object is marked new.
		markNew();
	}

	protected WorkDay(DWorkDay aInnerData, Categorical aParent)
	{
		super(aInnerData, aParent);
		dworkDay = aInnerData;
		initialize(aInnerData);
	}

	private DWorkDay dworkDay;
	private transient Comparator workEventComparator = null;

	private transient WorkEventListSupport workEventListSupport;

	// private methods
	private String generateWorkEventName()
	{
		// Picks the lowest unused number: with "<prefix> 1" and "<prefix> 3" present, it returns
		// "<prefix> 2".
		String prefix = ClassUtility.getDisplayName(WorkEvent.class) + " ";
		int number = 1;
		while (getWorkEvent(prefix + number) != null)
			number++;
		return prefix + number;
	}

	public WorkEvent addWorkEvent()
	{
		// Generating the name and adding the event under one lock keeps two concurrent calls from
		// choosing the same name.
		synchronized (getRootLockObject())
		{
			WorkEvent we = new WorkEvent(this);
			we.setName(generateWorkEventName());
			workEventListSupport.addObject(we);
			return we;
		}

	}

	public String getClassType()
	{
		return "WorkDay";
	}

	public short getDayIndex()
	{
		synchronized (getRootLockObject())
		{
			return dworkDay.getDayIndex();
		}
	}

	protected Object getInnerData()
	{
		synchronized (getRootLockObject())
		{
			super.getInnerData();
			// The array cast relies on the list support producing DWorkEvent elements, as
			// getInnerType declares.
			dworkDay.setWorkEvents((DWorkEvent[])workEventListSupport.getInnerData());
			return dworkDay;
		}
	}

	public void getLinkedObject(List aObjects)
	{
        appendLinks(aObjects, getWorkEvents());
	}

	/**
	 * Matches by key against the sorted list from getWorkEvents and returns -1 for a null argument
	 * or a key that is not found.
	 */
	protected int getWorkEventIndex(WorkEvent aWorkEvent)
	{
		if (aWorkEvent == null)
			return -1;
		List workEvents = getWorkEvents();
		int index = -1;
		for (int i = 0; i < workEvents.size(); i++)
			if (((WorkEvent)workEvents.get(i)).getKey() == aWorkEvent.getKey())
			{
				index = i;
				break;
			}
		return index;
	}

	public WorkEvent getWorkEvent(long aKey)
	{
		synchronized (getRootLockObject())
		{
			return (WorkEvent)workEventListSupport.getObject(aKey);
		}
	}

	public WorkEvent getWorkEvent(String aName)
	{
		synchronized (getRootLockObject())
		{
			return (WorkEvent)workEventListSupport.getObject(aName);
		}
	}

	public List<WorkEvent> getWorkEvents()
	{
		synchronized (getRootLockObject())
		{
			// Returns a sorted copy, so callers can change the list without affecting the events
			// held by the list support.
			List<WorkEvent> l = new Vector<WorkEvent>();
			l.addAll(workEventListSupport.getAllObjects());
			Collections.sort(l, workEventComparator);
			return l;
		}
	}

	private void initialize(DWorkDay aInnerData)
	{
		// Later calls refresh the existing list support from the new array instead of replacing
		// the object.
		if (workEventListSupport == null)
			workEventListSupport = new WorkEventListSupport(this, aInnerData.getWorkEvents());
		else
			workEventListSupport.refresh(aInnerData.getWorkEvents());
		workEventComparator = new Comparator<WorkEvent>()
		{
			public int compare(WorkEvent a, WorkEvent b)
			{
				return a.compareTo(b);
			}

			@Override
			public boolean equals(Object obj)
			{
				if (obj instanceof WorkEvent)
				{
					return ((WorkEvent) obj).compareTo(this) == 0;
				}
				return false;
			}
		};
	}

	protected void parentSaved()
	{
		synchronized (getRootLockObject())
		{
			workEventListSupport.objectSaved(null);
		}
	}

	public void removeWorkEvent(WorkEvent aWorkEvent)
	{
		synchronized (getRootLockObject())
		{
			workEventListSupport.removeObject(aWorkEvent);
		}
	}

	protected void setDayIndex(int aIndex)
	{
		synchronized (getRootLockObject())
		{
			short oldValue = getDayIndex();
			dworkDay.setDayIndex((short)aIndex);
			// Reads the value back after setting it, so listeners see it after the narrowing cast
			// to short.
			firePropertyChange("dayIndex", oldValue, getDayIndex());
		}
	}

	protected void setInnerData(DWorkDay aInnerData)
	{
		synchronized (getRootLockObject())
		{
			super.setInnerData(aInnerData);
			dworkDay = aInnerData;
			// With null data the existing list support and comparator are kept as they were.
			if (dworkDay != null)
				initialize(dworkDay);
		}
	}

	class WorkEventListSupport extends AbstractKeyedListSupport
	{
		WorkEventListSupport(AbstractClient aPropertyOwner, DWorkEvent[] aInnerData)
		{
			super(aPropertyOwner, aInnerData);
		}

		protected Object fromInnerData(Object aEntry)
		{
			// Each loaded DWorkEvent is wrapped in a WorkEvent owned by this WorkDay.
			return new WorkEvent((DWorkEvent)aEntry, (WorkDay)owner);
		}

		protected Class getInnerType()
		{
			return DWorkEvent.class;
		}

		protected Object toInnerData(Object aEntry)
		{
			return ((WorkEvent)aEntry).getInnerData();
		}
	}
}
