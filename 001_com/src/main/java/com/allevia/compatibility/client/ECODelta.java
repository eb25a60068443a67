package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DConsumedPart;
import com.allevia.plantops.common.dataobjects.DECODelta;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * Contains information on how a BOM item will be modified as the result
 * of executing an ECO.  This is described by listing the original BOM item
 * before ECO changes were applied, and listing the revised BOM item after
 * ECO changes are applied.  If the ECO deletes or adds a BOM item, then
 * only one of original or revised BOM items will exist.  If there are
 * consumed parts of the original BOM item that will be deleted by the ECO,
 * they can also be listed.
 */
public class ECODelta extends AbstractClient implements Serializable
{
   public static final short ITEM_TYPE_ADDED = 0;
   public static final short ITEM_TYPE_DELETED = 1;
   public static final short ITEM_TYPE_MODIFIED = 2;
   public static final short ITEM_TYPE_MODIFIED_ALTERNATE = 3;
   public static final short ITEM_TYPE_UNKNOWN = 4;
   private transient BomItem originalBomItem = null;
   private transient Vector removedConsumedParts = null;
   private transient BomItem revisedBomItem = null;
   private DECODelta decoDelta;

   /**
    * The BOM items and removed consumed parts are built from the data object right away and held
    * as transient fields.
    */
   protected ECODelta(DECODelta info, Server s)
   {
      super(info, s);
      this.decoDelta = info;
      initialize();
   }


   /**
    * The transient wrappers are not serialized, so initialize rebuilds them from the restored data
    * object.
    */
   private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException
   {
      ois.defaultReadObject();
      initialize();
   }


   private void writeObject(ObjectOutputStream oos) throws IOException
   {
      getInnerData();
      oos.defaultWriteObject();
   }


   public boolean isHistorical()
   {
      return false;
   }


   public boolean isAudit()
   {
      return false;
   }


   public String getName()
   {
      return null;
   }


   public String getClassType()
   {
      return null;
   }


   protected Object getInnerData()
   {
      return decoDelta;
   }


   protected void setInnerData(DECODelta newData)
   {
      super.setInnerData(newData);
      decoDelta = newData;
      initialize();
   }


   /**
    * Fields are only assigned when the data is present, so calling this again after setInnerData
    * keeps the old BOM items whenever the new data has none.
    */
   private void initialize()
   {
      if (decoDelta.getOriginalBomItem() != null)
      {
         originalBomItem = ManagerSupport.createBomItem(decoDelta.getOriginalBomItem(), getServer());
      }
      if (decoDelta.getRevisedBomItem() != null)
      {
         revisedBomItem = ManagerSupport.createBomItem(decoDelta.getRevisedBomItem(), getServer());
      }
      // Removed consumed parts are attached to the original BOM item because they belong to the
      // item as it was before the ECO is applied.
      DConsumedPart[] dRemovedConParts = decoDelta.getRemovedConsumedParts();

      if (dRemovedConParts != null)
      {
         DConsumedPart dRemovedPart = null;
         removedConsumedParts = new Vector();
         // Each removed consumed part gives one entry in the vector, in the order of the data
         // array.
         for (int i = 0; ( (dRemovedConParts != null) && (i < dRemovedConParts.length)); i++)
         {
            dRemovedPart = dRemovedConParts[i];
            ConsumedPart cpart = ManagerSupport.createConsumedPart(dRemovedPart, originalBomItem);
            removedConsumedParts.add(cpart);
         }
      }
   }

   /**
    * Get the delta type.
    * @return int The delta type,
    * ITEM_TYPE_ADDED
    * ITEM_TYPE_DELETED
    * ITEM_TYPE_MODIFIED
    * ITEM_TYPE_MODIFIED_ALTERNATE
    * ITEM_TYPE_UNKNOWN
    */
   public int getDeltaType()
   {
      return decoDelta.getType();
   }


   /**
    * Get the original BOM item, before ECO changes are applied.
    * @return Original BOM item, or null if not in original bill of materials.
    */
   public BomItem getOriginalBomItem()
   {
      return originalBomItem;
   }


   /**
    * Get the Vector of consumed parts that will be removed from this BOM item.
    * @return Vector of deleted consumed part objects, if any.
    */
   public Vector getRemovedConsumedParts()
   {
      // A vector is created lazily, so callers always get a non-null vector, which is empty when
      // there are no removed parts.
      if (removedConsumedParts == null)
         removedConsumedParts = new Vector();
      return removedConsumedParts;
   }


   /**
    * Get the revised BOM item, after ECO changes are applied.
    * @return Revised BOM item, or null if not in revised bill of materials.
    */
   public BomItem getRevisedBomItem()
   {
      return revisedBomItem;
   }


   /**
    * Returns true if this represents a BOM item added by the ECO.
    * @return True if item added by ECO
    */
   public boolean isItemAdded()
   {
      // The type codes match the ITEM_TYPE constants: 0 added, 1 deleted, 2 modified, 3 modified
      // alternate.
      return (getDeltaType() == ITEM_TYPE_ADDED);
   }


   /**
    * Returns true if this represents a BOM item deleted by the ECO.
    * @return True if item deleted by ECO
    */
   public boolean isItemDeleted()
   {
      return (getDeltaType() == ITEM_TYPE_DELETED) ? true : false;
   }


   /**
    * Returns true if this BOM item is modified by the ECO.
    * @return True if BOM item is modified
    */
   public boolean isItemModified()
   {
      return (getDeltaType() == ITEM_TYPE_MODIFIED) ? true : false;
   }


   /**
    * Returns true if this BOM item's alternate is modified by the ECO.
    * @return True if BOM item alternate is modified
    */
   public boolean isItemModifiedAlternate()
   {
      return (getDeltaType() == ITEM_TYPE_MODIFIED_ALTERNATE) ? true : false;
   }
}
