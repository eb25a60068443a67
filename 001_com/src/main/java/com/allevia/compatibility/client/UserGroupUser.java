package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DUserGroupUser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * This entity class is used to connect a single user and single user group.
 * Is it highly coupled with data in DUserGroupUser object
 * Implements ILinkObject to link to UserGroup
 */
public class UserGroupUser extends  Dependent implements ILinkObject, Comparable, Serializable {
    
    /**
     * Every accessor reads and writes through this data object, so it must be non-null before any
     * getter is called; the constructors always set it.
     */
    DUserGroupUser dUserGroupUser; 
        
    /**
     * Creates a new empty UserGroupUser owned by the server.
     */
    protected UserGroupUser(Server owner) {
        this(new DUserGroupUser(), owner);
        // Flags the object as unsaved so the next save inserts it rather than updating it.
        markNew();
    }

    /**
     * Creates a new empty UserGroupUser owned by the given parent.
     */
    protected UserGroupUser(Categorical owner) {
        this(new DUserGroupUser(), owner);
        markNew();
    }

    /**
     *  Overloaded constructor.
     * @param   dUserGroupUser  data object for initialization
     * @param   owner           Server instance
     */
    protected UserGroupUser(DUserGroupUser dUserGroupUser, Server owner) {
        super(dUserGroupUser, owner);
        this.dUserGroupUser = dUserGroupUser;
        initialize(dUserGroupUser);
    }

    /**
     *  Overloaded constructor.
     * @param   dUserGroupUser  data object for initialization
     * @param   owner           parent object
     */
    protected UserGroupUser(DUserGroupUser dUserGroupUser, Categorical owner) {
        super(dUserGroupUser, owner);
        this.dUserGroupUser = dUserGroupUser;
        initialize(dUserGroupUser);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        // The data object is a serialized field, so it is restored here before initialize is run
        // on it.
        in.defaultReadObject();
        initialize(dUserGroupUser);
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Called for its side effect only: the superclass call inside getInnerData runs before the
        // fields are written.
        getInnerData();
        out.defaultWriteObject();
    }
    
    /**
     *  Refreshes the linked user and user group.
     */
    protected void refresh_() throws AlleviaException {
        // Refreshing both ends under the root lock keeps another thread from seeing the user and
        // group refreshed at different times.
        synchronized (getRootLockObject()) {
            getUser().refresh();
            getUserGroup().refresh();
        }
    }
    
    /**
     *  Saves this object through the user group manager.
     */
    protected void save_(Time dbTime, String tag, AccessPrivilege privilege) throws AlleviaException {
        synchronized (getRootLockObject()) {
            getServerImpl().getUserGroupManager().save(this, dbTime, tag, privilege);
        }
    }

    /**
     *  This method is for internal use only.
     */
    public int getModificationFlag() {
        return dUserGroupUser.getModificationFlag();
    }

    /**
     * Two links are equal when both the group key and the user key match; the role is not
     * compared, and hashCode is not overridden to match.
     */
    public boolean equals( Object o ) {
        synchronized (getRootLockObject()) {
            boolean result = false;
            if ( o instanceof UserGroupUser ) {
                UserGroupUser ugu = (UserGroupUser)o;
                // The keys are primitive longs, so == compares their values.
                result = (( ugu.getGroupKey() == getGroupKey() ) && ( ugu.getUserKey() == getUserKey() ));
            } 
            return result;
        }
    }
    
    /**
     *  This method is for internal use only.
     */
    public String getClassType() {
        return "UserGroupUser";  
    }

    /**
     *  This method is for internal use only.
     */
    protected Object getInnerData() {
        synchronized (getRootLockObject()) {
            super.getInnerData();
            return dUserGroupUser;
        }
    }
    
    /**
     *  This method is for internal use only.
     */
    public void getLinkedObject( List linkedObject ) {
        appendLinks(linkedObject,getUserGroup());    
    }

    /**
     *  This method is for internal use only.
     */
    protected void setInnerData(DUserGroupUser data) {
        synchronized (getRootLockObject()) {
            super.setInnerData(data);
            // This statement has an empty body, so the assignment below always runs, whether the
            // old data was null or not.
            if( dUserGroupUser != null );
            dUserGroupUser = data;
            // A null argument clears the data object without initializing it or firing a refresh
            // event.
            if( dUserGroupUser != null ) {
                initialize(dUserGroupUser);
                fireRefreshed();
            }
        }
    }

    private void initialize(DUserGroupUser dUserGroupUser ) {
    }

    /**
     *  This method is for internal use only.
     */
    public com.allevia.compatibility.client.User getUser() { 
        synchronized (getRootLockObject()) {
            User user = null;
            try {
                // Looked up by key on every call; nothing is cached on this object.
                Keyed tmp = getServerImpl().getUserManager().getObject(getUserKey());
                if (tmp != null) {
                    user = (User)tmp;
                }
            } catch( AlleviaException dse ) {
                // A lookup failure is logged, not thrown, so the caller gets null.
                EventLog.logException(dse, this, "fetchUser" + "(" + toString() + ")");
            }
            return user;
        }
    }
    
