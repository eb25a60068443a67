/*
 * Builds storage-zone queries by chaining criteria onto the inherited Filter. Each for...,
 * order... and ...stream method records a condition through addSearchBy, addOrderBy or a
 * base-class _forCurrentState helper and returns this, so calls can be strung together. Relations
 * to carriers, storage units and areas are expressed in the same way: a link filter is created on
 * the same server, narrowed with the given filter, and nested as a criterion on this zone's KEY.
 * Serialization uses the default mechanism, with getInnerData called first on write.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IAreaStorageZoneFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneCarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageZoneStorageUnitFilterAttributes;
import com.allevia.plantops.common.utility.ConnectableUtility;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class StorageZoneFilter extends Filter implements IStorageZoneFilterAttributes , Serializable, IConnectableFilter 
{
   
   private void readObject(ObjectInputStream in)
      throws ClassNotFoundException, IOException 
   {
      in.defaultReadObject();
   }

   private void writeObject(ObjectOutputStream out)
      throws IOException 
   {      
      // getInnerData is called only for its effect before the default fields are written. Its
      // return value is dropped, so the call is kept just for whatever it prepares in the
      // inherited state before defaultWriteObject runs.
      getInnerData();  
	  out.defaultWriteObject();                                              
   }                                                       

   public StorageZoneFilter(Server server)
   {
      // Fixes the object type to STORAGE_ZONE for every query built from this filter.
      super(IObjectTypes.STORAGE_ZONE, server);
   }

   public StorageZoneFilter forNameStartingWith(String name)
   {
      // The three name methods differ only in the comparison code passed with NAME: 8 here, 1 for
      // forNameEqualTo and 10 for forNameContaining.
      addSearchBy(NAME, (short) 8, name);
      return this;
   }

   public StorageZoneFilter forNameEqualTo(String name)
   {
      addSearchBy(NAME, (short) 1, name);
      return this;
   }

   public StorageZoneFilter forNameContaining(String name)
   {
      addSearchBy(NAME, (short) 10, name);
      return this;
   }
   
   public StorageZoneFilter forLocationKeyEqualTo(long locationKey)
   {
      addSearchBy(LOCATION_KEY, (short) 1, locationKey);
      return this;
   }

   public StorageZoneFilter forLocationEqualTo(Location location)
   {
      // A null location, or one whose key is zero or negative, adds no criterion. For example, a
      // Location with key 0 leaves the filter as it was and the same instance is returned, while
      // key 42 delegates to forLocationKeyEqualTo(42).
      if (location != null)
      {
         long locationKey = location.getKey();
         
         if (locationKey > 0)
            return forLocationKeyEqualTo(locationKey);
      }
      
      return this;
   }

   public StorageZoneFilter forSiteIdEqualTo(String siteId)
   {
      // Site ids go through the dedicated addSearchSiteIdBy helper rather than addSearchBy with an
      // attribute constant, still with the code 1 used by the other equality methods.
      addSearchSiteIdBy((short) 1, siteId);
      return this;
   }

   public StorageZoneFilter forSiteNumberEqualTo(int siteNumber)
   {
      addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
      return this;
   }
   
   public StorageZoneFilter forCreationTimeGreaterThanOrEqualTo(Time createdAfter)
   {
      // All creation-time criteria use CREATION_TIME and differ only in the code: 6 and 5 for the
      // plain forms, 15 and 14 for the time-of-day forms.
      addSearchBy(CREATION_TIME, (short) 6, createdAfter);
      return this;
   }

   public StorageZoneFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time createdAfter)
   {
      addSearchBy(CREATION_TIME, (short) 15, createdAfter);
      return this;
   }

   public StorageZoneFilter forCreationTimeLessThan(Time createdBefore)
   {
      addSearchBy(CREATION_TIME, (short) 5, createdBefore);
      return this;
   }

   public StorageZoneFilter forCreationTimeOfDayLessThan(Time createdBefore)
   {
      addSearchBy(CREATION_TIME, (short) 14, createdBefore);
      return this;
   }

   public StorageZoneFilter forCurrentStateStartingWith(String currentState, String stateClass)
   {
      // The two-argument state methods delegate to the base-class helpers with this zone's KEY and
      // the STORAGE_ZONE type, forwarding both the state value and the state class (or the array
      // of classes for the In form).
      super._forCurrentStateStartingWith(KEY, currentState, stateClass, IObjectTypes.STORAGE_ZONE);
      return this;
   }      
   
   public StorageZoneFilter forCurrentStateEqualTo(String currentState, String stateClass)
   {
      super._forCurrentStateEqualTo(KEY, currentState, stateClass, IObjectTypes.STORAGE_ZONE);
      return this;
   }      
   
   public StorageZoneFilter forCurrentStateContaining(String currentState, String stateClass)
   {
      super._forCurrentStateContaining(KEY, currentState, stateClass, IObjectTypes.STORAGE_ZONE);
      return this;
   }   
   
   public StorageZoneFilter forCurrentStateNotEqualTo(String currentState, String stateClass)
   {
      super._forCurrentStateNotEqualTo(KEY, currentState, stateClass, IObjectTypes.STORAGE_ZONE);
      return this;
   }      

   public StorageZoneFilter forCurrentStateIn(String currentState, String[] stateClasses)
   {
      super._forCurrentStateIn(KEY, currentState, stateClasses, IObjectTypes.STORAGE_ZONE);
      return this;
   }      

    /**
     * The single-argument overloads forward only the class, classes or pattern to the matching
     * base helper, again keyed on KEY and STORAGE_ZONE.
     */
    public StorageZoneFilter forCurrentStateNotEqualTo(String stateClass)
    {
       super._forCurrentStateNotEqualTo(KEY, stateClass, IObjectTypes.STORAGE_ZONE);
        return this;
    }      

    public StorageZoneFilter forCurrentStateIn(String[] stateClasses)
    {
       super._forCurrentStateIn(KEY, stateClasses, IObjectTypes.STORAGE_ZONE);
        return this;
    }      

    public StorageZoneFilter forCurrentStateStartingWith(String pattern)
    {
       super._forCurrentStateStartingWith(KEY, pattern, IObjectTypes.STORAGE_ZONE);
        return this;
    }      
   
   public StorageZoneFilter forCurrentStateEqualTo(String stateClass)
   {
      super._forCurrentStateEqualTo(KEY, stateClass, IObjectTypes.STORAGE_ZONE);
      return this;
   }      
   
   public StorageZoneFilter forCurrentStateContaining(String pattern)
   {
      super._forCurrentStateContaining(KEY, pattern, IObjectTypes.STORAGE_ZONE);
      return this;
   }   

   public StorageZoneFilter forChildCarriersIn(CarrierFilter carrierFilter)
   {
      // The link filter is created against this filter's server and then restricted to the given
      // carriers. The zone's KEY is compared with code 2 against the link filter's PARENT_KEY, so
      // zones are reached through the parent side of the zone-carrier link.
      StorageZoneCarrierFilter storageZoneCarrierFilter = new StorageZoneCarrierFilter(this.getServer());

      storageZoneCarrierFilter.forChildCarriersIn(carrierFilter);

      this.addSearchBy(KEY,
         (short) 2,
         IStorageZoneCarrierFilterAttributes.PARENT_KEY,
         storageZoneCarrierFilter);

      return this;
   }

   public StorageZoneFilter forChildStorageUnitsIn(StorageUnitFilter storageUnitFilter)
   {
      // Same pattern as forChildCarriersIn, going through the zone-storage-unit link filter and
      // its PARENT_KEY.
      StorageZoneStorageUnitFilter storageZoneStorageUnitFilter = new StorageZoneStorageUnitFilter(this.getServer());

      storageZoneStorageUnitFilter.forChildStorageUnitsIn(storageUnitFilter);

      this.addSearchBy(KEY,
         (short) 2,
         IStorageZoneStorageUnitFilterAttributes.PARENT_KEY,
         storageZoneStorageUnitFilter);

      return this;
   }  
   
   public StorageZoneFilter forParentAreasIn(AreaFilter areaFilter)
   {
      // Here the zone sits on the child side of the link, so its KEY is compared against the area
      // link filter's CHILD_KEY rather than a PARENT_KEY.
      AreaStorageZoneFilter areaStorageZoneFilter = new AreaStorageZoneFilter(this.getServer());

      areaStorageZoneFilter.forParentAreasIn(areaFilter);

      this.addSearchBy(KEY,
         (short) 2,
         IAreaStorageZoneFilterAttributes.CHILD_KEY,
         areaStorageZoneFilter);

      return this;
   }

   public StorageZoneFilter orderByName(boolean accending)
   {
   		// true maps to order code 1 and false to order code 2.
   		this.addOrderBy(NAME, (accending) ? (short) 1 : (short) 2);
   		return this;
   }
   
   public StorageZoneFilter orderByLocation(boolean accending)
   {
	 this.addOrderBy(LOCATION_KEY, (accending) ? (short) 1 : (short) 2);
	 return this;
   }

   public StorageZoneFilter isDownstreamFrom(IConnectable connectable) 
   {
      // A null connectable adds nothing. Otherwise the connectable must also be Keyed, or the cast
      // throws ClassCastException. Its key, and the object type looked up from its class type
      // name, become the values for a code 18 criterion on KEY; ConnectableUtility builds these
      // values with 211 as its last argument.
      if (connectable != null)
      {
         Keyed keyed = (Keyed) connectable; 
         long fromKey = keyed.getKey();
         
         this.addSearchBy(KEY, (short) 18, 
               ConnectableUtility.createIsDownstreamFromFilterValues(fromKey,
                     DataTypeMapper.getObjectTypeByClassName(keyed.getClassType()), (short) 211));
      }
      
      return this;
   }

   public StorageZoneFilter isUpstreamFrom(IConnectable connectable) 
   {
      if (connectable != null)
      {
         Keyed keyed = (Keyed) connectable; 
         long fromKey = keyed.getKey();
         
         // Mirrors isDownstreamFrom with code 19 and the upstream value builder; the same null and
         // Keyed rules apply.
         this.addSearchBy(KEY, (short) 19,
               ConnectableUtility.createIsUpstreamFromFilterValues(fromKey,
                     DataTypeMapper.getObjectTypeByClassName(keyed.getClassType()), (short) 211));
      }
      
      return this;
   }

}
