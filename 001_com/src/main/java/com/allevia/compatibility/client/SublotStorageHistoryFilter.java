/*
 * Builds search criteria for sublot storage-history records through chained calls. Each call adds
 * constraints with the inherited addSearchBy, or an ordering with addOrderBy, and returns this
 * filter so calls can be strung together. Container methods pair a key constraint with a type
 * constraint of "Carrier" or "StorageUnit". These are the same strings SublotStorageHistory checks
 * to pick the manager that resolves a container key. The nested-filter methods pass another filter
 * and one of its KEY attributes with code 2 in place of a literal value.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ICarrierFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IStorageUnitFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotStorageHistoryFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SublotStorageHistoryFilter extends Filter 
  implements ISublotStorageHistoryFilterAttributes, Serializable
{
    /**
     * Creates a filter for sublot storage history entries.
     */
    public SublotStorageHistoryFilter(Server server) {
        super(IObjectTypes.SUBLOT_STORAGE_HISTORY,server);
    }

    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forSublotEqualTo(Sublot sublot) {
        // A null sublot adds nothing and returns the filter unchanged, while forSublotKeyEqualTo
        // always adds its constraint.
        if (sublot != null) {
            addSearchBy(SUBLOT_KEY,
                        (short) 1,
                        sublot.getKey());
        }
        return this;
    }

    /**
     * SublotStorageHistoryFilter custom de-serializer.
     */
    private void readObject(ObjectInputStream in)
        throws ClassNotFoundException, IOException 
    {
        // The class declares no fields of its own, so there is nothing beyond the default read to
        // rebuild.
        in.defaultReadObject();
    }

    /**
     * SublotStorageHistoryFilter custom serializer.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        // The return value is dropped; the call lets any work done by an override of getInnerData
        // happen before the fields are written.
        getInnerData();
        out.defaultWriteObject();
    }


    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forSublotKeyEqualTo(long key) {
        addSearchBy(SUBLOT_KEY,
                    (short) 1,
                    key);
        return this;
    }

    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forSublotsIn(SublotFilter sublotFilter) {
        // Passes the sublot filter and its KEY attribute with code 2 instead of a literal key
        // value.
        addSearchBy(SUBLOT_KEY,
                    (short) 2,
                    ISublotFilterAttributes.KEY,
                    sublotFilter);
        return this;
    }

    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forCarrierEqualTo(Carrier carrier) {
        if (carrier != null) {
            // Key and type are both needed, because SublotStorageHistory resolves a container key
            // through a different manager for each type. A key alone does not say whether it names
            // a carrier or a storage unit. A null carrier adds neither constraint.
            forInventoryContainerKeyEqualTo(carrier.getKey());
            forInventoryContainerTypeEqualTo("Carrier");
        }
        return this;
    }

    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forCarriersIn(CarrierFilter carrierFilter) {
        // The carrier filter constrains the container key, and the added type constraint limits
        // matches to records marked as in a carrier.
        addSearchBy(INVENTORY_CONTAINER_KEY, (short) 2, 
                    ICarrierFilterAttributes.KEY, carrierFilter);
        forInventoryContainerTypeEqualTo("Carrier");
        return this;
    }

    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forStorageUnitEqualTo(StorageUnit storageUnit) {
        if (storageUnit != null) {
            forInventoryContainerKeyEqualTo(storageUnit.getKey());
            forInventoryContainerTypeEqualTo("StorageUnit");
        }
        return this;
    }

    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forStorageUnitsIn(StorageUnitFilter storageUnitFilter) {
        // Mirrors forCarriersIn, with the storage-unit filter and the "StorageUnit" type string.
        addSearchBy(INVENTORY_CONTAINER_KEY, (short) 2, 
                    IStorageUnitFilterAttributes.KEY, storageUnitFilter);
        forInventoryContainerTypeEqualTo("StorageUnit");
        return this;
    }

    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forInventoryContainerKeyEqualTo(long key) {
        addSearchBy(INVENTORY_CONTAINER_KEY,(short) 1,key);
        return this;
    }

    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forInventoryContainerTypeEqualTo(String inventoryContainerType) {
        // The string is passed as given; the container methods in this class use exactly "Carrier"
        // and "StorageUnit".
        addSearchBy(INVENTORY_CONTAINER_TYPE,(short) 1,
                    inventoryContainerType);
        return this;
    }

    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forEntryShiftKeyEqualTo(long key) {
        addSearchBy(ENTRY_SHIFT_KEY,(short) 1,key);
        return this;
    }
    
    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forEntryTimeGreaterThanOrEqualTo(Time time)
    {
        // Codes 6 and 5 are the only two codes the time methods use, and the exit-time pair
        // repeats them on EXIT_TIME.
        addSearchBy(ENTRY_TIME, (short) 6, time);
        return this;
    }
    
    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forEntryTimeLessThan(Time time)
    {
        addSearchBy(ENTRY_TIME, (short) 5, time);
        return this;
    }
    
    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forEntryUserNameEqualTo(String entryUserName)
    {

        addSearchBy(ENTRY_USER_NAME, (short) 1, entryUserName);
        return this;
    }
    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forExitShiftKeyEqualTo(long key) {
        addSearchBy(EXIT_SHIFT_KEY,(short) 1,key);
        return this;
    }
    
    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forExitTimeGreaterThanOrEqualTo(Time time)
    {
        addSearchBy(EXIT_TIME, (short) 6, time);
        return this;
    }
    
    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forExitTimeLessThan(Time time)
    {
        addSearchBy(EXIT_TIME, (short) 5, time);
        return this;
    }
    
    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forExitUserNameEqualTo(String exitUserName)
    {

        addSearchBy(EXIT_USER_NAME, (short) 1, exitUserName);
        return this;
    }
    /**
     * addSearchBy
     */
    public SublotStorageHistoryFilter forSublotStorageHistoryKeyEqualTo(long key)
    {
        // KEY is the history record's own key, unlike SUBLOT_KEY, which refers to the linked
        // sublot.
        addSearchBy(KEY, (short) 1, key);
        return this;
    }

    /**
     * Resulting filter will sort ascending or decending by entry time.
     */
    public SublotStorageHistoryFilter orderByEntryTime(boolean ascending)
    {
        // Example: orderByEntryTime(true) passes code 1 and orderByEntryTime(false) passes code 2
        // for ENTRY_TIME.
        addOrderBy(ENTRY_TIME, ascending ? (short) 1 :
            (short) 2);
        return this;

    }
    /**
     * Resulting filter will sort ascending or decending by exit time.
     */
    public SublotStorageHistoryFilter orderByExitTime(boolean ascending)
    {
        // Same true-to-1, false-to-2 mapping as orderByEntryTime, applied to EXIT_TIME.
        addOrderBy(EXIT_TIME, ascending ? (short) 1 :
            (short) 2);
        return this;

    }


}
