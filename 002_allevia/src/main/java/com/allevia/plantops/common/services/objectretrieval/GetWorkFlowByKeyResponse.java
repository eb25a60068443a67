package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DWorkFlow;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper whose element name must stay "return"; the underscore only avoids the reserved
 * word.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkFlowByKeyResponse", propOrder = {
    "_return"
})
public class GetWorkFlowByKeyResponse {

    // Holds null when the response carried no return element.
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
