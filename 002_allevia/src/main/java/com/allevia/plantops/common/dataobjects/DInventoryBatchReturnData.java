package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * What the batch handling service returns from its inventory batch transactions (receive,
 * transfer, transform, ship, withdraw and so on). No client code reads its content yet, so it
 * carries no properties of its own.
 */
@XmlRootElement
@XmlType(name = "DInventoryBatchReturnData", namespace = "dataobjects.common.plantops.allevia.com")
public class DInventoryBatchReturnData implements Serializable {

    public DInventoryBatchReturnData() {
    }
}
