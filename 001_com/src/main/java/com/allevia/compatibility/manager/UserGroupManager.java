/*
 * Manages user groups for a server. It creates groups into the site cache, retrieves them by key,
 * name, key list or filter through the retrieval proxy, and saves or removes them through the
 * storage proxy. Saving propagates the stored key to the group's membership entries. After a save
 * of a changed group, the user and group of each changed membership are refreshed. Audit methods
 * list revisions, swapping the first active one for the current object, and xref reports
 * cross-references.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.UserGroup;
import com.allevia.compatibility.client.UserGroupFilter;
import com.allevia.compatibility.client.UserGroupUser;
import com.allevia.compatibility.client.XRefResults;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IUserGroupFilterAttributes;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DUserGroupUser;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class UserGroupManager extends ObjectManager implements IAuditManager
{
    public UserGroupManager(ServerImpl server)
    {
        // Binds this manager to the user-group cache taken from the server's site cache.
        super(server, server.getSiteCache().getUserGroupCache());
    }

    public UserGroup createUserGroup(String name)
    {
        UserGroup aUserGroup = ManagerSupport.createUserGroup(null, getServer());
        aUserGroup.setName(name);

        DUserGroup dusergroup = ManagerSupport.getData(aUserGroup);
        // The key from getNextNewKey stays until saveToDB sets the key the storage returns.
        dusergroup.setKey(getNextNewKey());

        // The new group is only cached here; it reaches storage through a later save.
        addObjectToCache(aUserGroup);
        return aUserGroup;
    }

    @Override
    protected Keyed createObject(Object data)
    {
        // Null data yields null, and any type other than DUserGroup throws
        // IllegalArgumentException naming its class.
        if (data instanceof DUserGroup)
            return ManagerSupport.createUserGroup((DUserGroup) data, getServer());
        else if (data != null)
            throw new IllegalArgumentException(data.getClass().getName());
        else
            return null;
    }

    @Override
    protected void updateObject(Keyed toBeUpdated, Keyed updateWith)
    {
        if ((toBeUpdated instanceof UserGroup) && (updateWith instanceof UserGroup))
        {
            // Replace the implementation data object with the new copy.
            DUserGroup userGroup = ManagerSupport.getData((UserGroup) updateWith);
            // The cached instance keeps its identity while its data object is swapped for the new
            // copy.
            ManagerSupport.setData((UserGroup) toBeUpdated, userGroup);
        }
    }

    public boolean unloadObject(UserGroup userGroup)
    {
        Object o = getAndRemoveObjectFromCache(userGroup);
        // Returns true only when the group was found in the cache and removed from it.
        return (o != null);
    }

    @Override
    protected Keyed retrieveObjectFromDB(long key) throws AlleviaException
    {
        try
        {
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy()
                    .getUserGroupByKey(key, null));
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + key + ")");
            throw toAlleviaException(e);
        }
    }

    @Override
    protected Keyed retrieveObjectFromDB(String name) throws AlleviaException
    {
        try
        {
            // A name the proxy does not find comes back as null data and so yields null.
            return createObject(getServer().getProxyFactory().getObjectRetrieval2Proxy()
                    .getUserGroupByName(name, null));
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectFromDB(" + name + ")");
            throw toAlleviaException(e);
        }
    }

    @Override
    protected Vector retrieveObjectsFromDB(List keys) throws AlleviaException
    {
        // An empty or null key list returns an empty vector without a query.
        if ((keys == null) || keys.isEmpty())
        {
            return new Vector();
        }
        else
        {
            Filter f = new UserGroupFilter(getServer());
            // Fetches all the groups in one filtered query.
            f.addSearchBy(IUserGroupFilterAttributes.KEY, (short) 2, keys);
            // Goes through the filter overload, so errors are logged and converted there.
            return retrieveObjectsFromDB(f);
        }
    }

    @Override
    protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException
    {
        try
        {
            // No object-type check is made on the filter here, and a null filter is forwarded to
            // FilterSupport.getData.
            return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy()
                    .getUserGroups(FilterSupport.getData(filter), null));
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
            throw toAlleviaException(e, filter);
        }
    }

    @Override
    protected long saveToDB(Keyed object, Calendar revision, String note, AccessPrivilege priv)
        throws AlleviaException
    {
        try
        {
            // The cast fails for any object that is not a UserGroup, and the failure is logged and
            // rethrown as a AlleviaException.
            UserGroup userGroup = (UserGroup) object;
            DUserGroup dobj = ManagerSupport.getData(userGroup);
            // The storage proxy returns the key under which the group was saved.
            long key = getServer().getProxyFactory().getObjectStorage2Proxy()
                    .saveUserGroup(dobj, toTimestamp(revision), note, getCurrentTrxInfo(priv));

            // Example: a new group holds the key from getNextNewKey and storage returns 120. The
            // group and every membership entry get group key 120, so the memberships point at the
            // stored group. A null membership array is skipped by the loop condition.
            if (dobj.getKey() != key)
            {
                dobj.setKey(key);
                DUserGroupUser[] dusers = dobj.getUserGroupUsers();
                for (int i = 0; (dusers != null) && (i < dusers.length); i++)
                    dusers[i].setGroupKey(key);
            }

            // Only a group flagged CHANGED triggers the membership refresh.
            if (dobj.getModificationFlag() == IModificationFlags.CHANGED)
            {
                // The unchecked cast throws ClassCastException if the memberships are not held in
                // a Vector, and that exception is logged and converted below.
                Vector<UserGroupUser> users = (Vector<UserGroupUser>) userGroup.getUserGroupUsers();

                for (UserGroupUser u : users)
                {
                    if (u.isChanged())
                    {
                        // Reloads both sides of each changed membership, so the user and the group
                        // reflect the saved state.
                        u.getUser().refresh();
                        u.getUserGroup().refresh();
                    }
                }
            }

            return key;
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "saveToDB(" + object.getName() + ")");
            throw toAlleviaException(e, object);   
        }
    }

    @Override
    protected void deleteFromDB(Keyed object, Calendar revision, String note, AccessPrivilege priv)
        throws AlleviaException
    {
        try
        {
            // Removes the group by its key, with the revision timestamp, note and transaction info
            // derived from the privilege.
            getServer().getProxyFactory().getObjectStorage2Proxy().removeUserGroup(
                    object.getKey(), toTimestamp(revision), note, getCurrentTrxInfo(priv));
        }
        catch (Exception e)
        {
            EventLog.logException(e, this, "deleteFromDB(" + object.getKey() + ")");
            throw toAlleviaException(e, object);
        }
    }

    @Override
    public long getAuditRevisionCount(long objectKey) throws AlleviaException
    {
        // Counts revisions under the user-group object type.
        return getObjectRevisionCount(objectKey, IObjectTypes.USER_GROUP);
    }

    @Override
    public List getAuditRevisions(long objectKey, int maxRead)
            throws AlleviaException
    {
        try
        {
            List resultList = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy()
                .getUserGroupRevisions(objectKey, (short) 1, maxRead, null));
            // Only the first active revision is replaced by the current object from getObject, and
            // the loop then stops. Inactive revisions stay as they were retrieved.
            for (int i = 0; i < resultList.size(); i++)
            {
                Keyed o = (Keyed)resultList.get(i);
                if (o.isActive())
                {
                    // get the latest and put it in the result list
                    resultList.set(i, getObject(objectKey));
                    break;
                }
            }
            return resultList;
        }
        catch (Exception e)
        {
            // This path converts the failure without logging it.
            throw toAlleviaException(e);
        }
    }

    public XRefResults xref(Keyed obj) throws AlleviaException
    {
        // Looks up cross-references by the group's key under the user-group object type.
        return getCrossReferences(obj.getKey(), IObjectTypes.USER_GROUP);
    }
}
