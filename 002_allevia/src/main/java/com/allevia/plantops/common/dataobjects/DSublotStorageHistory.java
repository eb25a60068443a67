/*
 * Holds one stay of a sublot in an inventory container as an XML-bindable value object. The entry
 * fields and the exit fields form two parallel groups of time, user name and shift key, which the
 * caller fills through the setters. Like the other data objects here, it only stores what its
 * setters receive, with no validation or derived values.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One stay of a sublot in an inventory container: which container, when it entered and left, and
 * who moved it in which shift.
 */
@XmlRootElement
@XmlType(name = "DSublotStorageHistory", namespace = "dataobjects.common.plantops.allevia.com")
public class DSublotStorageHistory extends DKeyed {

    private long sublotKey;
    private long inventoryContainerKey;
    private String inventoryContainerType;
    private DTimestamp entryTime;
    private String entryUserName;
    /**
     * Shift keys are primitive longs, so an unset shift reads as 0 rather than null, unlike the
     * time and user name fields.
     */
    private long entryShiftKey;
    /**
     * Until the setters fill them, the exit time and exit user name are null and the exit shift
     * key is 0, the Java defaults.
     */
    private DTimestamp exitTime;
    private String exitUserName;
    private long exitShiftKey;

    /**
     * JAXB needs this public no-argument constructor to create instances while unmarshalling;
     * every field starts at its Java default.
     */
    public DSublotStorageHistory() {
    }

    public long getSublotKey() {
        return sublotKey;
    }

    public void setSublotKey(long sublotKey) {
        this.sublotKey = sublotKey;
    }

    public long getInventoryContainerKey() {
        return inventoryContainerKey;
    }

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
     * When the sublot left the container; null while it is still there.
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
