package com.allevia.compatibility.client;

/**
 * A client object under check-in/check-out control. While checked out, only the user holding it
 * may change it; checking in stores a new version.
 */
public interface IAccessControl {

    /**
     * The overloads taking an AccessPrivilege pass it along for the operation; the others take
     * none.
     */
    void checkIn(boolean keepOwnership) throws Exception;

    void checkIn(boolean keepOwnership, AccessPrivilege privilege) throws Exception;

    void checkOut(boolean keepVersion) throws Exception;

    void checkOut(boolean keepVersion, AccessPrivilege privilege) throws Exception;

    void undoCheckOut() throws Exception;

    void undoCheckOut(AccessPrivilege privilege) throws Exception;

    /**
     * While this is true, only the user returned by getCheckedOutBy may change the object.
     */
    boolean isCheckedOut();

    /**
     * Returns the user holding the check-out, or null.
     */
    User getCheckedOutBy();

    short getAccessLevel();

    void setAccessLevel(short accessLevel) throws Exception;

    void setAccessLevel(short accessLevel, AccessPrivilege privilege) throws Exception;

    int getVersion();

    void setVersion(int version);
}
