/*
 * Wraps one inventory container history data object and exposes its stored fields. It turns the
 * stored keys and type strings into live objects by asking the matching server manager. The
 * container type picks the storage unit or carrier manager. The parent type picks the storage
 * zone, production line or work center manager. The typed getters check the type string before
 * calling the generic lookup and casting, and return null for any other type. Before serializing,
 * it calls getInnerData; after deserializing, it runs initialize again.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DInventoryContainerHistory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class InventoryContainerHistory extends Keyed implements Serializable {
    /**
     * The same data object is passed to the superclass. The constructor and setInnerData keep the
     * two references in step, and this field is written by default serialization.
     */
    private DInventoryContainerHistory innerData = null;

    protected InventoryContainerHistory(DInventoryContainerHistory data, Server owner) {
        super(data, owner);
        innerData = data;
        // initialize is empty. It is called on every path that installs data (constructor,
        // readObject, setInnerData), so setup added to it runs each time.
        initialize(innerData);
    }

    protected InventoryContainerHistory(Server owner) {
        // The new-object path starts from an empty data object and then flags it as new, meaning
        // it has no saved record yet.
        this(new DInventoryContainerHistory(), owner);
        markNew();
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
        // Default deserialization restores innerData, so initialize has to run again afterwards.
        initialize(innerData);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // ensure the latest contents are in innerData for serialization
        getInnerData();
        out.defaultWriteObject();
    }

    private void initialize(DInventoryContainerHistory data) {}

    protected Object getInnerData() {
        // The base-class result is discarded, and callers get the typed data object held in this
        // class.
        super.getInnerData();
        return innerData;
    }

    protected void setInnerData(DInventoryContainerHistory data) {
        super.setInnerData(data);
        innerData = data;
        // Passing null clears the field but skips initialize.
        if (innerData != null) {
            initialize(innerData);
        }
    }

    public Carrier getCarrier() {
        // Only the "Carrier" type reaches the cast. For that type, getInventoryContainer looks the
        // key up through the carrier manager.
        if ("Carrier".equals(innerData.getInventoryContainerType())) {
            return (Carrier) getInventoryContainer();
        } else {
            return null;
        }
    }

    public String getClassType() {
        return "InventoryContainerHistory";
    }

    public Shift getEntryShift() {
        try {
            // Any exception thrown during the lookup is logged and turned into a null result
            // rather than passed to the caller.
            return (Shift) getServerImpl().getShiftManager().getObject(innerData.getEntryShiftKey());
        } catch(Exception e) {
            EventLog.logException(e, this, "getEntryShift()");
            return null;
        }
    }

    public Time getEntryTime() {
        return toTime(innerData.getEntryTime());
    }

    public String getEntryUserName() {
        return innerData.getEntryUserName();
    }

    public Shift getExitShift() {
        try {
            return (Shift) getServerImpl().getShiftManager().getObject(innerData.getExitShiftKey());
        } catch (Exception e) {
            EventLog.logException(e, this, "getExitShift()");
            return null;
        }
    }

    public Time getExitTime() {
        return toTime(innerData.getExitTime());
    }

    public String getExitUserName() {
        return innerData.getExitUserName();
    }

    public Categorical getInventoryContainer() {
        try {
            // The string literal is on the left of each compare, so a null type fails every branch
            // and ends in the final null return.
            if ("StorageUnit".equals(innerData.getInventoryContainerType())) {
                return (Categorical) getServerImpl().getStorageUnitManager().getObject(innerData.getInventoryContainerKey());
            } else if ("Carrier".equals(innerData.getInventoryContainerType())) {
                return (Categorical) getServerImpl().getCarrierManager().getObject(innerData.getInventoryContainerKey());
            }
        } catch (AlleviaException e) {
            // Only AlleviaException is caught here; other exceptions from the managers reach the
            // caller.
            EventLog.logException(e, this, "getStorageUnit()");
            return null;
        }
        // An unrecognised container type returns null without any manager lookup.
        return null;
    }

    public Categorical getInventoryContainerParent() {
        try {
            // Three parent types are recognised; any other type, including null, falls through to
            // null.
            if ("StorageZone".equals(innerData.getInventoryContainerParentType())) {
                return (Categorical) getServerImpl().getStorageZoneManager().getObject(innerData.getInventoryContainerParentKey());
            } else if ("ProductionLine".equals(innerData.getInventoryContainerParentType())) {
                return (Categorical) getServerImpl().getProductionLineManager().getObject(innerData.getInventoryContainerParentKey());
            } else if ("WorkCenter".equals(innerData.getInventoryContainerParentType())) {
                return (Categorical) getServerImpl().getWorkCenterManager().getObject(innerData.getInventoryContainerParentKey());
            }
        } catch (AlleviaException e) {
            EventLog.logException(e, this, "getStorageUnit()");
            return null;
        }
        return null;
    }

    public String getInventoryContainerParentType() {
        return innerData.getInventoryContainerParentType();
    }

    public String getInventoryContainerType() {
        return innerData.getInventoryContainerType();
    }

    public String getName() {
        // A null, empty or whitespace-only name falls back to a generated label. For example, key
        // 42 gives "InventoryContainerHistory(42)".
        if (innerData.getName() != null && innerData.getName().trim().length() != 0) {
            return innerData.getName();
        } else {
            return "InventoryContainerHistory(" + innerData.getKey() + ")";
        }
    }

    public ProductionLine getProductionLine() {
        // Because the type is tested before the cast, a parent of another type is never cast to
        // ProductionLine.
        if ("ProductionLine".equals(innerData.getInventoryContainerParentType())) {
            return (ProductionLine) getInventoryContainerParent();
        } else {
            return null;
        }
    }

    public StorageUnit getStorageUnit() {
        if ("StorageUnit".equals(innerData.getInventoryContainerType())) {
            return (StorageUnit) getInventoryContainer();
        } else {
            return null;
        }
    }

    public StorageZone getStorageZone() {
        if ("StorageZone".equals(innerData.getInventoryContainerParentType())) {
            return (StorageZone) getInventoryContainerParent();
        } else {
            return null;
        }
    }

    public WorkCenter getWorkCenter() {
        if ("WorkCenter".equals(innerData.getInventoryContainerParentType())) {
            return (WorkCenter) getInventoryContainerParent();
        } else {
            return null;
        }
    }
}
