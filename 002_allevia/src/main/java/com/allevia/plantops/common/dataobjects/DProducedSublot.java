/*
 * Holds one row of a produced sublot info record: which sublot received how much, tied to that
 * record by producedSublotInfoKey. It has plain getters and setters and no checks.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The quantity produced into one sublot as part of a produced sublot info record.
 */
@XmlRootElement
@XmlType(name = "DProducedSublot", namespace = "dataobjects.common.plantops.allevia.com")
public class DProducedSublot extends DDataObject {

    private short objectType;
    private long producedSublotInfoKey;
    private long sublotKey;
    /**
     * Unlike DProducedSublotInfo, which keeps sublot keys and quantities in two parallel arrays,
     * this class pairs one sublotKey with one DMeasuredValue in a single object.
     */
    private DMeasuredValue producedQuantity;

    public DProducedSublot() {
    }

    public short getObjectType() {
        return objectType;
    }

    public void setObjectType(short objectType) {
        this.objectType = objectType;
    }

    public long getProducedSublotInfoKey() {
        return producedSublotInfoKey;
    }

    public void setProducedSublotInfoKey(long producedSublotInfoKey) {
        this.producedSublotInfoKey = producedSublotInfoKey;
    }

    public long getSublotKey() {
        return sublotKey;
    }

    public void setSublotKey(long sublotKey) {
        this.sublotKey = sublotKey;
    }

    public DMeasuredValue getProducedQuantity() {
        return producedQuantity;
    }

    public void setProducedQuantity(DMeasuredValue producedQuantity) {
        this.producedQuantity = producedQuantity;
    }
}
