package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DSublotStorageHistory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Read-only client view of one sublot storage history record. The container, shift and sublot
 * getters resolve keys through the server managers and return null instead of throwing.
 */
public class SublotStorageHistory extends Keyed
    implements Serializable
{
    /**
     * Not transient, so default serialization writes the record, and readObject passes it back to
     * initialize.
     */
    private DSublotStorageHistory innerData = null;

    /**
     * Instantiates this class by reference.
     */
    protected SublotStorageHistory( DSublotStorageHistory innerData, Server server) 
    {
        super(innerData,server);
        this.innerData = innerData;
        this.initialize(this.innerData);
    }

    /**
     * Instantiates a new SublotStorageHistory object.
     */
    protected SublotStorageHistory(Server server)
    {
        // A fresh record is built on empty inner data, and markNew flags it as unsaved after the
        // shared constructor has run.
        this(new DSublotStorageHistory(),server);
        this.markNew();
    }

    /**
     * SublotStorageHistory custom de-serializer.
     */
    private void readObject(ObjectInputStream in)
        throws ClassNotFoundException, IOException 
    {
        in.defaultReadObject();
        initialize(innerData);
    }

    /**
     * SublotStorageHistory custom serializer.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        // Runs getInnerData before default serialization so that anything it does to the inner
        // data happens first. The returned value is not used.
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Initialize class during the construction.
     */
    private void initialize(DSublotStorageHistory innerData)
    {
    }

    /**
     * Returns the inner representation of this class.  This is method returns a reference.
     */
    protected Object getInnerData()
    {
        super.getInnerData();
        return innerData;
    }

    /**
     * Sets the inner representation of this class.
     */
    protected void setInnerData(DSublotStorageHistory innerData)
    {
        super.setInnerData(innerData);
        this.innerData = innerData;

        if (this.innerData != null)
            initialize(this.innerData);
    }

    /**
     * Returns the Carrier the item is in, else null.
     */
    public Carrier getCarrier() {
        // The type is checked before the cast, so a StorageUnit container gives null here rather
        // than a ClassCastException.
        if ("Carrier".equals(innerData.getInventoryContainerType()))
            return (Carrier)getInventoryContainer();
        else
            return null;
    }

    /**
     * Returns an internal class identifier.
     */
    public String getClassType()
    {
        return "SublotStorageHistory";
    }

    /**
     * Returns the entry shift of this item.
     */
    public Shift getEntryShift()
    {
        // Catches every Exception, including a failed Shift cast, logs it and returns null.
        try
        {
            return (Shift)getServerImpl().getShiftManager().getObject(innerData.getEntryShiftKey());
        } 
        catch (Exception ex)
        {
            EventLog.logException(ex, this,"getEntryShift()");
            return null;
        }
    }

    /**
     * Returns the date and time when the item was entered
     */
    public Time getEntryTime()
    {
        return toTime(innerData.getEntryTime());
    }

    /**
     * Returns the name of the user who entered the item
     */
    public String getEntryUserName()
    {
        return innerData.getEntryUserName();
    }

    /**
     * Returns the exit shift of this item.
     */
    public Shift getExitShift()
    {
        try
        {
            return (Shift)getServerImpl().getShiftManager().getObject(innerData.getExitShiftKey());
        } 
        catch (Exception ex)
        {
            EventLog.logException(ex, this,"getExitShift()");
            return null;
        }
    }

    /**
     * Returns the exit time of this item.
     */
    public Time getExitTime()
    {
        return toTime(innerData.getExitTime());
    }

    /**
     * Returns the name of the user who exited the item
     */
    public String getExitUserName()
    {
        return innerData.getExitUserName();
    }
    /**
     * Picks the manager from the container type string, "StorageUnit" or "Carrier". Any other
     * type, including null, returns null without a lookup. A lookup failure is logged and also
     * returns null.
     */
    public Categorical getInventoryContainer()
    {
        try
        {
            if ("StorageUnit".equals(innerData.getInventoryContainerType()))
            {
                return (Categorical)getServerImpl().getStorageUnitManager()
                    .getObject(innerData.getInventoryContainerKey());
            } 
            else if ("Carrier".equals(innerData.getInventoryContainerType()))
            {
                return (Categorical)getServerImpl().getCarrierManager()
                    .getObject(innerData.getInventoryContainerKey());
            } 
            else
            {
                return null;
            }
        } 
        catch (AlleviaException ex)
        {
            EventLog.logException(ex, this, "getStorageUnit()");
            return null;
        }
    }

    public String getInventoryContainerType()
    {
        return innerData.getInventoryContainerType();
    }

    /**
     * Returns the name of the object.
     */
    public String getName()
    {
        // A null or blank name falls back to a key-based label: key 42 gives
        // "SublotStorageHistory(42)".
        if((innerData.getName() == null) || (innerData.getName().trim().length()==0))
            return "SublotStorageHistory("+innerData.getKey()+")";
        else
            return innerData.getName();
    }

    /**
     * Returns the StorageUnit the Item is currently in, else null.
     */
    public StorageUnit getStorageUnit()
    {
        // The type is checked first, so a Carrier container never reaches the StorageUnit cast.
        if ("StorageUnit".equals(innerData.getInventoryContainerType()))
        {
            return (StorageUnit)getInventoryContainer();
        } 
        else
        {
            return null;
        }
    }

    /**
     * Returns the Sublot linked to this storage history entry.
     */
    public Sublot getSublot()
    {
        try
        {
            // A lookup failure is logged and gives null.
            return (Sublot)getServerImpl().getSublotManager().getObject(innerData.getSublotKey());
        } 
        catch (AlleviaException ex)
        {
            EventLog.logException(ex, this, "getSublot()");
            return null;
        }
    }
}
