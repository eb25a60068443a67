package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A unit: a single serialized item tracked along a route, possibly made from a lot or built into
 * a parent unit.
 */
@XmlRootElement
@XmlType(name = "DUnit", namespace = "dataobjects.common.plantops.allevia.com")
public class DUnit extends DTrackable implements IExtendable {

    private DUnitExtended extendedAttributes;
    private DUDAInstance userDefinedAttributes;
    private String serialNumber;
    private String partNumber;
    private String partRevision;
    private String orderNumber;
    private String lotName;
    private long parentLotKey;
    private long parentUnitKey;
    private int parentSiteNumber;
    private long tBomKey;

    /**
     * A new unit has every key and site number 0, so by the rule on getParentUnitKey it has no
     * parent unit. Extended and user defined attributes start null.
     */
    public DUnit() {
    }

    /**
     * May be null, since it starts null and the setter accepts null. Check it before reading
     * accounts, notes or times.
     */
    public DUnitExtended getExtendedAttributes() {
        return extendedAttributes;
    }

    public void setExtendedAttributes(DUnitExtended extendedAttributes) {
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

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getPartRevision() {
        return partRevision;
    }

    public void setPartRevision(String partRevision) {
        this.partRevision = partRevision;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Name of the lot the unit belongs to; null for a unit that was not made from a lot.
     */
    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
    }

    public long getParentLotKey() {
        return parentLotKey;
    }

    public void setParentLotKey(long parentLotKey) {
        this.parentLotKey = parentLotKey;
    }

    /**
     * Key of the unit this unit is built into; 0 or below when it has no parent unit.
     */
    public long getParentUnitKey() {
        return parentUnitKey;
    }

    public void setParentUnitKey(long parentUnitKey) {
        this.parentUnitKey = parentUnitKey;
    }

    /**
     * Site number of the parent unit.
     */
    public int getParentSiteNumber() {
        return parentSiteNumber;
    }

    /**
     * Paired with parentUnitKey; set or clear the two together.
     */
    public void setParentSiteNumber(int parentSiteNumber) {
        this.parentSiteNumber = parentSiteNumber;
    }

    /**
     * Key of the runtime bill of materials of the unit.
     */
    public long getTBomKey() {
        return tBomKey;
    }

    /**
     * Stored as given; 0 until set.
     */
    public void setTBomKey(long tBomKey) {
        this.tBomKey = tBomKey;
    }
}
