package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IInventoryContainerHistoryFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
  * The {@link Filter Filter} used to restrict the public
 * {@link com.allevia.compatibility.client.InventoryContainerHistory objects} returned from public
 * {@link com.allevia.compatibility.client.InventoryContainerHistoryManager manager} APIs. Defines a set of methods to specify where expressions on
 * properties and attributes, search ranges and order by information which is returned with the public object cache.
 */
public class InventoryContainerHistoryFilter extends Filter implements IInventoryContainerHistoryFilterAttributes, Serializable {
    /**
     * Standard constructor
     */
    public InventoryContainerHistoryFilter(Server owner) {
        // The short code passed to Filter selects the object type this filter searches; it must
        // agree with the attribute codes used below.
        super(IObjectTypes.INVENTORY_CONTAINER_HISTORY, owner);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // ensure the latest contents are in innerData for serialization
        getInnerData();
        out.defaultWriteObject();
    }

    // NULLABLE ATTRIBUTES SETTERS: ------------------------------------------------------------------------------------------

    /**
     * Search for where the inventory container equals the provided
     * {@link com.allevia.compatibility.client.Carrier Carrier}.
     * @param container the inventory container to match
     * @return this filter
     */
    public InventoryContainerHistoryFilter forInventoryContainerEqualTo(Carrier container) {
        // Key and type are set together because a key alone could match a record of another
        // container type with the same key. A null container adds no condition.
        if (container != null) {
            forInventoryContainerKeyEqualTo(container.getKey());
            forInventoryContainerTypeEqualTo("Carrier");
        }
        return this;
    }

    /**
     * Search for where the inventory container equals the provided
     * {@link com.allevia.compatibility.client.StorageUnit StorageUnit}.
     * @param container the inventory container to match
     * @return this filter
     */
    public InventoryContainerHistoryFilter forInventoryContainerEqualTo(StorageUnit container) {
        // A StorageUnit match adds both the key and the "StorageUnit" type. A null container
        // leaves the filter unchanged.
        if (container != null) {
            forInventoryContainerKeyEqualTo(container.getKey());
            forInventoryContainerTypeEqualTo("StorageUnit");
        }
        return this;
    }

    /**
     * Search for where the inventory container key equals the provided key.
     * @param key the inventory container key to match
     * @return this filter
     */
    public InventoryContainerHistoryFilter forInventoryContainerKeyEqualTo(long key) {
        // Attribute 5 is the container key and operator 1 is equality, as in every other EqualTo
        // method here.
        addSearchBy(INVENTORY_CONTAINER_KEY, (short) 1, key);
        return this;
    }

    /**
     * Search for where the inventory container type equals the provided
     * type.
     * @param type the inventory container type to match
     * @return this filter
     */
    public InventoryContainerHistoryFilter forInventoryContainerTypeEqualTo(String type) {
        // The type string must match the stored type values exactly, e.g. "Carrier" or
        // "StorageUnit".
        addSearchBy(INVENTORY_CONTAINER_TYPE, (short) 1, type);
        return this;
    }

    /**
     * Search for where the inventory container parent equals the provided
     * {@link com.allevia.compatibility.client.StorageZone StorageZone}.
     * @param container the inventory container parent to match
     * @return this filter
     */
    public InventoryContainerHistoryFilter forInventoryContainerParentEqualTo(StorageZone container) {
        // Parent key and parent type are added as a pair so keys from different parent kinds
        // cannot collide. A null parent adds nothing.
        if (container != null) {
            forInventoryContainerParentKeyEqualTo(container.getKey());
            forInventoryContainerParentTypeEqualTo("StorageZone");
        }
        return this;
    }

    /**
     * Search for where the inventory container parent equals the provided
     * {@link com.allevia.compatibility.client.ProductionLine ProductionLine}.
     * @param container the inventory container parent to match
     * @return this filter
     */
    public InventoryContainerHistoryFilter forInventoryContainerParentEqualTo(ProductionLine container) {
        // A ProductionLine match adds both the parent key and the "ProductionLine" type. A null
        // parent leaves the filter unchanged.
        if (container != null) {
            forInventoryContainerParentKeyEqualTo(container.getKey());
            forInventoryContainerParentTypeEqualTo("ProductionLine");
        }
        return this;
    }

    /**
     * Search for where the inventory container parent equals the provided
     * {@link com.allevia.compatibility.client.WorkCenter WorkCenter}.
     * @param container the inventory container parent to match
     * @return this filter
     */
    public InventoryContainerHistoryFilter forInventoryContainerParentEqualTo(WorkCenter container) {
        // A WorkCenter match adds both the parent key and the "WorkCenter" type. A null parent
        // leaves the filter unchanged.
        if (container != null) {
            forInventoryContainerParentKeyEqualTo(container.getKey());
            forInventoryContainerParentTypeEqualTo("WorkCenter");
        }
        return this;
    }

