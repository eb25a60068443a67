package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DDisplayItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Client wrapper around a DDisplayItem; every property access locks on the root lock object so it
 * stays consistent with the parent's data.
 */
public class DisplayItem extends Dependent implements ILinkObject, Serializable
{
	public static final int LOCATION_LEFT = 10;
	public static final int LOCATION_RIGHT = 30;
	public static final int LOCATION_CENTER_21 = 21;
	public static final int LOCATION_CENTER_22 = 22;
	public static final int LOCATION_CENTER_23 = 23;
	public static final int LOCATION_CENTER_24 = 24;
	public static final int LOCATION_CENTER_25 = 25;
	public static final int LOCATION_CENTER_26 = 26;

	private DDisplayItem dDisplayItem;
	private String formName;

/**
 * Creates a new DisplayItem for the specified owner.
 * @param categorical
 */
protected DisplayItem(Categorical categorical)
{
	// markNew runs after construction so that a later removal simply drops the object instead of
	// recording a deletion.
	this(new DDisplayItem(), categorical);
	this.markNew();
}
/**
 * Constructor for DisplayItem.
 */
protected DisplayItem(Server server)
{
	this(new DDisplayItem(), server);
	this.markNew();
}
/**
 * Constructor for DisplayItem.
 */
protected DisplayItem(DDisplayItem dDisplayItem, Categorical categorical)
{
	super(dDisplayItem, categorical);
	this.dDisplayItem = dDisplayItem;
	initialize();		
}
/**
 * Constructor for DisplayItem.
 * @param dDisplayItem
 */
protected DisplayItem(DDisplayItem dDisplayItem, Server server)
{
	super(dDisplayItem, server);
	this.dDisplayItem = dDisplayItem;
	initialize();		
}
/**
 * Called during de-serialization.
 */
private void readObject(ObjectInputStream in)
	throws ClassNotFoundException, IOException
{
	in.defaultReadObject();
	initialize();
}
/**
 * Called during serialization(this method is before being serialized).
 */
private void writeObject(ObjectOutputStream out)
	throws IOException
{
	// NOTE: This call brings the inner data up to date before serializing.
	this.getInnerData();
	out.defaultWriteObject();
}

/**
 * Returns the class type name of this object.
 *
 * @return "DisplayItem"
 */
public String getClassType()
{
	return "DisplayItem";
}
/**
 * Initializes the transient internal data members; there are none at present.
 */
private void initialize()
{

}
public boolean isHideLabel()
{
	synchronized (getRootLockObject())
	{
		return dDisplayItem.isHideLabel();
	}
}
public String getLabelText()
{
	synchronized (getRootLockObject())
	{
		return dDisplayItem.getLabelText();
	}
}
public String getLabelTextId()
{
	synchronized (getRootLockObject())
	{
		return dDisplayItem.getLabelTextId();
	}
}
public short getLocation()
{
	synchronized (getRootLockObject())
	{
		return dDisplayItem.getLocation();
	}
}
public short getSource()
{
	synchronized (getRootLockObject())
	{
		return dDisplayItem.getSource();
	}
}
public String getSourceAttribute()
{
	synchronized (getRootLockObject())
	{
		return dDisplayItem.getSourceAttribute();
	}
}
public String getSourceClass()
{
	synchronized (getRootLockObject())
	{
		return dDisplayItem.getSourceClass();
	}
}
/**
 * This getter reads without taking the root lock, unlike the other accessors.
 */
public String getSourceName()
{
	return dDisplayItem.getSourceName();
}
public long getTaskKey()
{
	synchronized (getRootLockObject())
	{
		return dDisplayItem.getTaskKey();
	}
}
public boolean isHideContent()
{
	synchronized (getRootLockObject())
	{
		return dDisplayItem.isHideContent();
	}
}
public void setHideLabel(boolean v)
{
	synchronized (getRootLockObject())
	{
		boolean oldValue = dDisplayItem.isHideLabel();
		dDisplayItem.setHideLabel(v);
		firePropertyChange("hideLabel", oldValue, v);
	}
}

public void setLabelText(String v)
{
	synchronized (getRootLockObject())
	{
		String oldValue = dDisplayItem.getLabelText();
		dDisplayItem.setLabelText(v);
		firePropertyChange("labelText", oldValue, v);
	}
}

public void setLabelTextId(String v)
{
	synchronized (getRootLockObject())
	{
		String oldValue = dDisplayItem.getLabelTextId();
		dDisplayItem.setLabelTextId(v);
		firePropertyChange("labelTextId", oldValue, v);
	}
}

public void setLocation(short v)
{
	synchronized (getRootLockObject())
	{
		short oldValue = dDisplayItem.getLocation();
		dDisplayItem.setLocation(v);
		firePropertyChange("location", oldValue, v);
	}
}

public void setSource(short v)
{
	synchronized (getRootLockObject())
	{
		short oldValue = dDisplayItem.getSource();
		dDisplayItem.setSource(v);
		firePropertyChange("source", oldValue, v);
	}
}

public void setSourceAttribute(String v)
{
	synchronized (getRootLockObject())
	{
		String oldValue = dDisplayItem.getSourceAttribute();
		dDisplayItem.setSourceAttribute(v);
		firePropertyChange("sourceAttribute", oldValue, v);
	}
}

public void setSourceClass(String v)
{
	synchronized (getRootLockObject())
	{
		String oldValue = dDisplayItem.getSourceClass();
		dDisplayItem.setSourceClass(v);
		firePropertyChange("sourceClass", oldValue, v);
	}
}

public void setSourceName(String v)
{
	synchronized (getRootLockObject())
	{
		String oldValue = dDisplayItem.getSourceName();
		dDisplayItem.setSourceName(v);
		firePropertyChange("sourceName", oldValue, v);
	}
}

public void setTaskKey(long v)
{
	synchronized (getRootLockObject())
	{
		long oldValue = dDisplayItem.getTaskKey();
		dDisplayItem.setTaskKey(v);
		firePropertyChange("taskKey", oldValue, v);
	}
}
public void setHideContent(boolean v)
{
	synchronized (getRootLockObject())
	{
		boolean oldValue = dDisplayItem.isHideContent();
		dDisplayItem.setHideContent(v);
		firePropertyChange("hideContent", oldValue, v);
	}
}
/**
 * Returns the DsImage for the DisplayItem
 * @return DsImage, or null if there is none
 */
public DsImage getImage()
{
	synchronized (getRootLockObject())
	{
		DsImage dsiImage = null;
		long key = dDisplayItem.getImageKey();
				
		// Keys of zero or below mean no image; setImage stores -1 for none.
		if (key > 0)
		{
			try
			{
				// A lookup failure is dispatched to the event log and the method returns null
				// rather than throwing.
				dsiImage = (DsImage) ( getServerImpl().getImageManager().getObject(key) );
			}
			catch (Exception e)
			{
				EventLog.dispatchException(e,this,"Method getImage exception " + e.getClass().getName());
			}
		}
		return dsiImage;
	}
}
/**
 * Sets the DsImage for the DisplayItem
 * @param dsiImage the image, or null to clear it
 */
public void setImage(DsImage dsiImage)
{
	synchronized (getRootLockObject())
	{
		long oldKey = dDisplayItem.getImageKey();
		long newKey = -1;
		
		if (dsiImage == null)
		{
			dDisplayItem.setImageKey(-1);
		}
		else
		{
			newKey = dsiImage.getKey();
			dDisplayItem.setImageKey(newKey);
		}

		// When clearing, the event reports -1 as the new key, the same value that is stored.
		firePropertyChange("imageKey", oldKey, newKey);
	}
}
/**
 * Replaces the inner data object.
 *
 * @param dDisplayItem the inner data object to set
 */
public void replaceInnerData(DDisplayItem dDisplayItem)
{
	synchronized (getRootLockObject())
	{
		// Unlike setInnerData, this neither reinitializes nor fires a refresh.
		super.setInnerData(dDisplayItem);
		this.dDisplayItem = dDisplayItem;
	}
}
/**
 * Returns a reference to the inner data object.
 *
 * @return the data object
 */
protected Object getInnerData()
{
	// The superclass call runs for its side effects; the field is returned because it holds the
	// specific type.
	super.getInnerData();
	return dDisplayItem;
}
/**
 * Sets the inner data object.
 *
 * @param data the data object
 */
protected void setInnerData(final DDisplayItem data)
{
	super.setInnerData(data);
	this.dDisplayItem = data; 

	// Refresh listeners are notified only when real data was set; a null leaves the object without
	// data and fires no refresh.
	if (this.dDisplayItem != null)
	{
		this.initialize();
		this.fireRefreshed();
	}
}
/**
 * Returns the parent Task.
 * @return a Task instance
 */
public Task getParentTask()
{
	// The cast assumes the parent is a Task and throws ClassCastException for any other owner.
	return (Task)getParent();
}
	public void getLinkedObject(List list)
	{
		appendLinks(list, getImage() );
	}

}
