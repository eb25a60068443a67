package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.WorkCenterClass;
import com.allevia.compatibility.client.WorkCenterClassFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IWorkCenterClassFilterAttributes;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DWorkCenterClass;
import com.allevia.plantops.common.dataobjects.DWorkCenterClassWorkCenter;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * This class provides access to {@link WorkCenterClass} data.
 */
public class WorkCenterClassManager extends ObjectManager implements IAuditManager {

  // ///////////////////////////////////////////////////////
  /* Constructors */

  /**
   * Creates a new WorkCenterClassManager and initializes it.
   * 
   * @param server the {@link ServerImpl}
   */
  public WorkCenterClassManager(ServerImpl server) {
    super(server, server.getSiteCache().getWorkCenterClassCache());
  }

  // ///////////////////////////////////////////////////////
  /* Other Methods */

  /**
   * {@inheritDoc}
   */
  protected Keyed createObject(Object obj) {
    // A null data object maps to null so lookups that find nothing return null instead of failing;
    // any other type is rejected.
    if (obj instanceof DWorkCenterClass) {
      return ManagerSupport.createWorkCenterClass((DWorkCenterClass) obj, getServer());
    } else if (obj == null) {
      return null;
    } else {
      throw new IllegalArgumentException(obj.getClass().getName());
    }
  }

  /**
   * {@inheritDoc}
   */
  protected void updateObject(Keyed oldObject, Keyed newObject) {
    if (oldObject instanceof WorkCenterClass && newObject instanceof WorkCenterClass) {
      DWorkCenterClass dobj = ManagerSupport.getData((WorkCenterClass) newObject);
      ManagerSupport.setData((WorkCenterClass) oldObject, dobj);
    }
  }

  /**
   * {@inheritDoc}
   * 
   * @see IAuditManager#getAuditRevisionCount(long)
   */
  public long getAuditRevisionCount(long key) throws AlleviaException {
    return getObjectRevisionCount(key, IObjectTypes.WORK_CENTER_CLASS);
  }

