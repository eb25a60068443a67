package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Equipment;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Sublot;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.client.WorkCenter;
import com.allevia.compatibility.client.WorkCenterFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterFilterAttributes;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DResourceObjectHistory;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.utility.DataObjectUtility;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * This class is used to perform WorkCenter specific operations.
 */
public class WorkCenterManager extends ResourceManager {

  // ///////////////////////////////////////////////////////
  /* Constructors */

  /**
   * The constructor.
   * 
   * @param server the {@link ServerImpl}
   */
  public WorkCenterManager(ServerImpl server) {
    super(server, server.getSiteCache().getWorkCenterCache());
  }

  // ///////////////////////////////////////////////////////
  /* Other Methods */

  /**
   * {@inheritDoc}
   */
  protected Keyed createObject(Object prmData) {
    if (prmData instanceof DWorkCenter) {
      return ManagerSupport.createWorkCenter((DWorkCenter) prmData, getServer());

    } else if (prmData instanceof DResourceObjectHistory) {
      return ManagerSupport.createWorkCenterHistory((DResourceObjectHistory) prmData, getServer());

    } else if (prmData == null) {
      return null;

    } else {
      throw new IllegalArgumentException(prmData.getClass().getName());
    }
  }

  /**
   * {@inheritDoc}
   */
  protected void updateObject(Keyed oldObject, Keyed newObject) {
    if (oldObject instanceof WorkCenter && newObject instanceof WorkCenter) {
      DWorkCenter dobj = ManagerSupport.getData((WorkCenter) newObject);
      ManagerSupport.setData((WorkCenter) oldObject, dobj);
    }
  }

