package com.allevia.plantops.common.services.workflowhandling;

import com.allevia.plantops.common.dataobjects.DWorkFlow;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for changeResourceCondition in the workflow service; unlike the work center
 * operation of that name, it returns a DWorkFlow under the element return. Field access binds
 * _return directly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeResourceConditionResponse", propOrder = {
    "_return"
})
public class ChangeResourceConditionResponse {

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
