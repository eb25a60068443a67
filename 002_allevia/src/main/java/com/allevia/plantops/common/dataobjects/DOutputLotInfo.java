/*
 * Holds the fields that describe one output lot to create, each read and written through a plain
 * getter and setter pair with no validation, defaults or derived values. JAXB binds it to XML
 * through those bean properties.
 */
package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Describes one output lot to create from a lot: its name, part, quantity, the carrier to put it
 * in, and the route step and bill of materials item it is produced for.
 */
@XmlRootElement
@XmlType(name = "DOutputLotInfo", namespace = "dataobjects.common.plantops.allevia.com")
public class DOutputLotInfo extends DDataObject {

    private String lotName;
    private String partNumber;
    private String partRevision;
    /**
     * Held as a BigDecimal so a decimal quantity keeps its exact scale, for example 2.50 stays
     * 2.50 rather than becoming 2.5. It stays null until it is set.
     */
    private BigDecimal quantity;
    private String carrierName;
    /**
     * Both keys are primitive longs, so an object built by the no-argument constructor reads 0 for
     * each until its setter is called. The String and BigDecimal fields read null instead.
     */
    private long routeStepKey;
    private long bomItemKey;

    public DOutputLotInfo() {
    }

    public String getLotName() {
        return lotName;
    }

    public void setLotName(String lotName) {
        this.lotName = lotName;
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

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public long getRouteStepKey() {
        return routeStepKey;
    }

    public void setRouteStepKey(long routeStepKey) {
        this.routeStepKey = routeStepKey;
    }

    public long getBomItemKey() {
        return bomItemKey;
    }

    public void setBomItemKey(long bomItemKey) {
        this.bomItemKey = bomItemKey;
    }
}
