package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DInventoryBatchItemInfo;
import com.allevia.plantops.common.dataobjects.DSublot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.utility.DataTypeMapper;
import com.allevia.plantops.common.utility.ISO8601CalendarFormat;

import java.util.Calendar;
import java.util.TimeZone;

/** This class is a dataobject view combining inventory batch item and related other beans.
 */

public class InventoryBatchItemInfo extends InventoryBatch
{
    /**
     * Constructor, requires an underlying data object and a server handle.
     */
    protected InventoryBatchItemInfo(DInventoryBatchItemInfo dInventoryBatchItemInfo, Server server)
    {
        super(dInventoryBatchItemInfo, server);
        // The field is kept as the specific DInventoryBatchItemInfo type so the item-info getters
        // are available without casting the superclass's data.
        this.dInventoryBatchItemInfo = dInventoryBatchItemInfo;
        // initialize() runs after the field is set, because it reads the container type and key
        // from it.
        initialize();
    }

    /**
     * Get the Name of the Sublot for the container of this InventoryBatch. 
     * @return The Sublot Name.
     */
    public String getSublotName()
    {
        return dInventoryBatchItemInfo.getSublotName();  
    }

    /**
     * Get the Sublot for the container of this InventoryBatch. 
     * @return The Sublot.
     */
    public Sublot getSublot()
    {
        try
        {
            // Each call asks the server again; nothing is cached, so repeated calls cost a round
            // trip each time.
            return getServerImpl().getSublotManager().getSublot(dInventoryBatchItemInfo.getSublotKey());
        }
        catch (AlleviaException dsEx)
        {
            EventLog.logException(dsEx, this, "getSublot()");
            // Lookup failures are logged and turned into null, so callers must handle null rather
            // than an exception.
            return null; 
        }
    }

    /** 
     * Look up the quantity of the underlying Sublot whose key is referenced by this 
     * InventoryBatchItemInfo. The returned value may NOT be the same as the value
     * of getQuantity(), as that method gets the quantity that may be out of date
     * compared with the actual, true quantity value of the underlying Sublot!
     * 
     * <p><b>Note: This method should be used with caution. It requires an additional
     * round trip to the server! You should call this method as infrequently as possible.</b></p>
     * 
     * @return The last actual <b><i>true</i></b> quantity of the Sublot.
     */
    public MeasuredValue getSublotQuantity()
    {
        Sublot sublot = getSublot();
        if (null != sublot)
        {
            return sublot.getQuantity();
        }
        else
        {
            return null;
        }
    }

    /** 
     * Look up the container entry time of the underlying Sublot whose key is referenced by this 
     * InventoryBatchItemInfo. The returned value may NOT be the same as the value
     * of getEffectiveTime(), as that method gets the effective time that may be out 
     * of date compared with the actual, true container entry time value of the underlying Sublot!
     * 
     * <p><b>Note: This method should be used with caution. It requires an additional
     * round trip to the server! You should call this method as infrequently as possible.</b></p>
     * 
     * @return The containerEntryTime of the Sublot.
     */
    public Time getContainerEntryTime()
    {
        Sublot sublot = getSublot();
        if (null != sublot)
        {
            // The entry time is read from the inner DSublot, not from this object, so it reflects
            // the sublot as fetched just now.
            DTimestamp containerEntryTimeStamp = ((DSublot)sublot.getInnerData()).getContainerEntryTime();
            if (null != containerEntryTimeStamp)
            {
                return toTime(containerEntryTimeStamp); 
            }
        }
        return null;
    }

    /**
     * @return Name of the batch associated with this object.
     */
    public String getBatchName()
    {
        return dInventoryBatchItemInfo.getBatchName();
    }

    /**
     * @return the batch associated with this object.
     */
    public Batch getBatch()
    {
        try
        {
            return getServerImpl().getBatchManager().getBatch(dInventoryBatchItemInfo.getBatchKey());
        }
        catch (AlleviaException e)
        {
            EventLog.logException(e, this, "getBatch()");
            return null;
        }
    }

