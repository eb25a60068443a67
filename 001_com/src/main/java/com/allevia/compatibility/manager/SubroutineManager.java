package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.Subroutine;
import com.allevia.compatibility.client.SubroutineFilter;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ILibraryFilterAttributes;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 * Manager for LibraryFiles (Subroutines)
 */
public class SubroutineManager extends ObjectManager implements IAuditManager, IAccessControlManager {
	public SubroutineManager(ServerImpl server) {
		super(server, server.getSiteCache().getSubroutineCache());
	}

    /**
     * Turns a DLibrary from the proxy into a Subroutine; null maps to null (not found), and any
     * other type is rejected with its class name.
     */
    protected Keyed createObject(Object obj) {
       if (obj instanceof DLibrary)
            return ManagerSupport.createSubroutine((DLibrary) obj, getServer());
        if (obj != null)
            throw new IllegalArgumentException(obj.getClass().getName());
        return null;
    }

    /**
     * Builds an unsaved Subroutine with no backing data, then gives it the next new key before
     * caching it, so the cache entry has a key from the start.
     */
    public Subroutine createSubroutine(String name) {
        Subroutine myObj = ManagerSupport.createSubroutine(null, getServer());
        ManagerSupport.getData(myObj).setKey(getNextNewKey());
        myObj.setName(name);
        addObjectToCache(myObj);
        return myObj;
    }



    private boolean isCheckedOut (IAccessControlled accessControlled) {
    	// Only yields true when access control is on and the record's checkout user key is
    	// identical to the logged-in user; a null record never counts as checked out.
    	return getServer().isAccessControlEnabled() && accessControlled != null && accessControlled.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser;
    }


    private DLibrary _retrieveCheckoutObject (DLibrary orig)  throws Exception {
    	// Asks for the checked-out copy by the original key and falls back to the original when
    	// none is returned, so callers never get null from this for a non-null input.
    	DLibrary myVal = getServer().getProxyFactory().getObjectRetrievalProxy().getCheckoutLibraryByKey(orig.getKey(), null);
    	return (myVal != null) ? myVal : orig;
    }



    /**
     * Copies the data object of the old Subroutine into the new one; pairs of any other types are
     * left untouched.
     */
    protected void updateObject(Keyed pMine, Keyed pOld) {
        if (pMine instanceof Subroutine && pOld instanceof Subroutine) {
            DLibrary myData = ManagerSupport.getData((Subroutine) pOld);
            ManagerSupport.setData((Subroutine) pMine, myData);
        }
    }

    /**
     * Retrieves an object directly from the database by its unique id.
     *
     * @param pid -
     *            Database key for object
     * @return The desired object or null if the database does not contain an
     *         object with the specified key
     * @throws AlleviaException
     */
    protected Keyed retrieveObjectFromDB(long pid) throws AlleviaException {
        try {
        	DLibrary orig = getServer().getProxyFactory().getObjectRetrievalProxy().getLibraryByKey(pid, null);
        	// When the current user holds the checkout, the checked-out copy is returned in place
        	// of the stored one, so the user sees their own pending edits.
        	if (isCheckedOut(orig))
        		orig = _retrieveCheckoutObject(orig);
            return createObject(orig);
        } catch (Exception ex) {
            EventLog.logException(ex, this, "retrieveObjectFromDB(" + pid + ")");
            throw toAlleviaException(ex);
        }
    }

    /**
     * Retrieves an object from the database by its unique name.
     *
     * @param pName
     *            Name of object to lookup in database
     * @return The desired object or null if the database does not contain an
     *         object with the specified name
     */
    protected Keyed retrieveObjectFromDB(String pName) throws AlleviaException {
        try {
        	// The lookup passes 1 as the type argument, the same value saveToDB writes with
        	// setType, so name lookups and saves agree on the library type.
        	DLibrary orig = getServer().getProxyFactory().getObjectRetrievalProxy().getLibraryByName(pName, 1, null);
        	if (isCheckedOut(orig))
        		orig = _retrieveCheckoutObject(orig);
            return createObject(orig);
        } catch (Exception ex) {
            EventLog.logException(ex, this, "retrieveObjectFromDB(" + pName + ")");
            throw toAlleviaException(ex);
        }
    }


