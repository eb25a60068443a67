package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A <code>DUser</code> holds the data of a security user: its expiration times, its group
 * memberships, its user defined attributes and its current states.
 */
@XmlRootElement
@XmlType(name = "DUser", namespace = "dataobjects.common.plantops.allevia.com")
public class DUser extends DCategorical implements IExtendable, IStateful {

    /**
     * Expected in ascending sequence order; the setter stores whatever order it receives.
     */
    private DObjectState[] currentStates;
    /**
     * Null means the password never expires.
     */
    private DTimestamp passwordExpiration;
    /**
     * Null means the user account never expires.
     */
    private DTimestamp userExpiration;
    /**
     * Null until set; this class does not create one.
     */
    private DUDAInstance userDefinedAttributes;
    /**
     * Links of this user to its groups; held by reference and may be null.
     */
    private DUserGroupUser[] userGroupUsers;
    /**
     * Marks that the group links were changed on purpose and should be persisted; setting the
     * links does not raise this flag itself.
     */
    private boolean userGroupUsersChanged;

    /**
     * JAXB needs this public no-arg constructor to build a user when reading XML; fields start
     * null or false.
     */
    public DUser() {
    }

    /**
     * Gets the current persisted states of the user, in ascending sequence order.
     */
    @Override
    public DObjectState[] getCurrentStates() {
        // Returns the stored array itself, so sorting or editing it in place changes this user's
        // states.
        return currentStates;
    }

    /**
     * Gets the time the user's password expires, or null if it never does.
     */
    public DTimestamp getPasswordExpiration() {
        return passwordExpiration;
    }

    /**
     * Gets the time the user expires, or null if the user never does.
     */
    public DTimestamp getUserExpiration() {
        return userExpiration;
    }

    @Override
    public DUDAInstance getUserDefinedAttributes() {
        return userDefinedAttributes;
    }

    /**
     * Gets the links of this user to its user groups.
     */
    public DUserGroupUser[] getUserGroupUsers() {
        // Returns the stored array itself. Editing its entries changes this user's links but
        // leaves the changed flag as it is.
        return userGroupUsers;
    }

    /**
     * Indicates whether the group links have been changed and should be persisted.
     */
    public boolean isUserGroupUsersChanged() {
        return userGroupUsersChanged;
    }

    /**
     * Sets the current states of the user. The states must be in ascending sequence order.
     */
    @Override
    public void setCurrentStates(DObjectState[] currentStates) {
        this.currentStates = currentStates;
    }

    public void setPasswordExpiration(DTimestamp passwordExpiration) {
        this.passwordExpiration = passwordExpiration;
    }

    public void setUserExpiration(DTimestamp userExpiration) {
        this.userExpiration = userExpiration;
    }

    @Override
    public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
        this.userDefinedAttributes = userDefinedAttributes;
    }

    /**
     * Sets the links of this user to its user groups; null clears them.
     */
    public void setUserGroupUsers(DUserGroupUser[] userGroupUsers) {
        // The array is shared with the caller, and the same DUserGroupUser objects may also sit in
        // a group's array. Call setUserGroupUsersChanged(true) if the change must be persisted.
        this.userGroupUsers = userGroupUsers;
    }

    /**
     * Sets whether the group links have been changed and should be persisted.
     */
    public void setUserGroupUsersChanged(boolean userGroupUsersChanged) {
        this.userGroupUsersChanged = userGroupUsersChanged;
    }
}
