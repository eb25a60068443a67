package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DProcessOrder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-object response wrapper.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProcessOrderByNameResponse", propOrder = {
        "_return"
})
public class GetProcessOrderByNameResponse {

    @XmlElement(name = "return")
    protected DProcessOrder _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DProcessOrder }
     *     
     */
    public DProcessOrder getReturn() {
        // Returns null when the response had no element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DProcessOrder }
     *     
     */
    public void setReturn(DProcessOrder value) {
        this._return = value;
    }

}
