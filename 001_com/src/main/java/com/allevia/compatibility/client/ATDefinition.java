package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ATManager;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DATColumnDefinition;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * The definition of an application table (AT): its columns and how its rows are kept. A
 * definition is stand-alone (type 0), a parent (type 2) whose rows own rows of its dependent
 * definitions, or a dependent (type 1) whose rows only exist under a parent row; dependent
 * definitions are saved and deleted through their parent. The rows of a definition are managed by
 * the ATManager the server keeps per definition.
 */
public class ATDefinition extends Categorical implements IUpdateDeleteAccessControlled, Serializable
{
    /** Definition types. */
    public static final short STANDALONE = 0;
    public static final short DEPENDENT = 1;
    public static final short PARENT = 2;

    private DATDefinition dATDefinition;

    private transient ColumnSupport columnSupport;

    private transient ATDefinitionListSupport dependentSupport;

    protected ATDefinition(Server server)
    {
        this(new DATDefinition(), server);
        markNew();
    }

    protected ATDefinition(DATDefinition data, Server server)
    {
        super(data, server);
        dATDefinition = data;
        initialize();
    }

    /**
     * Rebuilds the transient supports and registers the restored definition with the default
     * server's AT definition cache.
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        // initialize must run after defaultReadObject, since the transient supports are null until
        // it rebuilds them from the restored data.
        in.defaultReadObject();
        initialize();
        ServerImpl.getDefaultServer().getATDefinitionManager().addObjectToCache(this);
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // This copies the columns and dependent keys from the transient supports into
        // dATDefinition, which is the only definition state written. Without it, unsaved column
        // changes would be lost in the stream.
        getInnerData();
        out.defaultWriteObject();
    }

    private void initialize()
    {
        // The support is null after construction and deserialization. On a later setInnerData the
        // existing column support is refreshed in place rather than replaced, while the dependent
        // support is always replaced.
        if (columnSupport == null)
            columnSupport = new ColumnSupport(this, dATDefinition.getColumnDefinitions());
        else
            columnSupport.refresh(dATDefinition.getColumnDefinitions());
        dependentSupport = new ATDefinitionListSupport(this, dATDefinition.getDependentATDefinitionKeys());
    }

    public String getClassType()
    {
        return "ATDefinition";
    }

    /** Writes the current columns and dependent keys into the data object. */
    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        // The column support's data is an array of DATColumnDefinition, matching getInnerType in
        // ColumnSupport.
        dATDefinition.setColumnDefinitions((DATColumnDefinition[]) columnSupport.getInnerData());
        // The changed flag travels with the data so the save can tell whether the column set was
        // edited.
        dATDefinition.setColumnDefinitionsChanged(columnSupport.isChanged());
        dATDefinition.setDependentATDefinitionKeys(dependentSupport.getInnerData());
        return dATDefinition;
    }

    protected synchronized void setInnerData(DATDefinition data)
    {
        super.setInnerData(data);
        dATDefinition = data;
        // A null data object leaves the supports as they were and fires no refresh.
        if (dATDefinition != null)
        {
            initialize();
            fireRefreshed();
        }
    }

    /*---- Keyed life cycle ------------------------------------------------------------------*/

    /** A dependent definition is saved with its parent only (error 8204). */
    protected synchronized void save_(Time time, String reason, AccessPrivilege privilege) throws AlleviaException
    {
        // The check comes before the manager call, so nothing reaches the server for a dependent
        // definition.
        if (isDependent())
            throw ErrorHandling.createAlleviaException(this, "8204", new String[] { getName() });
        getServerImpl().getATDefinitionManager().save(this, time, reason, privilege);
    }

    protected synchronized void refresh_() throws AlleviaException
    {
        getServerImpl().getATDefinitionManager().refresh(this);
    }

    /**
     * Deletes the definition; a dependent definition is deleted by marking it deleted and saving
     * its parent (error 8205).
     */
    public synchronized void Delete(Time time, String reason, AccessPrivilege privilege) throws AlleviaException
    {
        if (isDependent())
            throw ErrorHandling.createAlleviaException(this, "8205", new String[] { getName() });
        // fireDeleted runs only when the manager's delete returns without an exception.
        getServerImpl().getATDefinitionManager().delete(this, time, reason, privilege);
        fireDeleted();
    }

    /*---- Definition type ---------------------------------------------------------------------*/

    public synchronized short getDefinitionType()
    {
        return dATDefinition.getDefinitionType();
    }

    public synchronized void setDefinitionType(short type)
    {
        short old = dATDefinition.getDefinitionType();
        dATDefinition.setDefinitionType(type);
        firePropertyChange("definitionType", old, type);
    }

    public boolean isDependent()
    {
        return getDefinitionType() == DEPENDENT;
    }

    public boolean isParent()
    {
        return getDefinitionType() == PARENT;
    }

    /** The dependent definitions of a parent definition; empty for the other types. */
    public synchronized Vector getDependentATDefinitions()
    {
        // A copy, so changing the returned vector does not change the definition.
        return new Vector(dependentSupport.getAllObjects());
    }

    /*---- Row handling settings ---------------------------------------------------------------*/

    /** Whether detail rows are fetched page by page on demand instead of with their master. */
    public synchronized boolean isLazyFetchDetails()
    {
        return dATDefinition.isLazyFetchDetails();
    }

    /** The number of detail rows fetched per page when details are fetched lazily. */
    public synchronized int getDetailsPageSize()
    {
        return dATDefinition.getDetailsPageSize();
    }

    /** Whether rows of this table can be members of state proxies. */
    public synchronized boolean isSupportStateProxy()
    {
        return dATDefinition.isSupportStateProxy();
    }

    /** 0 purgeable, 1 static, 2 exportable. */
    public synchronized short getDataManagementType()
    {
        return dATDefinition.getDataManagementType();
    }

    /** The prefix reserved for product-defined column names; null or empty when none is. */
    public synchronized String getProductColumnPrefix()
    {
        return dATDefinition.getProductColumnPrefix();
    }

    /*---- Columns -----------------------------------------------------------------------------*/

    /** The column definitions, in table order. */
    public synchronized List getATColumnDefinitions()
    {
        return new Vector(columnSupport.getAllObjects());
    }

    public synchronized List getATColumnDefinitionNames()
    {
        List names = new Vector();
        for (Iterator iter = columnSupport.getAllObjects().iterator(); iter.hasNext();)
            names.add(((ATColumnDefinition) iter.next()).getName());
        return names;
    }

    /** The column with the given name, ignoring case; null if there is none. */
    public synchronized ATColumnDefinition getATColumnDefinition(String name)
    {
        for (Iterator iter = columnSupport.getAllObjects().iterator(); iter.hasNext();)
        {
            ATColumnDefinition column = (ATColumnDefinition) iter.next();
            // A null name never matches, so getATColumnDefinition(null) returns null. With two
            // names equal ignoring case, the earlier column in table order is found.
            if (column.getName() != null && column.getName().equalsIgnoreCase(name))
                return column;
        }
        return null;
    }

    /** Adds a new column of the given data type to the table. */
    public synchronized ATColumnDefinition createATColumnDefinition(String name, short dataType)
    {
        // The column is parented to this definition and joins the table in the column support,
        // which is written back by getInnerData.
        ATColumnDefinition column = new ATColumnDefinition(this);
        column.setName(name);
        column.setDataType(dataType);
        columnSupport.addObject(column);
        return column;
    }

    public synchronized void removeATColumnDefinition(ATColumnDefinition column)
    {
        columnSupport.removeObject(column);
    }

    /*---- Rows --------------------------------------------------------------------------------*/

    /**
     * A new filter over the rows of this table; rows of a dependent table are only reached
     * through their parent rows (error 8203).
     */
    public ATRowFilter createATRowFilter_() throws AlleviaException
    {
        if (isDependent())
            throw ErrorHandling.createAlleviaException(this, "8203", null);
        // The filter names the table by its definition name, not its key.
        return new ATRowFilter(getServer(), getName());
    }

    /** The rows the filter selects, with or without their detail rows. */
    public Vector getATRowsByFilter(ATRowFilter filter, boolean withDetails) throws AlleviaException
    {
        ATManager manager = getServerImpl().getATManager(this);
        return manager.getATRows(filter, withDetails);
    }

    /*---- Update and delete privileges -------------------------------------------------------*/

    public synchronized AccessPrivilege getUpdatePrivilege()
    {
        // getInnerData flushes the supports into the data before the privilege key is read.
        return getPrivilege(((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey(), "getUpdatePrivilege()");
    }

    public synchronized AccessPrivilege getDeletePrivilege()
    {
        return getPrivilege(((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey(), "getDeletePrivilege()");
    }

    /** A failed lookup is logged and gives null. */
    private AccessPrivilege getPrivilege(long key, String caller)
    {
        try
        {
            return (AccessPrivilege) getServerImpl().getAccessPrivilegeManager().getObject(key);
        }
        catch (AlleviaException e)
        {
            EventLog.logException(e, this, caller);
            return null;
        }
    }

    /** A null privilege is stored as key -1. */
    public synchronized void setUpdatePrivilege(AccessPrivilege privilege)
    {
        long old = dATDefinition.getUpdatePrivilegeKey();
        // Listeners receive the old and new keys, with -1 standing for no privilege.
        long key = (privilege == null) ? -1L : privilege.getKey();
        dATDefinition.setUpdatePrivilegeKey(key);
        fireAccessPrivilegeChanged("updatePrivilegeKey", old, key);
    }

    public synchronized void setDeletePrivilege(AccessPrivilege privilege)
    {
        long old = dATDefinition.getDeletePrivilegeKey();
        long key = (privilege == null) ? -1L : privilege.getKey();
        dATDefinition.setDeletePrivilegeKey(key);
        fireAccessPrivilegeChanged("deletePrivilegeKey", old, key);
    }

    /**
     * The column definitions of the table, wrapped as ATColumnDefinition objects parented to it.
     */
    class ColumnSupport extends DependentListSupport
    {
        ColumnSupport(ATDefinition owner, DATColumnDefinition[] columns)
        {
            super(owner, columns);
        }

        protected Class getInnerType()
        {
            return DATColumnDefinition.class;
        }

        protected Object toInnerData(Object client)
        {
            // toInnerData and fromInnerData convert in both directions between the wrapper and its
            // data. Each data object read back gets a new ATColumnDefinition parented to the
            // owner.
            return ((ATColumnDefinition) client).getInnerData();
        }

        protected Object fromInnerData(Object innerData)
        {
            return new ATColumnDefinition((DATColumnDefinition) innerData, (ATDefinition) owner);
        }
    }
}
