package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A <code>DUserGroupUser</code> links one user to one user group, with the role the user has in
 * that group.
 */
@XmlRootElement
@XmlType(name = "DUserGroupUser", namespace = "dataobjects.common.plantops.allevia.com")
public class DUserGroupUser extends DKeyed {

    /**
     * Key of the user group; 0 until set.
     */
    private long groupKey;
    /**
     * May be null when no role is set.
     */
    private String role;
    /**
     * Key of the user; 0 until set.
     */
    private long userKey;

    /**
     * A link object appears in both DUser and DUserGroup arrays; its keys, not object references,
     * name the two ends.
     */
    public DUserGroupUser() {
    }

    /**
     * Gets the key of the linked user group.
     */
    public long getGroupKey() {
        return groupKey;
    }

    /**
     * Gets the role of the user within the group.
     */
    public String getRole() {
        return role;
    }

    /**
     * Gets the key of the linked user.
     */
    public long getUserKey() {
        return userKey;
    }

    public void setGroupKey(long groupKey) {
        this.groupKey = groupKey;
    }

    public void setRole(String role) {
        // Stored as given; null, empty and unknown roles are not checked here.
        this.role = role;
    }

    public void setUserKey(long userKey) {
        this.userKey = userKey;
    }
}
