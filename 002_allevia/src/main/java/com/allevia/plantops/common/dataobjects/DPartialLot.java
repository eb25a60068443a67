package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The part of a flow lot that sits at one route position. Its tracking data (route, step, queue,
 * state and status) is that of this portion only; its quantity is the portion's quantity.
 */
@XmlRootElement
@XmlType(name = "DPartialLot", namespace = "dataobjects.common.plantops.allevia.com")
public class DPartialLot extends DTrackable {

    /**
     * Null until set, not zero. It is this portion's quantity, not that of the whole flow lot.
     */
    private BigDecimal quantity;

    public DPartialLot() {
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }
}
