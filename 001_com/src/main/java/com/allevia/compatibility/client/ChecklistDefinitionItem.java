package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DChecklistDefinitionItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
SUMMARY:<p>
An item from a reusable list of steps for completing a checklist.
A checklist definition item is a line item on a checklist.
<p>
*/
public class ChecklistDefinitionItem extends AbstractChecklistItem
{

  // Constants

  /** Limit for data item names. */
  public static final int MAX_DATANAME = 5;

  // Members

  /* The internal root object. */
  private DChecklistDefinitionItem dChecklistDefinitionItem;

  // Constructors

  /**
   * Constructs a new instance.
   *
   * @param parent the parent.
   */
  protected ChecklistDefinitionItem(Categorical parent)
  {
    // A fresh data object marks the item as new and unsaved.
    this(new DChecklistDefinitionItem(), parent);
    markNew();
  }

  /**
   * Constructs a new instance.
   *
   * @param elm the item data object.
   * @param parent the parent.
   */
  protected ChecklistDefinitionItem(DChecklistDefinitionItem elm, Categorical parent)
  {
    super(elm, parent);
    dChecklistDefinitionItem = elm;
	  initialize(dChecklistDefinitionItem);
  }

  // Serialization

  /**
   * Custom de-serializer for a checklist item. <p>
   * Properly initializes the object after loading.
   *
   * @param    ois                                          an object input stream.
   * @throws   ClassNotFoundException                       if object not found.
   * @throws   IOException
   */
  private void readObject(ObjectInputStream ois)
    throws ClassNotFoundException, IOException
	{
    ois.defaultReadObject();
		// Only the default read is needed; initialize does nothing for a definition item.
		initialize(dChecklistDefinitionItem);
  }

  /**
   * Custom serializer for a checklist item. <p>
   * Properly initializes the object before serialization.
   *
   * @param    oos                                          an object output stream.
   * @throws   IOException
   */
  private void writeObject(ObjectOutputStream oos)
    throws IOException
	{
    // Syncs superclass state into the data object before writing.
    getInnerData();
		oos.defaultWriteObject();
  }

  /**
   * Return the root lock object for this object.
   *
   * @return the root lock object for this object.
   */
  public Keyed getRootLock()
	{
    // Locks on the parent's root lock object so item and checklist updates share one monitor; an
    // item without a parent locks on itself.
    if ( getParent() != null)
      return getParent().getRootLockObject();
    
    return this;
  }

  // ILinkObject interface support.

  /**
   * Return the string used to identify a class type.
   *
   * @return the string used to identify a class type.
   */
  @Override
  public String getClassType()
	{
		return "ChecklistItem";
  }

  /**
	 * @see Client#getInnerData()
	 */
	@Override
	protected Object getInnerData()
  {
    synchronized (getRootLock())
		{
      super.getInnerData();
      return dChecklistDefinitionItem;
    }
  }

	/**
	 * @see Client#setInnerData(Object)
	 */
	protected void setInnerData(DChecklistDefinitionItem data)
  {
    synchronized (getRootLock())
		{
      super.setInnerData(data);
      if ( dChecklistDefinitionItem != null)
      {
      }
      
      dChecklistDefinitionItem = data;
      if ( dChecklistDefinitionItem != null)
      {
        initialize( dChecklistDefinitionItem);
      }
    }
	}

  /**
   * Initializes this object. Nothing needs initializing for a definition item.
   *
   * @param    fi                                           the data object.
   */
  private void initialize(DChecklistDefinitionItem fi)
	{
	}

  // Public methods.

  /**
	 * Returns the name of the item for the client.
	 *
	 * @return the client name of the item
	 */
  @Override
  public String getName()
	{
		// Unlike getItemName, this reads the name without taking the root lock.
		return dChecklistDefinitionItem.getName() ;
  }

  /**
   * @see IChecklistItem#getItemName()
   */
  public String getItemName()
	{
    synchronized (getRootLock())
		{
			return dChecklistDefinitionItem.getName();
    }
  }

  /**
   * @see IChecklistItem#getDescription()
   */
  public String getDescription()
	{
    synchronized (getRootLock())
		{
			return dChecklistDefinitionItem.getDescription();
    }
  }

  /**
   * @see IChecklistItem#getCheckState()
   */
  public int getCheckState()
	{
    // no check state on checklist definitions.
		return 0;
  }

  /**
   * @see IChecklistDefinitionItem#getDataItemName()
   */
  public String getDataItemName()
	{
		synchronized (getRootLock())
		{
			return dChecklistDefinitionItem.getDataItemName();
		}
  }

  /**
   * @see IChecklistDefinitionItem#getItemOrder()
   */
  public int getItemOrder()
	{
		synchronized (getRootLock())
		{
			return dChecklistDefinitionItem.getItemOrder();
		}
  }

  /**
   * @see IChecklistDefinitionItem#setItemName(String)
   */
  public void setItemName(String itemName)
	{
    // Unlike the other setters, this one does not hold the root lock across the read, write and
    // event.
    String oldName = getItemName();
    dChecklistDefinitionItem.setName(itemName);
    firePropertyChange("itemName",
                       oldName, getItemName());
  }

  /**
   * @see IChecklistDefinitionItem#setDescription(String)
   */
  public void setDescription(String desc)
	{
		synchronized (getRootLock())
		{
	    String oldDesc = getDescription();
			dChecklistDefinitionItem.setDescription(desc);
	    firePropertyChange("description",
	                       oldDesc, getDescription());
		}
  }

  /**
   * @see IChecklistDefinitionItem#setDataItemName(String)
   */
  public void setDataItemName(String value)
	{
		synchronized (getRootLock())
		{
	    String oldValue = getDataItemName();
			dChecklistDefinitionItem.setDataItemName(value);
	    firePropertyChange("dataItemName",
	                       oldValue, getDataItemName());
		}
  }

  /**
   * @see IChecklistDefinitionItem#setItemOrder(int)
   */
  public void setItemOrder(int itemOrder)
	{
		synchronized (getRootLock())
		{
      int oldItemOrder = getItemOrder();
			dChecklistDefinitionItem.setItemOrder(itemOrder);
      // The owning ChecklistItemSupport listens for this event and moves the item in its list to
      // match, using the old and new values as indexes.
      firePropertyChange("itemOrder",
                         oldItemOrder, getItemOrder());
		}
  }



}
