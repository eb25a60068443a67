package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DStateProxy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getStateProxyByKeyResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStateProxyByKeyResponse", propOrder = {"_return"})
public class GetStateProxyByKeyResponse {

    // The Java field _return maps to the XML element "return", since "return" is a reserved word.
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
        // This may be null if the response had no element, and no default replaces it.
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
        // The reference is stored without copying.
        this._return = value;
    }

}
