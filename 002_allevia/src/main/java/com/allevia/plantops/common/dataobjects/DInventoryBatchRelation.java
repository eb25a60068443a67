/*
 * Pairs one inventory batch operation with a view of its source side and a view of its target
 * side, both held as DInventoryBatchItemInfo, under a type code. The class only stores what it is
 * given: each setter keeps the reference as passed, and nothing checks that the item infos agree
 * with the keys inside the operation.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Links the source and target of an inventory batch operation: the operation itself and what each
 * side looked like.
 */
@XmlRootElement
@XmlType(name = "DInventoryBatchRelation", namespace = "dataobjects.common.plantops.allevia.com")
public class DInventoryBatchRelation extends DKeyed {

    private short type;
    private DInventoryBatchOperation inventoryBatchOperation;
    /**
     * Source and target share one type, so only the field holding each one tells them apart;
     * either may be null until set.
     */
    private DInventoryBatchItemInfo sourceInventoryBatchItemInfo;
    private DInventoryBatchItemInfo targetInventoryBatchItemInfo;

    public DInventoryBatchRelation() {
    }

    /**
     * Kind of relation; types 1 and 8 carry a source sublot, types 6, 7 and 9 a target sublot.
     */
    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public DInventoryBatchOperation getInventoryBatchOperation() {
        return inventoryBatchOperation;
    }

    public void setInventoryBatchOperation(DInventoryBatchOperation inventoryBatchOperation) {
        this.inventoryBatchOperation = inventoryBatchOperation;
    }

    public DInventoryBatchItemInfo getSourceInventoryBatchItemInfo() {
        return sourceInventoryBatchItemInfo;
    }

    public void setSourceInventoryBatchItemInfo(DInventoryBatchItemInfo sourceInventoryBatchItemInfo) {
        this.sourceInventoryBatchItemInfo = sourceInventoryBatchItemInfo;
    }

    public DInventoryBatchItemInfo getTargetInventoryBatchItemInfo() {
        return targetInventoryBatchItemInfo;
    }

    public void setTargetInventoryBatchItemInfo(DInventoryBatchItemInfo targetInventoryBatchItemInfo) {
        this.targetInventoryBatchItemInfo = targetInventoryBatchItemInfo;
    }
}
