package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An inventory batch as seen from one side of an inventory batch relation, with the sublot, the
 * batch and the container involved there and the order steps it took part in.
 */
@XmlRootElement
@XmlType(name = "DInventoryBatchItemInfo", namespace = "dataobjects.common.plantops.allevia.com")
public class DInventoryBatchItemInfo extends DInventoryBatch {

    /**
     * Keys and the batch type keep the Java defaults until set, so an unset key reads 0 and an
     * unset name reads null.
     */
    private long sublotKey;
    private String sublotName;
    private long batchKey;
    private String batchName;
    /**
     * A new instance has batch type 0, which is neither 105 nor 233, the values listed on the
     * getter.
     */
    private short batchType;
    private String containerName;
    private long[] orderStepKeys;

    public DInventoryBatchItemInfo() {
    }

    public long getSublotKey() {
        return sublotKey;
    }

    public void setSublotKey(long sublotKey) {
        this.sublotKey = sublotKey;
    }

    public String getSublotName() {
        return sublotName;
    }

    public void setSublotName(String sublotName) {
        this.sublotName = sublotName;
    }

    public long getBatchKey() {
        return batchKey;
    }

    public void setBatchKey(long batchKey) {
        this.batchKey = batchKey;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    /**
     * Object type of the batch: 105 for a batch, 233 for an inventory batch.
     */
    public short getBatchType() {
        return batchType;
    }

    public void setBatchType(short batchType) {
        this.batchType = batchType;
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    /**
     * With nillable false, JAXB leaves the element out for a null array instead of writing an
     * xsi:nil element, so null and an empty array look the same in the XML.
     */
    @XmlElement(nillable = false)
    public long[] getOrderStepKeys() {
        return orderStepKeys;
    }

    /**
     * The array is stored and later returned as is, so changing it afterwards changes this object.
     */
    public void setOrderStepKeys(long[] orderStepKeys) {
        this.orderStepKeys = orderStepKeys;
    }
}