    /**
     *  This method is for internal use only.
     */
    public com.allevia.compatibility.client.UserGroup getUserGroup() { 
        synchronized (getRootLockObject()) {
            UserGroup userGroup = null;
            try {
                Keyed tmp = getServerImpl().getUserGroupManager().getObject(getGroupKey());
                if ( tmp != null){
                    userGroup = (UserGroup)tmp;
                }
            } catch( AlleviaException dse ) {
                EventLog.logException(dse, this, "fetchUserGroup" + "(" + toString() + ")");
            }
            return userGroup;
        }
    }

    /**
     * Returns the role, and an empty string when no role is set, never null.
     */
    public String toString( ) {
        return getRole();    
    }
    

    /**
     *  This method is for internal use only.
     */
    public long getGroupKey() {
        synchronized (getRootLockObject()) {
            return dUserGroupUser.getGroupKey();
        }
    }
    
    /**
     *  This method is for internal use only.
     */
    public void setGroupKey(long value) {
        synchronized (getRootLockObject()) {
            long oldValue = getGroupKey();
            dUserGroupUser.setGroupKey(value);
            firePropertyChange("groupKey", oldValue, getGroupKey());
        }
    }


    /**
     *  This method is for internal use only.
     */
    public long getUserKey() {
        synchronized (getRootLockObject()) {
            return dUserGroupUser.getUserKey();
        }
    }
    
    /**
     *  This method is for internal use only.
     */
    public void setUserKey(long value) {
        synchronized (getRootLockObject()) {
            long oldValue = getUserKey();
            dUserGroupUser.setUserKey(value);
            firePropertyChange("userKey", oldValue, getUserKey());
        }
    }


    /**
     *  This method is for internal use only.
     */
    public String getRole() {
        synchronized (getRootLockObject()) {
            // A null role reads as "", so property change events and toString never see null.
            return dUserGroupUser.getRole() == null ? "" : dUserGroupUser.getRole() ;
        }
    }
    
    /**
     *  This method is for internal use only.
     */
    public void setRole(String value) {
        synchronized (getRootLockObject()) {
            String oldValue = getRole();
            dUserGroupUser.setRole(value);
            firePropertyChange("role", oldValue, getRole());
        }
    }

    /**
     *  This method is for internal use only.
     */
    public String getGroupName() {
        // Throws NullPointerException when the group cannot be found, because getUserGroup returns
        // null on failure.
        return getUserGroup().getName();
    }

    /**
     *  This method is for internal use only.
     */
    public String getUserName() {
        // Throws NullPointerException when the user cannot be found, because getUser returns null
        // on failure.
        return getUser().getName();
    }
    
    /**
     * The group is changed by replacing this link: the user gets a new link to the named group
     * with the same role, and this one is removed. The groupName argument must not be null.
     */
    public void setGroupName( String groupName ) {
        synchronized (getRootLockObject()) {
            if( ! groupName.equals(getGroupName())) {
                try {
                    UserGroup newGroup = (UserGroup)getServerImpl().getUserGroupManager().getObject(groupName);
                    // The new link is added and its role copied before this link is removed,
                    // because getRole reads this link's data.
                    getUser().addUserGroup(newGroup).setRole(getRole());
                    getUser().removeUserGroupUser(this);                        
                } catch ( AlleviaException dse ) {
                    EventLog.logException(dse, this, "setGroupName" + "(" + toString() + ")");
                }
            }
        }
    }
    
    /**
     * The user is changed the same way: the group gets a new link to the named user with the same
     * role, and this one is removed.
     */
    public void setUserName( String userName ) {
        synchronized (getRootLockObject()) {
            if( ! userName.equals(getUserName())) {
                try {
                    User newUser = (User)getServerImpl().getUserManager().getObject(userName);
                    getUserGroup().addUser(newUser).setRole(getRole());
                    getUserGroup().removeUserGroupUser(this);
                } catch ( AlleviaException dse ) {
                    EventLog.logException(dse, this, "setUserName" + "(" + toString() + ")");
                }
            }
        }
    }

    /**
     * Sort order depends on the parent. Under a group, links sort by user name; under a user, they
     * sort by group name, ignoring case. Any other parent makes every pair compare equal.
     */
    public int compareTo( Object o ) {
        synchronized (getRootLockObject()) {
            // Null or a foreign type sorts after this object, so this method is not symmetric for
            // mixed types.
            if ( o == null || ! ( o instanceof UserGroupUser ) )
                return -1;
            int i = 0;
            if ( getParent() instanceof UserGroup ) {
                i = getUserName().compareToIgnoreCase( ( ( ( UserGroupUser ) o ) ).getUserName() );
            }  
            else 
            if ( getParent() instanceof User ) {
                i = getGroupName().compareToIgnoreCase( ( ( ( UserGroupUser ) o ) ).getGroupName() );
            }
            return i;
        }
    }

} // UserGroupUser
