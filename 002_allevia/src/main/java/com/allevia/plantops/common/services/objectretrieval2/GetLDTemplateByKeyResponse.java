package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLDTemplate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLDTemplateByKeyResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLDTemplateByKeyResponse", propOrder = {
    "_return"
})
public class GetLDTemplateByKeyResponse {

    // The value is marshalled as the element "return" and may be null.
    @XmlElement(name = "return")
    protected DLDTemplate _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DLDTemplate }
     *     
     */
    public DLDTemplate getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DLDTemplate }
     *     
     */
    public void setReturn(DLDTemplate value) {
        this._return = value;
    }

}