    /**
     * Search for where the inventory container parent key equals the provided key.
     * @param key the inventory container parent key to match
     * @return this filter
     */
    public InventoryContainerHistoryFilter forInventoryContainerParentKeyEqualTo(long key) {
        addSearchBy(INVENTORY_CONTAINER_PARENT_KEY, (short) 1, key);
        return this;
    }

    /**
     * Search for where the inventory container parent type equals the provided
     * type.
     * @param type the inventory container parent type to match
     * @return this filter
     */
    public InventoryContainerHistoryFilter forInventoryContainerParentTypeEqualTo(String type) {
        addSearchBy(INVENTORY_CONTAINER_PARENT_TYPE, (short) 1, type);
        return this;
    }

    /**
     * Search for where the entry shift equals the provided shift key.
     * @param key the shift key to match
     * @return this filter
     */
    public InventoryContainerHistoryFilter forEntryShiftKeyEqualTo(long key) {
        addSearchBy(ENTRY_SHIFT_KEY, (short) 1, key);
        return this;
    }

    /**
     * Search where the entry time event occurs at the time later than or equal to the provided
     * {@link com.allevia.compatibility.ui.Time Time}.
     * @param time the Time to search from (inclusive)
     * @return this filter
     */
    public InventoryContainerHistoryFilter forEntryTimeGreaterThanOrEqualTo(Time time) {
        // Operator 6 on attribute 10 gives the inclusive lower bound. Together with
        // forEntryTimeLessThan it forms a half-open range [from, to).
        addSearchBy(ENTRY_TIME, (short) 6, time);
        return this;
    }

    /**
     * Search where the entry time events occur at a time earlier than the provided
     * {@link com.allevia.compatibility.ui.Time Time}.
     * @param time the Time to search to (non-inclusive)
     * @return this filter
     */
    public InventoryContainerHistoryFilter forEntryTimeLessThan(Time time) {
        // Operator 5 is the exclusive upper bound on the same entry-time attribute 10.
        addSearchBy(ENTRY_TIME, (short) 5, time);
        return this;
    }

    /**
     * Search for where the entry user name matches the provided username.
     * @param username the user name to match
     * @return this filter
     */
    public InventoryContainerHistoryFilter forEntryUserNameEqualTo(String username) {
        addSearchBy(ENTRY_USER_NAME, (short) 1, username);
        return this;
    }

    /**
     * Search for where the exit shift key equals the provided key.
     * @param key the shift key to match
     * @return this filter
     */
    public InventoryContainerHistoryFilter forExitShiftKeyEqualTo(long key) {
        addSearchBy(EXIT_SHIFT_KEY, (short) 1, key);
        return this;
    }

    /**
     * Search where the exit time event occurs at the time later than or equal to the provided
     * {@link com.allevia.compatibility.ui.Time Time}.
     * @param time the Time to search from (inclusive)
     * @return this filter
     */
    public InventoryContainerHistoryFilter forExitTimeGreaterThanOrEqualTo(Time time) {
        // The exit-time bounds use attribute 13 with the same operator pair as entry time.
        addSearchBy(EXIT_TIME, (short) 6, time);
        return this;
    }

    /**
     * Search where the exit time events occur at a time earlier than the provided
     * {@link com.allevia.compatibility.ui.Time Time}.
     * @param time the Time to search to (non-inclusive)
     * @return this filter
     */
    public InventoryContainerHistoryFilter forExitTimeLessThan(Time time) {
        addSearchBy(EXIT_TIME, (short) 5, time);
        return this;
    }

    /**
     * Search for where the exit user name matches the provided username.
     * @param username the user name to match
     * @return this filter
     */
    public InventoryContainerHistoryFilter forExitUserNameEqualTo(String username) {
        addSearchBy(EXIT_USER_NAME, (short) 1, username);
        return this;
    }

    // KEY ATTRIBUTES SETTERS: ------------------------------------------------------------------------------------------------

    /**
     * Search for an entry with a key equal to the provided key.
     * @param key the key to match
     * @return this filter
     */
    public InventoryContainerHistoryFilter forInventoryContainerHistoryKeyEqualTo(long key) {
        addSearchBy(KEY, (short) 1, key);
        return this;
    }

    // ORDER BY ATTRIBUTES SETTERS: -------------------------------------------------------------------------------------------

    /**
     * Sets the order by field for the entry time.
     * @param ascending the boolean value of whether to sort ascending or not
     * @return this filter
     */
    public InventoryContainerHistoryFilter orderByEntryTime(boolean ascending) {
        // Sort code 1 means ascending and 2 descending. Attribute 10 is the same entry-time code
        // used by the range search.
        addOrderBy(ENTRY_TIME, ascending ? (short) 1 : (short) 2);
        return this;
    }

    /**
     * Sets the order by field for the exit time.
     * @param ascending the boolean value of whether to sort ascending or not
     * @return this filter
     */
    public InventoryContainerHistoryFilter orderByExitTime(boolean ascending) {
        // Exit-time ordering uses attribute 13, the same code as the exit-time range search.
        addOrderBy(EXIT_TIME, ascending ? (short) 1 : (short) 2);
        return this;
    }
}
