/*
 * Holds the DCompatibilityLot returned by the getLotByKey operation, marshalled by JAXB from the
 * field as the single element named return.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DCompatibilityLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLotByKeyResponse", propOrder = {
    "_return"
})
public class GetLotByKeyResponse {

    // The underscore avoids the Java keyword; the annotation keeps the XML name return.
    @XmlElement(name = "return")
    protected DCompatibilityLot _return;

    /**
     * @return
     *     returns DCompatibilityLot
     */
    public DCompatibilityLot getReturn() {
        // Null until setReturn is called.
        return _return;
    }

    /**
     * @param value
     *     DCompatibilityLot
     */
    public void setReturn(DCompatibilityLot value) {
        this._return = value;
    }

}
