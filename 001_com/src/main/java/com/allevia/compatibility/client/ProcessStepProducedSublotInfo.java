/*
 * Wraps a produced-sublot-info data object for the client side and resolves the keys it holds into
 * full objects through the server's managers: sublots, batch, control recipe, process order item
 * and user. Part details are not stored here; they come through the owning OrderStepOutput. The
 * resolved sublots are cached in a Vector that is filled on first demand and emptied whenever the
 * data object is replaced or clearSublotsCache is called. Lookup failures are logged through
 * EventLog and produce null or an empty list rather than an exception, so callers must handle null
 * results.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DProducedSublotInfo;

import java.util.Vector;

public class ProcessStepProducedSublotInfo extends AbstractClient
        implements java.io.Serializable {
    /**
     * The owning step output; the only source for the Part getters, which return null when it is
     * null.
     */
    private OrderStepOutput parent = null;
    private DProducedSublotInfo innerData = null;
    /**
     * Lazily filled list of Sublot objects resolved from innerData's sublot keys; an empty vector
     * means "not loaded yet", so a record with no sublot keys is re-read on every getSublots call.
     */
    private Vector cachedSublots = new Vector();

    /**
     * Creates a record around a fresh, empty data object and marks it new via markNew, after the
     * delegated constructor has set the object type.
     */
    protected ProcessStepProducedSublotInfo(OrderStepOutput parent,
                                            Server srvImpl) {
        this(parent, new DProducedSublotInfo(), srvImpl);
        markNew();
    }

    /**
     * Wraps existing data; the object type is stamped onto the passed data object, overwriting
     * whatever type it carried.
     */
    protected ProcessStepProducedSublotInfo(OrderStepOutput parent,
                                         DProducedSublotInfo innerData, Server srvImpl)
    {
        super(innerData, srvImpl);
        this.innerData = innerData;
        this.innerData.setObjectType(IObjectTypes.PROCESS_STEP_PRODUCED_SUBLOT_INFO);
        this.parent = parent;
    }

    private void readObject(java.io.ObjectInputStream in)
            throws ClassNotFoundException, java.io.IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(java.io.ObjectOutputStream out)
            throws java.io.IOException
    {
        // Dummy call
        getInnerData();
        out.defaultWriteObject();
    }

    protected Object getInnerData() {
        return innerData;
    }

    /**
     * Replacing the data also empties the cache, so the next getSublots call resolves the new
     * object's keys rather than returning the old sublots.
     */
    protected void setInnerData(DProducedSublotInfo newData) {
        innerData = newData;
        cachedSublots.clear();
    }

    /**
     * Forces the next getSublots call to look every sublot up again from the current keys.
     */
    public void clearSublotsCache()
    {
        cachedSublots.clear();
    }

    /**
     * @return the collection of produced sublots
     */
    public Vector getSublots() {
        try
        {
            // Loads only when the cache is empty: with keys [11, 12] the first call makes two
            // manager lookups and returns two sublots, and later calls return the same vector with
            // no lookups.
            if (cachedSublots!=null && cachedSublots.isEmpty())
            {
                long[]
                        sublotKeys = innerData.getSublotKeys();
                Sublot sublot;
                for(int i=0;i<sublotKeys.length;i++)
                {
                    // If a lookup throws, the sublots already added are cleared from the cache
                    // below, so later calls load the list again.
                    sublot = (Sublot) getServerImpl().getSublotManager().getObject(sublotKeys[i]);
                    cachedSublots.add(sublot);
                }
            }
        }
        catch(AlleviaException de)
        {
            EventLog.logException(de, this, "getSublots()");
            cachedSublots.clear();
        }

        // The cached vector itself is returned, not a copy, so changes a caller makes to it also
        // change this object's cache.
        return cachedSublots;
    }

    /**
     * @return the batch with the produced sublots
     */
    public Batch getBatch()
    {
        Batch result = null;

        try
        {
            // A null result from the manager leaves result null; a lookup exception is logged and
            // also yields null.
            Keyed batch = getServerImpl().getBatchManager().getObject(innerData.getBatchKey());
            if (null != batch) { result = (Batch) batch; }
        }
        catch(AlleviaException de)
        {
            EventLog.logException(de, this, "getBatch()");
        }

        return result;
    }

    private OrderStepOutput getParent() { return parent; }

    /**
     *
     * @return The output Part of the parent step output.
     */
    public Part getPart()
    {
        // No parent means no part, which makes every getPartXxx method below return null.
        if (getParent()!=null)
        {
            return getParent().getPart();
        }

        return null;
    }

    /**
     *
     * @return The PartNumber for the output Part.
     */
    public String getPartNumber()
    {
        Part part = getPart();
        if (part!=null)
        {
            return part.getPartNumber();
        }

        return null;
    }

    /**
     *
     * @return The PartRevision for the output Part.
     */
    public String getPartRevision()
    {
        Part part = getPart();
        if (part!=null)
        {
            return part.getPartRevision();
        }

        return null;
    }

    /**
     *
     * @return The PartName for the output Part.
     */
    public String getPartName()
    {
        Part part = getPart();
        if (part!=null)
        {
            return part.getName();
        }

        return null;
    }

    /**
     *
     * @return The PartDescription for the output Part.
     */
    public String getPartDescription()
    {
        Part part = getPart();
        if (part!=null)
        {
            return part.getDescription();
        }

        return null;
    }

    /**
     *
     * @return The Produced Quantity for a given produced sublot.
     */
    public MeasuredValue getProducedQuantity(Sublot prodSublot)
    {
        // Returns null for a null sublot, for a sublot whose key is not among this record's keys,
        // or when the lookup throws.
        MeasuredValue result = null;

        try
        {
            if (prodSublot==null)
            {
                return result;
            }

            long[]
                    sublotKeys = innerData.getSublotKeys();
            // The key and quantity arrays are read as parallel arrays: with keys [7, 9] and a
            // sublot keyed 9, the loop stops at i = 1 and converts the quantity at index 1.
            for(int i=0;result==null && i<sublotKeys.length;i++)
            {
                if (sublotKeys[i] == prodSublot.getKey())
                {
                    result = ManagerSupport.createMeasuredValue(
                            innerData.getProducedQuantities()[i], getServer());
                }

            }
        }
        catch(Exception de)
        {
            // Any Exception is caught here, including an index past the end of the quantities
            // array, so the failure is logged and null is returned.
            EventLog.logException(de, this, "getProducedQuantity()");
        }

        return result;
    }

    /**
     *
     * @return The ProcessStepControlRecipe for this ProductionRecord.
     */
    public ProcessStepControlRecipe getProcessStepControlRecipe()
    {
        ProcessStepControlRecipe result = null;

        try
        {
            // Resolves through the process step control recipe manager, unlike ProducedSublotInfo,
            // which uses the plain control recipe manager.
            Keyed control = getServerImpl().getProcessStepControlRecipeManager().getObject(
                    innerData.getControlRecipeKey());
            if (null != control) { result = (ProcessStepControlRecipe) control; }
        }
        catch(AlleviaException de)
        {
            EventLog.logException(de, this, "getProcessStepControlRecipe()");
        }

        return result;
    }

    /**
     *
     * @return The ProcessOrderItem for this ProductionRecord.
     */
    public ProcessOrderItem getProcessOrderItem()
    {
        ProcessOrderItem result = null;

        try
        {
            // The order item is fetched by key from the process order manager; null or a logged
            // exception both give a null result.
            ProcessOrderItem resource = getServerImpl().getProcessOrderManager().getOrderItem(
                    innerData.getProcessOrderItemKey());
            if (null != resource) { result = resource; }
        }
        catch(AlleviaException de)
        {
            EventLog.logException(de, this, "getProcessOrderItem()");
        }

        return result;
    }

    /**
     *
     * @return The User for this ProductionRecord.
     */
    public User getUser()
    {
        User result = null;

        try
        {
            Keyed user = getServerImpl().getUserManager().getObject(
                    innerData.getUserKey());
            if (null != user) { result = (User) user; }
        }
        catch(AlleviaException de)
        {
            EventLog.logException(de, this, "getUser()");
        }

        return result;
    }

    /**
     *
     * @return The transaction time for this production record.
     */
    public Time getTrxTime()
    {
        // Converts the stored transaction time with the inherited toTime helper.
        return toTime(innerData.getTrxTime());
    }

    /**
     *
     * @return The Comment for this ProcessStepProducedSublotInfo record.
     */
    public String getComment()
    {
        return innerData.getComment();
    }

    /**
     * Fixed type name for this class; the name, audit and historical accessors below also return
     * fixed values.
     */
    public String getClassType()
    {
        return "ProcessStepProducedSublotInfo";
    }

    public String getName()
    {
        return null;
    }

    public boolean isAudit()
    {
        return false;
    }

    public boolean isHistorical()
    {
        return false;
    }

    public long getKey()
    {
        // The key comes straight from the wrapped data object, so it changes when setInnerData
        // swaps the data.
        return innerData.getKey();
    }

    /**
     * @return the production time, taken from the transaction time
     */
    public Time getProductionTime()
    {
        // Same source value as getTrxTime, so the two methods always return equal times.
        return toTime(innerData.getTrxTime());
    }


} // ProcessStepProducedSublotInfo
