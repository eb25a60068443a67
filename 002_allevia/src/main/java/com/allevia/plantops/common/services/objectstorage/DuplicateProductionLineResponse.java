package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DProductionLine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * <p>Java class for duplicateProductionLineResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "duplicateProductionLineResponse", propOrder = {
    "_return"
})
public class DuplicateProductionLineResponse {

    // Maps to the XML element "return". Null means the response carried no production line.
    @XmlElement(name = "return")
    protected DProductionLine _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link DProductionLine }
     *
     */
    public DProductionLine getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link DProductionLine }
     *
     */
    public void setReturn(DProductionLine value) {
        // Null is accepted and leaves the return element out.
        this._return = value;
    }

}
