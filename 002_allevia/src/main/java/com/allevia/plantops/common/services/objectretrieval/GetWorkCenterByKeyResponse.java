package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DWorkCenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds this class through its fields rather than its getters, so renaming _return would
 * change nothing on the wire, but the XmlElement name must stay "return" to match the response
 * element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkCenterByKeyResponse", propOrder = {
    "_return"
})
public class GetWorkCenterByKeyResponse {

    // The Java field carries a leading underscore because return is a reserved word; the
    // annotation maps it back to the element name.
    @XmlElement(name = "return")
    protected DWorkCenter _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DWorkCenter }
     *     
     */
    public DWorkCenter getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DWorkCenter }
     *     
     */
    public void setReturn(DWorkCenter value) {
        this._return = value;
    }

}
