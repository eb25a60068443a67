package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DStateProxy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getStateProxyByNameResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStateProxyByNameResponse", propOrder = {"_return"})
public class GetStateProxyByNameResponse {

    // This field is bound to the XML element "return". JAXB accesses it directly, not through the
    // accessors.
    @XmlElement(name = "return")
    protected DStateProxy _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link com.allevia.plantops.common.dataobjects.DStateProxy }
     *     
     */
    public DStateProxy getReturn() {
        // Returns null when no element came back, so callers must check.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.allevia.plantops.common.dataobjects.DStateProxy }
     *     
     */
    public void setReturn(DStateProxy value) {
        // The reference is stored directly, so caller and response share the object.
        this._return = value;
    }

}
