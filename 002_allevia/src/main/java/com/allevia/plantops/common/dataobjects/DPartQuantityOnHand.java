/*
 * Holds one on-hand quantity record as plain bean properties. Nothing here derives a total or
 * checks values, and JAXB maps the record to XML through its getters and setters.
 */
package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The good and bad quantity of one part revision held in one container.
 */
@XmlRootElement
@XmlType(name = "DPartQuantityOnHand", namespace = "dataobjects.common.plantops.allevia.com")
public class DPartQuantityOnHand extends DDataObject {

    /**
     * The part and the container are given by text, not by key. A record names its part by number
     * and revision, and its container by name, type and subtype.
     */
    private String partNumber;
    private String partRevision;
    private String containerName;
    private String containerType;
    private String containerSubType;
    /**
     * Good and bad amounts are separate BigDecimal fields. A caller who wants the total adds them
     * itself, for example good 8 and bad 2 give 10, and must handle either one being null.
     */
    private BigDecimal goodQuantity;
    private BigDecimal badQuantity;

    public DPartQuantityOnHand() {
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

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String containerType) {
        this.containerType = containerType;
    }

    public String getContainerSubType() {
        return containerSubType;
    }

    public void setContainerSubType(String containerSubType) {
        this.containerSubType = containerSubType;
    }

    public BigDecimal getGoodQuantity() {
        return goodQuantity;
    }

    public void setGoodQuantity(BigDecimal goodQuantity) {
        this.goodQuantity = goodQuantity;
    }

    public BigDecimal getBadQuantity() {
        return badQuantity;
    }

    public void setBadQuantity(BigDecimal badQuantity) {
        this.badQuantity = badQuantity;
    }
}
