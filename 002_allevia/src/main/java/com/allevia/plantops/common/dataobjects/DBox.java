package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A box: a tracked container that holds lots, partial lots, units and other boxes, and can itself
 * be put in a carrier or another box.
 */
@XmlRootElement
@XmlType(name = "DBox", namespace = "dataobjects.common.plantops.allevia.com")
public class DBox extends DTrackable implements IExtendable {

    /**
     * An unset type reads as 0.
     */
    private short type;
    /**
     * Null until set; code reading the comment, accounts or times must check for it first.
     */
    private DBoxExtended extendedAttributes;
    private DUDAInstance userDefinedAttributes;
    /**
     * Capacity and quantity are set independently; no check here relates them, so a quantity above
     * capacity is held as given.
     */
    private int capacity;
    private int quantity;
    /**
     * The counts cover direct contents only. A box holding one box that holds three lots has
     * boxCount 1 and lotCount 0, so the counts do not sum to all nested items.
     */
    private int boxCount;
    private int lotCount;
    private int partialLotCount;
    private int unitCount;

    public DBox() {
    }

    /**
     * Box type: 0 normal, 1 group, 2 reusable, 3 tracked reusable.
     */
    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public DBoxExtended getExtendedAttributes() {
        return extendedAttributes;
    }

    public void setExtendedAttributes(DBoxExtended extendedAttributes) {
        this.extendedAttributes = extendedAttributes;
    }

    /**
     * The user defined attributes (UDA values) of this object.
     */
    @Override
    public DUDAInstance getUserDefinedAttributes() {
        return userDefinedAttributes;
    }

    @Override
    public void setUserDefinedAttributes(DUDAInstance userDefinedAttributes) {
        this.userDefinedAttributes = userDefinedAttributes;
    }

    /**
     * How many items the box may hold.
     */
    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    /**
     * How many items the box holds now.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Number of boxes directly in this box.
     */
    public int getBoxCount() {
        return boxCount;
    }

    public void setBoxCount(int boxCount) {
        this.boxCount = boxCount;
    }

    /**
     * Number of lots directly in this box.
     */
    public int getLotCount() {
        return lotCount;
    }

    public void setLotCount(int lotCount) {
        this.lotCount = lotCount;
    }

    /**
     * Number of partial lots directly in this box.
     */
    public int getPartialLotCount() {
        return partialLotCount;
    }

    public void setPartialLotCount(int partialLotCount) {
        this.partialLotCount = partialLotCount;
    }

    /**
     * Number of units directly in this box.
     */
    public int getUnitCount() {
        return unitCount;
    }

    public void setUnitCount(int unitCount) {
        this.unitCount = unitCount;
    }
}
