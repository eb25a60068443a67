package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroup;
import com.allevia.plantops.common.dataobjects.DUserGroupUser;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A user group wraps a DUserGroup data object and keeps transient helpers for user defined fields,
 * member links and the shift reference. The helpers are rebuilt from the data object whenever it
 * is constructed, deserialized or replaced, so the data object is the only state that survives
 * serialization.
 */
public class UserGroup
        extends Categorical
        implements INamedUDA, IUpdateDeleteAccessControlled, ILinkObject, IStatefulObject, Serializable {

    private DUserGroup dUserGroup;
    private transient UDAInstance udaSupport;
    private transient UserGroupUserSupport itemSupport;
    /**
     * Member keys as of the last load or save. refreshUser compares them with the current keys so
     * that users who left or joined the group are refreshed.
     */
    private transient long[] oldUserKeys;        // used for save

    private transient ShiftSupport shiftSupport;

    public static final int TOTAL_UDA_COLUMN = 5;
    public static final int TOTAL_UDT_COLUMN = 3;

    /**
     * Names matched exactly by isNotDefaultUserGroup. A group with one of these names counts as a
     * default group.
     */
    private static final String[] DEFAULT_GROUPS = {"PlantOpsAdmin", "PlantOpsDesigner", "PlantOpsSupervisor", "PlantOpsOperator", "PlantOpsGuest"};

    protected UserGroup(Server server) {
        this(new DUserGroup(), server);
        // Only groups built from scratch are marked new. Groups wrapping an existing data object
        // keep the state that object already has.
        markNew();
    }

    protected UserGroup(DUserGroup dUserGroup, Server server) {
        super(dUserGroup, server);
        this.dUserGroup = dUserGroup;
        initialize(this.dUserGroup);
    }

    /////////////////////////////////////////////////////////////
    // Serialization
    private void readObject(ObjectInputStream in)
            throws ClassNotFoundException, IOException {
        in.defaultReadObject();
        // The transient helpers are not serialized, so they must be rebuilt before the object is
        // used or cached.
        initialize(this.dUserGroup);
        // The deserialized copy is put in the default server's user group cache, whichever server
        // the group came from.
        ServerImpl.getDefaultServer().getUserGroupManager().addObjectToCache(this);
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        // Pushes helper state into dUserGroup first, because only dUserGroup is written and the
        // transient helpers are dropped.
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Return the collection of Users in this group. 
     * @return List of objects of type com.allevia.compatibility.client.User
     */
    public synchronized List getUsers() {
        // Unreadable members are not skipped. Any failure ends the loop and is logged, and the
        // caller gets the users collected so far with no exception.
        List users = new Vector();
        try {
            List userGroupUserList = getUserGroupUsers();
            for (int i = 0; i < userGroupUserList.size(); i++) {
                UserGroupUser userGroupUser = (UserGroupUser) userGroupUserList.get(i);
                users.add(
                        (User) getServerImpl().getUserManager().getObject(userGroupUser.getUserKey()));
            }
        } catch (Exception exc) {
            EventLog.logException(exc, this, "getUsers()");
        }
        return users;
    }

    /**
     * Returns the user group's primary identifier or primary key
     * @return the user group's primary key
     */
    public long getUserGroupKey() {
        return getKey();
    }

    /**
     * Items in this group will also be deleted.
     * @param time
     * @param comment
     * @see com.allevia.compatibility.client.Keyed#delete
     */
    public Response delete(Time time, String comment) {
        return delete(time, comment, null);
    }

    /**
     * Items in this group will also be deleted.
     * @param time
     * @param comment
     * @param accessPrivilege
     * @return
     * @see com.allevia.compatibility.client.Keyed#delete
     */
    public Response delete(Time time, String comment, AccessPrivilege accessPrivilege) {
        Response response = new Response();
        try {
            Delete(time, comment, accessPrivilege);
        } catch (AlleviaException exc) {
            response = exc.getResponse();
        }
        return response;
    }

    /**
     * Deletes this object from the database.
     * Items in this user group will also be deleted.
     * @param time
     * @param comment
     * @see com.allevia.compatibility.client.Keyed#Delete
     */
    public void Delete(Time time, String comment) throws AlleviaException {
        Delete(time, comment, null);
    }

    /**
     * Deletes this object from the database, using the delete privilege with CUD support.
     * Items in this user group will also be deleted.
     * @param time
     * @param comment
     * @see com.allevia.compatibility.client.Keyed#Delete
     */
    public void DeleteWithCUDSupport(Time time, String comment) throws AlleviaException {
        Delete(time, comment, getDeletePrivilegeWithCUDSupport());
    }

    /**
     * Delete user group
     * @param updateTime
     * @param comment
     * @param delPrivilege
     * @throws AlleviaException if error occur.
     */
    public synchronized void Delete(Time updateTime, String comment, AccessPrivilege delPrivilege) throws AlleviaException {
        delete_(updateTime, comment, delPrivilege);

        fireDeleted();
    }

    protected synchronized void delete_(Time updateTime,
                                        String comment,
                                        AccessPrivilege delPrivilege) throws AlleviaException {
        getServerImpl().getUserGroupManager().delete(this, updateTime, comment, delPrivilege);
        // Mode 3 refreshes every user that was in the group before the delete.
        refreshUser((short) 3);
    }

    /**
     * @see com.allevia.compatibility.client.Keyed#equals
     * equals() uses the object key to determine equality. If the key is not set then
     * the object is equal only if it points to the same object in memory
     */
    public synchronized boolean equals(Object obj) {
        boolean retval = false;
        if (obj instanceof UserGroup) {
            // A key of zero or less means the group has not been saved yet, so only the same
            // instance counts as equal.
            if (getKey() <= 0) {
                retval = (this == (UserGroup) obj);
            } else {
                retval = (getKey() == ((UserGroup) obj).getKey());
            }
        }
        return retval;
    }

    /**
     * Refresh user group.
     * @throws AlleviaException if error occur.
     */
    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getUserGroupManager().refresh(this);
    }

    /**
     * Save user group.
     * @throws AlleviaException if error occur.
     */
    protected synchronized void save_(Time updateTime,
                                      String comment,
                                      AccessPrivilege updPrivilege) throws AlleviaException {
        // This is read before the save, because the manager's save may reset the change flag.
        // Otherwise a real membership change could go without a user refresh.
        boolean saveUserFlag = itemSupport.isChanged();
        getServerImpl().getUserGroupManager().save(this, updateTime, comment, updPrivilege);

        // Mode 2 refreshes users who were added or removed. The baseline is then reset so the next
        // save compares against the saved membership.
        if (saveUserFlag) refreshUser((short) 2);
        oldUserKeys = getUserKeys();
    }

    public String getClassType() {
        return "UserGroup";
    }

    /**
     * @see com.allevia.compatibility.client.AbstractClient#getInnerData
     */

    protected synchronized Object getInnerData() {
        // The helpers write their state back into dUserGroup, so the returned object reflects any
        // unsaved edits to fields, members and shift.
        super.getInnerData();

        dUserGroup.setUserDefinedAttributes(udaSupport.getInnerData());
        dUserGroup.setUserGroupUsers((DUserGroupUser[]) itemSupport.getInnerData());

        dUserGroup.setUserGroupUsersChanged(itemSupport.isChanged());
        dUserGroup.setShiftKey(shiftSupport.getInnerData());
        return dUserGroup;
    }

    /**
     * set inner data
     * @param dDataObject the inner data object
     * 
     */
    protected synchronized void setInnerData(DUserGroup dDataObject) {
        super.setInnerData(dDataObject);

        // The old UDA helper is cleaned up before it is replaced. itemSupport is kept and
        // refreshed by initialize.
        if (dUserGroup != null) {
            udaSupport.cleanup();
            udaSupport = null;
            shiftSupport = null;
        }

        dUserGroup = dDataObject;
        if (dUserGroup != null) {
            initialize(dUserGroup);
            // Listeners are notified only when a non-null data object was installed.
            fireRefreshed();
        }
    }

    /**
     * initialize the class data
     * @param dUserGroup the <code>DUserGroup</code> object
     * 
     */
    private void initialize(DUserGroup dUserGroup) {
        shiftSupport = new ShiftSupport(this, dUserGroup.getShiftKey());

        udaSupport = new UDAInstance(this, dUserGroup.getUserDefinedAttributes());

        // The member helper is created once and then refreshed in place. This keeps that instance
        // the same across reloads.
        if (itemSupport == null)
            itemSupport = new UserGroupUserSupport(this, dUserGroup.getUserGroupUsers());
        else
            itemSupport.refresh(dUserGroup.getUserGroupUsers());

        // Resets the baseline used by refreshUser, so a reload counts as the new starting
        // membership.
        oldUserKeys = getUserKeys();
    }

    /**
     * Gather linked objects that are not object values. 
     * @see com.allevia.compatibility.client.ILinkObject#getLinkedObject
     */
    public void getLinkedObject(List results) {

        appendLinks(results, getShift());
        appendLinks(results, getCurrentStates());
    }


    /**
     * Return an array of user keys of users belong to this group.
     */
    private long[] getUserKeys() {
        List userGroupUsers = getUserGroupUsers();
        long[] userKeys = new long[userGroupUsers.size()];
        int index = 0;
        Iterator iter = userGroupUsers.iterator();
        while (iter.hasNext()) {
            UserGroupUser ugUser = (UserGroupUser) iter.next();
            userKeys[index++] = ugUser.getUserKey();
        }

        return userKeys;
    }

    /**
     * Refresh the users belonging to this group, before and after the change.
     */
    private void refreshUser(short mode) {
        // Mode 3 (delete) refreshes the old members. Any other mode refreshes the symmetric
        // change. For example, old {1,2} and new {2,3} give [1,2,3]. Then a member whose key was
        // already old and whose modification flag is 1 is dropped from the list once.
        List refreshUserKeys = new ArrayList();

        if (mode == 3) {
            refreshUserKeys = toList(oldUserKeys);
        } else {
            List oldUserKeyList = toList(oldUserKeys);
            List newUserKeyList = toList(getUserKeys());

            refreshUserKeys.addAll(oldUserKeyList);
            // Keeps a key that appears in both lists from being listed twice, because it is added
            // again from the new list.
            refreshUserKeys.removeAll(newUserKeyList);

            refreshUserKeys.addAll(newUserKeyList);

            List userGroupUserList = getUserGroupUsers();
            Iterator iter = userGroupUserList.iterator();
            while (iter.hasNext()) {
                UserGroupUser userGroupUser = (UserGroupUser) iter.next();
                long userKey = userGroupUser.getUserKey();
                // The non-short-circuit & evaluates both sides. The result is the same as &&.
                boolean bAdd = ((search(userKey, oldUserKeys) != -1) &
                                (userGroupUser.getModificationFlag() == IModificationFlags.UNCHANGED));

                if (bAdd)
                    refreshUserKeys.remove(new Long(userKey));
            }
        }

        Iterator refreshKeysIter = refreshUserKeys.iterator();

        while (refreshKeysIter.hasNext()) {
            Long key = (Long) refreshKeysIter.next();
            try {
                User user = (User) getServerImpl().getUserManager().getObject(key.longValue());
                // Keys that no longer resolve to a user are skipped.
                if (user != null) user.refresh();
            } catch (AlleviaException exc) {
                EventLog.logException(exc, this, "refreshUser()");
            }
        }
    }


    private List toList(long[] array) {
        List list = new ArrayList();

        // Throws NullPointerException if the array is null. Here oldUserKeys is always set by
        // initialize before use.
        for (int i = 0; i < array.length; i++) list.add(new Long(array[i]));
        return list;
    }

    private int search(long key, long[] values) {
        // A null array is treated as empty, so the search finds nothing.
        if (values == null) return -1;
        for (int i = 0; i < values.length; i++)
            if (values[i] == key) return i;
        return -1;
    }

    //  UDs

    // UDA
    protected synchronized UDAInstance getUDA() {
        return udaSupport;
    }

    /**
     * Returns the user defined attribute associated with the specified key.
     * 
     * @param udaName   String
     * @return          Object
     * @exception AlleviaException
     * @see com.allevia.compatibility.client.INamedUDA#getUDA
     */
    public synchronized Object getUDA(String udaName) throws AlleviaException {
        return udaSupport.getUDA(udaName);
    }

    /**
     * @see com.allevia.compatibility.client.INamedUDA#setUDA
     */
    public synchronized void setUDA(Object value, String udaName) throws AlleviaException {
        udaSupport.setUDA(value, udaName);
    }

    /**
     * Returns the value of n-th user defined field. n represents an integer
     * whose value ranges from 0 to 4, inclusive of 0 and 4. The index corresponds to 
     * the number visible in the label of the UD field in the editor.
     * @param index The index of user defined field of interest
     * @return The value associated with the specified field
     */
    public synchronized String getUDA(int index) {
        // Indexes 0 to 4 map onto the 5 UDA columns (TOTAL_UDA_COLUMN).
        return udaSupport.getUDAString(UDADefinition.getUDAKeyFromIndex(5, index));
    }

    /**
     * Sets the value of n-th user defined field. n represents an integer
     * whose value ranges from 0 to 4, inclusive of 0 and 4. The index corresponds to 
     * the number visible in the label of the UD field in the editor.
     * 
     * @param value The value associated with the specified field.
     * @param index The index of user defined field of interest.
     * @see com.allevia.compatibility.client.UserGroup#getUDA
     */
    public synchronized void setUDA(String value, int index) {
        udaSupport.setUDAString(UDADefinition.getUDAKeyFromIndex(5, index), value);
    }

    /**
     * Returns the number of user defined fields 
     * @return the number of user defined fields
     */
    public int getUDACount() {
        return TOTAL_UDA_COLUMN;
    }

    // UDT
    /**
     * Returns the value of n-th user defined field. n represents an integer 
     * whose value ranges from 0 to 2, inclusive of 0 and 2. The index corresponds to 
     * the number visible in the label of the UD field in the editor.
     * 
     * @param index The index of user defined field of interest.
     * @return The value associated with the specified field
     */
    public synchronized Time getUDT(int index) {
        // Indexes 0 to 2 map onto the 3 time columns (TOTAL_UDT_COLUMN).
        return udaSupport.getUDATime(
                UDADefinition.getUDTKeyFromIndex(3, index));
    }

    /**
     * Returns the number of user defined fields 
     * @return the number of user defined fields
     */
    public int getUDTCount() {
        return TOTAL_UDT_COLUMN;
    }

    /**
     *  Sets the value of n-th user defined field. n represents an integer 
     * whose value ranges from 0 to 2, inclusive of 0 and 2. The index corresponds to 
     * the number visible in the label of the UD field in the editor.
     * 
     * @param value the value to set
     * @param index The index of user defined field of interest.
     * 
     * @see com.allevia.compatibility.client.UserGroup#getUDT
     */
    public synchronized void setUDT(Time value, int index) {
        udaSupport.setUDATime(
                UDADefinition.getUDTKeyFromIndex(3, index),
                value);
    }

    /**
     * Always returns -1.
     * 
     * @return -1
     */
    public int getPrivilege() {
        return -1;
    }

    // Handle performer & verifier :
    public Vector getPerformerAccessPrivileges() {
        Vector aps = new Vector();
        try {
            AccessPrivilegeFilter aFilter = new AccessPrivilegeFilter(getServer());

            Vector vector = (Vector) getServerImpl().getAccessPrivilegeManager().getObjects(aFilter);
            Iterator iter = vector.iterator();
            while (iter.hasNext()) {
                AccessPrivilege ap = (AccessPrivilege) iter.next();

                // Membership is tested with List.contains, which relies on equals. That compares
                // keys, so a different instance of a saved group with the same key matches.
                if ((ap.getPerformerGroups() != null) && (ap.getPerformerGroups().contains(this))) {
                    aps.add(ap);
                }
            }
        } catch (Exception dwe) {
            EventLog.logException(dwe, this, "getPerformerAccessPrivileges()");
        }
        return aps;
    }

    public Vector getVerifierAccessPrivileges() {
        Vector aps = new Vector();
        try {
            AccessPrivilegeFilter aFilter = new AccessPrivilegeFilter(getServer());
            aFilter.orderByAccessPrivilegeName(true);

            Vector vector = (Vector) getServerImpl().getAccessPrivilegeManager().getObjects(aFilter);
            Iterator iter = vector.iterator();
            while (iter.hasNext()) {
                AccessPrivilege ap = (AccessPrivilege) iter.next();

                if ((ap.getVerifierGroups() != null) && (ap.getVerifierGroups().contains(this))) {
                    aps.add(ap);
                }
            }
        } catch (Exception dwe) {
            EventLog.logException(dwe, this, "getVerifierAccessPrivileges()");
        }
        return aps;
    }

    public synchronized Vector getUsersInRole(String role) {
        Vector users = new Vector();
        try {
            List userGroupUserList = getUserGroupUsers();
            Iterator iter = userGroupUserList.iterator();
            while (iter.hasNext()) {
                UserGroupUser userGroupUser = (UserGroupUser) iter.next();
                // Throws NullPointerException if a member has a null role. That exception is not
                // caught here, because only AlleviaException is handled.
                if (userGroupUser.getRole().equals(role)) {
                    Keyed keyed = getServerImpl().getUserManager().getObject(userGroupUser.getUserKey());
                    // Keys that no longer resolve to a user are skipped.
                    if (keyed != null) {
                        users.add((User) keyed);
                    }
                }
            }
        } catch (AlleviaException dwe) {
            EventLog.logException(dwe, this, "getUsersInRole()");
        }
        return users;
    }

    public synchronized void setEmailAddress(String emailAddress) {
        String oldValue = getEmailAddress();
        dUserGroup.setEmailAddress(emailAddress);
        firePropertyChange("emailAddress", oldValue, getEmailAddress());
    }

    public synchronized String getEmailAddress() {
        return dUserGroup.getEmailAddress();
    }

    // handle UserGroupUserSupport
    protected synchronized UserGroupUser getUserGroupUser(long key) {
        return (UserGroupUser) itemSupport.getObject(key);
    }

    public synchronized List getUserGroupUsers() {
        return new Vector(itemSupport.getAllObjects());
    }

    public synchronized UserGroupUser addUser(User user) {
        UserGroupUser ugUser = new UserGroupUser(this);
        ugUser.setGroupKey(dUserGroup.getKey());
        ugUser.setUserKey(user.getUserKey());
        // The role comes from this group's name, not from the user.
        ugUser.setRole(User.BackwardSupport7xUser.getPrivilegeLevel(dUserGroup.getName()));
        itemSupport.addObject(ugUser);

        // Marks the membership as changed on the data object directly, in addition to the change
        // tracked by itemSupport.
        dUserGroup.setUserGroupUsersChanged(true);
        return ugUser;
    }

    public synchronized void removeUserGroupUser(UserGroupUser user) {
        itemSupport.removeObject(user);
    }

    public synchronized void removeUser(User user) {
        List userGroupUserList = getUserGroupUsers();
        boolean found = false;
        Iterator iter = userGroupUserList.iterator();
        // Removes only the first link for the user, even if more than one exists.
        while (!found && iter.hasNext()) {
            UserGroupUser ugUser = (UserGroupUser) iter.next();
            // Matches by the user's key. A user that has not been saved yet matches nothing.
            if (ugUser.getUserKey() == user.getKey()) {
                removeUserGroupUser(ugUser);
                found = true;
            }
        }
    }

    public boolean isMember(User user) {
        if (user == null) return false;

        // use getUsers to get all users belongs to user groups to check is member
        return getUsers().contains(user);
    }

    public boolean isMemberByKey(User user) {
        if (user == null) return false;

        // check user's key is the same with user groups' user keys
        long[] userKeys = getUserKeys();
        for (int i = 0; i < userKeys.length; i++) {
            if (userKeys[i] == ((DUser) user.getInnerData()).getKey())
                return true;
        }
        return false;
    }

    public String toString() {
        return dUserGroup.getName();
    }

    public synchronized boolean isNotDefaultUserGroup() {
        for (int i = 0; i < DEFAULT_GROUPS.length; i++) {
            if (DEFAULT_GROUPS[i].equals(getName())) return false;
        }
        return true;
    }

    // IUDAccessControlled:

    /**
     * Sets the access privilege required to update this object.  
     * A null value will be set if no privilege is required.
     * 
     * @param updPrivilege The access privilege required for future updates.
     */
    public synchronized void setUpdatePrivilege(AccessPrivilege updPrivilege) {
        long oldValue = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
        // -1 is stored to mean that no privilege is required.
        long newValue = updPrivilege == null ? -1 : updPrivilege.getKey();

        ((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newValue);
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldValue, newValue);
    }

    /**
     * Sets the access privilege required for deletion of this object.
     * A null value will be set if no privilege is required.
     * 
     * @param delPrivilege The access privilege required for future deletion.
     */
    public synchronized void setDeletePrivilege(AccessPrivilege delPrivilege) {
        long oldValue = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
        // -1 is stored to mean that no privilege is required.
        long newValue = delPrivilege == null ? -1 : delPrivilege.getKey();

        ((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newValue);
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldValue, newValue);
    }

    /**
     * Returns the access privilege that is required to update this object.
     * A null value is returned if no privilege is required.
     * 
     * @return The access privilege for updating.
     */
    public synchronized AccessPrivilege getUpdatePrivilege() {
        AccessPrivilege updPriv = null;

        try {
            // Lookup failures are logged, and null is returned as if no privilege were required.
            updPriv = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
        } catch (AlleviaException dwe) {
            EventLog.logException(dwe, this, "getUpdatePrivilege()");
        }
        return updPriv;
    }

    /**
     * Returns the access privilege that is required to delete this object.
     * A null value is returned if no privilege is required.
     * 
     * @return The access privilege for deletion.
     */
    public synchronized AccessPrivilege getDeletePrivilege() {
        AccessPrivilege delPriv = null;

        try {
            delPriv = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
        } catch (AlleviaException dwe) {
            EventLog.logException(dwe, this, "getDeletePrivilege()");
        }
        return delPriv;
    }

    /**
     * Get the references.
     * @return response 
     */
    public Response xref() {
        Response response = new Response();

        try {
            response.setResult(xref_());
        } catch (AlleviaException exc) {
            response = exc.getResponse();
        }

        return response;
    }

    /**
     * Cross reference of this user group.
     * @return user group cross reference results
     * @throws AlleviaException if error occur.
     */
    protected synchronized XRefResults xref_() throws AlleviaException {
        return getServerImpl().getUserGroupManager().xref(this);
    }

    /**
     * Removes this UserGroup object from the cache of its corresponding ObjectManager.
     * Use this method only if you are absolutely sure it's needed.
     * 
     * @return the result reported by the user group manager.
     */
    public synchronized boolean unload() {
        return getServerImpl().getUserGroupManager().unloadObject(this);
    }

    /**
     * Get the <code>Shift</code>
     * @return Shift 
     */
    public synchronized Shift getShift() {
        return (Shift) shiftSupport.getObject();
    }

    /**
     * Gets the <code>Shift</code> key
     * @return long shift key
     */
    public synchronized long getShiftKey() {
        return shiftSupport.getInnerData();
    }

    /**
     * Sets the <code>Shift</code>
     * @param shift The <code>Shift</code> object
     */
    public synchronized void setShift(Shift shift) {
        shiftSupport.setObject(shift);
    }

    //////////////////////////////////////////////////////////////
    //
    //	Implementation of IStatefulObject
    //
    //////////////////////////////////////////////////////////////
    public Response applyTransition(Time updateTime,
                                    String comment,
                                    String managerType,
                                    String transitionName,
                                    AccessPrivilege accessPriv) {
        return applyTransition(updateTime, comment, managerType, null, transitionName, accessPriv);
    }

    public synchronized Response applyTransition(Time updateTime,
                                                 String comment,
                                                 String managerType,
                                                 STAInstance instance,
                                                 String transitionName,
                                                 AccessPrivilege accessPriv) {
        return super.applyTransition(updateTime, comment, managerType, instance, transitionName, accessPriv);
    }

    public Response changeState(Time updateTime,
                                String comment,
                                String managerType,
                                String newStateName,
                                AccessPrivilege accessPriv) {
        return changeState(updateTime, comment, managerType, null, newStateName, accessPriv);
    }

    public synchronized Response changeState(Time updateTime,
                                             String comment,
                                             String managerType,
                                             STAInstance instance,
                                             String newStateName,
                                             AccessPrivilege accessPriv) {
        return super.changeState(updateTime, comment, managerType, instance, newStateName, accessPriv);
    }

    public synchronized Response changeFSM(Time updateTime,
                                           String comment,
                                           FlexibleStateModel fsm,
                                           String newStateName,
                                           AccessPrivilege accessPrivilege) {
        return super.changeFSM(updateTime, comment, fsm, newStateName, accessPrivilege);
    }

    public synchronized Vector getCurrentStates() {
        return super.getCurrentStates();
    }

    public synchronized ObjectState getCurrentState(String fsmName) {
        return super.getCurrentState(fsmName);
    }

    public synchronized String getCurrentStateName(String fsmName) {
        return super.getCurrentStateName(fsmName);
    }

    public synchronized String getCurrentLocalizedStateName(String fsmName) {
        return super.getCurrentLocalizedStateName(fsmName);
    }

    //Methods for managing listeners for pre/post transition events
    public synchronized void addTransitionEventListener(ITransitionEventListener listener) {
        super.addTransitionEventListener(listener);
    }

    //Removes a listener
    public synchronized void removeTransitionEventListener(ITransitionEventListener listener) {
        super.removeTransitionEventListener(listener);
    }

    //This method will invoke the pre transition listeners for this object.
    public Response testPreTransitionEventListeners(String managerType, String transitionName) {
        return super.testPreTransitionEventListeners(managerType, transitionName, null);
    }

    public Response testPreTransitionEventListeners(String managerType, String transitionName, STAInstance instance) {
        return super.testPreTransitionEventListeners(managerType, transitionName, instance);
    }

    public synchronized FlexibleStateModel getFlexibleStateModel(String fsmName) {
        return super.getFlexibleStateModel(fsmName);
    }

    public synchronized boolean isSemanticPropertyDefinedForCurrentState(String fsmName, SemanticProperty property) {
        return super.isSemanticPropertyDefinedForCurrentState(fsmName, property);
    }

    class ShiftSupport extends ReferenceObjectSupport {
        /**
         * Resolves the group's shift lazily from the stored shift key.
         */
        ShiftSupport(AbstractClient client, long key) {
            super(Shift.class, client, key);
        }
    }
}
