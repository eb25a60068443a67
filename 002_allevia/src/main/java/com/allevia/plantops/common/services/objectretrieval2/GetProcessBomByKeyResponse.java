package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DProcessBom;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-object response. The field name is mapped to "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProcessBomByKeyResponse", propOrder = {
        "_return"
})
public class GetProcessBomByKeyResponse {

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
        // Returns null when the response had no element.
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
