/*
 * Loads Location objects through the server's object retrieval proxy by key, name, key list or
 * filter, and wraps each returned DLocation record through createObject. Saves and removes
 * locations through the object storage proxy, passing a timestamp, a version string and
 * transaction info built from the caller's AccessPrivilege. New locations take a key from
 * getNextNewKey and are added to the site location cache that the constructor hands to
 * ObjectManager. Child-location, part-quantity, audit-revision and cross-reference queries are
 * answered as well. Most failures are logged to EventLog and rethrown as AlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.Location;
import com.allevia.compatibility.client.LocationFilter;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ILocationFilterAttributes;
import com.allevia.plantops.common.dataobjects.DLocation;
import com.allevia.plantops.common.dataobjects.DPartQuantityOnHand;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Class to manage getting and saving of Location objects.
 *
 */
public class LocationManager extends ObjectManager implements IAuditManager {

    public LocationManager(ServerImpl server) 
        { super(server, server.getSiteCache().getLocationCache()); }
    
    
    /* from ObjectManager */
    protected Keyed createObject(Object dataObject) {
        // A null record yields null instead of an exception, so a lookup that returns no data
        // gives the caller null. Any other non-DLocation type is rejected, with its class name as
        // the message.
        if (dataObject instanceof DLocation)
            return ManagerSupport.createLocation((DLocation)dataObject, getServer());
        else if (dataObject != null)
            throw new IllegalArgumentException(dataObject.getClass().getName());
        else
            return null;
    }

    /* from ObjectManager */
	protected void updateObject(Keyed oldObj, Keyed newObj) {
		// The old instance keeps its identity and takes newObj's data record. If either object is
		// not a Location, the call does nothing.
		if ((oldObj instanceof Location) && (newObj instanceof Location)) {
			DLocation location = ManagerSupport
					.getData((Location) newObj);
			ManagerSupport.setData((Location) oldObj,
					location);
		}
	}

