package com.allevia.compatibility.client;

import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DAbstractClassItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * Class ClassItemSupport.
 * 
 * @see InnerListSupport
 */
class ClassItemSupport extends InnerListSupport implements Serializable
{
  // ===============================================================================================
  // Constructors / Serialization / Initialization
  // ===============================================================================================
  /**
   * Constructor for this class.
   */
  ClassItemSupport(AbstractClient owner, DAbstractClassItem[] innerData)
  {
    super(owner, innerData);
  }

  private void readObject(final ObjectInputStream s) throws ClassNotFoundException, IOException
  {
    s.defaultReadObject();
  }

  /**
   * Method writeObject.
   * 
   * @param s
   *          stream
   * @throws IOException
   */
  private void writeObject(final ObjectOutputStream s) throws IOException
  {
    // ensure we are up to date before we serialize.
    getInnerData();
    s.defaultWriteObject();
  }

  protected Class getInnerType()
  {
    return DAbstractClassItem.class;
  }

  protected Object toInnerData(Object item)
  {
    return ((ClassItem) item).getInnerData();
  }

  protected Object fromInnerData(Object dInnerData)
  {
    // Each wrapper created from data immediately tries to resolve its referenced object; it stays
    // null if the fetch fails.
    ClassItem item = new ClassItem((DAbstractClassItem) dInnerData);
    populateItemObject(item);
    return item;
  }
  
  @SuppressWarnings("unchecked")
  public void objectSaved(KeyedStatusEvent kse)
  {
    // process the base class behaviour
    super.objectSaved(kse);

    // The list is traversed backwards so that removing an entry does not shift the items still to
    // be visited.
    List dirtyObjects = super.getAllObjects();
    if (dirtyObjects != null && dirtyObjects.size() > 0)
    {
      for (int x = dirtyObjects.size() - 1; x >= 0; x--)
      {
        ClassItem itemObject = (ClassItem) dirtyObjects.get(x);
        // drop deleted items now that the save is done
        if (isDeleted(itemObject))
        {
          // delete these items
          dirtyObjects.remove(itemObject);
        }
        else
        {
          // reset all to persisted state
          itemObject.getInnerData().setModificationFlag(IModificationFlags.UNCHANGED);
        }
      }
    }
  }

  // ===============================================================================================
  // Public API
  // ===============================================================================================
  /**
   * get a list of Longs, of all ClassItem object keys, for the AbstractClient
   * 
   * @return an Vector with object keys of non deleted object keys
   */
  protected Vector extractObjectKeys()
  {
    Object itemObject = null;
    Vector objKeyList = new Vector();
    List classItems = super.getAllObjects();
    if (classItems != null)
    {
      int sz = classItems.size();
      for (int x = 0; x < sz; x++)
      {
        // fetch the object
        itemObject = (ClassItem) classItems.get(x);
        if (!isDeleted((ClassItem) itemObject))
        {
          // Wrapped as Long objects so the keys can go into a raw Vector.
          objKeyList.add(new Long(((ClassItem) itemObject).getInnerData().getObjectKey()));
        }
      }
    }
    return objKeyList;
  }

  /**
   * get a list of object names, for the AbstractClient
   * 
   * @return an Vector with object names for non deleted objects
   */
  protected Vector extractObjectNames()
  {
    ClassItem itemObject;
    Vector objKeyList = new Vector();
    List classItems = super.getAllObjects();
    if (classItems != null)
    {
      int sz = classItems.size();
      for (int x = 0; x < sz; x++)
      {
        // fetch the object
        itemObject = (ClassItem) classItems.get(x);
        if (!isDeleted(itemObject))
        {
          // Fails with a NullPointerException if the item object was never resolved, for example
          // when its fetch failed.
          objKeyList.add(((Keyed) itemObject.getItemObject()).getName());
        }
      }
    }
    return objKeyList;
  }

  /**
   * get a list of objects fully populated
   * 
   * @return an Vector with objects for non deleted objects
   */
  protected Vector extractObjects()
  {
    ClassItem itemObject;
    Vector objKeyList = new Vector();
    List classItems = super.getAllObjects();
    if (classItems != null)
    {
      int sz = classItems.size();
      for (int x = 0; x < sz; x++)
      {
        // fetch the object
        itemObject = (ClassItem) classItems.get(x);
        if (!isDeleted(itemObject))
        {
          // The entry may be null if the item object could not be fetched.
          objKeyList.add(((Keyed) itemObject.getItemObject()));
        }
      }
    }
    return objKeyList;
  }

