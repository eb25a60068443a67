package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DAbstractClassItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This is a wrapper for DAbstractClassItem objects, representing an item within a
 * class container, together with the object it refers to.
 */
public class ClassItem implements Serializable
{
  /**
   * The only serialized state; the referenced object is rebuilt by the owning support after
   * deserialization.
   */
  private DAbstractClassItem dabstractClassItem;
  /**
   * Transient and cleared on every initialize, so it is null after deserialization and after
   * setInnerData until populated again.
   */
  private transient Object itemObject = null;

  protected ClassItem(DAbstractClassItem dInnerData)
  {
    dabstractClassItem = dInnerData;
    initialize();
  }

  // ===============================================================================================
  // Serialization
  // ===============================================================================================

  /**
   * internal use only
   */
  private void readObject(final ObjectInputStream s) throws ClassNotFoundException, IOException
  {
    s.defaultReadObject();
    initialize();
  }

  /**
   * internal use only
   */
  private void writeObject(final ObjectOutputStream s) throws IOException
  {
    // ensure we are up to date before we serialize.
    getInnerData();
    s.defaultWriteObject();
  }

  /**
   * set the inner data object
   *
   * @param dInnerData
   */
  protected void setInnerData(final DAbstractClassItem dInnerData)
  {
    // Replacing the data also drops the cached item object, because it may refer to a different
    // key.
    dabstractClassItem = dInnerData;
    initialize();
  }

  /**
   * set the item object (non serialisable) for this item
   *
   * @param object
   */
  protected void setItemObject(final Object object)
  {
    itemObject = object;
  }

  /**
   * get the item object (non serialisable) for this item
   *
   * @return Object
   */
  protected Object getItemObject()
  {
    return itemObject;
  }

  /**
   * get the inner data object
   *
   * @return DAbstractClassItem
   */
  protected DAbstractClassItem getInnerData()
  {
    return dabstractClassItem;
  }

  /**
   * initializes transient fields, clears the item object
   */
  private void initialize()
  {
    itemObject = null;
  }

}
