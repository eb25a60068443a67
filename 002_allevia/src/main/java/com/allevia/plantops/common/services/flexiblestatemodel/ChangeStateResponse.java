package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DStateReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for changeStateResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeStateResponse", propOrder = {
    "_return"
})
public class ChangeStateResponse {

    // Underscore because return is a keyword; the XML element is named "return" to match the
    // schema.
    @XmlElement(name = "return")
    protected DStateReturnData _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DStateReturnData }
     *     
     */
    public DStateReturnData getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DStateReturnData }
     *     
     */
    public void setReturn(DStateReturnData value) {
        this._return = value;
    }

}
