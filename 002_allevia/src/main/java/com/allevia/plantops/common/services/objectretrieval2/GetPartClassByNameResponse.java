package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DPartClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly, so the getters and setters below
 * are not used during marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPartClassByNameResponse", propOrder = {
        "_return"
})
public class GetPartClassByNameResponse {

    // Renamed to "return" because that word is reserved in Java but is the element name on the
    // wire.
    @XmlElement(name = "return")
    protected DPartClass _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DPartClass }
     *     
     */
    public DPartClass getReturn() {
        // Returns null when the response carried no element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DPartClass }
     *     
     */
    public void setReturn(DPartClass value) {
        this._return = value;
    }

}