	/* from ObjectManager */
	protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getLocationByKey(key, null));
        }
        catch(Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            // Every exception is converted here, including an IllegalArgumentException thrown by
            // createObject for an unexpected record type.
            throw toAlleviaException(e);
        }
    }

    /* from ObjectManager */
	protected Keyed retrieveObjectFromDB(String name)
			throws AlleviaException {
        try {
            return createObject(getServer().getProxyFactory().getObjectRetrievalProxy().getLocationByName(name, null));
        }
        catch(Exception e) {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
	}

	/* from ObjectManager */
	protected Vector retrieveObjectsFromDB(List keys)
			throws AlleviaException {
		// A null or empty key list returns a fresh empty Vector without calling the server.
		if (keys == null || keys.isEmpty())
			return new Vector();
		// The key list is turned into a LocationFilter on the KEY attribute and passed to the
		// filter overload, so that overload's type check, logging and error conversion also apply
		// to key lookups.
		Filter filter = new LocationFilter(getServer());
		filter.addSearchBy(ILocationFilterAttributes.KEY, (short) 2, keys);
		return retrieveObjectsFromDB(filter);

	}

	/* from ObjectManager */
	protected long saveToDB(Keyed obj, Calendar timestamp, String plantOpsVersion, AccessPrivilege empKey)
			throws AlleviaException {
        try {
            // If obj is not a Location, this cast throws ClassCastException, which the catch below
            // logs and converts.
            Location loc = (Location)obj;

            DLocation ploc = ManagerSupport.getData(loc);
            long revisionID = getServer().getProxyFactory().getObjectStorageProxy()
                    .saveLocation(ploc, toTimestamp(timestamp), plantOpsVersion, getCurrentTrxInfo(empKey));

            // Synchronize revision ID between in-memory part and on-disk part
            if (ploc.getKey() != revisionID)
                ploc.setKey(revisionID);
            
            // If the object was new, mark it unchanged and refresh it.
            if (ploc.getModificationFlag() == IModificationFlags.NEW) {
                ManagerSupport.markUnchanged(obj);
                ((Location)obj).refresh();
            }

            // The returned value is the revision ID from the storage proxy, which the record's key
            // now matches.
            return revisionID;
        }
        catch(Exception e) {
            // Every failure is logged with the object's name and rethrown as a AlleviaException
            // that carries the object.
            EventLog.logException(e, this, "saveToDB(" + obj.getName() + ")");
            throw toAlleviaException(e, obj);
        }
    }

	/* from ObjectManager */
	protected void deleteFromDB(Keyed obj, Calendar timestamp, String plantOpsVersion, AccessPrivilege empKey)
			throws AlleviaException {
        try {
            long key = obj.getKey();
            getServer().getProxyFactory().getObjectStorageProxy()
                    .removeLocation(key, toTimestamp(timestamp), plantOpsVersion, getCurrentTrxInfo(empKey));
        }
        catch(Exception e) {
            // This failure is logged by key, while saveToDB logs by name.
            EventLog.logException(e, this, "deleteFromDB(" + obj.getKey() + ")");
            throw toAlleviaException(e, obj);
        }
    }
	
	/* from ObjectManager */
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A null filter passes this check and goes to FilterSupport.getData as null. A filter
            // for another object type raises IllegalArgumentException, which is logged and
            // converted with the filter attached.
            if (filter != null && filter.getObjectType() != IObjectTypes.LOCATION)
                throw new IllegalArgumentException("Invalid type: " + 
                                                   filter.getObjectType());
            return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy()
                    .getLocations(FilterSupport.getData(filter), null));
        }
        catch(Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

	public Location createLocation(String name) {
		// The location starts with no data record and receives a temporary key from getNextNewKey.
		// It is only added to the cache here, and nothing in this method calls the storage proxy.
		Location loc = ManagerSupport.createLocation(null, getServer());
		loc.setName(name);
		DLocation ploc = ManagerSupport.getData(loc);
		ploc.setKey(getNextNewKey());

		addObjectToCache(loc);
		return loc;
	}


    /**
	 * @param parentKey
	 * @return a Vector containing the child locations of the specified location.
     * @throws AlleviaException
	 */
	public Vector getChildLocations(long parentKey) throws AlleviaException {
        try {
            // Unlike the ObjectManager retrieval overrides, this method caches the children itself
            // before returning them. The cast relies on addObjectsToCache returning the Vector it
            // was given.
            return (Vector) addObjectsToCache(createObjects(getServer().getProxyFactory().getObjectRetrievalProxy()
                    .getChildLocations(parentKey, null)));
        }
        catch(Exception e) {
            EventLog.logException(e, this, "getChildLocations(" + parentKey + ")");
            throw toAlleviaException(e);
        }
    }

    /**
	 * Gets the part quantity on hand records at the specified location. The result will
     * contain a vector of PartQuantityOnHand objects.
     *
	 * @param locationKey location key (where to look)
     * @param partName is the name of the desired part
     * @param lotName is the name of the desired lot
     * @return the PartQuantityOnHand records at the specified location.
     * @throws AlleviaException
	 */
	public Response getPartQuantityOnHandAtLocation(long locationKey, String partName, String lotName) throws AlleviaException {
        Response response = new Response();

        try {
            Vector hitList = new Vector();

            DPartQuantityOnHand [] quantities = getServer().getProxyFactory().getObjectRetrievalProxy()
                    .getPartQuantityOnHandAtLocation(locationKey, partName, lotName, null);
            // A null array from the proxy is treated as no matches, so the Response then holds an
            // empty Vector.
            if (quantities != null)
            {
                for (int i = 0; i < quantities.length; ++i) {
                    hitList.add(ManagerSupport.createPartQuantityOnHand(quantities[i], getServer()));
                }
            }
            
            // The list is wrapped in a Response and not returned directly, so callers read the
            // hits through getResult.
            response.setResult(hitList);
	        return response;
        }
        catch(Exception e) {
            EventLog.logException(e, this, "getPartQuantityOnHandAtLocation(" + locationKey
                                  + "," + partName + "," + lotName + ")");
            throw toAlleviaException(e);
        }
    }

	/* from ObjectManager */
	public Class getType() {
		return Location.class;
	}

    /**
     * @see com.allevia.compatibility.manager.IAuditManager#getAuditRevisionCount(long)
     */
    public long getAuditRevisionCount(long objectID) throws AlleviaException {
        return getObjectRevisionCount(objectID, IObjectTypes.LOCATION);
    }

    /**
     * @see com.allevia.compatibility.manager.IAuditManager#getAuditRevisions(long, int)
     */
    public List getAuditRevisions(long objectID, int batchSize) throws AlleviaException {
        try {
            // Each revision record is wrapped through createObject, the same way as the
            // single-object reads.
            List results = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                    .getLocationRevisions(objectID, (short) 1, batchSize, null));

            // If an active entry shows up in the list,
            // update the list value from the current memory
            for(int i = 0; i < results.size(); ++i)
                if(((Keyed)results.get(i)).isActive()) {
                    results.set(i, getObject(objectID));
                    break;
                }
            return results;
        } catch(Exception e) {
            // Unlike the other proxy calls in this class, a failure here is converted without
            // being logged.
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed obj) throws AlleviaException {
        return getCrossReferences(obj.getKey(), IObjectTypes.LOCATION);
    }
}
