package com.allevia.plantops.common.dataobjects;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * What the server returns after saving a consumption set: the bill of materials items with their
 * consumed parts as saved.
 */
@XmlRootElement
@XmlType(name = "DConsumptionSetReturnData", namespace = "dataobjects.common.plantops.allevia.com")
public class DConsumptionSetReturnData implements Serializable {

    /**
     * The array is stored as passed, without a copy, and stays null until setBomItems is called.
     */
    private DRuntimeBomItem[] bomItems;

    public DConsumptionSetReturnData() {
    }

    public DRuntimeBomItem[] getBomItems() {
        return bomItems;
    }

    public void setBomItems(DRuntimeBomItem[] bomItems) {
        this.bomItems = bomItems;
    }
}
