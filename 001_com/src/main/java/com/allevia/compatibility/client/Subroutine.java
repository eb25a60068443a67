/*
 * Wraps a DLibrary data object as a client-side subroutine. The script text and notes are held in
 * transient fields, and the data object carries them packed into one gzip-compressed blob.
 * initialize unpacks the blob when the object is built, deserialized or given new non-null inner
 * data. populate packs it again on every getInnerData call, which is also when access-control info
 * is copied back. Check-in, check-out, undo, access-level changes and deletes call the subroutine
 * manager first, and update local state or fire events only if that call returns. Wrappers such as
 * delete and xref turn a thrown AlleviaException into its Response.
 */
package com.allevia.compatibility.client;

import com.allevia.client.event.AccessControlEvent;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DLibrary;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/*              Compatibility class for DLibrary data object */

public class Subroutine extends Categorical
    implements IAccessControl, IUpdateDeleteAccessControlled, Serializable
{
    /**
     * Joins the subroutine text and the notes inside the blob. On reading, the text is split at
     * the first occurrence, so a separator inside the subroutine text moves the rest of it into
     * notes.
     */
    private static String SUBROUTINE_SEPARATOR = "~~!~~";

    /**
     * The serialized copy of this class's state; subroutine and notes reach the stream only
     * through its blob, which writeObject refreshes first.
     */
    private DLibrary dLibrary;
    /**
     * Rebuilt by initialize from the data object's access-control info, and copied back into it by
     * getInnerData.
     */
    private transient AccessControlSupport accessCtrlSupport;

    /**
     * Edits to these two fields stay local until getInnerData calls populate to repack them into
     * the blob.
     */
    private transient String subroutine;
    private transient String notes;

   /**
     * A factory method to instantiate a new Subroutine object.
     */
    protected Subroutine(Server server)
    {
        this(new DLibrary(),server);
        this.markNew();
    }

    /**
     * Instantiates this class by reference.
     */
    protected Subroutine( DLibrary innerData, Server server) 
    {
        super(innerData,server);
        // The field must be set before initialize runs, because initialize decodes this data
        // object's blob into subroutine and notes.
        this.dLibrary = innerData;
        this.initialize(this.dLibrary);
    }

    /**
     * Subroutine custom de-serializer.
     */
    private void readObject(ObjectInputStream in)
        throws ClassNotFoundException, IOException 
    {
        in.defaultReadObject();
        // Transient fields come back null from the stream. Access control, subroutine and notes
        // are therefore rebuilt from the restored dLibrary before the object is added to the
        // default server's subroutine cache.
        initialize(this.dLibrary);
        ServerImpl.getDefaultServer().getSubroutineManager().addObjectToCache(this);
    }

    /**
     * Subroutine custom serializer.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        // Calling getInnerData runs populate, so the transient subroutine and notes are packed
        // into dLibrary's blob before it is written.
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Capabilities of the object.
     */
    public String getClassType()
    {
        return "ClientLibrary";
    }

    /**
     * Returns the inner representation of this class, after storing the
     * subroutine, notes and access control info in it.
     */
    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        // Both steps must run before dLibrary is returned, or callers would get a blob and
        // access-control info that miss local edits.
        populate();
        dLibrary.setAccessControlInfo(accessCtrlSupport.getInnerData());
        return dLibrary;
    }
    /**
     * populate the Blob with info from subroutine and notes strings.
     */
    private void populate()
    {
        try
        {
            // check for null
            if (subroutine==null && notes==null)
            {
                // A null blob decodes back to null subroutine and notes in initialize, so this
                // case round-trips exactly.
                dLibrary.setBlobData(null);
            }
            else
            {
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                GZIPOutputStream gzipOut = new GZIPOutputStream(byteOut);
                BufferedOutputStream bufOut = new BufferedOutputStream(gzipOut);
                DataOutputStream out = new DataOutputStream(bufOut);

                // A single null side is stored as an empty string, so it reads back as "" rather
                // than null. Example: subroutine "a" and notes "b" give a~~!~~b, 7 UTF-8 bytes,
                // written as the int 7 followed by those bytes.
                String message = (subroutine==null?"":subroutine) + SUBROUTINE_SEPARATOR + (notes==null?"":notes);
                byte[] bytes = message.getBytes("UTF-8");
                out.writeInt(bytes.length);
                out.write(bytes);
                out.flush();
                // Closing finishes the gzip stream, so the byte array must be taken after this
                // call.
                out.close();

                dLibrary.setBlobData(byteOut.toByteArray());
            }
        }
        catch (Exception ex)
        {
            // On failure the blob keeps its previous contents.
            EventLog.logException(ex,this,"populate()");
        }
    }

    /**
     * Sets the inner representation of this class.
     */
    protected synchronized void setInnerData(DLibrary innerData)
    {
        super.setInnerData(innerData);
        // The old access-control support is dropped when the data object is replaced. If the new
        // data object is null, nothing is rebuilt, and subroutine and notes keep their earlier
        // values.
        if (this.dLibrary != null)
            accessCtrlSupport = null;
        this.dLibrary = innerData; 
        if (this.dLibrary != null)
        {
            initialize(this.dLibrary);
            fireRefreshed();
        }
    }

    /**
     * Initialize the class during its construction.
     */
    private void initialize(DLibrary innerData)
    {
        // A new support object is built from the data object's own info each time, replacing any
        // earlier one.
        accessCtrlSupport = new AccessControlSupport(this, innerData.getAccessControlInfo());

        // decode blob info into subroutine and notes
        byte[] blobBytes = innerData.getBlobData();
        if (blobBytes!=null)
        {
            try
            {
                // decode into scripts
                ByteArrayInputStream byteIn = new ByteArrayInputStream(blobBytes);
                GZIPInputStream gzipIn = new GZIPInputStream(byteIn);
                BufferedInputStream bufIn = new BufferedInputStream(gzipIn);
                DataInputStream in = new DataInputStream(bufIn);
                // Reads the int length prefix that populate writes, then that many bytes of UTF-8
                // text.
                int length = in.readInt();
                byte[] newBytes = new byte[length];
                in.read(newBytes,0,length);
                String script = new String(newBytes,"UTF-8");

                int i = script.indexOf(SUBROUTINE_SEPARATOR);
                // Example: a~~!~~b has the separator at index 1, giving subroutine "a" and notes
                // "b". Text without the separator becomes the subroutine, with empty notes.
                if (i>=0)
                {
                    this.subroutine = script.substring(0,i);
                    this.notes = script.substring(i+SUBROUTINE_SEPARATOR.length());
                }
                else
                {
                    this.subroutine  = script;
                    this.notes = "";
                }

                in.close();

            }
            catch (Exception ex)
            {
                // After a decoding failure, subroutine and notes keep whatever values they had
                // before.
                EventLog.logException(ex,this,"initialize()");
            }
        }
        else
        {
            this.subroutine  = null;
            this.notes = null;

        }

    }

    /**
     * Delete a Object from the master objectStorageHandler.
     */
    public Response delete(Time timeDeleted, String reason)
    {
        // A null override means no AccessPrivilege override is passed on to the manager.
        return delete(timeDeleted, reason,(AccessPrivilege)null);
    }

    /**
     * Delete a Object from the master objectStorageHandler.
     */
    synchronized public Response delete(Time timeDeleted,
            String reason, AccessPrivilege override)
    {
        // A fresh Response is returned on success; on AlleviaException, the exception's own
        // Response replaces it.
        Response response = new Response();

        try
        {
            Delete(timeDeleted, reason, override);
        }
        catch (AlleviaException ex)
        {
            response = ex.getResponse();
        }
        return response;
    }

    /**
     * Delete a Subroutine from the master objectStorageHandler.
     */
    public void Delete(Time timeDeleted, String reason)
        throws AlleviaException
    {
        Delete(timeDeleted, reason, (AccessPrivilege)null);
    }

    /**
     * Delete a Subroutine from the master objectStorageHandler.
     */
    public void DeleteWithCUDSupport(Time timeDeleted, String reason)
        throws AlleviaException
    {
        // Same as Delete without an override, except that the override comes from the inherited
        // getDeletePrivilegeWithCUDSupport.
        Delete(timeDeleted, reason, getDeletePrivilegeWithCUDSupport());
    }

    synchronized public void Delete(Time timeDeleted, 
            String reason, AccessPrivilege override)
        throws AlleviaException
    {
        // fireDeleted runs only if the manager call returns without throwing.
        delete_(timeDeleted, reason, override);
        fireDeleted();
    }

    synchronized protected void delete_(Time timeDeleted, String reason,
            AccessPrivilege override) throws AlleviaException
    {
        getServerImpl().getSubroutineManager().delete(this, timeDeleted, 
                reason, override);
    }


    /**
     * Refreshes the current object by re-getting it form the server.
     */
    synchronized protected void refresh_() throws AlleviaException
    {
        getServerImpl().getSubroutineManager().refresh(this);
    }

    /**
     * Saves the Client Subroutine to a stored Subroutine 
     * handler.
     */
    synchronized protected void save_(Time timeSaved, String reason, AccessPrivilege override)
        throws AlleviaException
    {
        getServerImpl().getSubroutineManager().save(this, timeSaved, reason, override);
    }

    /**
     * Returns the Cross Reference for this Subroutine.
     */
    public Response xref()
    {
        Response response = new Response();

        try
        {
            // The manager's cross-reference results become the Response result; a failure returns
            // the exception's Response instead.
            response.setResult(xref_());
        }
        catch (AlleviaException ex)
        {
            response = ex.getResponse();
        }

        return response;
    }

    /**
     * Returns the Cross Reference for this Subroutine.
     */
    synchronized protected XRefResults xref_() throws AlleviaException
    {
       return getServerImpl().getSubroutineManager().xref(this);
    }

    /**
     * Returns true if this object is equivalent to another.
     */
    synchronized public boolean equals(Object o)
    {
        boolean isEqual = false;

        if (o instanceof Subroutine)
        {
            // An object with a key of zero or less equals only itself, while others compare by key
            // alone. Example: two distinct instances with key 42 are equal; two with key 0 are
            // not.
            if (getKey() <= 0)
                isEqual =(this == (Subroutine)o);
            else
                isEqual = (getKey() == ((Subroutine)o).getKey());
        }
        return isEqual;
    }

    /**
     * Check into the master data store. 
     */
    public void checkIn(boolean propagate) throws Exception
    {
        checkIn(propagate, (AccessPrivilege)null);
    }

    /**
     * Check in this item in the master data object store.      
     */
    synchronized public void checkIn(boolean propagate, AccessPrivilege override) throws Exception
    {
        // The local checked-out user is cleared only after the manager accepts the check-in. A
        // thrown exception leaves it set and fires no event.
        getServerImpl().getSubroutineManager().checkIn(this, propagate, 
                override);

        this.accessCtrlSupport.setCheckedOutUserKey(0);
        fireAccessChanged(AccessControlEvent.CHECKIN, propagate);
    }

    /**
     * Check out from master data store. 
     */
    public void checkOut(boolean propagate) throws Exception
    {
        checkOut(propagate, (AccessPrivilege)null);
    }      

    /**
     * Check out from the server. 
     */
    synchronized public void checkOut(boolean propagate, AccessPrivilege override) throws Exception
    {
        getServerImpl().getSubroutineManager().checkOut(this, propagate,
                override);

        // Records the logged-in user's key locally as the checked-out user, after the manager call
        // succeeds.
        this.accessCtrlSupport.setCheckedOutUserKey(
                getServerImpl().getLoggedUser().getKey());
        fireAccessChanged(AccessControlEvent.CHECKOUT, propagate);
    }

    synchronized public short getAccessLevel()
    {
        return accessCtrlSupport.getAccessLevel();
    }

    synchronized public User getCheckedOutBy()
    { 
        return accessCtrlSupport.getCheckedOutUser();
    }

    synchronized public int getVersion()
    {
        return accessCtrlSupport.getVersion();
    }

    synchronized public boolean isCheckedOut()
    {
        return accessCtrlSupport.isCheckedOut();
    }

    /**
     * Set what user groups can access this context.
     */
    public void setAccessLevel(short defaultAccessLevel) throws Exception
    {
        setAccessLevel(defaultAccessLevel, (AccessPrivilege)null);
    }

    /**
     * Set what user groups can access this context.
     */
    synchronized public void setAccessLevel(short defaultAccessLevel, 
            AccessPrivilege override) throws Exception
    {
        getServerImpl().getSubroutineManager().changeAccessLevel(this,
                defaultAccessLevel, override);

        // The local level and the event follow only a successful manager call.
        this.accessCtrlSupport.setAccessLevel(defaultAccessLevel);
        fireAccessChanged(defaultAccessLevel);
    }

    synchronized public void setVersion(int version)
    {
        // Changes only the local support object, with no manager call and no event.
        this.accessCtrlSupport.setVersion(version);
    }

    public void undoCheckOut() throws Exception
    {
        undoCheckOut((AccessPrivilege)null);
    }

    public synchronized void undoCheckOut(AccessPrivilege override) throws Exception
    {
        getServerImpl().getSubroutineManager().undoCheckOut(this, override);
        // Same order as checkIn: the manager first, then key 0 locally, then the event.
        this.accessCtrlSupport.setCheckedOutUserKey(0);
        fireAccessChanged(AccessControlEvent.UNDOCHECKOUT);
    }

    public synchronized String getAuthor()
    {
        // Author is read straight from dLibrary, unlike notes and subroutine, which come from the
        // transient fields.
        return this.dLibrary.getAuthor();
    }

    public synchronized String getNotes()
    {
        return notes;

    }

    public synchronized String getSubroutine()
    {
        return subroutine;

    }

    public synchronized void setAuthor(String newValue)
    {
        String oldValue = getAuthor();
        this.dLibrary.setAuthor(newValue);
        firePropertyChange("author", oldValue, getAuthor());
    }

    public void setName(String newValue)
    {
        // Names that contain a slash or consist only of whitespace are rejected before any other
        // check.
        if (newValue != null && (newValue.indexOf("/")>=0 || newValue.trim().equals("")))
        {
            String value = "Invalid name";
            throw new IllegalArgumentException(value);
        }

        // An unchanged name returns early, without the duplicate scan or a property change.
        if (newValue.equals(this.getName()))
            return;
        else
        {
            // Compares case-sensitively against every Subroutine in the default server's site
            // cache. This object's current name cannot match, because it already differs from
            // newValue.
            Iterator it = ServerImpl.getDefaultServer().getSiteCache().getSubroutineCache().values().iterator();
            while (it.hasNext())
            {
                Object obj = it.next();
                if (obj instanceof Subroutine)
                {
                    if (newValue.equals(((Subroutine)obj).getName()))
                    {
                            String value = "An object named " + newValue + " already exists.";
                        throw new IllegalArgumentException(value);
                    }
                }
            }

            super.setName(newValue);
        }
    }

    public synchronized void setNotes(String newValue)
    {
        String oldValue = getNotes();
        // Only the transient field changes; dLibrary's blob is updated at the next getInnerData
        // call.
        this.notes = newValue;
        firePropertyChange("notes",oldValue,this.notes);

    }

    public synchronized void setSubroutine(String newValue)
    {
        String oldValue = this.subroutine;
        // As with setNotes, the blob is left alone until getInnerData runs populate.
        this.subroutine = newValue;
        firePropertyChange("subroutine", oldValue, this.subroutine);
    }

    /**
     * Internal User only.
     */
    synchronized public void setUpdatePrivilege(AccessPrivilege privilege)
    {
        long oldValue = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
        // A null privilege is stored as key -1. Each getInnerData call here also re-runs populate,
        // repacking the blob.
        long newValue = privilege == null ? -1 : privilege.getKey();
        ((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(newValue);
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldValue, newValue);
    }

    /**
     * Internal User only.
     */
    synchronized public void setDeletePrivilege(AccessPrivilege privilege)
    {
        long oldValue = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
        // As in setUpdatePrivilege, a null privilege becomes key -1.
        long newValue = privilege == null ? -1 : privilege.getKey();
        ((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(newValue);
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldValue, newValue);
    }

    /**
     * Internal User only.
     */
    synchronized public AccessPrivilege getUpdatePrivilege()
    {

        AccessPrivilege privilege = null;

        try
        {
            // A lookup failure is logged, and null is returned instead of throwing.
            privilege = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey());
        }
        catch(AlleviaException ex)
        {
            EventLog.logException(ex, this, "getUpdatePrivilege()");
        }

        return privilege;
    }

    /**
     * Internal User only.
     */
    synchronized public AccessPrivilege getDeletePrivilege()
    {

        AccessPrivilege privilege = null;

        try
        {
            // Failures are logged and yield null, as in getUpdatePrivilege.
            privilege = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
        }
        catch(AlleviaException ex)
        {
            EventLog.logException(ex, this, "getDeletePrivilege()");
        }

        return privilege;
    }


}
