package com.allevia.compatibility.client;

import com.allevia.client.event.AccessControlEvent;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DReportDataDefinition;
import com.allevia.plantops.common.dataobjects.DReportDataDefinitionVariable;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Client-side wrapper around a DReportDataDefinition that adds access control, user defined
 * attributes and an ordered list of variables. The support helpers are transient and are rebuilt
 * from the wrapped data after construction, deserialization and setInnerData.
 */
public class ReportDataDefinition
    extends Categorical
    implements
        IBoundObject,
        ILinkObject,
        INamedUDA,
        IAccessControl,
        IUpdateDeleteAccessControlled,
        Serializable
{
    private DReportDataDefinition dReportDataDefinition;
    private transient AccessControlSupport                         accessCtrlSupport;
    private transient ReportDataDefinitionVariableSupport reportDataDefinitionVariableSupport;
    private transient UDAInstance                                  udaSupport;

    /**
     * Only serialized as a field here. getInnerData reads user defined attributes from udaSupport,
     * never from this field.
     */
    private DUDAInstance userDefinedAttributes;

    protected ReportDataDefinition(Server srv)
    {
        this(new DReportDataDefinition(), srv);
        // Marked new only after the delegating constructor has built the support helpers, so
        // insertMode reports true for objects created in the client.
        markNew();
    }

    protected ReportDataDefinition(DReportDataDefinition reportDataDefinition, Server srv)
    {
        super(reportDataDefinition, srv);
        dReportDataDefinition = reportDataDefinition;
        initialize(dReportDataDefinition);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
        // The transient helpers come back as null from default deserialization, so they must be
        // rebuilt before any getter touches them.
        initialize(dReportDataDefinition);
        // A deserialized copy is registered with the default server's cache, not with the server
        // the original was created on.
        ServerImpl.getDefaultServer().getReportDataDefinitionManager().addObjectToCache(this);
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Pushes the helper state into dReportDataDefinition before it is written. Without this,
        // edits made through the helpers would be lost in the serialized form.
        getInnerData(); // make sure blob data is refreshed.
        out.defaultWriteObject();
    }

    public String getClassType()
    {
        return "ReportDataDefinition";
    }

    /**
     * Copies access control, attributes and variables from the helpers into the data object and
     * returns that same instance. The variablesChanged flag lets the receiver tell whether the
     * variable list was edited.
     */
    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        dReportDataDefinition.setAccessControlInfo(accessCtrlSupport.getInnerData());
        dReportDataDefinition.setUserDefinedAttributes(udaSupport.getInnerData());
        dReportDataDefinition.setDReportDataDefinitionVariables((DReportDataDefinitionVariable[]) reportDataDefinitionVariableSupport.getInnerData());
        dReportDataDefinition.setVariablesChanged(reportDataDefinitionVariableSupport.isChanged());
        return dReportDataDefinition;
    }

    protected synchronized void setInnerData(DReportDataDefinition reportDataDefinition)
    {
        super.setInnerData(reportDataDefinition);
        // Null only before the first assignment, so the old helpers are torn down only when there
        // were some to replace.
        if (dReportDataDefinition != null)
        {
            udaSupport.cleanup();
            udaSupport = null;
            // The variable helper is kept on purpose, and initialize refreshes it in place rather
            // than creating a new one.
            accessCtrlSupport = null;
        }
        dReportDataDefinition = reportDataDefinition;
        if (dReportDataDefinition != null)
        {
            initialize(dReportDataDefinition);
            // Listeners are told only when there is data to show. Passing null leaves the helpers
            // cleared.
            fireRefreshed();
        }
    }

    private void initialize(DReportDataDefinition obj)
    {
        // Access control and attribute helpers are always rebuilt. The variable helper is created
        // once and refreshed after that, so references held to it stay valid.
        accessCtrlSupport = new AccessControlSupport(this, obj.getAccessControlInfo());
        udaSupport = new UDAInstance(this, obj.getUserDefinedAttributes());
        // This reads the field dReportDataDefinition rather than the obj parameter. Every caller
        // assigns that field before calling, so the two are the same object.
        if (reportDataDefinitionVariableSupport == null)
            reportDataDefinitionVariableSupport = new ReportDataDefinitionVariableSupport(
                this,
                dReportDataDefinition.getDReportDataDefinitionVariables());
        else
            reportDataDefinitionVariableSupport.refresh(dReportDataDefinition.getDReportDataDefinitionVariables());
    }

    public synchronized boolean insertMode()
    {
        return super.isNew();
    }

    /**
     * Deletes this object on the server.
     * 
     * @param time
     *            Time to be audited for this transaction, optional.
     * @param comment
     *            Comment to be audited for this transaction, optional.
     * @param md
     *            AccessPrivilege used to authorize the user for this transaction, optional.
     * @return Response , returns the ResultCode, Message and entity Result if applicable.
     * @see #Delete(Time, String, AccessPrivilege)
     */
    public Response delete(Time time, String comment, AccessPrivilege md)
    {
        Response response = new Response();
        try
        {
            // Failures are turned into a Response instead of being thrown. Listeners are notified
            // only when the delete succeeds.
            Delete(time, comment, md);
        }
        catch (AlleviaException de)
        {
            response = de.getResponse();
        }

        return response;
    }

    /**
     * Deletes this object on the server and notifies listeners. Throws a AlleviaException on failure.
     * @see #delete(Time, String, AccessPrivilege)
     */
    public synchronized void Delete(Time time, String comment, AccessPrivilege md) throws AlleviaException
    {
        delete_(time, comment, md);
        // Fired only after delete_ returns without throwing.
        fireDeleted();
    }

    protected synchronized void delete_(Time time, String comment, AccessPrivilege md) throws AlleviaException
    {
        getServerImpl().getReportDataDefinitionManager().delete(this, time, comment, md);
    }

    /**
     * Refresh this object with fresh data from the server.
     * 
     * @see #setInnerData(DReportDataDefinition)
     */
    protected synchronized void refresh_() throws AlleviaException
    {
        getServerImpl().getReportDataDefinitionManager().refresh(this);
    }

    /**
     * Saves this object on the server with the given transaction time, comment and AccessPrivilege.
     */
    protected synchronized void save_(Time time, String comment, AccessPrivilege md) throws AlleviaException
    {
        getServerImpl().getReportDataDefinitionManager().save(this, time, comment, md);
    }

    /**
     * This overridden method assumes default transaction time, comment and AccessPrivilege. Refer to superclass for
     * details.
     * 
     * @see Categorical#save()
     */
    public Response save()
    {
        return save(null, null);
    }

    /**
     * Determine any objects that this object references/links to.
     */
    public Response xref()
    {
        Response response = new Response();
        try
        {
            response.setResult(xref_());
        }
        catch (AlleviaException de)
        {
            response = de.getResponse();
        }

        return response;
    }

    protected synchronized XRefResults xref_() throws AlleviaException
    {
        return getServerImpl().getReportDataDefinitionManager().xref(this);
    }

    /**
     * Adds the links of the message pack to the "list".
     * 
     * @param list
     *            the list to add to
     */
    public void getLinkedObject(List list)
    {
        appendLinks(list, getMessagePack());
    }

    /**
     * This object is identified by its key (the unique identifier for an object in the database), and not by its name
     * (which could potentially be used by more than one object in the database). Objects without a key are only equal
     * to themselves.
     * 
     * The equals method returns true if the objects are the same and false if they are different.
     * 
     * @param obj
     */
    public synchronized boolean equals(Object obj)
    {
        boolean result = false;
        if (obj instanceof ReportDataDefinition)
        {
            if (getKey() <= 0)
                result = this == (ReportDataDefinition) obj;
            else
                result = getKey() == ((ReportDataDefinition) obj).getKey();
        }
        return result;
    }

    /**
     * Set the user access level for the object. Setting access level requires Access control privilege for this object
     * type for the logged in user.
     * 
     * @param level
     * @param md
     *            AccessPrivilege section
     * @exception Exception
     */
    public synchronized void setAccessLevel(short level, AccessPrivilege md) throws Exception
    {
        // The server call runs first. If it throws, the local level is not changed and no event is
        // fired.
        getServerImpl().getReportDataDefinitionManager().changeAccessLevel(this, level, md);
        accessCtrlSupport.setAccessLevel(level);
        fireAccessChanged(level);
    }

    /**
     * Set the user access level for the object. Setting access level requires Access control privilege for this object
     * type for the logged in user.
     * 
     * @param level
     * @throws Exception
     */
    public void setAccessLevel(short level) throws Exception
    {
        setAccessLevel(level, null);
    }

    /**
     * Returns the user access level for this object for the logged in user.
     */
    public synchronized short getAccessLevel()
    {
        return accessCtrlSupport.getAccessLevel();
    }

    /**
     * Check in this object on the server and clear the checked out user.
     */
    public synchronized void checkIn(boolean force, AccessPrivilege md) throws Exception
    {
        getServerImpl().getReportDataDefinitionManager().checkIn(this, force, md);
        // A checked-out user key of 0 means no one has the object checked out.
        accessCtrlSupport.setCheckedOutUserKey(0);
        // The codes 2, 4 and 8 passed to fireAccessChanged tell check-in, check-out and
        // undo-check-out apart.
        fireAccessChanged(AccessControlEvent.CHECKIN, force);
    }

    public void checkIn(boolean force) throws Exception
    {
        checkIn(force, null);
    }

    /**
     * Check out this object on the server for the logged in user.
     */
    public synchronized void checkOut(boolean force, AccessPrivilege md) throws Exception
    {
        getServerImpl().getReportDataDefinitionManager().checkOut(this, force, md);
        // The logged user's key is recorded locally only after the server accepts the check-out.
        accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser().getKey());
        fireAccessChanged(AccessControlEvent.CHECKOUT, force);
    }

    public void checkOut(boolean force) throws Exception
    {
        checkOut(force, null);
    }

    /**
     * Undo the check out of this object on the server and clear the checked out user.
     */
    public synchronized void undoCheckOut(AccessPrivilege md) throws Exception
    {
        getServerImpl().getReportDataDefinitionManager().undoCheckOut(this, md);
        accessCtrlSupport.setCheckedOutUserKey(0);
        fireAccessChanged(AccessControlEvent.UNDOCHECKOUT);
    }

    public void undoCheckOut() throws Exception
    {
        undoCheckOut(null);
    }

    /**
     * Checks if the object is checked out.
     */
    public synchronized boolean isCheckedOut()
    {
        return accessCtrlSupport.isCheckedOut();
    }

    /**
     * Get the user that has checked out the object.
     */
    public synchronized User getCheckedOutBy()
    {
        return accessCtrlSupport.getCheckedOutUser();
    }

    /**
     * Set version of this object.
     */
    public synchronized void setVersion(int version)
    {
        accessCtrlSupport.setVersion(version);
    }

    /**
     * Get version of this object.
     */
    public synchronized int getVersion()
    {
        return accessCtrlSupport.getVersion();
    }

    /**
     * Sets AccessPrivilege objects required to update an IAccessControlled obj. If 'md' is a null AccessPrivilege
     * object, then the AccessPrivilege is cleared.
     */
    public synchronized void setUpdatePrivilege(AccessPrivilege md)
    {
        long oldKey = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
        // A null privilege is stored as key -1, which clears it.
        long newKey = md == null ? -1 : md.getKey();

        ((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey(newKey);
        fireAccessPrivilegeChanged("updatePrivilegeKey", oldKey, newKey);
    }

    /**
     * Sets AccessPrivilege objects required to delete an IAccessControlled obj. If 'md' is a null AccessPrivilege
     * object, then the AccessPrivilege is cleared.
     */
    public synchronized void setDeletePrivilege(AccessPrivilege md)
    {
        long oldKey = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
        long newKey = md == null ? -1 : md.getKey();

        ((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(newKey);
        fireAccessPrivilegeChanged("deletePrivilegeKey", oldKey, newKey);
    }

    /**
     * Get the update privilege for this object.
     */
    public synchronized AccessPrivilege getUpdatePrivilege()
    {
        AccessPrivilege md = null;
        try
        {
            md = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
        }
        catch (AlleviaException pe)
        {
            // A lookup failure is logged and null is returned, the same as when no privilege is
            // set.
            EventLog.logException(pe, this, "getUpdatePrivilege()");
        }
        return md;
    }

    /**
     * Get the delete privilege for this object.
     */
    public synchronized AccessPrivilege getDeletePrivilege()
    {
        AccessPrivilege md = null;
        try
        {
            md = (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
        }
        catch (AlleviaException pe)
        {
            EventLog.logException(pe, this, "getDeletePrivilege()");
        }
        return md;
    }

    protected synchronized void firePropertyChanged()
    {
        // This is a generic change notice with placeholder old and new values, not a report on one
        // specific property.
        firePropertyChange("property", "old", "new");
    }

    /**
     * @see IBoundObject#getName()
     */
    public String getName()
    {
        return Utility.concat(getReportDataDefinitionName(), getReportDataDefinitionRevision());
    }

    /**
     * Returns the formatted name and revision of this object.
     */
    public synchronized String toString()
    {
        return Utility.format(getReportDataDefinitionName(), getReportDataDefinitionRevision());
    }

 /**
     * Returns the ReportDataDefinition class's ReportDataDefinitionName property.
     * 
     */
    public String getReportDataDefinitionName()
    {
        return dReportDataDefinition.getReportDataDefinitionName();
    }
    /**
     * Returns the ReportDataDefinition class's ReportDataDefinitionRevision property.
     * 
     */
    public String getReportDataDefinitionRevision()
    {
        return dReportDataDefinition.getReportDataDefinitionRevision();
    }
/**
     * Sets the name that is used to identify the object to users. Throws a IllegalArgumentException if the name
     * contains a slash '/'.
     * 
     * @param name
     *            The name.
     * 
     * @exception IllegalArgumentException
     */
    public void setName(String name)
    {
        // A null name causes a NullPointerException before the slash check runs.
        if (name.indexOf("/") >= 0)
            throw new IllegalArgumentException("Invalid name");

        super.setName(name);
    }

    public synchronized void setReportDataDefinitionName(String name)
    {
        String oldname = getReportDataDefinitionName();
        dReportDataDefinition.setReportDataDefinitionName(name);
        firePropertyChange("reportDataDefinitionName", oldname, name);
    }

    /**
     * Sets the revision property of the object. Setting the revision property fires a PropertyChange event.
     * 
     * @param revision
     *            The revision property.
     */
    public synchronized void setReportDataDefinitionRevision(String revision)
    {
        String oldRevision = getReportDataDefinitionRevision();
        dReportDataDefinition.setReportDataDefinitionRevision(revision);
        firePropertyChange("reportDataDefinitionRevision", oldRevision, revision);
    }

      /**
     * Returns the count of variables in this definition.
     */
    public synchronized int getCount()
    {
        return getReportDataDefinitionVariables().size();
    }

    /**
     * Returns ReportDataDefinitionVariable at position indicated.
     */
    public synchronized ReportDataDefinitionVariable getReportDataDefinitionVariable(int index)
    {
        return (ReportDataDefinitionVariable) (getReportDataDefinitionVariables().get(index));
    }

    /**
     * Returns The ReportDataDefinitionVariable with the given name as the key.
     */
    public ReportDataDefinitionVariable getReportDataDefinitionVariable(String key)
    {
        // Lookup is by variable name, for example "VARIABLE_1".
        return (ReportDataDefinitionVariable) getReportDataDefinitionVariablesSet().get(key);
    }

    /**
     * Retrieve the entire list of ReportDataDefinitionVariable objects i.e. the values
     */
     public Vector getReportDataDefinitionVariables()
    {
        return reportDataDefinitionVariableSupport.getReportDataDefinitionVariables();
    }

    /**
     * Retrieve the ReportDataDefinitionVariable objects mapped by name
     */
    public synchronized HashMap getReportDataDefinitionVariablesSet()
    {
        return reportDataDefinitionVariableSupport.getReportDataDefinitionVariablesSet();
    }

    /**
     * Adds an object variable that refers to the given object by name.
     */
    public synchronized void addObject(Keyed obj)
    {
        short objectType;
        String className = obj.getClassType();
        
        // This uses reference comparison, not equals, so it only matches a string that is the same
        // instance as the "DsImage" literal. Any other match falls through to DataTypeMapper.
        if (className == "DsImage")
        {
            objectType = (short) 14;
        }
        else
        {
            objectType = DataTypeMapper.getObjectTypeByClassName(className);
        }

        // Variable type 8 is the object-variable type. The object is stored by name in the default
        // value.
        addReportDataDefinitionVariable((short) 8, objectType, obj.getName());
    }

    /**
     * Returns the first free name of the form VARIABLE_n, counting up from 1. For example, if
     * VARIABLE_1 and VARIABLE_2 exist, it returns VARIABLE_3. The loop is linear in the number of
     * variables already taken.
     */
    private String generateName()
    {
        int i = 1;
        String name = "VARIABLE_";
        while (true)
        {
            if (getReportDataDefinitionVariablebyName(name + i) == null)
            {
                break;
            }
            i++;
        }
        return name + i;
    }
    /**
     * Returns The ReportDataDefinitionVariable object with the given name if it exists.
     */
  public synchronized ReportDataDefinitionVariable getReportDataDefinitionVariablebyName(String name)
    {
        return (ReportDataDefinitionVariable) reportDataDefinitionVariableSupport.getObject(name);
    }
  public synchronized ReportDataDefinitionVariable addReportDataDefinitionVariable(short type,short objectType,String obj)
    {
        ReportDataDefinitionVariable rddv = new ReportDataDefinitionVariable(this);
        // The generated name always passes the variable's name check, because it has no spaces and
        // does not start with a digit.
        rddv.setName(generateName());
        rddv.setType(type);
        rddv.setDefaultValue(obj);
        // object type only applies to object variables
        if (type == 8)
        {
            rddv.setObjectType(objectType);
        }

        return reportDataDefinitionVariableSupport.addObject(rddv);
    }

    /**
     * Removes the variable at the given position.
     */
    public synchronized void removeReportDataDefinitionVariable( int index)
    {
       // An index out of range throws from the underlying Vector.
       reportDataDefinitionVariableSupport.removeObject(getReportDataDefinitionVariable(index));
    }

    /**
     * Checks if there is any variable in this definition.
     * 
     */
    public boolean hasData()
    {
        return getCount() > 0;
    }
  
    public synchronized Object getUDA(String udaName) throws AlleviaException
    {
        return udaSupport.getUDA(udaName);
    }

    public synchronized void setUDA(Object obj, String udaName) throws AlleviaException
    {
        udaSupport.setUDA(obj, udaName);
    }

    protected synchronized UDAInstance getUDA()
    {
        return udaSupport;
    }

    /**
     * Retrieves the message pack for this object.
     * 
     * @return message pack for this object
     */
    public DsMessages getMessagePack()
    {
        DsMessages messagePack = null;

        try
        {
            // If the lookup fails, the stack trace is printed and null is returned.
            messagePack = (DsMessages) getServerImpl().getMessagesManager().getObject(dReportDataDefinition.getMessagePackKey());
        }
        catch (AlleviaException e)
        {
            e.printStackTrace();
        }

        return messagePack;
    }

    /**
     * Designates a new message pack for this object.
     * 
     * @param messagePack
     *            the message pack
     */
    public synchronized void setMessagePack(DsMessages messagePack)
    {
        DsMessages oldMessage = getMessagePack();
        // -1 stands for no previous message pack in the change event.
        long oldMessageKey = null != oldMessage ? oldMessage.getKey() : -1;

        // A null messagePack throws here, so it cannot be used to clear the pack.
        long newMessageKey = messagePack.getKey();

        dReportDataDefinition.setMessagePackKey(newMessageKey);
        firePropertyChange("messagePack", oldMessageKey, newMessageKey);
    }
    }
