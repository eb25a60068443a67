package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One source of a sublot transfer: the sublot to take from and how much to take.
 */
@XmlRootElement
@XmlType(name = "DTransferSublotInfo", namespace = "dataobjects.common.plantops.allevia.com")
public class DTransferSublotInfo extends DDataObject {

    private long sublotKey;
    private DMeasuredValue quantity;

    /**
     * A new source has sublotKey 0 and a null quantity until the setters run. JAXB uses this
     * constructor.
     */
    public DTransferSublotInfo() {
    }

    public long getSublotKey() {
        return sublotKey;
    }

    public void setSublotKey(long sublotKey) {
        this.sublotKey = sublotKey;
    }

    public DMeasuredValue getQuantity() {
        return quantity;
    }

    public void setQuantity(DMeasuredValue quantity) {
        this.quantity = quantity;
    }
}