  /**
   * add an object, fetched by its key, to the collection
   * 
   * @param objectKey
   *          objectKey of object to add
   * @return an ClassItem
   */
  protected ClassItem addObject(long objectKey)
  {
    Keyed item = (Keyed) fetchObject(objectKey);
    return addObject(item);
  }

  /**
   * add a keyed object to the collection
   * 
   * @param item
   *          object to add
   * @return an ClassItem
   */
  protected ClassItem addObject(Keyed item)
  {
    return addObject(item, new DAbstractClassItem());
  }

  /**
   * add a keyed object to the collection
   * 
   * @param object
   *          object to add
   * @param item
   *          inner data to use for the new item
   * @return an ClassItem, or null if the object is already present
   */
  protected ClassItem addObject(Keyed object, DAbstractClassItem item)
  {
    // Deleted items are ignored here, so an object whose item is pending deletion can be added
    // again as a second entry.
    if (findObjectByObjectKey(object.getKey(), false) != null)
    {
      // an object can only be added once
      return null;
    }

    // Flag 0 marks the item as new and not yet persisted.
    item.setModificationFlag(IModificationFlags.NEW);
    item.setParentKey(((Keyed) owner).getKey());
    item.setObjectKey(object.getKey());

    // fromInnerData may already set an item object by fetching; the passed object then replaces
    // it.
    ClassItem itm = (ClassItem) fromInnerData(item);
    itm.setItemObject(object);

    super.addObject(itm);

    owner.markChanged();
    // tell every one about it
    owner.fireClientObjectEvent(11000, itm);
    setChanged(true);
    return itm;
  }

  /**
   * find an item by the name of the object it refers to.
   * 
   * @param objectName
   *          object name
   * @param includeDeletedSet
   *          flag to say if we should return deleted items
   * @return the matching ClassItem, or null
   */
  protected ClassItem findObjectByObjectName(String objectName, boolean includeDeletedSet)
  {
    ClassItem found = null;
    if (objects != null && objectName != null)
    {
      for (int x = 0; x < objects.size(); x++)
      {
        ClassItem itr = (ClassItem) objects.get(x);
        Object active = itr.getItemObject();
        if (active != null)
        {
          if (objectName.equals(((Keyed) active).getName()))
          {
            // found it
            if (includeDeletedSet)
            {
              found = itr;
              break;
            }
            else if (!isDeleted(itr))
            {
              found = itr;
              break;
            }
          }
        }
      }
    }
    return found;
  }

  /**
   * find an item referring to a part by part number and revision.
   * 
   * @param partNumber
   *          part number
   * @param partRevision
   *          part revision
   * @param includeDeletedSet
   *          flag to say if we should return deleted items
   * @return the matching ClassItem, or null
   */
  protected ClassItem findPart(String partNumber, String partRevision, boolean includeDeletedSet)
  {
    ClassItem found = null;
    if (objects != null && partNumber != null)
    {
      for (int x = 0; x < objects.size(); x++)
      {
        ClassItem itr = (ClassItem) objects.get(x);
        Object active = itr.getItemObject();
        // The instanceof test already rules out null. A null partRevision throws once a part
        // number matches.
        if (active instanceof Part && active != null)
        {
          if (partNumber.equals(((Part) active).getPartNumber()) && partRevision.equals(((Part) active).getPartRevision()))
          {
            // found it
            if (includeDeletedSet)
            {
              found = itr;
              break;
            }
            else if (!isDeleted(itr))
            {
              found = itr;
              break;
            }
          }
        }
      }
    }
    return found;
  }

  /**
   * find a persisted object by object key. The object key of an object instance is not the same as
   * its primary key.
   * 
   * @param objectKey
   *          object key
   * @param includeDeletedSet
   *          flag to say if we should return deleted items
   * @return the matching ClassItem, or null
   */
  protected ClassItem findObjectByObjectKey(long objectKey, boolean includeDeletedSet)
  {
    ClassItem found = null;
    if (objects != null)
    {
      for (int x = 0; x < objects.size(); x++)
      {
        ClassItem itr = (ClassItem) objects.get(x);
        // Matches the key of the referenced object, not the key of the class item itself.
        if (itr.getInnerData().getObjectKey() == objectKey)
        {
          // found it
          if (includeDeletedSet)
          {
            found = itr;
            break;
          }
          else if (!isDeleted(itr))
          {
            found = itr;
            break;
          }
        }
      }
    }
    return found;
  }

