package com.allevia.plantops.common.services.workflowhandling;

import com.allevia.plantops.common.dataobjects.DWorkFlow;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for addObjects, carrying the resulting DWorkFlow. The element is named return,
 * while the field needs the underscore since return is a Java keyword.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addObjectsResponse", propOrder = {
    "_return"
})
public class AddObjectsResponse {

    @XmlElement(name = "return")
    protected DWorkFlow _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DWorkFlow }
     *     
     */
    public DWorkFlow getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DWorkFlow }
     *     
     */
    public void setReturn(DWorkFlow value) {
        this._return = value;
    }

}
