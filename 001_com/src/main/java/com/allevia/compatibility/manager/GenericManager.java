/*
 * Gives managers of generic objects a shared way to read and delete DGeneric records through the
 * server's proxies. Subclasses supply the cache and the creation of objects. Each read swaps in
 * the logged-in user's checked-out copy when access control is enabled. Failures are logged with
 * the key, name or filter and rethrown as AlleviaException.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.core.eventlog.EventLog;
import com.allevia.manager.ClientCache;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.IAccessControlled;

import java.util.Calendar;
import java.util.Vector;

abstract class GenericManager extends ObjectManager implements IAccessControlManager {

    protected GenericManager(ServerImpl server, ClientCache objectCache) {
        super(server, objectCache);
    }

    /**
     * True only with access control enabled, a non-null record and a checkout user key equal to
     * the logged-in user. A null record skips the checkout lookup.
     */
    private boolean isCheckedOut(final IAccessControlled ac) {
        return getServer().isAccessControlEnabled() && ac != null
            && ac.getAccessControlInfo().getCheckoutUserKey() == getServer().loggedInUser;
    }
    
    /**
     * Falls back to the given record when the server has no checked-out copy, so the result is
     * never null for a non-null input.
     */
    private DGeneric _retrieveCheckoutObject(DGeneric generic) throws Exception {
        DGeneric checkout =
            getServer().getProxyFactory().getObjectRetrievalProxy().getCheckoutGenericByKey(generic.getKey(), null);
        return checkout != null ? checkout : generic;
    }

    /***********************************************************************************************
     * CRUD methods >>>> Framework Impl
     **********************************************************************************************/

    protected void deleteFromDB(Keyed o, Calendar revisionDate, String revisionText, AccessPrivilege manualPrivilege) throws AlleviaException {
        // Removes by key, recording the revision date and text.
        try {
            getServer().getProxyFactory()
                .getObjectStorageProxy()
                .removeGeneric(o.getKey(), toTimestamp(revisionDate), revisionText, getCurrentTrxInfo(manualPrivilege));
        } catch (Exception x) {
            EventLog.logException(x, this, "deleteFromDB(" + o.getKey() + ")");
            throw toAlleviaException(x, o);
        }
    }

    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException {
        try {
            // A missing record comes back as null and goes to createObject, whose handling decides
            // the result.
            DGeneric data = getServer().getProxyFactory().getObjectRetrievalProxy().getGenericByKey(key, null);
            if (isCheckedOut(data))
                data = _retrieveCheckoutObject(data);
            return createObject(data);
        } catch (Exception x) {
            EventLog.logException(x, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(x);
        }
    }

    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException {
        try {
            DGeneric data = getServer().getProxyFactory().getObjectRetrievalProxy().getGenericByName(name, null);
            if (isCheckedOut(data))
                data = _retrieveCheckoutObject(data);
            return createObject(data);
        } catch (Exception x) {
            EventLog.logException(x, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(x);
        }
    }

    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
        try {
            // A filter for any other object type is rejected. The IllegalArgumentException is
            // caught below, logged and converted to an AlleviaException, while a null filter
            // passes straight to the proxy.
            if (filter != null && filter.getObjectType() != IObjectTypes.GENERIC)
                throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
            DGeneric[] data =
                getServer().getProxyFactory()
                    .getObjectRetrievalProxy()
                    .getGenerics(FilterSupport.getData(filter), null);
            // One extra server call is made for each record the user has checked out.
            for (int i = 0; i < data.length; i++) {
                if (isCheckedOut(data[i]))
                    data[i] = _retrieveCheckoutObject(data[i]);
            }
            return createObjects(data);
        } catch (Exception x) {
            EventLog.logException(x, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(x, filter);
        }
    }
    
}
