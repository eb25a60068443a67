/*
 * Holds the DCompatibilityLot result of the startAtOperationForLot operation as the single element
 * named return, which JAXB reads and writes through the field.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DCompatibilityLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "startAtOperationForLotResponse", propOrder = {
    "_return"
})
public class StartAtOperationForLotResponse {

    // The underscore avoids the Java keyword while the annotation keeps the XML element name
    // return.
    @XmlElement(name = "return")
    protected DCompatibilityLot _return;

    /**
     * @return
     *     returns DCompatibilityLot
     */
    public DCompatibilityLot getReturn() {
        // Null until setReturn stores a lot.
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
