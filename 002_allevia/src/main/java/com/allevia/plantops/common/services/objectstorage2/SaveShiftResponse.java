package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DShift;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * methode: saveShiftResponse
 * <xs:complexType>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveShiftResponse", propOrder = {
    "_return"
})
public class SaveShiftResponse {
	
    // Unlike the long-returning responses, this one carries a DShift object back. A null value
    // leaves the return element out of the XML.
    @XmlElement(name = "return")
    protected DShift _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public DShift getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(DShift value) {
        this._return = value;
    }

}
