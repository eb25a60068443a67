/*
 * Wraps a checklist instance item data object as a client-side bound object, exposing its name,
 * description, check state, comment, data item name and string data. Every read and write of the
 * wrapped object is synchronized on a root lock, so items under one parent share one monitor.
 * Setters capture the old value, write through to the data object and fire a property change.
 * Replacing the data object fires a refresh instead. Serialization stores the data object field
 * and reruns initialize on read.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DChecklistInstanceItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class ChecklistItem extends Dependent implements IBoundObject {
   // ===============================================================================================
   // Members
   // ===============================================================================================
   public static final int MAX_DATANAME = 5;
   
   private DChecklistInstanceItem dChecklistInstanceItem;

   // ===============================================================================================
   // Constructors / Serialization / Initialization
   // ===============================================================================================
   /**
    * internal use only
    */
   protected ChecklistItem(final DChecklistInstanceItem dChecklistInstanceItem, Categorical categorical) {
      // The base class receives the same data object; this field keeps a typed reference to it for
      // the property accessors.
      super(dChecklistInstanceItem, categorical);
      this.dChecklistInstanceItem = dChecklistInstanceItem;
      initialize(dChecklistInstanceItem);
   }

   /**
    * internal use only
    */
   private void readObject(final ObjectInputStream s) throws ClassNotFoundException, IOException {
      s.defaultReadObject();
      initialize(dChecklistInstanceItem);
   }

   /**
    * internal use only
    */
   private void writeObject(final ObjectOutputStream s) throws IOException {
      // ensure we are up to date before we serialize.
      getInnerData();
      // getInnerData is called only so the base class step runs under the root lock before the
      // fields are written; its result is discarded.
      s.defaultWriteObject();
   }

   public String getClassType() {
      return ChecklistItem.class.getSimpleName();
   }
   
   private Keyed getRootLock() {
      if (getParent() == null) {
         return this;
      } else {
         // The lock is looked up on every call, so all items under one parent synchronize on the
         // parent's root lock object, and an item without a parent locks on itself.
         return getParent().getRootLockObject();
      }
   }
   
   /**
    * get the inner data object
    * this includes understanding and conforming to the use of root lock 
    *
    * @return DChecklistInstanceItem
    */
   protected Object getInnerData() {
      DChecklistInstanceItem tempDChecklistInstanceItem;
      synchronized (getRootLock()) {
         // The base class step and the field read happen under one monitor; the reference is
         // returned after the lock is released, so callers use it unsynchronized.
         super.getInnerData();
         tempDChecklistInstanceItem = this.dChecklistInstanceItem;
      }
      return tempDChecklistInstanceItem;
   }

   /**
    * set the inner data object
    *
    * @param dChecklistInstanceItem to set
    */
   protected void setInnerData(final DChecklistInstanceItem dChecklistInstanceItem) {
      synchronized (getRootLock()) {
         // The base class and this field are swapped under the same lock the getters use, so a
         // reader holding it never sees them refer to different objects.
         super.setInnerData(dChecklistInstanceItem);
         if (this.dChecklistInstanceItem != null) {
         }
         this.dChecklistInstanceItem = dChecklistInstanceItem;
         // A null argument only clears the field: no initialize and no refresh event.
         if (this.dChecklistInstanceItem != null) {
            // repopulate from the new dataObject
            initialize(this.dChecklistInstanceItem);
            fireRefreshed();
         }
      }
   }
   
   /**
    * hook for initializing transient fields; there are none to set up
    *
    * @param dChecklistInstanceItem to init from
    */
   private void initialize(final DChecklistInstanceItem dChecklistInstanceItem) {
      // empty
   }
   
   // -------------------------------------------------------------------------------
   // Simple Properties
   // -------------------------------------------------------------------------------
   public String getItemName() {
      synchronized (getRootLock()) {
         return dChecklistInstanceItem.getName();
      }
   }

   public String getDescription() {
      synchronized (getRootLock()) {
         return dChecklistInstanceItem.getDescription();
      }
   }

   public int getCheckState() {
      synchronized (getRootLock()) {
         return dChecklistInstanceItem.getCheckState();
      }
   }

   public String getComment() {
      synchronized (getRootLock()) {
         return dChecklistInstanceItem.getComment();
      }
   }

   public String getDataItemName() {
      synchronized (getRootLock()) {
         return dChecklistInstanceItem.getDataItemName();
      }
   }

   public Vector getData() {
      synchronized (getRootLock()) {
         if (dChecklistInstanceItem.getData() != null) {
            List data = Arrays.asList(dChecklistInstanceItem.getData());
            // A new Vector is built on each call, so changing it does not reach the data object; a
            // null array yields an empty Vector.
            return new Vector(data);
         } else {
            return new Vector();
         }
      }
   }
   
   // -------------------------------------------------------------------------------
   // Simple setters
   // -------------------------------------------------------------------------------
   public void setCheckState(int checkState) {
      synchronized (getRootLock()) {
         // Reading through the getter re-enters the monitor already held, which Java allows. The
         // new value is read back after the write, so listeners receive what the data object
         // stored.
         int oldValue = getCheckState();
         dChecklistInstanceItem.setCheckState(checkState);
         firePropertyChange("checkState", oldValue, getCheckState());
      }
   }

   public void setComment(String comment) {
      synchronized (getRootLock()) {
         String oldValue = getComment();
         dChecklistInstanceItem.setComment(comment);
         firePropertyChange("comment", oldValue, getComment());
      }
   }

   public void setData(Vector data) {
      synchronized (getRootLock()) {
         Vector oldValue = getData();
         // A null argument leaves the stored data unchanged, yet the event below still fires with
         // equal old and new values. Otherwise a Vector of "a" and "b" is stored as a two-element
         // String array. Any non-String element makes toArray throw ArrayStoreException.
         if (data != null) {
            // The array passed to toArray has length 0. For an empty vector, an empty array is
            // stored.
            dChecklistInstanceItem.setData((String[])data.toArray(new String[0]));
         }
         firePropertyChange("data", oldValue, getData());
      }
   }
}
