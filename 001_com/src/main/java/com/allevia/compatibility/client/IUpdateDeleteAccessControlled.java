package com.allevia.compatibility.client;

/**
 * A client object whose update and delete operations can each be guarded by an instance level
 * access privilege.
 */
public interface IUpdateDeleteAccessControlled {

    /**
     * Update and delete each have their own privilege, and each guards only its own operation.
     */
    AccessPrivilege getUpdatePrivilege();

    void setUpdatePrivilege(AccessPrivilege privilege);

    AccessPrivilege getDeletePrivilege();

    void setDeletePrivilege(AccessPrivilege privilege);
}
