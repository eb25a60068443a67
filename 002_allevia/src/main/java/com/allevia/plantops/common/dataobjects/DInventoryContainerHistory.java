package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One stay of an inventory container (a storage unit or carrier) in a parent such as a storage
 * zone, production line or work center: when it entered and left, and who moved it in which
 * shift.
 */
@XmlRootElement
@XmlType(name = "DInventoryContainerHistory", namespace = "dataobjects.common.plantops.allevia.com")
public class DInventoryContainerHistory extends DKeyed {

    /**
     * The container and its parent are each given as a key plus a class name. The key alone does
     * not tell which kind of object it refers to.
     */
    private long inventoryContainerKey;
    private String inventoryContainerType;
    private long inventoryContainerParentKey;
    private String inventoryContainerParentType;
    /**
     * Entry and exit each carry a time, a user name and a shift key. A shift key never set reads 0
     * and a user name null.
     */
    private DTimestamp entryTime;
    private String entryUserName;
    private long entryShiftKey;
    /**
     * The exit user and shift go with exitTime. The class does not tie them together, so check
     * exitTime before reading them.
     */
    private DTimestamp exitTime;
    private String exitUserName;
    private long exitShiftKey;

    /**
     * JAXB creates instances through this no-argument constructor; keys start at 0 and all
     * references start null.
     */
    public DInventoryContainerHistory() {
    }

    public long getInventoryContainerKey() {
        return inventoryContainerKey;
    }

    /**
     * No check that the key matches a container of the given type.
     */
    public void setInventoryContainerKey(long inventoryContainerKey) {
        this.inventoryContainerKey = inventoryContainerKey;
    }

    /**
     * Class name of the container kind, such as "StorageUnit" or "Carrier".
     */
    public String getInventoryContainerType() {
        return inventoryContainerType;
    }

    public void setInventoryContainerType(String inventoryContainerType) {
        this.inventoryContainerType = inventoryContainerType;
    }

    public long getInventoryContainerParentKey() {
        return inventoryContainerParentKey;
    }

    public void setInventoryContainerParentKey(long inventoryContainerParentKey) {
        this.inventoryContainerParentKey = inventoryContainerParentKey;
    }

    /**
     * Class name of the parent kind, such as "StorageZone", "ProductionLine" or "WorkCenter".
     */
    public String getInventoryContainerParentType() {
        return inventoryContainerParentType;
    }

    public void setInventoryContainerParentType(String inventoryContainerParentType) {
        this.inventoryContainerParentType = inventoryContainerParentType;
    }

    public DTimestamp getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(DTimestamp entryTime) {
        this.entryTime = entryTime;
    }

    public String getEntryUserName() {
        return entryUserName;
    }

    public void setEntryUserName(String entryUserName) {
        this.entryUserName = entryUserName;
    }

    public long getEntryShiftKey() {
        return entryShiftKey;
    }

    public void setEntryShiftKey(long entryShiftKey) {
        this.entryShiftKey = entryShiftKey;
    }

    /**
     * When the container left the parent; null while it is still there.
     */
    public DTimestamp getExitTime() {
        return exitTime;
    }

    public void setExitTime(DTimestamp exitTime) {
        this.exitTime = exitTime;
    }

    public String getExitUserName() {
        return exitUserName;
    }

    public void setExitUserName(String exitUserName) {
        this.exitUserName = exitUserName;
    }

    public long getExitShiftKey() {
        return exitShiftKey;
    }

    public void setExitShiftKey(long exitShiftKey) {
        this.exitShiftKey = exitShiftKey;
    }
}
