package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DUser;
import com.allevia.plantops.common.dataobjects.DUserGroupUser;
import com.allevia.plantops.coreserver.constants.IUserGroups;
import com.allevia.plantops.coreserver.constants.IUserRoles;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * A user wraps a DUser data object: its name, password and account expiration, its user group
 * links (UserGroupUser) and user defined fields. The helpers are transient and rebuilt from the
 * data object whenever it is constructed, deserialized or replaced.
 */
public class User
        extends Categorical
        implements INamedUDA, ILinkObject, IStatefulObject, Serializable {

    /**
     * dUser is the only field written by serialization. The helpers and the new password are
     * transient.
     */
    private DUser dUser;
    private transient UDAInstance udaSupport;
    private transient UserGroupUserSupport groupSupport;
    /**
     * A new password set on the client, sent by the user manager with the next save; null when
     * unchanged. Never serialized.
     */
    private transient String password = null;

    protected User(Server server) {
        this(new DUser(), server);
        markNew();
    }

    protected User(DUser dUser, Server server) {
        super(dUser, server);
        this.dUser = dUser;
        // The helpers must exist before any getter runs, since getInnerData and the group methods
        // use them without null checks.
        initialize(this.dUser);
    }

    /////////////////////////////////////////////////////////////
    // Serialization
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
        initialize(this.dUser);
        // A deserialized user is put into the cache of the default server's user manager.
        ServerImpl.getDefaultServer().getUserManager().addObjectToCache(this);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Only dUser is written, so the helpers' state is pushed into it first.
        getInnerData();
        out.defaultWriteObject();
    }

    public String getClassType() {
        return "User";
    }

    /**
     * @see com.allevia.compatibility.client.AbstractClient#getInnerData
     */
    protected synchronized Object getInnerData() {
        super.getInnerData();
        dUser.setUserDefinedAttributes(udaSupport.getInnerData());
        dUser.setUserGroupUsers((DUserGroupUser[]) groupSupport.getInnerData());
        // The flag written here replaces any value set directly on dUser, such as the true set by
        // addUserGroup. Only the helper's own change state goes out.
        dUser.setUserGroupUsersChanged(groupSupport.isChanged());
        return dUser;
    }

    protected synchronized void setInnerData(DUser dDataObject) {
        super.setInnerData(dDataObject);
        // Only the UDA helper is discarded. The group helper is kept and refreshed in place by
        // initialize.
        if (dUser != null) {
            udaSupport.cleanup();
            udaSupport = null;
        }
        dUser = dDataObject;
        if (dUser != null) {
            initialize(dUser);
            // fireRefreshed is sent only when new data was set.
            fireRefreshed();
        }
    }

    private void initialize(DUser dUser) {
        udaSupport = new UDAInstance(this, dUser.getUserDefinedAttributes());
        // The link helper is kept across reloads and refreshed in place, so links held by
        // callers stay valid.
        if (groupSupport == null)
            groupSupport = new UserGroupUserSupport(this, dUser.getUserGroupUsers());
        else
            groupSupport.refresh(dUser.getUserGroupUsers());
    }

    /////////////////////////////////////////////////////////////
    // Persistence

    protected synchronized void save_(Time updateTime, String comment, AccessPrivilege updPrivilege)
            throws AlleviaException {
        getServerImpl().getUserManager().save(this, updateTime, comment, updPrivilege);
        // The manager has sent the new password with the save.
        password = null;
    }

    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getUserManager().refresh(this);
    }

    public Response delete(Time time, String comment) {
        return delete(time, comment, null);
    }

    public Response delete(Time time, String comment, AccessPrivilege accessPrivilege) {
        Response response = new Response();
        try {
            // Only AlleviaException becomes a Response. Any other exception propagates to the
            // caller.
            Delete(time, comment, accessPrivilege);
        } catch (AlleviaException exc) {
            response = exc.getResponse();
        }
        return response;
    }

    public void Delete(Time time, String comment) throws AlleviaException {
        Delete(time, comment, null);
    }

    public synchronized void Delete(Time updateTime, String comment, AccessPrivilege delPrivilege)
            throws AlleviaException {
        getServerImpl().getUserManager().delete(this, updateTime, comment, delPrivilege);
        // fireDeleted is sent only after the manager's delete returns without an exception.
        fireDeleted();
    }

    /**
     * equals() uses the key; an unsaved user is only equal to itself.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof User))
            return false;
        // A key of zero or less means unsaved. Two unsaved users are equal only when they are the
        // same object.
        if (getKey() <= 0)
            return this == obj;
        return getKey() == ((User) obj).getKey();
    }

    public String toString() {
        // This can be null for a user whose name is not set.
        return getName();
    }

    /**
     * Gather linked objects that are not object values.
     * @see com.allevia.compatibility.client.ILinkObject#getLinkedObject
     */
    public void getLinkedObject(List results) {
        appendLinks(results, getUserGroups());
        appendLinks(results, getCurrentStates());
    }

    /////////////////////////////////////////////////////////////
    // Properties

    public long getUserKey() {
        return getKey();
    }

    /**
     * The user's own name, also while the user works in a crew.
     */
    public synchronized String getNameIgnoreCrew() {
        return dUser.getName();
    }

    /**
     * The id work is recorded under (e.g. as user name of data collection and test instances):
     * the user's name.
     */
    public synchronized String getCrewId() {
        return getName();
    }

    /**
     * Sets a new password; it is sent to the server by the next save.
     */
    public synchronized void setPassword(String password) {
        this.password = password;
        // The password is not stored in dUser, so the change must be marked for a save to happen
        // at all.
        markChanged();
    }

    /**
     * The new password set since the last save, or null. For the user manager's save.
     */
    public synchronized String getPassword() {
        return password;
    }

    /** Time the password expires, or null if it never expires. */
    public synchronized Time getPasswordExpiration() {
        return toTime(dUser.getPasswordExpiration());
    }

    public synchronized void setPasswordExpiration(Time time) {
        // The old value is read before the change and the new one is read back through toTime, so
        // both listeners' values have the same form.
        Time oldValue = getPasswordExpiration();
        dUser.setPasswordExpiration(toTimestamp(time));
        // Both values pass through toTime/toTimestamp, so a null time clears the expiration and
        // fires with null.
        firePropertyChange("passwordExpiration", oldValue, getPasswordExpiration());
    }

    /** Time the user account expires, or null if it never expires. */
    public synchronized Time getUserExpiration() {
        return toTime(dUser.getUserExpiration());
    }

    public synchronized void setUserExpiration(Time time) {
        Time oldValue = getUserExpiration();
        dUser.setUserExpiration(toTimestamp(time));
        firePropertyChange("userExpiration", oldValue, getUserExpiration());
    }

    /**
     * The mail address of the user: the first one set on the user's groups; null if none.
     */
    public synchronized String getEmail() {
        List groups = getUserGroups();
        for (int i = 0; i < groups.size(); i++) {
            // Groups are searched in link order. A null or empty address is skipped.
            String address = ((UserGroup) groups.get(i)).getEmailAddress();
            if (address != null && address.length() > 0)
                return address;
        }
        return null;
    }

    /**
     * Clears the approving user set on the server for the next transaction, e.g. after a
     * verifier signed.
     */
    public void clearApprover() {
        // This acts on the server's transaction info, not on this user, whichever user it is
        // called on.
        getServerImpl().getTrxInfo().setApprovingUser(null, null);
    }

    /////////////////////////////////////////////////////////////
    // Group membership

    /**
     * The user's group links, a copy.
     * @return List of objects of type com.allevia.compatibility.client.UserGroupUser
     */
    public synchronized List getUserGroupUsers() {
        return new Vector(groupSupport.getAllObjects());
    }

    /**
     * The groups the user belongs to; groups that cannot be read (logged) are skipped.
     * @return List of objects of type com.allevia.compatibility.client.UserGroup
     */
    public synchronized List getUserGroups() {
        List groups = new Vector();
        List links = groupSupport.getAllObjects();
        for (int i = 0; i < links.size(); i++) {
            UserGroup group = ((UserGroupUser) links.get(i)).getUserGroup();
            if (group != null)
                groups.add(group);
        }
        return groups;
    }

    /**
     * Adds the user to the group, with the role the group's name stands for. An existing link to
     * the group is returned instead of a second one.
     */
    public synchronized UserGroupUser addUserGroup(UserGroup group) {
        List links = groupSupport.getAllObjects();
        for (int i = 0; i < links.size(); i++) {
            UserGroupUser link = (UserGroupUser) links.get(i);
            // The duplicate check requires a saved group (key > 0). An unsaved group always gets a
            // new link, so adding it twice gives two links.
            if (link.getGroupKey() == group.getKey() && group.getKey() > 0)
                return link;
        }
        UserGroupUser link = new UserGroupUser(this);
        // The link takes the user's key as it is now, which for an unsaved user is still the
        // unsaved key.
        link.setUserKey(dUser.getKey());
        link.setGroupKey(group.getKey());
        // Groups not among the fixed ones give a null role.
        link.setRole(BackwardSupport7xUser.getPrivilegeLevel(group.getName()));
        groupSupport.addObject(link);
        dUser.setUserGroupUsersChanged(true);
        return link;
    }

    public synchronized void removeUserGroupUser(UserGroupUser link) {
        groupSupport.removeObject(link);
    }

    /** Removes the user's (first) link to the group, if any. */
    public synchronized void removeUserGroup(UserGroup group) {
        List links = groupSupport.getAllObjects();
        for (int i = 0; i < links.size(); i++) {
            UserGroupUser link = (UserGroupUser) links.get(i);
            // Only the first link with a matching key is removed, and unsaved keys are matched
            // too.
            if (link.getGroupKey() == group.getKey()) {
                removeUserGroupUser(link);
                return;
            }
        }
    }

    /**
     * The highest 7.x privilege level of the user's group roles (0 guest ... 4 administrator);
     * -1 if no link carries such a role.
     */
    public synchronized int getPrivilege() {
        int privilege = -1;
        List links = groupSupport.getAllObjects();
        for (int i = 0; i < links.size(); i++) {
            // For example, roles operator and supervisor give 2. Roles outside the fixed list
            // count as -1, so they never raise the result.
            privilege = Math.max(privilege, BackwardSupport7xUser.getLevel(((UserGroupUser) links.get(i)).getRole()));
        }
        return privilege;
    }

    /**
     * The role the user approves in: the role of the highest privilege level, else the first
     * role set on a link; null if the user has no role.
     */
    public synchronized String getApproverRole() {
        String role = null;
        int level = -1;
        List links = groupSupport.getAllObjects();
        for (int i = 0; i < links.size(); i++) {
            String linkRole = ((UserGroupUser) links.get(i)).getRole();
            int linkLevel = BackwardSupport7xUser.getLevel(linkRole);
            // For example, custom role "X" first: no level, but the role is empty so "X" is taken
            // and the level stays -1. Operator next: level 1 > -1, so operator wins. With only "X"
            // and "Y", "X" is kept.
            if (linkLevel > level || (role == null && linkRole != null && linkRole.length() > 0)) {
                role = linkRole;
                level = Math.max(level, linkLevel);
            }
        }
        return role;
    }

    /////////////////////////////////////////////////////////////
    // UDAs

    protected synchronized UDAInstance getUDA() {
        // This returns the live helper, not a copy.
        return udaSupport;
    }

    public synchronized Object getUDA(String udaName) throws AlleviaException {
        return udaSupport.getUDA(udaName);
    }

    public synchronized void setUDA(Object value, String udaName) throws AlleviaException {
        udaSupport.setUDA(value, udaName);
    }

    //////////////////////////////////////////////////////////////
    //
    //	Implementation of IStatefulObject
    //
    //////////////////////////////////////////////////////////////
    public Response applyTransition(Time updateTime, String comment, String managerType,
                                    String transitionName, AccessPrivilege accessPriv) {
        return applyTransition(updateTime, comment, managerType, null, transitionName, accessPriv);
    }

    public synchronized Response applyTransition(Time updateTime, String comment, String managerType,
                                                 STAInstance instance, String transitionName,
                                                 AccessPrivilege accessPriv) {
        // These overrides exist to run the inherited state calls under this user's lock.
        return super.applyTransition(updateTime, comment, managerType, instance, transitionName, accessPriv);
    }

    public Response changeState(Time updateTime, String comment, String managerType,
                                String newStateName, AccessPrivilege accessPriv) {
        return changeState(updateTime, comment, managerType, null, newStateName, accessPriv);
    }

    public synchronized Response changeState(Time updateTime, String comment, String managerType,
                                             STAInstance instance, String newStateName,
                                             AccessPrivilege accessPriv) {
        return super.changeState(updateTime, comment, managerType, instance, newStateName, accessPriv);
    }

    public synchronized Response changeFSM(Time updateTime, String comment, FlexibleStateModel fsm,
                                           String newStateName, AccessPrivilege accessPrivilege) {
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

    public synchronized void addTransitionEventListener(ITransitionEventListener listener) {
        super.addTransitionEventListener(listener);
    }

    public synchronized void removeTransitionEventListener(ITransitionEventListener listener) {
        super.removeTransitionEventListener(listener);
    }

    public Response testPreTransitionEventListeners(String managerType, String transitionName) {
        // This one is not synchronized and passes no state instance.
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

    /**
     * Maps between the fixed groups of release 7.x, whose roles were privilege levels, and the
     * roles stored on group links.
     */
    public static class BackwardSupport7xUser {
        /** Roles in ascending privilege level: the index is the level. */
        private static final String[] ROLES = {
                IUserRoles.PLANT_OPS_GUEST, IUserRoles.PLANT_OPS_OPERATOR, IUserRoles.PLANT_OPS_SUPERVISOR,
                IUserRoles.PLANT_OPS_DESIGNER, IUserRoles.PLANT_OPS_ADMIN};
        /** The 7.x group names, in the same order. */
        private static final String[] GROUPS = {
                IUserGroups.PLANTOPS_GUEST, IUserGroups.PLANTOPS_OPERATOR, IUserGroups.PLANTOPS_SUPERVISOR,
                IUserGroups.PLANTOPS_DESIGNER, IUserGroups.PLANTOPS_ADMIN};

        /**
         * The role a member of the named group gets: the fixed role whose name (or 7.x group
         * name) the group has; null for any other group.
         */
        public static String getPrivilegeLevel(String groupName) {
            // ROLES and GROUPS are parallel arrays: the loop indexes GROUPS by ROLES.length, so
            // both must keep the same length and order. Both the role name and the 7.x group name
            // match. A null name matches nothing and gives null.
            for (int i = 0; i < ROLES.length; i++) {
                if (ROLES[i].equals(groupName) || GROUPS[i].equals(groupName))
                    return ROLES[i];
            }
            return null;
        }

        /** The privilege level of a role, -1 for a role that is not one of the fixed ones. */
        static int getLevel(String role) {
            for (int i = 0; i < ROLES.length; i++) {
                // The index is the level, so reordering ROLES changes every stored privilege
                // comparison. A null role gives -1.
                if (ROLES[i].equals(role))
                    return i;
            }
            return -1;
        }
    }
}
