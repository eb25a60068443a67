package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLDTemplate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLDTemplateByNameResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLDTemplateByNameResponse", propOrder = {
    "_return"
})
public class GetLDTemplateByNameResponse {

    // The wire name is "return" and the underscore avoids the Java keyword. The value may be null.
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
