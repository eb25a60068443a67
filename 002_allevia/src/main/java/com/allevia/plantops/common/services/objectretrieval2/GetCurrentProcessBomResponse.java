package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DProcessBom;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCurrentProcessBomResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCurrentProcessBomResponse", propOrder = {
    "_return"
})
public class GetCurrentProcessBomResponse {

    // This is null when the response carries no "return" element.
    @XmlElement(name = "return")
    protected DProcessBom _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DProcessBom }
     *     
     */
    public DProcessBom getReturn() {
        // This may be null, so callers must handle a missing result.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DProcessBom }
     *     
     */
    public void setReturn(DProcessBom value) {
        this._return = value;
    }

}