    private Filter createLibraryFilter () {
    	return new SubroutineFilter(getServer());
    }



    /**
     * Retrieves all objects from the database which have keys that are in the
     * provided list.
     *
     * @param keys
     *            List of keys (Long) to find
     * @throws AlleviaException
     */
    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException {
        // An empty or null key list returns an empty Vector without a server call.
        if (keys == null || keys.isEmpty())
            return new Vector();
        Filter f = createLibraryFilter();
        f.addSearchBy(ILibraryFilterAttributes.KEY, (short) 2, keys);
        return retrieveObjectsFromDB(f);
    }



    /**
     * Saves the provided objects to the database.
     *
     * @param pObject
     *            The object being saved
     * @param pDate
     *            Date/Time that object was changed. May be null.
     * @param pComment
     *            Comment associated with save. May be null.
     * @param pAccessPrivilege
     *            Required access privilege
     * @return Database key identifying the object that was saved.
     * @throws AlleviaException
     */
    protected long saveToDB(Keyed pObject, Calendar pDate, String pComment, AccessPrivilege pAccessPrivilege) throws AlleviaException {

        try {

        	DLibrary myData = ManagerSupport.getData((Subroutine) pObject);
        	// Every library saved through this manager is stamped with type 1 before storage,
        	// overwriting whatever type the data held.
        	myData.setType(1);

            long id = getServer().getProxyFactory().getObjectStorageProxy().saveLibrary(myData, toTimestamp(pDate), pComment, getCurrentTrxInfo(pAccessPrivilege));
            // The returned id is written back so a newly created object carries its stored key
            // afterwards.
            myData.setKey(id);
            return id;

        } catch (Exception ex) {
            EventLog.logException(ex, this, "saveToDB(" + pObject.getName() + ")");
            throw toAlleviaException(ex, pObject);
        }
    }

    /**
     * Deletes the object from the database.
     *
     * @param pObject
     *            The object to be deleted.
     * @param pDate
     *            Date/Time that object was changed. May be null.
     * @param pComment
     *            Comment associated with delete. May be null.
     * @param pAccessPrivilege
     *            Required access privilege
     * @throws AlleviaException
     */
    protected void deleteFromDB(Keyed pObject, Calendar pDate, String pComment, AccessPrivilege pAccessPrivilege) throws AlleviaException {
        try {
            getServer().getProxyFactory().getObjectStorageProxy().removeLibrary(pObject.getKey(), toTimestamp(pDate), pComment, getCurrentTrxInfo(pAccessPrivilege));
        } catch (Exception ex) {
            EventLog.logException(ex, this, "deleteFromDB(" + pObject.getKey() + ")");
            throw toAlleviaException(ex, pObject);
        }
    }







    public long getCount(Filter pFilter) throws AlleviaException {

        long myCount = 0;

        // A null filter counts every library, using a fresh default SubroutineFilter.
        if (pFilter == null)
        	pFilter = createLibraryFilter();

        try {
            myCount = getServer().getProxyFactory().getObjectRetrievalProxy().getObjectCount(FilterSupport.getData(pFilter), null);
        } catch (Exception e) {
            EventLog.logException(e, this, "getCount(...)");
            throw toAlleviaException(e, pFilter);
        }
        return myCount;
    }


