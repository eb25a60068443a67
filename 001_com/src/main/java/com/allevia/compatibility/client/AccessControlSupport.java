package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DAccessControlInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Check-in/check-out state of an IAccessControl owner, kept in a DAccessControlInfo: access
 * level, version and the key of the user holding the check-out (0 or less: not checked out).
 * The owner performs the server calls and events; this class only records their outcome.
 */
class AccessControlSupport implements Serializable
{
    private AbstractClient owner;
    private DAccessControlInfo info;

    /**
     * @param info the stored state; null (an owner without stored state) starts from defaults
     */
    AccessControlSupport(AbstractClient owner, DAccessControlInfo info)
    {
        this.owner = owner;
        // Getters never meet a null info; a new owner starts from the default access state.
        this.info = (info != null) ? info : new DAccessControlInfo();
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }

    DAccessControlInfo getInnerData()
    {
        return info;
    }

    short getAccessLevel()
    {
        return info.getAccessLevel();
    }

    void setAccessLevel(short accessLevel)
    {
        info.setAccessLevel(accessLevel);
    }

    int getVersion()
    {
        return info.getVersion();
    }

    /** A new version is an edit of the owner, so the owner fires "version". */
    void setVersion(int version)
    {
        int oldVersion = info.getVersion();
        info.setVersion(version);
        // Fired after the new version is stored, so listeners read the new value from the owner.
        owner.firePropertyChange("version", oldVersion, version);
    }

    boolean isCheckedOut()
    {
        // 0 and negative keys both count as not checked out.
        return info.getCheckoutUserKey() > 0;
    }

    /** Records the user holding the check-out; 0 after check-in or undo. */
    void setCheckedOutUserKey(long userKey)
    {
        info.setCheckoutUserKey(userKey);
    }

    /** The user holding the check-out, or null; lookup errors are logged and give null. */
    User getCheckedOutUser()
    {
        // No user lookup without a check-out; getCheckoutUserKey is 0 or less here.
        if (!isCheckedOut())
        {
            return null;
        }
        try
        {
            return owner._getUser(info.getCheckoutUserKey());
        }
        catch (Exception e)
        {
            // The key is logged so the failed lookup can be traced.
            EventLog.logException(e, this, "getCheckedOutUser(" + info.getCheckoutUserKey() + ")");
            return null;
        }
    }
}
