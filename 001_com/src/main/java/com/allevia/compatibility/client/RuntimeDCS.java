/*
 * Keeps a client-side cache of data collection instances for one data collection set definition,
 * which is either tied to an owner object or stand-alone, and loads and saves those instances
 * through the server's DCS manager. Query methods start from the filter built by
 * getInstanceFilter, narrow it in getFilteredDCInstances by owner or by the stand-alone markers,
 * fetch from the server and merge the results into m_instances through addInstances. Creation
 * methods append new instances to the same cache. save gathers the new, changed or deleted ones,
 * first links any whose owner was unsaved when they were created, sends them, and can then reload
 * them by key.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.constants.filtering.IDCSInstanceFilterAttributes;
import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DKeyed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class RuntimeDCS extends DataCollectionSet implements IBoundObject, Serializable {
	/**
	 * Object type written on instances that have no owner; createDCInstance,
	 * getFilteredDCInstances and getType all use it, so stand-alone instances are stored and
	 * queried under the same marker.
	 */
	protected static final String STANDALONE_TYPE = "StandAlone";

	// *****************************
	// Member Vars
	// *****************************
	private Vector m_instances;
	/**
	 * Null means the set is stand-alone, which changes how instances are created, filtered and
	 * typed.
	 */
	private Keyed m_owner;
	/**
	 * When true, save_ reloads the instances it just saved from the server, so the cache holds the
	 * server's copies.
	 */
	private boolean autoRefresh = true;

	// Table that holds added DC instances with unsaved owner objects.
	private transient Vector m_dcInstancesWithUnsavedOwner = null;

	// *****************************
	// Constructors
	// *****************************
	protected RuntimeDCS(DataCollectionSet dcs, Keyed ownerObj) {
	      // dcs must not be null, because both its inner data and its server are read here.
	      super((DDCSDefinition)dcs.getInnerData(), dcs.getServerImpl());
	      if (ownerObj != null) {
	          if (ownerObj.isHistorical()) {
                    // mark the definition as coming from the historical source
                    ((DKeyed) getInnerData()).setObjectSource((short) 3);
                }
	          m_owner = ownerObj;
	      }
	}

	//*****************************
	// Serialization
	//*****************************
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	// *****************************
	// Protected Member Functions
	// *****************************
	// Populates the m_instances vector with the vector instances provided
	protected void addInstances(Vector instances) {
	    // The cache is created lazily, so every path that adds to it checks for null first; a null
	    // argument throws when iterated.
	    if (m_instances == null) m_instances = new Vector();

	    for (Iterator iter = instances.iterator(); iter.hasNext();) {
	        DCInstance instance = (DCInstance) iter.next();
	        // A cached instance with the same key keeps its identity and only gets new inner data,
	        // so callers holding it see the refreshed values; for example, cached key 7 plus
	        // incoming key 7 leaves one object. Key -1 never matches in findInstanceByKey, so such
	        // instances are always appended.
	        DCInstance dcCurrent = findInstanceByKey(instance.getDCInstanceKey());
            if (dcCurrent != null) {
                dcCurrent.setInnerData((DDCSInstance) instance.getInnerData());
            }
	        else {
	            m_instances.add(instance);
	        }
        }
	}

	// *****************************
	// Public Member Functions
	// *****************************
	public synchronized void clearCache() {
		// Also drops created but unsaved instances, because they exist only in this cache.
		if (m_instances != null) m_instances.clear();
	}

	/**
	 * Walks backward so that removing an element does not shift the indices still to be visited;
	 * if m_instances is null the exception is caught and nothing happens.
	 */
	public void clearInstancesToSave() {
		// remove collected Instances
		DCInstance instance = null;
		try {
			for (int i = m_instances.size() - 1; i >= 0; i--) {
				instance = (DCInstance) m_instances.elementAt(i); 
				if ( (instance.isNew() || instance.isChanged() || instance.isDeleted())
					) {
						m_instances.removeElementAt(i);
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * An owner fills in the object fields through setupDCInstance; without one, the key -1 and
	 * STANDALONE_TYPE written here are the same values getFilteredDCInstances later filters on.
	 */
	public DCInstance createDCInstance() throws IllegalArgumentException {

		if (m_instances == null) m_instances = new Vector();

		DCInstance instance = getServerImpl().getDcsManager().createDCInstance((DDCSDefinition) getInnerData());
		if (m_owner != null) {
			m_owner.setupDCInstance(instance);
		}
		else {
		    instance.setObjectKey(-1L);
		    instance.setObjectName("NOTSET");
		    instance.setObjectType(STANDALONE_TYPE);
		}

		m_instances.addElement(instance);
		return instance;
	}

	/**
	 * Only a stand-alone set can create instances for an arbitrary owner. A new owner has no key
	 * yet, so the instance is parked in the transient m_dcInstancesWithUnsavedOwner list and
	 * linked in save_ once the owner has been saved.
	 */
	public DCInstance createDCInstanceForOwner(Keyed owner) throws IllegalArgumentException {
	    if (m_owner != null) {
	        throw new IllegalArgumentException("DCS must be stand-alone and its owner must be null.");
	    }

	    if (owner == null) {
	        throw new IllegalArgumentException("Owner object is null.");
	        }

		DCInstance instance = getServerImpl().getDcsManager().createDCInstance((DDCSDefinition) getInnerData());
		if (owner.isNew()) { // postpone till owner object is committed to the database
            instance._setUnsavedOwner(owner);
            if (m_dcInstancesWithUnsavedOwner == null) {
                m_dcInstancesWithUnsavedOwner = new Vector();
            }
            m_dcInstancesWithUnsavedOwner.addElement(instance);
        }
        else {
		    owner.setupDCInstance(instance);
        }

		if (m_instances == null) m_instances = new Vector();

		m_instances.addElement(instance);
		return instance;
	}

	/**
	 * Linear scan of the cache; key -1 or an empty cache gives null without scanning.
	 */
	public synchronized DCInstance findInstanceByKey(long instanceKey) {
		if ((instanceKey == -1L) || (m_instances == null))
			return null;

		for (Iterator iter = m_instances.iterator(); iter.hasNext();) {
			DCInstance instance = (DCInstance) iter.next();
			if (instance.getKey() == instanceKey) {
				return instance;
			}
		}
		return null;
	}

	/**
	 * Returns the live cache vector itself, not a copy, so changes by the caller affect later
	 * lookups and saves.
	 */
	public synchronized Vector getAllInstances() {
		Vector instances = null;

		addInstances(getFilteredDCInstances(getInstanceFilter()));
		instances = m_instances;
		return instances;
    }

    /**
     * Adds the work instructions of each item to the set's own list, skipping any already present
     * per equals; historical sets return only the set-level list.
     */
    public Vector getAllWorkInstructions() {
        Vector result = getWorkInstructions();
        if (!isHistorical()) { // take WIs assigned to the DCIs collection
            for (Iterator iter = getDataCollectionItems().iterator(); iter.hasNext();) {
                DataCollectionItem dci = (DataCollectionItem)iter.next();
                List wis = dci.getWorkInstructions();
                for (Iterator iter1 = wis.iterator(); iter1.hasNext();) {
                    Object wi = iter1.next();
                    if (!result.contains(wi)) {
                        result.add(wi);
                    }
                }
            }
        }
        return result;
    }

	public synchronized Vector getFinishedInstances() {
		Vector instances = null;

		// Adds finished = 1 to the base filter; getUnfinishedInstances uses 0.
		instances = getFilteredDCInstances(getInstanceFilter().forFinishedEqualTo(1));
		return instances;
	}

	/**
	 * Changes the caller's filter in place. Stand-alone sets are forced to key -1 and
	 * STANDALONE_TYPE. For owned sets, owner key, name and type are added only when an OBJECT_KEY
	 * search list exists and is empty; a Unit owner is matched by serial number instead of name.
	 */
	public Vector getFilteredDCInstances(DCInstanceFilter filter) {
	    if (m_owner == null) {
	        filter.forObjectKeyEqualTo(-1L);
	        filter.forObjectTypeEqualTo(STANDALONE_TYPE);
	    }
	    else {
	   	    List searchBy = filter.getSearchBy(IDCSInstanceFilterAttributes.OBJECT_KEY);
	   	    if (searchBy != null && searchBy.size() == 0) {
	   	        filter.forObjectKeyEqualTo(m_owner.getKey());
                String name = m_owner instanceof Unit ? ((Unit)m_owner).getSerialNumber() : m_owner.getName();
	            filter.forObjectNameEqualTo(name);
	   	        filter.forObjectTypeEqualTo(com.allevia.core.utility.Utility.stripClassName(m_owner.getClass().getName()));
	   	    }
	    }
		try {
            Vector instances = getServerImpl().getDcsManager().getDCInstances(filter);
            // The result is copied into a new Vector, so the caller gets its own list while the
            // same instance objects are also merged into the cache.
            Object[] objs = new Object[instances.size()];
            instances.copyInto(objs);
            Vector newInstances = new Vector(Arrays.asList(objs));
            addInstances(newInstances);
            return newInstances;
		}
		catch (Exception e) {
			// Any failure, including one from addInstances, is rethrown unchecked with the cause
			// attached.
			throw new IllegalStateException("Unable to get data collection instances.", e);
		}
	}

	/**
	 * Base filter: set name and server, site number when historical, the type from getType, and
	 * the owner key when there is an owner.
	 */
	protected synchronized DCInstanceFilter getInstanceFilter() {

		DCInstanceFilter filter = new DCInstanceFilter(getName(), getServer());
        if (isHistorical()) {
            filter.setHistorical(true);
            filter.forSiteNumberEqualTo(getSiteNumber());
        }
		filter = filter.forObjectTypeEqualTo(getType());

		if (m_owner != null) {
			filter = filter.forObjectKeyEqualTo(m_owner.getKey());
		}

		return filter;
	}

	/**
	 * Selects instances whose last save time lies in the half-open range from begin up to, but not
	 * including, end.
	 */
	public synchronized Vector getInstancesByDate(Time begin, Time end) {
		Vector instances = getFilteredDCInstances(getInstanceFilter()
			.forLastSaveTimeGreaterThanOrEqualTo(begin)
			.forLastSaveTimeLessThan(end));

		return instances;
	}

	/**
	 * Besides selecting pending instances, stamps the current user's crew id onto each one; it
	 * returns an empty vector when nothing is cached.
	 */
	protected Vector getInstancesToSave() {
        Vector result = new Vector();
        if (m_instances == null || m_instances.size() == 0) return result;
        
		User user = getServerImpl().getUserManager().getCurrentUser();
        for (Iterator iter = m_instances.iterator(); iter.hasNext();) {
            DCInstance instance = (DCInstance) iter.next();
            if (instance.isNew() || instance.isChanged() || instance.isDeleted()) {
                if (user != null) {
                    instance.setUserName(user.getCrewId());
                }
                result.add(instance);
            }
        }
		return result;
	}

	/**
	 * Sorts by created time with the newest first and limits to one row, so the first element is
	 * the latest instance; null when none match.
	 */
	public synchronized DCInstance getLastInstance() {
		DCInstance dcRet = null;

        DCInstanceFilter filter = getInstanceFilter().orderByCreatedTime(false);
        filter.setMaxRows(1);

        for (Iterator iter = getFilteredDCInstances(filter).iterator(); iter.hasNext();) {
            dcRet = (DCInstance) iter.next();
            break;
        }
		return dcRet;
	}

	/**
	 * Changes the caller's filter to return at most n rows, newest first.
	 */
	public synchronized Vector getTopFilteredDCInstances(int n, DCInstanceFilter filter) {
		filter.setMaxRows(n);
		return getFilteredDCInstances(filter.orderByCreatedTime(false));
	}

	/**
	 * Owned sets use the owner's class name as stripped by stripClassName, matching what
	 * getFilteredDCInstances puts on the filter.
	 */
	protected synchronized String getType() {
		return m_owner != null ? com.allevia.core.utility.Utility.stripClassName(m_owner.getClass().getName())
				: STANDALONE_TYPE;
	}

	public Response save() {
        return save(null, null, null, null);
	}
    
    public Response save(Time ts, String reference, String comments) {
        return save(ts, reference, comments, null);
    }
    
    /**
     * AlleviaException is turned into its Response, so callers check the Response; other runtime
     * exceptions still propagate.
     */
    public Response save(Time ts, String reference, String comments, AccessPrivilege accessPrivilege) {
        Response response = new Response();
        try {
            save_(ts, reference, comments, accessPrivilege);
        }
        catch (AlleviaException ex) {
            response = ex.getResponse();
        }
        return response;
    }

	/**
	 * Order: reject historical sets, collect pending instances, link those with deferred owners,
	 * send, then refresh. Deferred links are resolved only when something is pending.
	 */
	private void save_(Time ts, String reference, String comments, AccessPrivilege accessPrivilege) throws AlleviaException {

        disallowTransactionIfHistorical();
        
		User user = getServerImpl().getUserManager().getCurrentUser();
		Vector instances = getInstancesToSave();
		if (instances.size() > 0) {
            // finalize instances with recently saved DCS instances.
            if (m_dcInstancesWithUnsavedOwner != null && m_dcInstancesWithUnsavedOwner.size() > 0) {
                // cycle in the reverse order to delete objects at the end
                for (int i = m_dcInstancesWithUnsavedOwner.size() - 1; i >=0; i--) {
                    // Iterates backward so that removeElementAt does not skip entries.
                    DCInstance instance = (DCInstance) m_dcInstancesWithUnsavedOwner.elementAt(i);
                    Keyed keyed = instance._getUnsavedOwner();
                    if (keyed != null && !keyed.isNew()) {
                        keyed.setupDCInstance(instance); // link DCS Instance with the saved object
                        m_dcInstancesWithUnsavedOwner.removeElementAt(i);
                    }
                    else {
                        // Throws before anything is sent if an owner is still new or missing;
                        // entries already linked in this loop stay removed from the list.
                        throw ErrorHandling.createAlleviaException(this, "0294", null);
                    }
                }
                // Every deferred entry was linked, so the list is dropped.
                m_dcInstancesWithUnsavedOwner = null;
            }

          getServerImpl().getDcsManager().saveDCInstances(ts, user, instances, reference, comments, accessPrivilege);
		  if (isAutoRefresh()) {
	          // Fresh filter with only name and server, so the reload matches by key alone and not
	          // by owner; deleted instances are left out. For example, saved keys 5 and 9 plus one
	          // deletion give keys "5" and "9".
	          DCInstanceFilter filter = new DCInstanceFilter(getName(), getServer());
	          Vector keys = new Vector();
	          DCInstance instance = null;
        
	          for (int i = 0; i < instances.size(); i++) {
	              instance =  (DCInstance)instances.get(i);
                  if (!instance.isDeleted()) {
                      keys.add(String.valueOf(instance.getKey()));
                  }
              }
	          // reload the saved instances by their keys
	          if (keys.size() > 0) {
                  filter.addSearchBy(IDCSInstanceFilterAttributes.KEY, (short) 2, keys);
                  // Merging by key replaces the inner data of the cached objects with the server's
                  // saved state.
                  addInstances(getServerImpl().getDcsManager().getDCInstances(filter));
              }
		  }
		}   
	}    

	public synchronized Vector getUnfinishedInstances() {
		Vector instances = null;

		instances = getFilteredDCInstances(getInstanceFilter().forFinishedEqualTo(0));
		return instances;
	}

    protected Keyed getOwner() {
        return m_owner;
    }
    
    public synchronized boolean isAutoRefresh() {
        return autoRefresh;
    }

    public synchronized void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }
}