    /**
     * @return The part associated to the current Inventory Batch
     */
    public Part getPart()
    {
        try
        {
            return getServerImpl().getPartManager().getPart(dInventoryBatchItemInfo.getPartKey());
        }
        catch (AlleviaException e)
        {
            EventLog.logException(e, this, "getPart()");
            return null;
        }
    }
    

    /**
     * @return Name of the container associated with this object.
     */
    public String getContainerName()
    {
        return dInventoryBatchItemInfo.getContainerName();
    }

    /**
     * @return Type of the container associated with this object.
     */
    public String getContainerType()
    {
        return dInventoryBatchItemInfo.getContainerType();
    }

    /**
     * @return the container object associated with this object.
     */
    public ISublotContainer getContainer()
    {
        // Resolving is delegated to the support object built in initialize(); that field is
        // transient, so it is null after deserialization because no readObject rebuilds it.
        return (ISublotContainer)sublotContainerSupport.getObject();
    }


    /**
     * this method returns the Order Step that the Inventory Batch is in if
     *   the Inventory Batch is in a batch order.
     *   
     * If the Inventory Batch is not in a batch order, this method returns
     *   null.
     * 
     * The process step is the one corresponding to the the first order step for this batch.
     * 
     * @return A Process Step.
     */
    public ProcessStep getProcessStep()
    {
        // just take the first order step
        long[] stepKeys = dInventoryBatchItemInfo.getOrderStepKeys();
        try
        {
            // A null key array would throw NullPointerException here, outside the catch for
            // AlleviaException.
            if (stepKeys.length > 0)
            {
                // Only the first order step key is used; the object returned is cast to
                // ProcessStep.
                return (ProcessStep) getServerImpl().getOrderStepManager().getObject(stepKeys[0]);
            }
            else
            {
                return null;
            }
        }
        catch (AlleviaException e)
        {
            EventLog.logException(e, this, "getProcessStep()");
            return null;
        }
    }   
    

    protected Time toTime(DTimestamp dt)
    {
        if ((dt == null) || (dt.getTimestamp() == null))
        {
            return null;
        }
        try
        {
            Calendar cal = ISO8601CalendarFormat.parse(dt.getTimestamp(), dt.getTimezone());
            // The stored timezone is used only for parsing; the result is given in the server's
            // timezone.
            return (cal != null) ? (new Time(cal, getTimeZone())) : null;
        }
        catch (Exception e)
        {
            // The raw timestamp and timezone go into the log message so a value that cannot be
            // parsed can be found.
            String msg = (dt.getTimestamp() != null ? dt.getTimestamp() : "") + ";" + dt.getTimezone();
            EventLog.logException(e, this, "toTime(" + msg + ")");
            return null;
        }
    }
    
    private TimeZone getTimeZone() 
    {
        return getServerImpl().getTimeZone();
    }

    /**
     * @return the class type ("InventoryBatchItemInfo").
     */
    public String getClassType()
    {
        return "InventoryBatchItemInfo";
    }


    private void initialize()
    {
        String containerType = dInventoryBatchItemInfo.getContainerType();
        long containerKey = dInventoryBatchItemInfo.getContainerKey();
        // The container's object type is derived from its class-name string, so this container
        // type string has to match a name DataTypeMapper knows.
        short objectType = DataTypeMapper.getObjectTypeByClassName(containerType);
        sublotContainerSupport = new SublotContainerSupport(objectType, this, containerKey);
    }
    
    
    private transient SublotContainerSupport sublotContainerSupport;
    
    private DInventoryBatchItemInfo dInventoryBatchItemInfo;
    
    class SublotContainerSupport extends ReferenceObjectSupport
    {
        protected SublotContainerSupport(short containerType, AbstractClient superior, long containerKey)
        {
            // The reference type comes from the object manager registered for that container type,
            // so a type with no manager fails here while the object is being built.
            super(InventoryBatchItemInfo.this.getServerImpl().getObjectManager(containerType).getType(), superior, containerKey);
        }
    }
}
