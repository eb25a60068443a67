/*
 * Wraps a stored image record, a DGeneric whose blob holds the encoded image bytes, as a client
 * object with access control, check-in and check-out, and persistence through the server's image
 * manager. The DGeneric is the shared state: the constructors and setInnerData bind it and build a
 * fresh AccessControlSupport from its access-control info, and getInnerData writes that support's
 * state back into it before the record is read or serialized. Deletion, check-in, check-out and
 * access-level changes call the image manager first, and update local access state or notify
 * listeners only when that call returns without throwing. A deserialized image rebuilds its
 * transient support and registers itself in the default server's image cache.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DGeneric;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.swing.ImageHolder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.ImageIcon;

/**
 * An image stored in the database, such as the icons of tasks, task groups and display items. It
 * wraps a generic object (DGeneric) whose type is the class name "DsImage" and whose blob holds
 * the encoded image (GIF, JPEG or PNG).
 */
public class DsImage extends Categorical implements IAccessControl, IUpdateDeleteAccessControlled, Serializable
{
    private DGeneric dGeneric;
    /**
     * Not serialized; getInnerData copies its state into dGeneric before writing, and readObject
     * rebuilds it from that record.
     */
    private transient AccessControlSupport accessCtrlSupport;

    protected DsImage(Server server)
    {
        // The DGeneric is created here, so a new image starts with an empty blob and getImage
        // returns null until setImageData is called.
        this(new DGeneric(), server);
        // The generic type tells images apart from the other generic objects (see ImageFilter).
        dGeneric.setType(com.allevia.core.utility.Utility.stripClassName(DsImage.class.getName()));
        markNew();
    }

    protected DsImage(DGeneric dGeneric, Server server)
    {
        super(dGeneric, server);
        this.dGeneric = dGeneric;
        // Every access-control accessor below goes through accessCtrlSupport, so it is built here,
        // before any of them can run.
        initialize(this.dGeneric);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
        // The transient support is null after default reading and must be rebuilt before the image
        // is cached or used.
        initialize(dGeneric);
        // Registers with the default server's image manager, not with any server passed to a
        // constructor.
        ServerImpl.getDefaultServer().getImageManager().addObjectToCache(this);
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Copies the current access-control state into dGeneric so the written record carries it.
        getInnerData();
        out.defaultWriteObject();
    }

