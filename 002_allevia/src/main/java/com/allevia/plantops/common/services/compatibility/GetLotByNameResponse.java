/*
 * Holds the DCompatibilityLot returned by the getLotByName operation as one element named return,
 * read and written by JAXB through the field.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DCompatibilityLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLotByNameResponse", propOrder = {
    "_return"
})
public class GetLotByNameResponse {

    // Uses _return because return is reserved in Java; the annotation sets the element name back
    // to return.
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
