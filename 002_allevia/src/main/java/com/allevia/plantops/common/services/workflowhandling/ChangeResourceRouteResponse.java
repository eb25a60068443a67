package com.allevia.plantops.common.services.workflowhandling;

import com.allevia.plantops.common.dataobjects.DWorkFlow;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for changeResourceRoute. JAXB reads the _return field itself, not the
 * accessors, so logic added to getReturn or setReturn is skipped on marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeResourceRouteResponse", propOrder = {
    "_return"
})
public class ChangeResourceRouteResponse {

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