  /**
   * return true if item is deleted
   * 
   * @param item
   *          to test with
   * @return state of deletion
   */
  protected boolean isDeleted(ClassItem item)
  {
    boolean isDeleted = false;
    if (item != null)
    {
      // Flag 3 is the deleted marker set by _removeItem.
      if (item.getInnerData().getModificationFlag() == IModificationFlags.DELETED)
      {
        isDeleted = true;
      }
    }
    else
    {
      // a missing item counts as deleted
      isDeleted = true;
    }
    return isDeleted;
  }

  /**
   * Fetch the actual object
   * 
   * @return Object
   */
  protected Object fetchObject(Class type, long objectKey)
  {
    AbstractClient object = null;
    try
    {
      // Any exception is logged and swallowed, so callers receive null on failure.
      object = owner._getObject(type, objectKey);
    }
    catch (Exception e)
    {
      // not allowed to throw - log an error:
      EventLog.dispatchException(e, this, "fetchObject()");
    }
    return object;
  }

  /**
   * Fetch the actual object
   * 
   * @return Object
   */
  protected Object fetchObject(long objectKey)
  {
    Object object = null;
    // Keys of zero or less are treated as "no object" and never fetched.
    if (objectKey > 0)
    {
      // The type of the referenced object follows from the owner's class; any other owner is
      // assumed to hold parts.
      Class c = Part.class;
      if (owner instanceof CarrierClass)
      {
        c = Carrier.class;
      }
      else if (owner instanceof EquipmentClass)
      {
        c = Equipment.class;
      }
      else if (owner instanceof WorkCenterClass)
      {
        c = WorkCenter.class;
      }
      object = this.fetchObject(c, objectKey);
    }
    return object;
  }

  /**
   * set the itemObject for use by the client, if not yet present
   * 
   * @param obj
   */
  protected void populateItemObject(ClassItem obj)
  {
    if (obj.getItemObject() == null)
    {
      Object itmObj = fetchObject(obj.getInnerData().getObjectKey());
      if (itmObj != null)
      {
        obj.setItemObject(itmObj);
      }
    }
  }

  /**
   * set the itemObject of every item for use by the client
   */
  protected void populateAllItemObjects()
  {
    List itms = super.getAllObjects();
    if (itms != null)
    {
      int sz = itms.size();
      for (int x = 0; x < sz; x++)
      {
        populateItemObject((ClassItem) itms.get(x));
      }
    }
  }

  /**
   * mark an abstract class item object in the collection as deleted
   * 
   * @param obj
   */
  protected boolean _removeItem(ClassItem obj)
  {
    if (obj != null)
    {
      // Deletion is only a mark; the entry stays in the list until objectSaved removes it.
      obj.getInnerData().setModificationFlag(IModificationFlags.DELETED);
      owner.markChanged();
      owner.fireClientObjectEvent(11001, obj);
      setChanged(true);
      return true;
    }
    return false;
  }

  /**
   * remove an abstract class item object from the collection
   * 
   * @param objectKey
   *          an abstract class item object key
   */
  protected boolean removeObject(long objectKey)
  {
    return _removeItem(findObjectByObjectKey(objectKey, false));
  }

  /**
   * remove an abstract class item object from the collection
   * 
   * @param objectName
   *          name of the object to remove
   */
  protected boolean removeObject(String objectName)
  {
    return _removeItem(findObjectByObjectName(objectName, false));
  }

  /**
   * remove an abstract class item object from the collection
   * 
   * @param partNumber
   *          part number of the part to remove
   * @param partRevision
   *          part revision of the part to remove
   */
  protected boolean removePart(String partNumber, String partRevision)
  {
    return _removeItem(findPart(partNumber, partRevision, false));
  }

  /**
   * remove a keyed object from the collection
   * 
   * @param object
   *          object to remove
   */
  protected void removeObject(Keyed object)
  {
    // Uses object.getKey(); a null object throws here.
    removeObject(object.getKey());
  }

  /**
   * remove all objects
   */
  protected void removeAllObjects()
  {
    if (objects != null)
    {
      owner.markChanged();
      setChanged(true);
      // Already-deleted items are marked again and raise another removal event.
      for (int x = 0; x < objects.size(); x++)
        _removeItem((ClassItem) objects.get(x));
    }
  }
}
