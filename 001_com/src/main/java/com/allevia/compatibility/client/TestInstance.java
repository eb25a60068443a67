/*
 * Wraps a DTestInstance data object that records one test run against a lot, a piece of equipment,
 * a route step or a unit. Each creating constructor copies route, operation, location and object
 * identity from the tested object, marks the instance new and sets the collection level; that
 * level later picks which tested object new test results and defect repair entries are bound to.
 * Two DependentListSupport helpers hold the child results and entries, and a UDAInstance holds
 * user-defined attributes. initialize rebuilds all three from the data object, and getInnerData
 * writes them back before saving or serializing. Saving, refreshing and loading children go
 * through the server's test definition manager, while tested objects and the definition are
 * fetched lazily by key and cached in transient fields.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.ITestCollectionLevels;
import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;
import com.allevia.plantops.common.dataobjects.DTestInstance;
import com.allevia.plantops.common.dataobjects.DTestResult;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * Instances compare by test instance key once that key is positive; unsaved instances are equal
 * only to themselves.
 */
public class TestInstance extends Categorical
   implements IBoundObject, INamedUDA, IChildren, Serializable
{
   /**
    * Number of string UDA slots; getUDA(int) and setUDA(String,int) turn a slot index into a UDA
    * key through UDADefinition.getUDAKeyFromIndex with this count, and getUDACount reports it.
    */
   public static final int TOTAL_UDA_COLUMN = 10;
   /**
    * Number of time-valued UDT slots, mapped to keys the same way by getUDT and setUDT and
    * reported by getUDTCount.
    */
   public static final int TOTAL_UDT_COLUMN = 3;

   /**
    * Holds every persisted field and is the only non-transient field, so it is all that default
    * serialization writes and reads.
    */
   private DTestInstance dtestInstance;
   /**
    * Helpers rebuilt from dtestInstance by initialize after construction, after deserialization
    * and in setInnerData; being transient, they are null straight after defaultReadObject.
    */
   private transient UDAInstance udaSupport;
   private transient DefectRepairEntrySupport dreSupport;
   private transient TestResultSupport testResultSupport;

   /**
    * Caches of related objects; after deserialization they start null and the private getters
    * reload them by the stored keys.
    */
   private transient TestDefinition m_testDefinition = null;
   private transient Equipment m_equipment = null;
   private transient Unit m_unit = null;
   private transient Step m_step = null;
   private transient Lot m_lot = null;

   /**
    * initialize must run before setTestDefinition so the helpers exist before the property change
    * fires; setTestDefinition then overwrites the definition key and collection level in dob
    * whenever the definition is non-null.
    */
   protected TestInstance( DTestInstance dob, Server server, TestDefinition definition )
   {
      super(dob, server);
      dtestInstance = dob;
      initialize(dob);
      setTestDefinition(definition);
   }

   protected TestInstance( TestDefinition definition, Lot lot )
   {
      // The chained constructor sets the collection level from the definition, and the assignment
      // below then overwrites it.
      this(new DTestInstance(), definition.getServer(), definition);

      // Put test instance into "NEW" state:
      markNew();

      dtestInstance.setRouteName(lot.getRouteName());
      dtestInstance.setRouteKey(lot.getRouteKey());
      dtestInstance.setRouteStepName(lot.getPresentRouteStepName());
      dtestInstance.setProductionLineName(lot.getProductionLineName());
      dtestInstance.setOperationName(lot.getPresentOperationName());
      dtestInstance.setLocationName(lot.getLocation());
      // Overwrites the level copied from the definition, so the level always matches the tested
      // object passed in, which createTestResult and createDefectRepairEntry depend on.
      dtestInstance.setCollectionLevel(ITestCollectionLevels.COLLECTION_LEVEL_LOT);
      dtestInstance.setObjectKey(lot.getKey());
      dtestInstance.setObjectName(lot.getName());
      dtestInstance.setObjectType("Lot");
      // Caching the lot here spares getLot a server lookup, which would otherwise need a saved lot
      // key.
      m_lot = lot;
   }

   protected TestInstance( TestDefinition definition, Equipment equipment )
   {
      this(new DTestInstance(), definition.getServer(), definition);

      // Put test instance into "NEW" state:
      markNew();

      dtestInstance.setRouteName(equipment.getResourceRouteName());
      dtestInstance.setRouteKey(equipment.getResourceRouteKey());
      dtestInstance.setRouteStepName(equipment.getResourceStepName());
      dtestInstance.setProductionLineName(equipment.getProductionLineName());
      dtestInstance.setOperationName(equipment.getResourceConditionName());
      // The equipment's location is an object rather than a name, so a missing location stores a
      // null location name.
      dtestInstance.setLocationName(
         equipment.getLocation() != null ? equipment.getLocation().getName() : null);
      dtestInstance.setCollectionLevel(ITestCollectionLevels.COLLECTION_LEVEL_EQUIPMENT);
      dtestInstance.setObjectKey(equipment.getKey());
      dtestInstance.setObjectName(equipment.getName());
      dtestInstance.setObjectType("Equipment");
      m_equipment = equipment;
   }

   protected TestInstance( TestDefinition definition, Step step )
   {
      this(new DTestInstance(), definition.getServer(), definition);

      // Put test instance into "NEW" state:
      markNew();

      // The step's parent is cast to Route; a step whose parent is not a Route fails with
      // ClassCastException. Step-level instances leave the location name unset.
      dtestInstance.setRouteName(((Route)step.getParent()).getName());
      dtestInstance.setRouteKey(((Route)step.getParent()).getKey());
      dtestInstance.setRouteStepName(step.getName());
      dtestInstance.setOperationName(step.getOperationName());
      dtestInstance.setCollectionLevel(ITestCollectionLevels.COLLECTION_LEVEL_STEP);
      dtestInstance.setObjectKey(step.getKey());
      dtestInstance.setObjectName(step.getName());
      dtestInstance.setObjectType("Step");
      m_step = step;

      // Take the production line from the route's default, if it has one
      ProductionLine line = ((Route)step.getParent()).getDefaultProductionLine();
      // Without a default production line the production line name keeps whatever value the new
      // data object started with.
      if (line != null)
      {
         dtestInstance.setProductionLineName(line.getName());
      }
   }

   protected TestInstance( TestDefinition definition, Unit unit )
   {
      this(new DTestInstance(), definition.getServer(), definition);

      // Put test instance into "NEW" state:
      markNew();

      dtestInstance.setRouteName(unit.getRouteName());
      dtestInstance.setRouteKey(unit.getRouteKey());
      dtestInstance.setRouteStepName(unit.getRouteStepName());
      dtestInstance.setProductionLineName(unit.getProductionLineName());
      dtestInstance.setOperationName(unit.getCurrentOperationName());
      dtestInstance.setLocationName(unit.getLocation());
      dtestInstance.setCollectionLevel(ITestCollectionLevels.COLLECTION_LEVEL_UNIT);
      dtestInstance.setObjectKey(unit.getKey());
      // Units are named by serial number rather than by getName.
      dtestInstance.setObjectName(unit.getSerialNumber());
      dtestInstance.setObjectType("Unit");
      m_unit = unit;
   }

   /**
    * defaultReadObject restores only dtestInstance; initialize then creates fresh helpers from it,
    * because the transient helper fields are null at that point.
    */
   private void readObject( ObjectInputStream stream )
      throws ClassNotFoundException, IOException
   {
      stream.defaultReadObject();
      initialize(dtestInstance);

   }

   private void writeObject( ObjectOutputStream stream )
      throws IOException
   {
      // Push the latest child and UDA data into the data object before writing
      getInnerData();
      stream.defaultWriteObject();
   }



   public String getName()
   {
      return dtestInstance.getName();
   }

   public String getClassType()
   {
      return "TestInstance";
   }

   /**
    * Calls the superclass first, then replaces the data object's arrays with the helpers' current
    * contents and returns the same dtestInstance rather than a copy.
    */
   protected synchronized Object getInnerData()
   {
      super.getInnerData();
      dtestInstance.setDefectRepairEntries((DDefectRepairEntry[])dreSupport.getInnerData());
      dtestInstance.setTestResults((DTestResult[])testResultSupport.getInnerData());
      dtestInstance.setUserDefinedAttributes(udaSupport.getInnerData());
      return dtestInstance;
   }

   /**
    * The old UDA helper is cleaned up while dtestInstance still refers to the old data. Passing
    * null leaves udaSupport null and fires no refresh event.
    */
   protected synchronized void setInnerData( DTestInstance _dtestInstance )
   {
      super.setInnerData(_dtestInstance);

      if (dtestInstance != null)
      {
         udaSupport.cleanup();
         udaSupport = null;
      }

      dtestInstance = _dtestInstance;

      if (dtestInstance != null)
      {
         // initialize refreshes the existing list helpers in place, so references to them stay
         // valid; fireRefreshed runs only after the new data is fully loaded.
         initialize(dtestInstance);
         fireRefreshed();
      }
   }

   /**
    * The list helpers are created once and refreshed afterwards, while the UDA helper is always
    * replaced with a new UDAInstance built from dob.
    */
   private void initialize( DTestInstance dob )
   {
      if (dreSupport == null)
      {
         dreSupport = new DefectRepairEntrySupport(this,
            dob.getDefectRepairEntries());
      }
      else
      {
         dreSupport.refresh(dob.getDefectRepairEntries());
      }

      // initialize test result support here:
      if (testResultSupport == null)
      {
         testResultSupport = new TestResultSupport(this,
            dob.getTestResults());
      }
      else
      {
         testResultSupport.refresh(dob.getTestResults());
      }

      udaSupport = new UDAInstance(this, dob.getUserDefinedAttributes());
   }

   protected synchronized void save_( Time timestamp, String cleanDataReasonCode,
                                      AccessPrivilege privs )
      throws AlleviaException
   {
      // Called outside the try, so anything it throws reaches the caller without being wrapped by
      // the catch below.
      disallowTransactionIfHistorical();
      try
      {
         // Only new instances are stamped with the current user's crew id; with no current user
         // the stored user name is left as it is.
         if (isNew())
         {
            User user = getServerImpl().getUserManager().getCurrentUser();
            if (user != null)
            {
               setUserName(user.getCrewId());
            }
         }

         getServerImpl().getTestDefinitionManager().saveTestInstance(
            timestamp, cleanDataReasonCode, this, privs);
      }
      catch (Exception e)
      {
         // Any failure, including a checked one from the manager, is wrapped as a
         // AlleviaException for callers.
         throw ErrorHandling.createAlleviaException(this, e);
      }
   }

   protected synchronized void refresh_()
      throws AlleviaException
   {
      // The manager is given this instance to reload, so any update to its data is expected to
      // come back through setInnerData.
      getServerImpl().getTestDefinitionManager().refreshTestInstance(this);
   }


   synchronized UDAInstance getUDA()
   {
      return udaSupport;
   }

   // INamedUDA interface
   public synchronized Object getUDA( String index )
      throws AlleviaException
   {
      return udaSupport.getUDA(index);
   }

   //INamedUDA interface
   public synchronized void setUDA( Object value, String key )
      throws AlleviaException
   {
      udaSupport.setUDA(value, key);
   }

   public synchronized String getUDA( int index )
   {
      // Slot index plus the fixed count of 10 produce the UDA key; the value is read as a string.
      return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(
         TOTAL_UDA_COLUMN, index));
   }

   public synchronized void setUDA( String value, int index )
   {
      udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(
         TOTAL_UDA_COLUMN, index), value);
   }

   /** Get fixed UDT field */
   public synchronized Time getUDT( int index )
   {
      // Same mapping with the UDT count of 3, read as a Time.
      return udaSupport.getUDATime(UDADefinition.getUDTKeyFromIndex(
         TOTAL_UDT_COLUMN, index));
   }

   /** Set fixed UDT field */
   public synchronized void setUDT( Time value, int index )
   {
      udaSupport.setUDATime(UDADefinition.getUDTKeyFromIndex(
         TOTAL_UDT_COLUMN, index), value);
   }

   /** Get number of UDA fields */
   public int getUDACount()
   {
      return TOTAL_UDA_COLUMN;
   }

   /** Get number of UDT fields */
   public int getUDTCount()
   {
      return TOTAL_UDT_COLUMN;
   }

   /**
    * Merges a server-loaded vector into the held entries: an entry whose key is already held has
    * its data copied into the held object, so existing references stay current, and unknown
    * entries are added. Example: loading keys 5 and 9 with only 5 held returns [held 5 with new
    * data, new 9], and 9 is now held.
    */
   protected synchronized java.util.Vector addDefectRepairEntries( java.util.Vector ents )
   {
      java.util.Vector results = new java.util.Vector();
      for (int i = 0; i < ents.size(); i++)
      {
         DefectRepairEntry ent = (DefectRepairEntry)ents.elementAt(i);
         DefectRepairEntry cent = findDefectRepairEntryByKey(ent.getDefectRepairEntryKey());
         if (cent != null)
         {
            cent.setInnerData((DDefectRepairEntry)ent.getInnerData());
            results.addElement(cent);
         }
         else
         {
            dreSupport.addObject(ent);
            results.addElement(ent);
         }
      }
      return results;
   }

   /**
    * Same merge as addDefectRepairEntries, applied to test results.
    */
   protected synchronized java.util.Vector addTestResults( java.util.Vector trs )
   {
      java.util.Vector results = new java.util.Vector();
      for (int i = 0; i < trs.size(); i++)
      {
         TestResult tr = (TestResult)trs.elementAt(i);
         TestResult ctr = findTestResultByKey(tr.getTestResultKey());
         if (ctr != null)
         {
            ctr.setInnerData((DTestResult)tr.getInnerData());
            results.add(ctr);
         }
         else
         {
            testResultSupport.addObject(tr);
            results.add(tr);
         }
      }
      return results;
   }

   public synchronized boolean equals( Object other )
   {
      boolean isEqual = false;

      if (other instanceof TestInstance)
      {
         // A key of zero or less means not yet saved, so only the identical object counts as
         // equal.
         if (getTestInstanceKey() <= 0)
         {
            isEqual = (this == (TestInstance)other);
         }
         else
         {
            isEqual = (
               getTestInstanceKey() == ((TestInstance)other).getTestInstanceKey());
         }
      }

      return isEqual;
   }

   /**
    * The entry is bound to the tested object for the current collection level; an unknown level
    * returns null and adds nothing. The tested object may be null if its lazy lookup failed.
    */
   public synchronized DefectRepairEntry createDefectRepairEntry()
   {
      DefectRepairEntry ent = null;
      switch (getCollectionLevel())
      {
         case ITestCollectionLevels.COLLECTION_LEVEL_UNIT:
            ent = new DefectRepairEntry(this, this.getUnit());
            break;
         case ITestCollectionLevels.COLLECTION_LEVEL_STEP:
            ent = new DefectRepairEntry(this, this.getStep());
            break;
         case ITestCollectionLevels.COLLECTION_LEVEL_LOT:
            ent = new DefectRepairEntry(this, this.getLot());
            break;
         case ITestCollectionLevels.COLLECTION_LEVEL_EQUIPMENT:
            ent = new DefectRepairEntry(this, this.getEquipment());
            break;
         default:
            break;
      }
      if (ent != null)
      {
         dreSupport.addObject(ent);
      }
      return ent;
   }

   public synchronized TestResult createTestResult()
   {
      TestResult r = null;
      switch (getCollectionLevel())
      {
         case ITestCollectionLevels.COLLECTION_LEVEL_UNIT:
            r = new TestResult(this, this.getUnit());
            break;
         case ITestCollectionLevels.COLLECTION_LEVEL_STEP:
            r = new TestResult(this, this.getStep());
            break;
         case ITestCollectionLevels.COLLECTION_LEVEL_LOT:
            r = new TestResult(this, this.getLot());
            break;
         case ITestCollectionLevels.COLLECTION_LEVEL_EQUIPMENT:
            r = new TestResult(this, this.getEquipment());
            break;
         default:
            break;
      }
      if (r != null)
      {
         testResultSupport.addObject(r);
      }
      return r;
   }

   public synchronized DefectRepairEntry findDefectRepairEntryByKey( long key )
   {
      // A key of -1 never matches, so it returns null without consulting the helper.
      if (key == -1)
      {
         return null;
      }
      return (dreSupport.getObject(key) != null) ?
         ((DefectRepairEntry)dreSupport.getObject(key)) : null;
   }

   public synchronized TestResult findTestResultByKey( long aKey )
   {
      // Also returns null if the test result helper does not exist yet.
      if ((aKey == -1) || (testResultSupport == null))
      {
         return null;
      }
      return (testResultSupport.getObject(aKey) != null) ?
         ((TestResult)testResultSupport.getObject(aKey)) : null;
   }

   public synchronized Vector getAllDefectRepairEntries()
   {
      java.util.Vector newents = null;

      // Loads entries from the server and merges them, then returns the whole held list, which
      // also includes entries created locally and not yet saved.
      addDefectRepairEntries(getServerImpl().getTestDefinitionManager().getDefectRepairEntries(this));
      return getDefectRepairEntries();
   }

   public synchronized java.util.Vector getFilteredDefectRepairEntries( DefectRepairEntryFilter filter )
      throws AlleviaException
   {
      // Unlike getAllDefectRepairEntries, returns only the merged entries that the filter matched,
      // not the full held list.
      return addDefectRepairEntries(
         getServerImpl().getTestDefinitionManager().getDefectRepairEntries(this, filter));
   }

   public synchronized java.util.Vector getAllTestResults()
   {
      // Loads results from the server, merges them and returns every held result, saved or not.
      addTestResults(getServerImpl().getTestDefinitionManager().getTestResults(
         this));
      return getTestResults();
   }

   public synchronized String getComment()
   {
      return dtestInstance.getComment();
   }

   public synchronized int getCompleteCount()
   {
      return dtestInstance.getCompleteCount();
   }

   public synchronized int getPassCount()
   {
      return dtestInstance.getPassCount();
   }

   public synchronized int getCollectionLevel()
   {
      return dtestInstance.getCollectionLevel();
   }

   public RuntimeDCS getDCS( String name )
   {
      // A key of -1 marks an unsaved instance, which has no RuntimeDCS yet, so the call is refused
      // with IllegalArgumentException.
      if (getKey() == -1)
      {
         throw new IllegalArgumentException("TestInstance must be saved " +
            "before getting a RuntimeDCS");
      }
      else
      {
         return super.getDCS(name);
      }
   }

   public long getTestInstanceKey()
   {
      return dtestInstance.getKey();
   }

   public synchronized java.util.Vector getDefectRepairEntries()
   {
      return (Vector)dreSupport.getAllObjects();
   }

   public synchronized DefectRepairEntry getDefectRepairEntry( long dreKey )
   {
      return (DefectRepairEntry)dreSupport.getObject(dreKey);
   }

   /**
    * Collects the entries the save must send: new, changed or deleted; entries in none of these
    * states are skipped.
    */
   public Vector getDefectRepairEntriesToSave()
   {
      java.util.Vector ents = new java.util.Vector();

      for (int i = 0, n = getDefectRepairEntries().size(); i < n; i++)
      {
         DefectRepairEntry ent = (DefectRepairEntry)getDefectRepairEntries().
            elementAt(i);

         if (ent.isNew() || ent.isChanged() || ent.isDeleted())
         {
            ents.addElement(ent);
         }
      }
      return ents;
   }

   /**
    * Loads the equipment by object key only when the level is equipment and the key is not -1; a
    * failed lookup is logged and returns null, and since the cache stays null the next call
    * retries.
    */
   private Equipment getEquipment()
   {
      if (m_equipment == null)
      {
         if (getCollectionLevel() == ITestCollectionLevels.COLLECTION_LEVEL_EQUIPMENT)
         {
            if (getObjectKey() != -1)
            {
               try
               {
                  m_equipment = (Equipment)getServerImpl().getEquipmentManager().getObject(getObjectKey());
               }
               catch (Exception e)
               {
                  EventLog.logException(e, this, "getEquipment()");
               }
            }
         }
      }

      return m_equipment;
   }

   public synchronized String getLocation()
   {
      return dtestInstance.getLocationName();
   }

   /**
    * Lot counterpart of getEquipment, with the same level, key and retry rules.
    */
   private Lot getLot()
   {
      if (m_lot == null)
      {
         if (getCollectionLevel() == ITestCollectionLevels.COLLECTION_LEVEL_LOT)
         {
            if (getObjectKey() != -1)
            {
               try
               {
                  m_lot = (Lot)getServerImpl().getLotManager().getObject(getObjectKey());
               }
               catch (Exception e)
               {
                  EventLog.logException(e, this, "getLot()");
               }
            }
         }
      }

      return m_lot;
   }

   public synchronized long getObjectKey()
   {
      return dtestInstance.getObjectKey();
   }

   public synchronized java.lang.String getObjectName()
   {
      return dtestInstance.getObjectName();
   }

   public synchronized java.lang.String getObjectType()
   {
      return dtestInstance.getObjectType();
   }

   public synchronized java.lang.String getOperationName()
   {
      return dtestInstance.getOperationName();
   }

   public synchronized java.lang.String getProductionLineName()
   {
      return dtestInstance.getProductionLineName();
   }

   public synchronized java.lang.String getRouteName()
   {
      return dtestInstance.getRouteName();
   }

   public synchronized java.lang.String getRouteStepName()
   {
      return dtestInstance.getRouteStepName();
   }

   /**
    * Resolves the route by route key when it is positive, otherwise by route name when both names
    * are present, then takes the step by the stored step name. Any exception is logged and null is
    * returned.
    */
   private Step getStep()
   {
      if (m_step == null)
      {
         if (getCollectionLevel() == ITestCollectionLevels.COLLECTION_LEVEL_STEP)
         {
            Route route = null;

            try
            {
               if (dtestInstance.getRouteKey() > 0)
               {
                  route = (Route)getServerImpl().getRouteManager().getObject(dtestInstance.getRouteKey());
                  m_step = route.getStep(getRouteStepName());
               }
               else
               {
                  // No route key stored: look the route up by name
                  if ((getRouteName() != null) && (getRouteStepName() != null))
                  {
                     route = (Route)getServerImpl().getRouteManager().getObject(getRouteName());
                     m_step = route.getStep(getRouteStepName());
                  }
               }

               // Writes the resolved route's key and name back, so a route found by name is stored
               // by key for later lookups and saves.
               if (route != null)
               {
                  dtestInstance.setRouteKey(route.getKey());
                  dtestInstance.setRouteName(route.getName());
               }
            }
            catch (Exception e)
            {
               EventLog.logException(e, this, "getStep()");
            }
         }
      }

      return m_step;
   }

   /**
    * Looks the definition up lazily by the stored test definition key when it is not cached.
    */
   public synchronized TestDefinition getTestDefinition()
   {
      // Looks up only when nothing is cached and the stored key is positive; a failed lookup is
      // logged and null is returned.
      if ((m_testDefinition == null) && (getTestDefinitionKey() > 0))
      {
         try
         {
            m_testDefinition = (TestDefinition)
               getServerImpl().getTestDefinitionManager().
               getObject(getTestDefinitionKey());
         }
         catch (Exception e)
         {
            EventLog.logException(e, this,
               "getTestDefinition(" + getTestDefinitionKey() + ")");
         }
      }

      return m_testDefinition;
   }

   public synchronized long getTestDefinitionKey()
   {
      return dtestInstance.getTestDefinitionKey();
   }

   public String getTestDefinitionName()
   {
      TestDefinition definition = getTestDefinition();
      // Null when the definition cannot be resolved.
      return (definition != null) ? definition.getName() : null;
   }

   public synchronized Time getTestEndTime()
   {
      // Converts the stored timestamp to the UI Time type; setTestEndTime converts back with
      // toTimestamp.
      return toTime(dtestInstance.getTestEndTime());
   }

   public synchronized long getTestEquipmentKey()
   {
      return dtestInstance.getTestEquipmentKey();
   }

   public synchronized boolean getTestPassed()
   {
      return dtestInstance.isTestPassed();
   }

   public synchronized Time getTestStartTime()
   {
      return toTime(dtestInstance.getTestStartTime());
   }

   public synchronized boolean getTestValid()
   {
      return dtestInstance.isTestValid();
   }

   public synchronized long getTrackedObjectHistoryKey()
   {
      return dtestInstance.getTrackedObjectHistoryKey();
   }

   public synchronized java.util.Vector getTestResults()
   {
      return (Vector)testResultSupport.getAllObjects();
   }

   /**
    * Test result counterpart of getDefectRepairEntriesToSave.
    */
   public Vector getTestResultsToSave()
   {
      java.util.Vector results = new java.util.Vector();

      for (int i = 0, n = getTestResults().size(); i < n; i++)
      {
         TestResult tr = (TestResult)getTestResults().elementAt(i);

         if (tr.isNew() || tr.isChanged() || tr.isDeleted())
         {
            results.addElement(tr);
         }
      }
      return results;
   }

   /**
    * Unit counterpart of getEquipment, with the same level, key and retry rules.
    */
   private Unit getUnit()
   {
      if (m_unit == null)
      {
         if (getCollectionLevel() == ITestCollectionLevels.COLLECTION_LEVEL_UNIT)
         {
            if (getObjectKey() != -1)
            {
               try
               {
                  m_unit = (Unit)getServerImpl().getUnitManager().getObject(getObjectKey());
               }
               catch (Exception e)
               {
                  EventLog.logException(e, this, "getUnit()");
               }
            }
         }
      }

      return m_unit;
   }

   public synchronized java.lang.String getUserName()
   {
      return dtestInstance.getUserName();
   }

   public boolean removeDefectRepairEntry( DefectRepairEntry ent )
   {
      boolean result = false;
      if (ent != null)
      {
         // Only allow undo of new defect repair entry
         if (ent.isNew())
         {
            result = dreSupport.removeObject(ent);
         }
      }
      return result;
   }


   public synchronized boolean removeTestResult( TestResult tr )
   {
      boolean result = false;
      if (tr != null)
      {
         // Only allow undo of new test results
         if (tr.isNew())
         {
            result = testResultSupport.removeObject(tr);
         }
      }
      return result;
   }

   public Response save()
   {
      // A null timestamp is handed on unchanged.
      return save(null);
   }

   public Response save( Time timestamp )
   {
      // Passes the instance's current comment as the second argument and null as the third.
      return save(timestamp, dtestInstance.getComment(), null);
   }

   public synchronized void setComment( java.lang.String comment )
   {
      java.lang.String oldValue = getComment();
      dtestInstance.setComment(comment);
      firePropertyChange("comment", oldValue, comment);
   }

   public synchronized void setCompleteCount( int completeCount )
   {
      int oldValue = getCompleteCount();
      dtestInstance.setCompleteCount(completeCount);
      firePropertyChange("completeCount", oldValue, completeCount);
   }

   public synchronized void setPassCount( int passCount )
   {
      int oldValue = getPassCount();
      dtestInstance.setPassCount(passCount);
      firePropertyChange("passCount", oldValue, passCount);
   }

   protected synchronized void setCollectionLevel( int collectionLevel )
   {
      // Stored as a short, so a level outside the short range would wrap.
      dtestInstance.setCollectionLevel((short)collectionLevel);
   }

   public synchronized void setLocation( java.lang.String locationName )
   {
      java.lang.String oldValue = getLocation();
      dtestInstance.setLocationName(locationName);
      firePropertyChange("location", oldValue, locationName);
   }

   protected synchronized void setTestDefinition( TestDefinition testDefinition )
   {
      TestDefinition oldValue = m_testDefinition;
      m_testDefinition = testDefinition;
      // A null definition clears the cache but keeps the stored key and level, so
      // getTestDefinition can fetch the old definition again by key.
      if (m_testDefinition != null)
      {
         dtestInstance.setTestDefinitionKey(m_testDefinition.getTestDefinitionKey());
         dtestInstance.setCollectionLevel(testDefinition.getLevel());
      }
      // Fires even when the new value is null.
      firePropertyChange("TestDefinition", oldValue, testDefinition);
   }

   public synchronized void setTestEndTime( Time testEndTime )
   {
      Time oldValue = getTestEndTime();
      dtestInstance.setTestEndTime(toTimestamp(testEndTime));
      firePropertyChange("testEndTime", oldValue, testEndTime);
   }

   public synchronized void setTestPassed( boolean testPassed )
   {
      boolean oldValue = dtestInstance.isTestPassed();
      dtestInstance.setTestPassed(testPassed);
      firePropertyChange("testPassed", oldValue, testPassed);
   }

   public synchronized void setTestStartTime( Time testStartTime )
   {
      Time oldValue = getTestStartTime();
      dtestInstance.setTestStartTime(toTimestamp(testStartTime));
      firePropertyChange("testStartTime", oldValue, testStartTime);
   }

   public synchronized void setTestValid( boolean testValid )
   {
      boolean oldValue = getTestValid();
      dtestInstance.setTestValid(testValid);
      firePropertyChange("testValid", oldValue, testValid);
   }

   protected synchronized void setUserName( java.lang.String userName )
   {
      java.lang.String oldValue = getUserName();
      dtestInstance.setUserName(userName);
      // The new value is read back from the data object rather than taken from the argument.
      firePropertyChange("userName", oldValue, getUserName());
   }

   // Overidden from Categorical
   protected void setupDCInstance( DCInstance inst )
   {
      // The superclass setup runs first, and the lines below then overwrite the data collection
      // instance's fields with this test's route and location details.
      super.setupDCInstance(inst);

      // The data collection instance is named after the test definition, not after the tested
      // object.
      inst.setObjectName(getTestDefinitionName());
      inst.setRouteName(getRouteName());
      inst.setRouteKey(dtestInstance.getRouteKey());
      inst.setRouteStepName(getRouteStepName());
      inst.setOperationName(getOperationName());
      inst.setLocation(getLocation());
   }

   // IChildren interface
   public synchronized List getChildren()
   {
      // Returns two nested vectors, test results first and then defect repair entries, rather than
      // one flattened list.
      Vector l = new Vector();
      l.add(getTestResults());
      l.add(getDefectRepairEntries());
      return l;
   }

   /**
    * Converts between TestResult clients and DTestResult data for the list helper; new clients are
    * bound to the owning instance, which is cast to Categorical.
    */
   class TestResultSupport extends DependentListSupport
   {
      TestResultSupport( AbstractClient o, DTestResult[] names )
      {
         super(o, names);
      }

      protected Class getInnerType()
      {
         return DTestResult.class;
      }

      protected Object toInnerData( Object o )
      {
         return ((TestResult)o).getInnerData();
      }

      protected Object fromInnerData( Object o )
      {
         return new TestResult( (DTestResult)o, (Categorical)owner );
      }
   }

   /**
    * Same conversion for DefectRepairEntry clients and DDefectRepairEntry data.
    */
   class DefectRepairEntrySupport extends DependentListSupport
   {
      DefectRepairEntrySupport( AbstractClient o, DDefectRepairEntry[] names )
      {
         super(o, names);
      }

      protected Class getInnerType()
      {
         return DDefectRepairEntry.class;
      }

      protected Object toInnerData( Object o )
      {
         return ((DefectRepairEntry)o).getInnerData();
      }

      protected Object fromInnerData( Object o )
      {
         return new DefectRepairEntry((DDefectRepairEntry)o, (Categorical)owner);
      }
   }
}