    public String getClassType()
    {
        return "DsImage";
    }

    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        // Keeps the record in step with check-out, access level and version changes made only in
        // the support.
        dGeneric.setAccessControlInfo(accessCtrlSupport.getInnerData());
        return dGeneric;
    }

    protected synchronized void setInnerData(DGeneric newValue)
    {
        super.setInnerData(newValue);
        // The old support belongs to the replaced record and is discarded.
        if (dGeneric != null)
        {
            accessCtrlSupport = null;
        }
        dGeneric = newValue;
        // A support is rebuilt and a refresh is fired only for a non-null record.
        if (dGeneric != null)
        {
            initialize(dGeneric);
            fireRefreshed();
        }
    }

    private void initialize(DGeneric data)
    {
        accessCtrlSupport = new AccessControlSupport(this, data.getAccessControlInfo());
    }

    /*---- Image ------------------------------------------------------------------------*/

    /**
     * The image decoded from the stored bytes; null when the image has no data.
     */
    public synchronized ImageIcon getImage()
    {
        byte[] data = dGeneric.getBlobData();
        // A null or zero-length blob yields null instead of an icon built from no bytes; the image
        // name becomes the icon description.
        return (data != null && data.length > 0) ? new ImageIcon(data, getName()) : null;
    }

    /**
     * The image as a holder for the image properties of controls; null when the image has no data.
     */
    public synchronized ImageHolder getImageHolder()
    {
        ImageIcon icon = getImage();
        return (icon != null) ? new ImageHolder(icon) : null;
    }

    /**
     * Sets the encoded image (GIF, JPEG or PNG bytes); stored by the next save.
     */
    public synchronized void setImageData(byte[] data)
    {
        // The old icon is decoded before the blob is replaced, so the property-change event
        // carries both the old and the new image.
        ImageIcon old = getImage();
        dGeneric.setBlobData(data);
        firePropertyChange("image", old, getImage());
    }

    /*---- Persistence ------------------------------------------------------------------*/

    public Response delete(Time time, String comment)
    {
        return delete(time, comment, null);
    }

    public Response delete(Time time, String comment, AccessPrivilege privilege)
    {
        // A successful call returns this empty Response; a failure returns the response carried by
        // the AlleviaException instead of throwing.
        Response response = new Response();
        try
        {
            Delete(time, comment, privilege);
        }
        catch (AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    public void Delete(Time time, String comment) throws AlleviaException
    {
        Delete(time, comment, null);
    }

    public void DeleteWithCUDSupport(Time time, String comment) throws AlleviaException
    {
        Delete(time, comment, getDeletePrivilegeWithCUDSupport());
    }

    /**
     * Listeners hear of the deletion only when the manager call succeeded.
     */
    public synchronized void Delete(Time time, String comment, AccessPrivilege privilege) throws AlleviaException
    {
        getServerImpl().getImageManager().delete(this, time, comment, privilege);
        fireDeleted();
    }

    protected synchronized void refresh_() throws AlleviaException
    {
        getServerImpl().getImageManager().refresh(this);
    }

    protected synchronized void save_(Time time, String comment, AccessPrivilege privilege) throws AlleviaException
    {
        // The historical check runs before the manager save, so a refused transaction never
        // reaches the manager.
        disallowTransactionIfHistorical();
        getServerImpl().getImageManager().save(this, time, comment, privilege);
    }

    public Response xref()
    {
        Response response = new Response();
        try
        {
            // The manager's cross-reference result is passed back through the response.
            response.setResult(getServerImpl().getImageManager().xref(this));
        }
        catch (AlleviaException e)
        {
            response = e.getResponse();
        }
        return response;
    }

    /**
     * Unsaved images (key 0 or less) equal only themselves; saved ones are equal by key.
     */
    public synchronized boolean equals(Object obj)
    {
        if (!(obj instanceof DsImage))
            return false;
        // For example, two distinct new images with key 0 are unequal, while two objects loaded
        // for key 42 are equal.
        return (getKey() <= 0) ? (this == obj) : (getKey() == ((DsImage) obj).getKey());
    }

    /*---- IAccessControl ---------------------------------------------------------------*/

    public void checkIn(boolean keepOwnership) throws Exception
    {
        checkIn(keepOwnership, null);
    }

    public synchronized void checkIn(boolean keepOwnership, AccessPrivilege privilege) throws Exception
    {
        getServerImpl().getImageManager().checkIn(this, keepOwnership, privilege);
        // The holder key is reset to 0 only after the manager accepted the check-in; if the call
        // throws, local state and listeners are left as they were.
        accessCtrlSupport.setCheckedOutUserKey(0);
        fireAccessChanged(2, keepOwnership);
    }

    public void checkOut(boolean keepVersion) throws Exception
    {
        checkOut(keepVersion, null);
    }

    public synchronized void checkOut(boolean keepVersion, AccessPrivilege privilege) throws Exception
    {
        getServerImpl().getImageManager().checkOut(this, keepVersion, privilege);
        // The logged-in user's key is recorded as the holder, matching what the manager just
        // stored.
        accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser().getKey());
        fireAccessChanged(4, keepVersion);
    }

    public void undoCheckOut() throws Exception
    {
        undoCheckOut(null);
    }

    public synchronized void undoCheckOut(AccessPrivilege privilege) throws Exception
    {
        getServerImpl().getImageManager().undoCheckOut(this, privilege);
        accessCtrlSupport.setCheckedOutUserKey(0);
        // As with check-in, the local state is cleared only after the manager call returned.
        fireAccessChanged(8);
    }

    public synchronized boolean isCheckedOut()
    {
        return accessCtrlSupport.isCheckedOut();
    }

    public synchronized User getCheckedOutBy()
    {
        return accessCtrlSupport.getCheckedOutUser();
    }

    public synchronized short getAccessLevel()
    {
        return accessCtrlSupport.getAccessLevel();
    }

    public void setAccessLevel(short accessLevel) throws Exception
    {
        setAccessLevel(accessLevel, null);
    }

    public synchronized void setAccessLevel(short accessLevel, AccessPrivilege privilege) throws Exception
    {
        getServerImpl().getImageManager().changeAccessLevel(this, accessLevel, privilege);
        // The local level changes only after the manager accepted the change, so a refused change
        // leaves getAccessLevel unchanged.
        accessCtrlSupport.setAccessLevel(accessLevel);
        fireAccessChanged(accessLevel);
    }

    public synchronized int getVersion()
    {
        return accessCtrlSupport.getVersion();
    }

    public synchronized void setVersion(int version)
    {
        accessCtrlSupport.setVersion(version);
    }

    /*---- IUpdateDeleteAccessControlled ------------------------------------------------*/

    public synchronized void setUpdatePrivilege(AccessPrivilege privilege)
    {
        // Each getInnerData call also syncs access-control data into dGeneric before the key is
        // read.
        long oldValue = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
        // A null privilege is stored as key -1; for example, clearing a privilege whose key was 5
        // fires a change from 5 to -1.
        long newValue = (privilege == null) ? -1 : privilege.getKey();
        ((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newValue);
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldValue, newValue);
    }

    public synchronized void setDeletePrivilege(AccessPrivilege privilege)
    {
        long oldValue = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
        long newValue = (privilege == null) ? -1 : privilege.getKey();
        ((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newValue);
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldValue, newValue);
    }

    /** Null when none is set or the lookup fails (logged). */
    public synchronized AccessPrivilege getUpdatePrivilege()
    {
        try
        {
            // The key is read from the current inner record, so a privilege set above is looked up
            // before any save.
            return (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
                .getObject(((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
        }
        catch (AlleviaException e)
        {
            EventLog.logException(e, this, "getUpdatePrivilege()");
            return null;
        }
    }

    public synchronized AccessPrivilege getDeletePrivilege()
    {
        try
        {
            // Mirrors getUpdatePrivilege, using the delete privilege key.
            return (AccessPrivilege) getServerImpl().getAccessPrivilegeManager()
                .getObject(((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
        }
        catch (AlleviaException e)
        {
            EventLog.logException(e, this, "getDeletePrivilege()");
            return null;
        }
    }
}
