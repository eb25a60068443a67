/*
 * Binds part class objects to the server's part class cache and to the storage, retrieval and
 * revision proxies, supplying the hooks that ObjectManager calls to build, copy, load, save and
 * delete them. Loads turn DPartClass records into client objects through ManagerSupport. Lookups
 * by name or by key list become a PartClassFilter and run through the one filter path. Saving
 * copies the keys the server returns back onto the record and its parts.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.PartClass;
import com.allevia.compatibility.client.PartClassFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPartClassPart;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class PartClassManager extends ObjectManager implements IAuditManager {
	public PartClassManager(ServerImpl server) {
		super(server, server.getSiteCache().getPartClassCache());
	}

	/**
	 * Null yields null, so a key lookup that finds nothing returns no object; any other type is
	 * rejected with its class name.
	 */
	protected Keyed createObject(Object data) {
		if (data instanceof DPartClass) {
			return ManagerSupport.createPartClass((DPartClass) data, getServer());
		} else if (data != null) {
			throw new IllegalArgumentException(data.getClass().getName());
		}
		return null;
	}

  /**
   * Copies the record of value into holder, so an existing instance takes the fresh data while
   * callers keep their reference; pairs that are not both PartClass are ignored.
   */
  protected void updateObject(Keyed holder, Keyed value) {
  	if ((holder instanceof PartClass) && (value instanceof PartClass)) {
  		DPartClass data = ManagerSupport.getData((PartClass)value); 
      ManagerSupport.setData((PartClass)holder, data);
  	}
  }

  /**
   * A null filter passes the type check and goes to the proxy as is; every failure, the type
   * mismatch included, is logged and wrapped with the filter.
   */
  protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
  	try {
      // 69: part class object type
      if (filter != null && filter.getObjectType() != IObjectTypes.PART_CLASS) {
        throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
      }
      DPartClass[] pc = getServer().getProxyFactory().getObjectRetrieval2Proxy().getPartClasses(FilterSupport.getData(filter), null);
      return createObjects(pc);
    } catch(final Exception e) {
    	EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
      throw toAlleviaException(e, filter);
    }
  }

  protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
    try {
      return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getPartClassByKey(key, null));
    } catch(final Exception e) {
    	EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
      throw toAlleviaException(e);
    }
  }

  /**
   * Name lookups go through getPartClass, so they run as a one-row filter query rather than a
   * direct proxy call.
   */
  protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
  	if (name == null || name.length() == 0) {
      throw new IllegalArgumentException("PartClass Name cannot be null or empty.");
    }
  	return getPartClass(name);
  }

  protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
  	// A null or empty key list returns an empty Vector without contacting the server.
  	if (keys == null || keys.isEmpty()) {
      return new Vector();
    }
    // All listed keys go into one filter query, which then takes the same path as any other
    // filter.
    Filter filter = new PartClassFilter(getServer());
    filter.addSearchBy((short) 2, (short) 2, keys);
  	return this.retrieveObjectsFromDB(filter);
  }

  /**
   * Only a positive object key in the returned key set is copied onto the record; otherwise the
   * record's existing key is returned unchanged.
   */
  protected long saveToDB(Keyed obj, Calendar effectiveDate, String notes, AccessPrivilege accPriv) throws AlleviaException {
  	try {
  		DPartClass pc = ManagerSupport.getData((PartClass)obj);
  		DKeySet keyset = getServer().getProxyFactory().getObjectStorage2Proxy().savePartClass(pc, toTimestamp(effectiveDate), notes, getCurrentTrxInfo(accPriv));
  		if (keyset != null && keyset.getObjectKey() > 0) {
  			pc.setKey(keyset.getObjectKey());
  			// Item keys come back in the same order as the part class parts, so ids[i] is assigned
  			// to items[i]. If the server returns more ids than there are parts, this throws and is
  			// reported through toAlleviaException.
  			if (keyset.getItemKeys() != null && keyset.getItemKeys().length > 0 && keyset.getItemKeys()[0] != null) {
  				long[] ids = keyset.getItemKeys()[0].getLongArray();
  				DPartClassPart[] items = pc.getPartClassParts();
  				for (int i = 0; ids != null && i < ids.length; i++) {
  					items[i].setKey(ids[i]);
  				}
  			}
  		}
  		return pc.getKey();
    } catch(final Exception e) {
    	EventLog.logException(e, this, "saveToDB(" + obj.toString() + ")");
      throw toAlleviaException(e, obj);
    }
  }

  protected void deleteFromDB(Keyed obj, Calendar effectiveDate, String notes, AccessPrivilege accPriv) throws AlleviaException {
  	try {
      getServer().getProxyFactory().getObjectStorage2Proxy().removePartClass(obj.getKey(), toTimestamp(effectiveDate), notes, getCurrentTrxInfo(accPriv));
    } catch(final Exception e) {
    	EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
      throw toAlleviaException(e, obj);
    }
  }
  
  public PartClass createPartClass(String name) {
  	return create(name);
  }
  
  /**
   * The new part class gets a key from getNextNewKey and is added to the cache before any save;
   * saveToDB replaces that key once the server returns a positive one.
   */
  public PartClass create(String name) {
  	PartClass pc = ManagerSupport.createPartClass(null, getServer());
  	DPartClass data = ManagerSupport.getData(pc);
  	data.setKey(getNextNewKey());
  	pc.setName(name);
  	addObjectToCache(pc);
  	return pc;
  }
  
  /**
   * Asks for at most one row with an exactly matching name, so a name with several rows resolves
   * to the first row getObjects returns; no match gives null rather than an exception.
   */
  public PartClass getPartClass(String name) throws AlleviaException {
  	if (name == null || name.length() == 0) {
      throw new IllegalArgumentException("PartClass name cannot be null or empty.");
    }
  	PartClassFilter filter = new PartClassFilter(getServer());
  	filter.setMaxRows(1);
  	filter.forNameEqualTo(name);
  	PartClass obj = null;
  	try {
  		List objs = getObjects(filter);
      if (objs != null && objs.size() > 0) {
        obj = (PartClass)objs.get(0);
      }
  	} catch(final Exception e) {
  		EventLog.logException(e, this, "getPartClass(" + name + ")");
  		throw toAlleviaException(e, filter);
  	}
  	return obj;
  }
  
  public Class getType() {
  	return PartClass.class;
  }

  /**
   * True only when the object was in the cache and has now been taken out.
   */
  public boolean unloadObject(PartClass obj) {
  	PartClass _obj = (PartClass)getAndRemoveObjectFromCache(obj);
    return (_obj != null);
  }
  
  //IAuditManager
	  public long getAuditRevisionCount(long key) throws AlleviaException {
	  	return getObjectRevisionCount(key, IObjectTypes.PART_CLASS);
	  }
	  
	  /**
	   * Builds objects from up to maxRows revisions; the first active one is replaced by what
	   * getObject(key) returns, and the list is returned at that point.
	   */
	  public List getAuditRevisions(long key, int maxRows) throws AlleviaException {
	  	try {
	  		DPartClass[] pcs = getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getPartClassRevisions(key, (short) 1, maxRows, null);
	  		List results = createObjects(pcs);
	  		for (int i = 0; i < results.size(); i++) {
	  			Keyed obj = (Keyed)results.get(i);
	  			if (obj.isActive()) {
	  				obj = getObject(key);
	  				results.set(i, obj);
	  				return results;
	  			}
	  		}
	  		return results;
	  	} catch(final Exception e) {
	  		throw toAlleviaException(e);
	  	}
	  }

	  public XRefResults xref(Keyed obj) throws AlleviaException {
	  	return getCrossReferences(obj.getKey(), IObjectTypes.PART_CLASS);
	  }
//IAuditManager end
}
