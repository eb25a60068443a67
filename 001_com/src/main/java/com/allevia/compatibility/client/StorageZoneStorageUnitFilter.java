/*
 * Link filter for the storage zone to storage unit relation, with the zone as PARENT_KEY and the
 * unit as CHILD_KEY, created with object type 212. StorageZoneFilter.forChildStorageUnitsIn nests
 * it in this way. Each method adds a criterion on one end of the link, or on the site number, and
 * returns this for chaining.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneStorageUnitFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** 
 * Link filter between storage zones and storage units; only usable as a sub filter.
 */
public class StorageZoneStorageUnitFilter extends Filter implements IStorageZoneStorageUnitFilterAttributes
{
   private void readObject(ObjectInputStream in)
       throws ClassNotFoundException, IOException 
   {
      in.defaultReadObject();
   }

   private void writeObject(ObjectOutputStream out)
      throws IOException 
   {      
      // As in the other filters, getInnerData runs before the default fields are written and its
      // result is discarded.
      getInnerData();  
      out.defaultWriteObject();                                              
   }                                                       

   public StorageZoneStorageUnitFilter(Server server)
   {
      super((short) 212, server);
   }

   protected boolean isSubFilterOnly()
   {
      return true;
   }
   
   public StorageZoneStorageUnitFilter forStorageZoneKeyEqualTo(long locationKey)
   {
      addSearchBy(PARENT_KEY, (short) 1, locationKey);

      return this;
   }

   public StorageZoneStorageUnitFilter forStorageUnitKeyEqualTo(long locationKey)
   {
      addSearchBy(CHILD_KEY, (short) 1, locationKey);

      return this;
   }

   public StorageZoneStorageUnitFilter forSiteNumberEqualTo(int siteNumber)
   {
      addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
      return this;
   }
      
   public StorageZoneStorageUnitFilter forChildStorageUnitsIn(StorageUnitFilter filter)
   {
      // Matches the link's CHILD_KEY with code 2 against the KEY values selected by the given
      // storage-unit filter. forParentStorageZonesIn does the same for PARENT_KEY with a
      // storage-zone filter.
      addSearchBy(CHILD_KEY, (short) 2,
         IStorageUnitFilterAttributes.KEY, filter);
      return this;
   }

   public StorageZoneStorageUnitFilter forParentStorageZonesIn(StorageZoneFilter filter)
   {
      addSearchBy(PARENT_KEY, (short) 2,
         IStorageZoneFilterAttributes.KEY, filter);
      return this;
   }

   
}
