package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DVersionedObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper holding a single versioned object. It may be null when none was returned.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getVPHierarchyResponse", propOrder = {
    "_return"
})
public class GetVPHierarchyResponse {

    // The field is named _return because return is reserved in Java. The XML element is "return".
    @XmlElement(name = "return")
    protected DVersionedObject _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DVersionedObject }
     *     
     */
    public DVersionedObject getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DVersionedObject }
     *     
     */
    public void setReturn(DVersionedObject value) {
        this._return = value;
    }

}
