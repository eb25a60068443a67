package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLabel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLabelByKeyResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLabelByKeyResponse", propOrder = {
    "_return"
})
public class GetLabelByKeyResponse {

    // The element name is "return" and the value may be null.
    @XmlElement(name = "return")
    protected DLabel _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DLabel }
     *     
     */
    public DLabel getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DLabel }
     *     
     */
    public void setReturn(DLabel value) {
        this._return = value;
    }

}
