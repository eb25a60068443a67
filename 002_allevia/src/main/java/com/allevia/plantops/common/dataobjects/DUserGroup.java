package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A <code>DUserGroup</code> holds the data of a user group: its member links, e-mail address,
 * shift, user defined attributes, access privileges and current states.
 */
@XmlRootElement
@XmlType(name = "DUserGroup", namespace = "dataobjects.common.plantops.allevia.com")
public class DUserGroup extends DCategorical implements IExtendable, IUDAccessControlled, IStateful {

    /**
     * Expected in ascending sequence order; the setter stores whatever order it receives.
     */
    private DObjectState[] currentStates;
    /**
     * Both privilege keys are 0 until set; this class only stores them.
     */
    private long deletePrivilegeKey;
    /**
     * Null until set; the address is not checked here.
     */
    private String emailAddress;
    /**
     * Key of the shift this group works in; 0 until set.
     */
    private long shiftKey;
    private long updatePrivilegeKey;
    private DUDAInstance userDefinedAttributes;
    /**
     * Links of the group to its member users; held by reference and may be null.
     */
    private DUserGroupUser[] userGroupUsers;
    /**
     * Marks that the member links were changed on purpose and should be persisted; setting the
     * links does not raise this flag itself.
     */
    private boolean userGroupUsersChanged;

    /**
     * JAXB needs this public no-arg constructor to build a group when reading XML.
     */
    public DUserGroup() {
    }

    /**
     * Gets the current persisted states of the group, in ascending sequence order.
     */
    @Override
    public DObjectState[] getCurrentStates() {
        // Returns the stored array itself, so sorting or editing it in place changes this group's
        // states.
        return currentStates;
    }

    @Override
    public long getDeletePrivilegeKey() {
        return deletePrivilegeKey;
    }

    /**
     * Gets the e-mail address of the group.
     */
    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Gets the key of the shift assigned to the group.
     */
    public long getShiftKey() {
        return shiftKey;
    }

    @Override
    public long getUpdatePrivilegeKey() {
        return updatePrivilegeKey;
    }

    @Override
    public DUDAInstance getUserDefinedAttributes() {
        return userDefinedAttributes;
    }

    /**
     * Gets the links of the group to its member users.
     */
    public DUserGroupUser[] getUserGroupUsers() {
        // Returns the stored array itself. Editing its entries changes this group's links but
        // leaves the changed flag as it is.
        return userGroupUsers;
    }

    /**
     * Indicates whether the member links have been changed and should be persisted.
     */
    public boolean isUserGroupUsersChanged() {
        return userGroupUsersChanged;
    }

    /**
     * Sets the current states of the group. The states must be in ascending sequence order.
     */
    @Override
    public void setCurrentStates(DObjectState[] currentStates) {
        this.currentStates = currentStates;
    }

    @Override
    public void setDeletePrivilegeKey(long deletePrivilegeKey) {
        this.deletePrivilegeKey = deletePrivilegeKey;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setShiftKey(long shiftKey) {
        this.shiftKey = shiftKey;
    }

    @Override
    public void setUpdatePrivilegeKey(long updatePrivilegeKey) {
        this.updatePrivilegeKey = updatePrivilegeKey;
    }

    @Override
    public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
        this.userDefinedAttributes = userDefinedAttributes;
    }

    /**
     * Sets the links of the group to its member users; null clears them.
     */
    public void setUserGroupUsers(DUserGroupUser[] userGroupUsers) {
        // The array is shared with the caller, and the same DUserGroupUser objects may also sit in
        // users' arrays. Call setUserGroupUsersChanged(true) if the change must be persisted.
        this.userGroupUsers = userGroupUsers;
    }

    /**
     * Sets whether the member links have been changed and should be persisted.
     */
    public void setUserGroupUsersChanged(boolean userGroupUsersChanged) {
        this.userGroupUsersChanged = userGroupUsersChanged;
    }
}