    /**
     * Retrieves objects using a server-side filter.
     *
     * @param pFilter
     *            Filter containing search criteria
     * @return Vector of retrieved objects.
     * @throws AlleviaException
     */
    protected Vector retrieveObjectsFromDB(Filter pFilter) throws AlleviaException {
        try {
            // Only filters of object type 16 are accepted; a null filter is replaced by a default
            // SubroutineFilter after this check, so null never fails it.
            if (pFilter != null && pFilter.getObjectType() != IObjectTypes.SUBROUTINE)
                throw new IllegalArgumentException("Invalid type: " + pFilter.getObjectType());
        	if (pFilter == null)
        		pFilter = createLibraryFilter();

        	DLibrary[] orig = getServer().getProxyFactory().getObjectRetrievalProxy().getLibraries(FilterSupport.getData(pFilter), null);
        	// Each row is swapped for its checked-out copy where the current user holds the
        	// checkout, matching the single-object lookups.
        	for (int i=0; i<orig.length; i++)
        		if (isCheckedOut(orig[i]))
        			orig[i] = _retrieveCheckoutObject(orig[i]);
            return createObjects(orig);
        } catch (Exception e) {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, pFilter);
        }
    }

    /**
     * Returns the specific object type managed by this manager.
     */
    public Class getType() {
        return Subroutine.class;
    }




    // audit manager
    public long getAuditRevisionCount(long key) throws AlleviaException {
        return getObjectRevisionCount(key, IObjectTypes.SUBROUTINE);
    }


    public List getAuditRevisions(long key, int imaxElements) throws AlleviaException {
        try {
            // At most one active revision is replaced by the live cached object from getObject, so
            // the list holds a single live instance and the others stay as revisions.
            List myRev = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getLibraryRevisions(key, (short) 1, imaxElements, null));
            for (int i=0; i<myRev.size(); i++) {
                if (((Keyed) myRev.get(i)).isActive()) {
                    myRev.set(i, getObject(key));
                    break;  // only want one live object
                }
            }
            return myRev;
        } catch (Exception pEx) {
            throw toAlleviaException(pEx);
        }
    }


    // access manager functions
    public void changeAccessLevel(Keyed key, short level, AccessPrivilege pAccessPrivilege) throws AlleviaException {
        try {
            // Access level changes carry no caller date; a null Calendar is passed to toTimestamp.
            getServer().getProxyFactory().getAccessControlProxy().changeAccessLevelLibrary(key.getKey(), toTimestamp((Calendar) null), level, getCurrentTrxInfo(pAccessPrivilege));
        } catch (Exception pEx) {
            throw toAlleviaException(pEx);
        }
    }

    public void checkIn(Keyed pObject, boolean pUpdateData, AccessPrivilege pAccessPrivilege) throws AlleviaException {
        try {
            DLibrary myData = getServer().getProxyFactory().getAccessControlProxy().checkinLibrary(pObject.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(pAccessPrivilege));
            // With pUpdateData false, the returned data is discarded and the local object keeps
            // its previous data.
            if (pUpdateData)
                ManagerSupport.setData((Subroutine) pObject, myData);
        } catch (Exception pEx) {
            throw toAlleviaException(pEx);
        }
    }

    public void checkOut(Keyed pObject, boolean pUpdateData, AccessPrivilege pAccessPrivilege) throws AlleviaException {
        try {
            DLibrary myData = getServer().getProxyFactory().getAccessControlProxy().checkoutLibrary(pObject.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(pAccessPrivilege));
            if (pUpdateData)
                ManagerSupport.setData((Subroutine) pObject, myData);
        } catch (Exception pEx) {
            throw toAlleviaException(pEx);
        }
    }

    public void undoCheckOut(Keyed pObject, AccessPrivilege pAccessPrivilege) throws AlleviaException {
        try {
            DLibrary myData = getServer().getProxyFactory().getAccessControlProxy().undoCheckoutLibrary(pObject.getKey(), toTimestamp((Calendar) null), getCurrentTrxInfo(pAccessPrivilege));
            // Unlike checkIn and checkOut, the server's data always replaces the local data here.
            ManagerSupport.setData((Subroutine) pObject, myData);
        } catch (Exception pEx) {
            throw toAlleviaException(pEx);
        }
    }

    public XRefResults xref(Keyed pKeyed) throws AlleviaException {
        // Type code 16 is the same code used for the filter check and the audit revision count.
        return super.getCrossReferences(pKeyed.getKey(), IObjectTypes.SUBROUTINE);
    }

}
