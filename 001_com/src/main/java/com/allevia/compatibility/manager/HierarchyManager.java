/*
 * Manages hierarchy objects for a server. It reads them through the object retrieval proxy, writes
 * and removes them through the storage proxy, and runs check-in, check-out and access level
 * changes through the access control proxy. Every read path passes raw DHierarchy data through
 * isCheckedOut, so the checked-out working copy replaces the master when the logged-in user holds
 * the checkout. The data then goes through createObject to become Hierarchy wrappers. The base
 * ObjectManager is given the site's hierarchy cache, and createHierarchy adds new objects to that
 * same cache. Storage and retrieval failures are logged and rethrown as AlleviaException; access
 * control failures are only rethrown.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Hierarchy;
import com.allevia.compatibility.client.HierarchyFilter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IHierarchyFilterAttributes;
import com.allevia.plantops.common.dataobjects.DHierarchy;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

//=============================================================================
// HierarchyManager
//=============================================================================
public class HierarchyManager extends ObjectManager
                              implements IAccessControlManager
{
  
  //---------------------------------------------------------------------------
  public HierarchyManager(ServerImpl server) {
    // The base class receives the site cache's hierarchy cache, so objects this manager creates or
    // retrieves share that cache with the rest of the site.
    super(server,server.getSiteCache().getHierarchyCache());
  }
  
  //---------------------------------------------------------------------------
  protected Keyed createObject(Object data) {
    // Only DHierarchy data can be wrapped. A null input returns null, so a lookup that finds
    // nothing yields null instead of failing. Any other type throws IllegalArgumentException
    // naming the offending class.
    if (data instanceof DHierarchy) {
      return ManagerSupport.createHierarchy((DHierarchy)data,getServer());
      
    } else if (data == null) {
      return null;
      
    } else {
      throw new IllegalArgumentException(data.getClass().getName());
    }
  }

  //---------------------------------------------------------------------------
  private boolean isCheckedOut(IAccessControlled ac) {
    // True only when access control is enabled, the object is non-null and its checkout user key
    // matches the logged-in user. Because && short-circuits, getAccessControlInfo is never called
    // on a null object.
    return getServer().isAccessControlEnabled() &&
      ac != null &&
      ac.getAccessControlInfo().getCheckoutUserKey() == 
        getServer().loggedInUser;
  }
  
  //---------------------------------------------------------------------------
  private DHierarchy _retrieveCheckoutObject(DHierarchy master)
    throws Exception
  {
    // Looks up the checked-out working copy by the master's key.
    DHierarchy checkedout = 
      getServer().getProxyFactory().getObjectRetrievalProxy()
        .getCheckoutHierarchyByKey(master.getKey(),null);
    
    // If no working copy comes back, the master itself is used, so callers always get a non-null
    // result for a non-null master.
    return (checkedout != null) ? checkedout : master;
  }
  
  //---------------------------------------------------------------------------
  protected void updateObject(Keyed object, Keyed updates) {
    // Copies the data of updates into the existing object. If either argument is not a Hierarchy,
    // the call does nothing and raises no error.
    if (object instanceof Hierarchy && updates instanceof Hierarchy) {                        
      DHierarchy data = ManagerSupport.getData((Hierarchy)updates);
      ManagerSupport.setData((Hierarchy)object,data);
    }
  }

  //---------------------------------------------------------------------------
  protected Keyed retrieveObjectFromDB(long objectKey) throws AlleviaException {
    try {
      // Steps run in a fixed order: fetch the master, swap in the user's checkout copy if they
      // hold it, then wrap. Skipping the swap would hand a user who is editing the hierarchy the
      // unedited master.
      DHierarchy hierarchy = 
        getServer().getProxyFactory().getObjectRetrievalProxy()
          .getHierarchyByKey(objectKey,null);
      
      if (isCheckedOut(hierarchy)) {
        hierarchy = _retrieveCheckoutObject(hierarchy);
      }
      
      // A null hierarchy from the proxy passes isCheckedOut as false and becomes a null result
      // through createObject.
      return createObject(hierarchy);
      
    } catch (Exception e) {
      EventLog.logException(e,this,"retrieveObjectFromDB("+objectKey+")");
      throw toAlleviaException(e);
    }
  }

  //---------------------------------------------------------------------------
  protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
    try {
      // Same sequence as the key lookup, but the master is found by name.
      DHierarchy hierarchy = 
        getServer().getProxyFactory().getObjectRetrievalProxy()
          .getHierarchyByName(name,null);

      if (isCheckedOut(hierarchy)) {
        hierarchy = _retrieveCheckoutObject(hierarchy);
      }

      return createObject(hierarchy);
      
    } catch (Exception e) {
      EventLog.logException(e,this,"retrieveObjectFromDB("+name+")");
      throw toAlleviaException(e);
    }
  }

  //---------------------------------------------------------------------------
  protected Vector retrieveObjectsFromDB(List objectKeys) throws AlleviaException {
    // A null or empty key list returns an empty Vector without querying. Otherwise the keys become
    // a KEY search on a HierarchyFilter, and the filter overload handles the query, so checkout
    // substitution still applies.
    if (objectKeys != null && !objectKeys.isEmpty()) {
      Filter filter = new HierarchyFilter(getServer());
      filter.addSearchBy(IHierarchyFilterAttributes.KEY,
                         (short) 2,
                         objectKeys);
      return retrieveObjectsFromDB(filter);
    } else {
      return new Vector();
    }
  }

  //---------------------------------------------------------------------------
  protected long saveToDB(Keyed object,
                          Calendar effectiveTime,
                          String reason,
                          AccessPrivilege parms)
    throws AlleviaException
  {
    try {
      DHierarchy data = ManagerSupport.getData((Hierarchy)object);

      // The storage proxy returns the key under which the hierarchy was stored.
      long newObjectKey =
        getServer().getProxyFactory().getObjectStorageProxy()
          .saveHierarchy(data,toTimestamp(effectiveTime),reason,
                         getCurrentTrxInfo(parms));
      
      // When the returned key differs from the one in the data, it is written back, so later
      // saves, deletes and cache lookups on this object use the stored key.
      if (data.getKey() != newObjectKey) {
        data.setKey(newObjectKey);
      }

      return newObjectKey;
    } catch (Exception e) {
      EventLog.logException(e,this,"saveToDB("+object.getName()+")");
      throw toAlleviaException(e,object);
    }
  }

  //---------------------------------------------------------------------------
  protected void deleteFromDB(Keyed object,
                              Calendar effectiveTime,
                              String reason,
                              AccessPrivilege parms)
    throws AlleviaException
  {
    try {
      // The effective time and reason are passed to removal just as they are for saving. On
      // failure the object is passed to toAlleviaException along with the exception.
      getServer().getProxyFactory().getObjectStorageProxy()
        .removeHierarchy(object.getKey(),toTimestamp(effectiveTime),reason,
                         getCurrentTrxInfo(parms));
    } catch (Exception e) {
      EventLog.logException(e,this,"deleteFromDB("+object.getKey()+")");
      throw toAlleviaException(e,object);
    }
  }

  //---------------------------------------------------------------------------
  protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
    try {
      // A null filter passes this check and goes to the proxy as is. A filter for any other object
      // type throws inside the try, so it is logged and converted like a proxy failure.
      if (filter !=null && 
          filter.getObjectType() != IObjectTypes.HIERARCHY)
      {
        throw new IllegalArgumentException("Invalid type: "+filter.getObjectType());
      }
      
      DHierarchy[] result = 
        getServer().getProxyFactory().getObjectRetrievalProxy()
          .getHierarchies(FilterSupport.getData(filter),null);
      
      // Each element is replaced in place by the user's checkout copy where isCheckedOut holds,
      // before the whole array is wrapped.
      for (int i=0; i<result.length; i++) {
        if (isCheckedOut(result[i])) {
          result[i] = _retrieveCheckoutObject(result[i]);
        }
      }
      
      return createObjects(result);
      
    } catch (Exception e) {
      EventLog.logException(e,this,"retrieveObjectsFromDB(...)");
      throw toAlleviaException(e,filter);
    }
  }

  //---------------------------------------------------------------------------
  protected void validateObjectNameLength(Keyed object) throws AlleviaException {
    // Validation runs in two stages: a null or whitespace-only name is rejected with code 9104,
    // then a name longer than 26 characters is rejected with 0432. For example, a 27-character
    // name fails the second check with arguments {name, "26"}.
    String name = getObjectName(object);
    
    if (name == null || name != null && (name.trim().length() == 0)) {
      throw ErrorHandling.createAlleviaException(object,"9104",null);
    } 
    
    // The length limit counts the untrimmed name, while the blank check uses the trimmed one, so
    // surrounding spaces count toward the 26.
    int maxLength = 26;
    
    if (name.length() > maxLength) {
      throw ErrorHandling.createAlleviaException(object,"0432",
        new String[] { name, maxLength+"" });
    } 
  }
  
  //---------------------------------------------------------------------------
  public Hierarchy createHierarchy(String name) {
    // Builds a wrapper with no source data, gives it a key from getNextNewKey and the given name,
    // and places it in the cache. No storage call is made here; the object reaches the store only
    // through saveToDB.
    Hierarchy hierarchy = ManagerSupport.createHierarchy(null,getServer());
    ManagerSupport.getData(hierarchy).setKey(getNextNewKey());
    hierarchy.setName(name);
    addObjectToCache(hierarchy);
    return hierarchy;
  }
  
  //---------------------------------------------------------------------------
  public boolean saveHistoricalHierarchy(Keyed hierarchy) {
    // only checks the type; nothing is saved
    Hierarchy castedHierarchy = (Hierarchy)hierarchy;
    return true;
  }
  
  //---------------------------------------------------------------------------
  public void changeAccessLevel(Keyed hierarchy, short newLevel, AccessPrivilege userPriviledge)
    throws AlleviaException
  {
    try {
      // The null Calendar is cast so that the Calendar overload of toTimestamp is selected.
      getServer().getProxyFactory().getAccessControlProxy()
        .changeAccessLevelHierarchy
        (hierarchy.getKey(),toTimestamp((Calendar)null),newLevel,
         getCurrentTrxInfo(userPriviledge));
    } catch (Exception e) {
      throw toAlleviaException(e);
    }
  }
  
  //---------------------------------------------------------------------------
  public void checkIn(Keyed hierarchy, boolean populateObject, AccessPrivilege userLevel) 
    throws AlleviaException
  {
    try {
      // The proxy returns the hierarchy's data after check-in. That data is copied into the
      // caller's object only when populateObject is true.
      DHierarchy dataObject = 
        getServer().getProxyFactory().getAccessControlProxy()
          .checkinHierarchy
          (hierarchy.getKey(),toTimestamp((Calendar)null),
           getCurrentTrxInfo(userLevel));

        if (populateObject) {
          // The cast requires a Hierarchy. Any other Keyed raises ClassCastException inside the
          // try, which toAlleviaException converts.
          ManagerSupport.setData((Hierarchy)hierarchy,dataObject);
        }
    } catch (Exception e) {
      throw toAlleviaException(e);
    }
  }
  
  //---------------------------------------------------------------------------
  public void checkOut(Keyed hierarchy, boolean populateObject, AccessPrivilege userLevel)
    throws AlleviaException
  {
    try {
      // Same pattern as checkIn: the returned data after checkout replaces the object's data only
      // when populateObject is true.
      DHierarchy dataObject = 
        getServer().getProxyFactory().getAccessControlProxy()
          .checkoutHierarchy
          (hierarchy.getKey(), toTimestamp((Calendar)null), 
           getCurrentTrxInfo(userLevel));

        if (populateObject) {
          ManagerSupport.setData((Hierarchy)hierarchy, dataObject);
        }
    } catch (Exception e) {
      throw toAlleviaException(e);
    }
  }

  //---------------------------------------------------------------------------
  public void undoCheckOut(Keyed hierarchy, AccessPrivilege parms) 
    throws AlleviaException 
  {
    try {
      // Unlike checkIn and checkOut, the object is always repopulated with the data returned after
      // the undo.
      DHierarchy dataObject = 
        getServer().getProxyFactory().getAccessControlProxy()
          .undoCheckoutHierarchy
          (hierarchy.getKey(),toTimestamp((Calendar)null),
           getCurrentTrxInfo(parms));
      ManagerSupport.setData((Hierarchy)hierarchy, dataObject);
    } catch (Exception e) {
      throw toAlleviaException(e);
    }
  }

  //---------------------------------------------------------------------------
  public XRefResults xref(Keyed object) throws AlleviaException {
    // Cross-references are looked up by the object's key under the HIERARCHY object type.
    return getCrossReferences(object.getKey(), IObjectTypes.HIERARCHY);
  }

  //-------------------------------------------------------------------------
  public Hierarchy transferHierarchyFromHistorical(String name) {
    return null;
  }

  //-------------------------------------------------------------------------
  public Vector getHistoricalHierarchyNames() throws AlleviaException 
  {
    return new Vector();
  }
  
}
