package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB-bound lightweight lot that holds only the lot key and a status key.
 */
@XmlRootElement
@XmlType(name = "DLiteLot", namespace = "dataobjects.common.plantops.allevia.com")
public class DLiteLot extends DDataObject {

    private long lotKey;
    /**
     * Primitive key, so it reads as zero until set.
     */
    private long trackedObjectStatusKey;
    
    /**
     * Returns the lot key for the lite lot.
     * @return The lot key for the lite lot.
     */
    public long getLotKey() {
        return lotKey;
    }

    public long getTrackedObjectStatusKey() {
        return trackedObjectStatusKey;
    }

    /**
     * Sets the lot key for the lite lot.
     * @param lotKey The lot key for the lite lot.
     */
    public void setLotKey(long lotKey) {
        this.lotKey = lotKey;
    }

    public void setTrackedObjectStatusKey(long trackedObjectStatusKey) {
        this.trackedObjectStatusKey = trackedObjectStatusKey;
    }

}
