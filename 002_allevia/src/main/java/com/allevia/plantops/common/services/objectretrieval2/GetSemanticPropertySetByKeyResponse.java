package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getSemanticPropertySetByKeyResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSemanticPropertySetByKeyResponse", propOrder = {
    "_return"
})
public class GetSemanticPropertySetByKeyResponse {

    // The XML element name return maps to this underscored field.
    @XmlElement(name = "return")
    protected DSemanticPropertySet _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DSemanticPropertySet }
     *     
     */
    public DSemanticPropertySet getReturn() {
        // Null if no return element was received.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DSemanticPropertySet }
     *     
     */
    public void setReturn(DSemanticPropertySet value) {
        this._return = value;
    }

}
