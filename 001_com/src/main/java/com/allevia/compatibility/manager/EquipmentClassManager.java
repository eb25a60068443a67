/*
 * Loads, saves and deletes equipment classes for the equipment class cache through the server
 * proxies, and answers audit revision and cross-reference queries for them. Reads by key, name,
 * key list or filter all end in createObject, which wraps each DEquipmentClass in a client
 * EquipmentClass. The key-list read becomes a key filter, so it shares the filter path. The
 * retrieval, save and delete methods log proxy failures to the event log and rethrow them as
 * AlleviaException. Saves copy the keys the server assigns back into the data object.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.EquipmentClass;
import com.allevia.compatibility.client.EquipmentClassFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IEquipmentClassFilterAttributes;
import com.allevia.plantops.common.dataobjects.DKeySet;
import com.allevia.plantops.common.dataobjects.DEquipmentClass;
import com.allevia.plantops.common.dataobjects.DEquipmentClassEquipment;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manages equipment classes (named groups of equipment with shared attributes) through the site
 * equipment class cache, with audit revisions and cross references.
 */
public class EquipmentClassManager extends ObjectManager implements IAuditManager {
	public EquipmentClassManager(ServerImpl server) {
		super(server, server.getSiteCache().getEquipmentClassCache());
	}

	/**
	 * A null input gives null, and any type other than DEquipmentClass is rejected, with its class name
	 * carried in the exception message.
	 */
	protected Keyed createObject(Object data) {
		if (data instanceof DEquipmentClass) {
			return ManagerSupport.createEquipmentClass((DEquipmentClass) data, getServer());
		} else if (data != null) {
			throw new IllegalArgumentException(data.getClass().getName());
		}
		return null;
	}

  protected void updateObject(Keyed holder, Keyed value) {
  	// The cached holder keeps its identity and only its data is replaced, so references that
  	// callers already hold see the new values; if either side is not an EquipmentClass, nothing
  	// changes.
  	if ((holder instanceof EquipmentClass) && (value instanceof EquipmentClass)) {
  		DEquipmentClass data = (DEquipmentClass)ManagerSupport.getData((EquipmentClass)value);
      ManagerSupport.setData((EquipmentClass)holder, data);
  	}
  }

  /**
   * A null filter skips the type check and goes through FilterSupport.getData to the proxy. A
   * filter for another object type is rejected before any server call, and that
   * IllegalArgumentException is logged and converted by the catch below like any proxy failure.
   */
  protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
  	try {
      // 68: equipment class object type
      if (filter != null && filter.getObjectType() != IObjectTypes.EQUIPMENT_CLASS) {
        throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
      }
      DEquipmentClass[] pc = getServer().getProxyFactory().getObjectRetrieval2Proxy().getEquipmentClasses(FilterSupport.getData(filter), null);
      return createObjects(pc);
    } catch(final Exception e) {
    	EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
      throw toAlleviaException(e, filter);
    }
  }

  protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
    try {
      // The proxy result goes through createObject, so a null result from the server comes back as
      // null rather than as an exception.
      return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getEquipmentClassByKey(key, null));
    } catch(final Exception e) {
    	EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
      throw toAlleviaException(e);
    }
  }

  protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
    try {
      return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy().getEquipmentClassByName(name, null));
    } catch(final Exception e) {
    	EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
      throw toAlleviaException(e);
    }
  }

  /**
   * Null or empty key lists return an empty Vector without a server call. Otherwise the keys
   * become a search on the KEY attribute, and the filter path with its type check and error
   * handling does the read.
   */
  protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
  	if (keys == null || keys.isEmpty()) {
      return new Vector();
    }
    Filter filter = new EquipmentClassFilter(getServer());
    filter.addSearchBy(IEquipmentClassFilterAttributes.KEY, (short) 2, keys);
  	return this.retrieveObjectsFromDB(filter);
  }

  protected long saveToDB(Keyed obj, Calendar effectiveDate, String notes, AccessPrivilege accPriv) throws AlleviaException {
  	try {
  		DEquipmentClass pc = (DEquipmentClass)ManagerSupport.getData((EquipmentClass)obj);
  		DKeySet keyset = getServer().getProxyFactory().getObjectStorage2Proxy().saveEquipmentClass(pc, toTimestamp(effectiveDate), notes, getCurrentTrxInfo(accPriv));
  		// The key is updated only when the server reports a positive object key. For example, a
  		// key set with object key 42 sets the key to 42 and returns 42. With no key set, or a key
  		// of zero or less, the data keeps its existing key, such as a provisional one from
  		// createEquipmentClass, and that key is returned.
  		if (keyset != null && keyset.getObjectKey() > 0) {
  			pc.setKey(keyset.getObjectKey());
  			// Item keys come back in the same order as the equipment class members, so ids[i] is assigned
  			// to items[i]. If the server returns more ids than there are members, this throws and is
  			// reported through toAlleviaException.
  			if (keyset.getItemKeys() != null && keyset.getItemKeys().length > 0 && keyset.getItemKeys()[0] != null) {
  				long[] ids = keyset.getItemKeys()[0].getLongArray();
  				DEquipmentClassEquipment[] items = pc.getEquipmentClassEquipment();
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
      // Only the key is sent to the server; this method does not touch the object or the cache.
      getServer().getProxyFactory().getObjectStorage2Proxy().removeEquipmentClass(obj.getKey(), toTimestamp(effectiveDate), notes, getCurrentTrxInfo(accPriv));
    } catch(final Exception e) {
    	EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
      throw toAlleviaException(e, obj);
    }
  }
  
  public EquipmentClass createEquipmentClass(String name) {
  	EquipmentClass ec = ManagerSupport.createEquipmentClass(null, getServer());
  	// The provisional key is set before the object is cached, so it already has a key when
  	// addObjectToCache stores it and key lookups can find this unsaved instance.
  	ManagerSupport.getData(ec).setKey(getNextNewKey());
  	ec.setName(name);
  	addObjectToCache(ec);
  	return ec;
  }
  
  public Class getType() {
  	return EquipmentClass.class;
  }

  public boolean unloadObject(EquipmentClass obj) {
  	// Returns true only when getAndRemoveObjectFromCache found a cached instance to remove.
  	EquipmentClass _obj = (EquipmentClass)getAndRemoveObjectFromCache(obj);
    return (_obj != null);
  }
  
  //IAuditManager
	  public long getAuditRevisionCount(long key) throws AlleviaException {
	  	return getObjectRevisionCount(key, IObjectTypes.EQUIPMENT_CLASS);
	  }
	  
	  public List getAuditRevisions(long key, int maxRows) throws AlleviaException {
	  	try {
	  		// Revisions come back as new EquipmentClass objects. The first active one is replaced
	  		// with getObject(key), the instance the manager holds, and the method returns at once,
	  		// leaving later revisions as loaded. Unlike the retrieval methods, failures here are
	  		// converted without an event-log entry.
	  		DEquipmentClass[] pcs = getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getEquipmentClassRevisions(key, (short) 1, maxRows, null);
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
	  	return getCrossReferences(obj.getKey(), IObjectTypes.EQUIPMENT_CLASS);
	  }
//IAuditManager end
}