  /**
   * {@inheritDoc}
   * 
   * @see IAuditManager#getAuditRevisions(long, int)
   */
  public List getAuditRevisions(long key, int maximumNumberOfRevisions) throws AlleviaException {
    try {
      List objs = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
          .getWorkCenterClassRevisions(key, (short) 1, maximumNumberOfRevisions, null));

      // Replace any 'active' WorkCenterClass with that which is stored within the cache.
      for (int i = 0; i < objs.size(); i++) {
        // Only the first active revision is swapped for the cached instance, so callers editing it
        // share state with the cache; later revisions are returned as loaded.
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

  /**
   * The cross-reference lookup uses the same object type code as the revision count and the filter
   * check in this class, so all three must stay in step.
   */
  public XRefResults xref(Keyed object) throws AlleviaException {
    return getCrossReferences(object.getKey(), IObjectTypes.WORK_CENTER_CLASS);
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.allevia.compatibility.manager.ObjectManager#getType()
   */
  public Class getType() {
    return WorkCenterClass.class;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectFromDB(long)
   */
  protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
    try {
      return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy()
          .getWorkCenterClassByKey(key, null));
    } catch (Exception t) {
      EventLog.logException(t, this, "retrieveObjectFromDB(" + key + ")");
      throw toAlleviaException(t);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.allevia.compatibility.manager.ObjectManager#retrieveObjectFromDB(java.lang.String)
   */
  protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
    try {
      return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy()
          .getWorkCenterClassByName(name, null));
    } catch (Exception t) {
      EventLog.logException(t, this, "retrieveObjectFromDB(" + name + ")");
      throw toAlleviaException(t);
    }
  }

  protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
    if (keys == null || keys.isEmpty())
      return new Vector();

    Filter filter = new WorkCenterClassFilter(getServer());
    // An empty or null key list returns an empty Vector above without a server call, since a
    // search with no keys would match nothing.
    filter.addSearchBy(IWorkCenterClassFilterAttributes.KEY, (short) 2, keys);

    return retrieveObjectsFromDB(filter);
  }

  public long saveToDB(Keyed object, Calendar timestamp, String comment,
      AccessPrivilege accessPrivileges) throws AlleviaException {
    try {
      // Cast to WorkCenterClass and retrieve data object
      DWorkCenterClass data = ManagerSupport.getData((WorkCenterClass) object);

      // Save
      DKeySet keySet = getServer().getProxyFactory().getObjectStorage2Proxy().saveWorkCenterClass(
          data, toTimestamp(timestamp), comment, getCurrentTrxInfo(accessPrivileges));

      // Update Key
      if (keySet != null && keySet.getObjectKey() > 0) {
        data.setKey(keySet.getObjectKey());
        // Only the first item key set is read; a missing or empty set leaves the item keys
        // unchanged.
        if (keySet.getItemKeys() != null && keySet.getItemKeys().length > 0
            && keySet.getItemKeys()[0] != null) {
          long[] keys = keySet.getItemKeys()[0].getLongArray();
          // update Keys of ItemObjects
          DWorkCenterClassWorkCenter[] workCenterClassWorkCenters = data
              .getWorkCenterClassWorkCenters();
          // The server returns item keys in the same order as the work center class work centers
          // in the data object; a longer key array than the item array would throw here.
          for (int i = 0; keys != null && i < keys.length; i++) {
            workCenterClassWorkCenters[i].setKey(keys[i]);
          }
        }
      }

      return data.getKey();

    } catch (Exception t) {
      EventLog.logException(t, this, "saveToDB(" + object.getName() + ")");
      throw toAlleviaException(t, object);
    }
  }

  protected void deleteFromDB(Keyed object, Calendar timestamp, String comment,
      AccessPrivilege accessPrivileges) throws AlleviaException {
    try {
      getServer().getProxyFactory().getObjectStorage2Proxy().removeWorkCenterClass(object.getKey(),
          toTimestamp(timestamp), comment, getCurrentTrxInfo(accessPrivileges));

    } catch (Exception t) {
      EventLog.logException(t, this, "deleteFromDB(" + object.getKey() + ")");
      throw toAlleviaException(t, object);
    }
  }

  protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
    try {
      // 'Singular' sanity check
      if (filter != null && filter.getObjectType() != IObjectTypes.WORK_CENTER_CLASS) {
        throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
      }

      // Assemble query
      return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy()
          .getWorkCenterClasses(FilterSupport.getData(filter), null));

    } catch (Exception t) {
      EventLog.logException(t, this, "retrieveObjectsFromDB(...)");
      throw toAlleviaException(t, filter);
    }
  }

  // ///////////////////////////////////////////////////////
  /* Custom methods */

  /**
   * This method creates an empty {@link WorkCenterClass} with the given name and adds it to the
   * cache.
   * <p>
   * Note, there is a related {@link #unloadObject(WorkCenterClass)} method that works in the exact
   * opposite manner, i.e. unloading.
   * 
   * @param objectName the name of the object to be created
   * @return the created object
   * @see #unloadObject(WorkCenterClass)
   */
  public WorkCenterClass createWorkCenterClass(String objectName) {
    // The object is built with no data object and gets a key from getNextNewKey before it is
    // cached, so the cache never holds it without a key.
    WorkCenterClass obj = ManagerSupport.createWorkCenterClass(null, getServer());
    ManagerSupport.getData(obj).setKey(getNextNewKey());
    obj.setName(objectName);
    addObjectToCache(obj);
    return obj;
  }

  /**
   * This method removes an {@link WorkCenterClass} from the cache. This is a related method to the
   * {@link #createWorkCenterClass(String)} method.
   * 
   * @param obj the work center class we wish to remove
   * @return true if the work center class was successfully removed
   */
  public boolean unloadObject(WorkCenterClass obj) {
    // False means the object was not in the cache; nothing is removed from the database.
    return getAndRemoveObjectFromCache(obj) != null;
  }
}
