package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An inventory batch: a batch of one part kept in inventory, with the container it is in, the way
 * its sublots are managed and the names used for withdrawal and working sublots. Its object type
 * is 233.
 */
@XmlRootElement
@XmlType(name = "DInventoryBatch", namespace = "dataobjects.common.plantops.allevia.com")
public class DInventoryBatch extends DBatch {

    private long containerKey;
    private String containerType;
    /**
     * Defaults to 0, so a fresh batch picks the oldest loaded sublot first.
     */
    private short managementStyle;
    private DTimestamp removedTime;
    private String withdrawalBatchName;
    private String withdrawalSublotPrefix;
    private String workingSublotPrefix;

    public DInventoryBatch() {
    }

    /**
     * Stays 0 until set. It is kept apart from containerType, and the two are not checked against
     * each other.
     */
    public long getContainerKey() {
        return containerKey;
    }

    public void setContainerKey(long containerKey) {
        this.containerKey = containerKey;
    }

    /**
     * Class name of the container kind; null when the batch is in no container.
     */
    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    /**
     * How the working sublots of the batch are picked: 0 the oldest loaded first, 2 the joined
     * sublots that are not unjoined yet, any other value the newest loaded first.
     */
    public short getManagementStyle() {
        return managementStyle;
    }

    /**
     * Any short is stored. Every code other than 0 and 2 means newest first, so an unknown code
     * does not fail.
     */
    public void setManagementStyle(short managementStyle) {
        this.managementStyle = managementStyle;
    }

    public DTimestamp getRemovedTime() {
        return removedTime;
    }

    /**
     * Null until set.
     */
    public void setRemovedTime(DTimestamp removedTime) {
        this.removedTime = removedTime;
    }

    public String getWithdrawalBatchName() {
        return withdrawalBatchName;
    }

    /**
     * The batch name and both sublot prefixes are null until set; no format is checked here.
     */
    public void setWithdrawalBatchName(String withdrawalBatchName) {
        this.withdrawalBatchName = withdrawalBatchName;
    }

    public String getWithdrawalSublotPrefix() {
        return withdrawalSublotPrefix;
    }

    public void setWithdrawalSublotPrefix(String withdrawalSublotPrefix) {
        this.withdrawalSublotPrefix = withdrawalSublotPrefix;
    }

    public String getWorkingSublotPrefix() {
        return workingSublotPrefix;
    }

    public void setWorkingSublotPrefix(String workingSublotPrefix) {
        this.workingSublotPrefix = workingSublotPrefix;
    }
}