  /**
   * {@inheritDoc}
   */
  protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
    try {
      return createObject(getServer().getProxyFactory().getObjectRetrievalProxy()
          .getWorkCenterByKey(key, null));
    } catch (Exception t) {
      EventLog.logException(t, this, "retrieveObjectFromDB(" + key + ")");
      throw toAlleviaException(t);
    }
  }

  /**
   * {@inheritDoc}
   */
  protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
    try {
      return createObject(getServer().getProxyFactory().getObjectRetrievalProxy()
          .getWorkCenterByName(name, null));
    } catch (Exception t) {
      EventLog.logException(t, this, "retrieveObjectFromDB(" + name + ")");
      throw toAlleviaException(t);
    }
  }

  /**
   * {@inheritDoc}
   */
  protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
    if (keys == null || keys.isEmpty())
      return new Vector();

    Filter filter = new WorkCenterFilter(getServer());
    filter.addSearchBy(IWorkCenterFilterAttributes.KEY, (short) 2, keys);

    return retrieveObjectsFromDB(filter);
  }

  /**
   * Saves the given work center without access privileges.
   */
  protected long saveToDB(Keyed obj, Calendar timestamp, String comment) throws AlleviaException {
    // A null access privilege is passed on to getCurrentTrxInfo.
    return saveToDB(obj, timestamp, comment, null);
  }

  /**
   * {@inheritDoc}
   */
  protected long saveToDB(Keyed object, Calendar timestamp, String comment,
      AccessPrivilege accessPrivileges) throws AlleviaException {
    try {
      // Cast to WorkCenter and retrieve data object
      DWorkCenter data = ManagerSupport.getData((WorkCenter) object);

      // Save
      long id = getServer().getProxyFactory().getObjectStorageProxy().saveWorkCenter(data,
          toTimestamp(timestamp), comment, getCurrentTrxInfo(accessPrivileges));

      // Update Key
      if (data.getKey() != id) {
        data.setKey(id);
      }

      // new object: mark unchanged and refresh the data
      if (data.getModificationFlag() == IModificationFlags.NEW) {
        ManagerSupport.markUnchanged(object);
        ((WorkCenter) object).refresh();
      }

      return id;

    } catch (Exception t) {
      EventLog.logException(t, this, "saveToDB(" + object.getName() + ")");
      throw toAlleviaException(t, object);
    }
  }

  /**
   * {@inheritDoc}
   */
  protected void deleteFromDB(Keyed object, Calendar timestamp, String comment,
      AccessPrivilege accessPrivileges) throws AlleviaException {
    try {
      getServer().getProxyFactory().getObjectStorageProxy().removeWorkCenter(object.getKey(),
          toTimestamp(timestamp), comment, getCurrentTrxInfo(accessPrivileges));

    } catch (Exception t) {
      EventLog.logException(t, this, "deleteFromDB(" + object.getKey() + ")");
      throw toAlleviaException(t, object);
    }
  }

  /**
   * {@inheritDoc}
   */
  protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
    try {
      // 'Singular' sanity check
      if (filter != null && filter.getObjectType() != IObjectTypes.WORK_CENTER) {
        throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
      }

      // Assemble query
      return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy()
          .getWorkCenters(FilterSupport.getData(filter), null));

    } catch (Exception t) {
      EventLog.logException(t, this, "retrieveObjectsFromDB(...)");
      throw toAlleviaException(t, filter);
    }
  }

  /**
   * Adds the specified tool or tools to the specified workcenter
   * 
   * @param timestamp the timestamp
   * @param identity the identity
   * @param workcenter the workcenter
   * @param equipment the equipment
   * @param forceOperation should use force operation
   * @param comment the comment
   * @throws AlleviaException if an error happens
   */
  public void addTool(Time timestamp, User identity, WorkCenter workcenter, Vector equipment,
      boolean forceOperation, String comment) throws AlleviaException {
    addTool(timestamp, identity, workcenter, equipment, forceOperation, comment, null);
  }

  /**
   * Adds the specified tool or tools to the specified workcenter
   * 
   * @param timestamp the timestamp
   * @param identity the identity
   * @param workcenter the workcenter
   * @param equipment the equipment
   * @param forceOperation should use force operation
   * @param comment the comment
   * @param accessPrivileges the current access privileges for logged in user.
   * @throws AlleviaException if an error happens
   */
  public void addTool(Time timestamp, User identity, WorkCenter workcenter, Vector equipment,
      boolean forceOperation, String comment, AccessPrivilege accessPrivileges)
      throws AlleviaException {

    try {
      // collect the equipment keys
      long keys[] = new long[((equipment != null) ? equipment.size() : 0)];
      for (int i = 0; i < keys.length; i++)
        keys[i] = ((Equipment) equipment.get(i)).getKey();

      // update the wc data
      DWorkCenter obj = getServer().getProxyFactory().getWorkCenterHandlingProxy().addTools(
          workcenter.getKey(), keys, forceOperation, toTimestamp(timestamp), comment,
          (short) 1, getCurrentTrxInfo(accessPrivileges));
      // refresh my internal data
      ManagerSupport.setData(workcenter, obj);
    } catch (Exception t) {
      // event log
      EventLog.logException(t, this, "addTool(...)");
      // convert and rethrow exception
      throw toAlleviaException(t, workcenter);
    }
  }

  /**
   * Sets a new condition and additional information on workcenter
   * 
   * @param timestamp the timestamp
   * @param identity the identity
   * @param workcenter the workcenter
   * @param conditionName the new condition name
   * @param reasonName the reason
   * @param detail user defined value
   * @param comment the comment
   * @param overrideFlag if a condition change should be enforced
   * @throws AlleviaException if an error happens
   */
  public void changeResourceCondition(Time timestamp, User identity, WorkCenter workcenter,
      String conditionName, String reasonName, String detail, String comment, boolean overrideFlag)
      throws AlleviaException {
    changeResourceCondition(timestamp, identity, workcenter, conditionName, reasonName, detail,
        comment, overrideFlag, null);
  }

  /**
   * Sets a new condition and additional information on workcenter
   * 
   * @param timestamp the timestamp
   * @param identity the identity
   * @param workcenter the workcenter
   * @param conditionName the new condition name
   * @param reasonName the reason
   * @param detail user defined value
   * @param comment the comment
   * @param overrideFlag if a condition change should be enforced
   * @param accessPrivileges the current access privileges for logged in user.
   * @throws AlleviaException if an error happens
   */
  public void changeResourceCondition(Time timestamp, User identity, WorkCenter workcenter,
      String conditionName, String reasonName, String detail, String comment, boolean overrideFlag,
      AccessPrivilege accessPrivileges) throws AlleviaException {

    try {
      // update the wc data
      DWorkCenter obj = getServer().getProxyFactory().getWorkCenterHandlingProxy()
          .changeResourceCondition(workcenter.getKey(), conditionName, reasonName, detail,
              !overrideFlag, toTimestamp(timestamp), comment, (short) 1,
              getCurrentTrxInfo(accessPrivileges));
      // refresh my internal data
      ManagerSupport.setData(workcenter, obj);
    } catch (Exception t) {
      // event log
      EventLog.logException(t, this, "changeResourceCondition(...)");
      // convert and rethrow exception
      throw toAlleviaException(t, workcenter);
    }
  }

  /**
   * Sets the priority of a workcenter
   * 
   * @param timestamp the timestamp
   * @param identity the identity
   * @param workcenter the workcenter
   * @param newPriority the new priority
   * @param comment the comment
   * @throws AlleviaException if an error happens
   */
  public void changePriority(Time timestamp, User identity, WorkCenter workcenter, int newPriority,
      String comment) throws AlleviaException {
    changePriority(timestamp, identity, workcenter, newPriority, comment, null);
  }

  /**
   * Sets the priority of a workcenter
   * 
   * @param timestamp the timestamp
   * @param identity the identity
   * @param workcenter the workcenter
   * @param newPriority the new priority
   * @param comment the comment
   * @param accessPrivileges the current access privileges for logged in user.
   * @throws AlleviaException if an error happens
   */
  public void changePriority(Time timestamp, User identity, WorkCenter workcenter, int newPriority,
      String comment, AccessPrivilege accessPrivileges) throws AlleviaException {

    try {
      // update the wc data
      DWorkCenter obj = getServer().getProxyFactory().getWorkCenterHandlingProxy().changePriority(
          workcenter.getKey(), newPriority, toTimestamp(timestamp), comment,
          (short) 1, getCurrentTrxInfo(accessPrivileges));
      // refresh my internal data
      ManagerSupport.setData(workcenter, obj);
    } catch (Exception t) {
      // event log
      EventLog.logException(t, this, "changePriority(...)");
      // convert and rethrow exception
      throw toAlleviaException(t, workcenter);
    }
  }

  /**
   * This method creates an empty workcenter with the given workcenter name and adds it to the cache.
   * 
   * @param newWorkCenterName the name of the workcenter to be created
   * @return the created workcenter
   */
  public WorkCenter createWorkCenter(String newWorkCenterName) {
    // instantiate ...
    WorkCenter wc = ManagerSupport.createWorkCenter(null, getServer());

    // set name ...
    wc.setName(newWorkCenterName);

    // this is a new workcenter,
    // lets assign it a temporary "New" key ...
    ManagerSupport.getData(wc).setKey(getNextNewKey());

    // add it to the cache
    addObjectToCache(wc);

    // return workcenter ...
    return wc;
  }

  /**
   * Puts a workcenter on pause (but not on hold)
   * 
   * @param timestamp the timestamp
   * @param identity the identity
   * @param workcenter the workcenter
   * @param reasonName the reason
   * @param comment the comment
   * @throws AlleviaException if an error happens
   */
  public void pause(Time timestamp, User identity, WorkCenter workcenter, String reasonName,
      String comment) throws AlleviaException {
    pause(timestamp, identity, workcenter, reasonName, comment, null);
  }

  /**
   * Puts a workcenter on pause (but not on hold)
   * 
   * @param timestamp the timestamp
   * @param identity the identity
   * @param workcenter the workcenter
   * @param reasonName the reason
   * @param comment the comment
   * @param accessPrivileges the current access privileges for logged in user.
   * @throws AlleviaException if an error happens
   */
  public void pause(Time timestamp, User identity, WorkCenter workcenter, String reasonName,
      String comment, AccessPrivilege accessPrivileges) throws AlleviaException {

    try {
      // update the wc data
      DWorkCenter obj = getServer().getProxyFactory().getWorkCenterHandlingProxy().pause(
          workcenter.getKey(), reasonName, toTimestamp(timestamp), comment,
          (short) 1, getCurrentTrxInfo(accessPrivileges));
      // refresh my internal data
      ManagerSupport.setData(workcenter, obj);
    } catch (Exception t) {
      // event log
      EventLog.logException(t, this, "pause(...)");
      // convert and rethrow exception
      throw toAlleviaException(t, workcenter);
    }
  }

  /**
   * Removes the specified tool or tools from the specified workcenter
   * 
   * @param timestamp the timestamp
   * @param identity the identity
   * @param workcenter the workcenter
   * @param equipment the equipment
   * @param comment the comment
   * @throws AlleviaException if an error happens
   */
  public void removeTool(Time timestamp, User identity, WorkCenter workcenter, Vector equipment,
      String comment) throws AlleviaException {
    removeTool(timestamp, identity, workcenter, equipment, comment, null);
  }

  /**
   * Removes the specified tool or tools from the specified workcenter
   * 
   * @param timestamp the timestamp
   * @param identity the identity
   * @param workcenter the workcenter
   * @param equipment the equipment
   * @param comment the comment
   * @param accessPrivileges the current access privileges for logged in user.
   * @throws AlleviaException if an error happens
   */
  public void removeTool(Time timestamp, User identity, WorkCenter workcenter, Vector equipment,
      String comment, AccessPrivilege accessPrivileges) throws AlleviaException {
    try {
      // collect the equipment keys
      long keys[] = new long[((equipment != null) ? equipment.size() : 0)];
      for (int i = 0; i < keys.length; i++)
        keys[i] = ((Equipment) equipment.get(i)).getKey();

      // update the wc data
      DWorkCenter obj = getServer().getProxyFactory().getWorkCenterHandlingProxy().removeTools(
          workcenter.getKey(), keys, toTimestamp(timestamp), comment, (short) 1,
          getCurrentTrxInfo(accessPrivileges));
      // refresh my internal data
      ManagerSupport.setData(workcenter, obj);
    } catch (Exception t) {
      // event log
      EventLog.logException(t, this, "removeTool(...)");
      // convert and rethrow exception
      throw toAlleviaException(t, workcenter);
    }
  }

  /**
   * Puts workcenter from pause state back into operational
   * 
   * @param timestamp the timestamp
   * @param identity the identity
   * @param workcenter the workcenter
   * @param comment the comment
   * @throws AlleviaException if an error happens
   */
  public void restart(Time timestamp, User identity, WorkCenter workcenter, String comment)
      throws AlleviaException {
    restart(timestamp, identity, workcenter, comment, null);
  }

  /**
   * Puts workcenter from pause state back into operational
   * 
   * @param timestamp the timestamp
   * @param identity the identity
   * @param workcenter the workcenter
   * @param comment the comment
   * @param accessPrivileges the current access privileges for logged in user.
   * @throws AlleviaException if an error happens
   */
  public void restart(Time timestamp, User identity, WorkCenter workcenter, String comment,
      AccessPrivilege accessPrivileges) throws AlleviaException {
    try {
      // update the wc data
      DWorkCenter obj = getServer().getProxyFactory().getWorkCenterHandlingProxy().restart(
          workcenter.getKey(), toTimestamp(timestamp), comment, (short) 1,
          getCurrentTrxInfo(accessPrivileges));
      // refresh my internal data
      ManagerSupport.setData(workcenter, obj);
    } catch (Exception t) {
      // event log
      EventLog.logException(t, this, "restart(...)");
      // convert and rethrow exception
      throw toAlleviaException(t, workcenter);
    }
  }

  /**
   * {@inheritDoc}
   */
  public Class getType() {
    return WorkCenter.class;
  }

  /**
   * {@inheritDoc}
   * 
   * @see IAuditManager#getAuditRevisionCount(long)
   */
  public long getAuditRevisionCount(long key) throws AlleviaException {
    return getObjectRevisionCount(key, IObjectTypes.WORK_CENTER);
  }

  /**
   * {@inheritDoc}
   * 
   * @see IAuditManager#getAuditRevisions(long, int)
   */
  public List getAuditRevisions(long key, int maximumNumberOfRevisions) throws AlleviaException {
    try {
      List objs = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
          .getWorkCenterRevisions(key, (short) 1, maximumNumberOfRevisions, null));

      // Replace any 'active' WorkCenter with that which is stored within the cache.
      for (int i = 0; i < objs.size(); i++) {
        // Only the first active revision is replaced by the cached instance, so edits to it affect
        // the cache.
        if (((Keyed) objs.get(i)).isActive()) {
          objs.set(i, getObject(key));
          break;
        }
      }
      return objs;

    } catch (Exception t) {
      throw toAlleviaException(t);
    }
  }

  public Vector<WorkCenter> getWorkCentersByWorkCenterClassKey(long workCenterClassKey)
      throws AlleviaException {
    try {
      DWorkCenter[] workCenters = getServer().getProxyFactory().getObjectRetrievalProxy()
          .getWorkCentersByWorkCenterClassKey(workCenterClassKey, null);

      Vector<WorkCenter> results = new Vector<WorkCenter>(workCenters != null ? workCenters.length
          : 0);

      if (workCenters != null) {
        for (int i = 0; i < workCenters.length; i++) {
          WorkCenter result = null;

          // check the cache first
          if (isCacheEnabled()) {
            result = (WorkCenter) cache.getFromCache(new Long(workCenters[i].getKey()));
          }
          if (result == null) {
            // The result of addObjectToCache is used in place of the new object, so if another
            // instance is already cached under that key that one is returned.
            result = (WorkCenter) addObjectToCache(createObject(workCenters[i]));
          }

          results.add(result);
        }
      }

      return results;

    } catch (Exception t) {
      EventLog.logException(t, this, "getWorkCentersByWorkCenterClassKey(" + workCenterClassKey
          + ")");
      throw toAlleviaException(t);
    }

  }

  public XRefResults xref(Keyed object) throws AlleviaException {
    return getCrossReferences(object.getKey(), IObjectTypes.WORK_CENTER);
  }

  public void removeSublots(Time timestamp, User identity, WorkCenter workcenter,
      Sublot[] sublots, String comment, AccessPrivilege accessPrivileges) throws AlleviaException {

    try {
      // An empty, null or unsaved sublot is rejected before any server call.
      validateAddOrRemoveSublots(sublots);
      DKeyed data = (DKeyed) getServer().getProxyFactory().getCarrierHandlingProxy()
          .removeSublotsFromWorkCenter(workcenter.getKey(), Converter.getKeys(sublots),
              toTimestamp(timestamp), comment, (short) 2,
              getCurrentTrxInfo(accessPrivileges));
      ManagerSupport.setData((Keyed) workcenter, data);

      // Each sublot is refreshed after the work center so both sides show the new assignment.
      for (Sublot sublot : sublots) {
        sublot.refresh();
      }
    } catch (Exception t) {
      EventLog.logException(t, this, "removeSublot(" + workcenter.getName() + ")");
      throw toAlleviaException(t, workcenter);
    }
  }

  public void addSublots(Time timestamp, User identity, WorkCenter workcenter, Sublot[] sublots,
      String comment, AccessPrivilege accessPrivileges) throws AlleviaException {

    try {
      validateAddOrRemoveSublots(sublots);
      DWorkCenter data = getServer().getProxyFactory().getCarrierHandlingProxy()
          .addSublotsToWorkCenter(workcenter.getKey(), Converter.getKeys(sublots),
              toTimestamp(timestamp), comment, (short) 2,
              getCurrentTrxInfo(accessPrivileges));
      ManagerSupport.setData(workcenter, data);

      for (Sublot sublot : sublots) {
        sublot.refresh();
      }
    } catch (Exception t) {
      EventLog.logException(t, this, "addSublot(" + workcenter.getName() + ")");
      throw toAlleviaException(t, workcenter);
    }
  }

  public void removeAllSublotsFromWorkCenter(Time timestamp, User identity, WorkCenter workcenter,
      String comment, AccessPrivilege accessPrivileges) throws AlleviaException {
    try {
      // The contained sublots are read before the removal, so they are the ones being removed.
      Vector containedSublots = workcenter.getContainedSublots();
      DKeyed data = (DKeyed) getServer().getProxyFactory().getCarrierHandlingProxy()
          .removeAllSublotsFromWorkCenter(workcenter.getKey(), toTimestamp(timestamp), comment,
              (short) 2, getCurrentTrxInfo(accessPrivileges));
      ManagerSupport.setData((Keyed) workcenter, data);

      if (containedSublots.size() > 0) {
        for (Iterator iter = containedSublots.iterator(); iter.hasNext();) {
          ((Sublot) iter.next()).refresh();
        }
      }
    } catch (Exception t) {
      EventLog.logException(t, this, "removeSublot(" + workcenter.getName() + ")");
      throw toAlleviaException(t, workcenter);
    }
  }

  private void validateAddOrRemoveSublots(Sublot[] sublots) throws AlleviaException {
    // The same error is used for a null array, an empty array and a null element, so callers
    // cannot tell them apart by code.
    if (sublots == null || sublots.length == 0)
      throw ErrorHandling.createAlleviaException("0127", new String[] {
        "Sublot"
      }, getServer());

    for (Sublot sublot : sublots) {
      if (sublot == null)
        throw ErrorHandling.createAlleviaException("0127", new String[] {
          "Sublot"
        }, getServer());
      // A sublot that has not been saved yet has no server key to send.
      if (sublot.isNew())
        throw ErrorHandling.createAlleviaException("0415",
            new String[] {
              "Sublot(name=" + sublot.getName() + ")"
            }, getServer());
    }
  }

  protected WorkCenter refreshWorkCenter(DWorkCenter dWorkCenter) throws Exception {
    if (dWorkCenter == null) {
      return null;
    }
    // The cache is searched by key compared as a String, so the key is converted with
    // String.valueOf.
    WorkCenter wc = (WorkCenter) DataObjectUtility.findObject(getCachedObjects(), "getKey", String
        .valueOf(dWorkCenter.getKey()));
    if (wc == null) {
      // A work center not yet cached is created and added; one already cached is updated in place
      // so existing holders see the new data.
      wc = (WorkCenter) createKeyedObject(dWorkCenter);
      addObjectToCache(wc);
    } else {
      ManagerSupport.setData(wc, dWorkCenter);
    }
    // Both paths end marked unchanged, since the data came straight from the server.
    ManagerSupport.markUnchanged(wc);
    return wc;
  }
}
