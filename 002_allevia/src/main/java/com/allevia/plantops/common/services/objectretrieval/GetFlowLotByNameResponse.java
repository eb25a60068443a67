package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DFlowLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper holding a single flow lot under the element name "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFlowLotByNameResponse", propOrder = { "_return" })
public class GetFlowLotByNameResponse {

    // The underscore avoids the Java keyword; the XML element is still "return".
    @XmlElement(name = "return")
    protected DFlowLot _return;

    /**
     * Gets the value of the return property.
     * 
     * @return possible object is {@link DFlowLot }
     * 
     */
    public DFlowLot getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *            allowed object is {@link DFlowLot }
     * 
     */
    public void setReturn(DFlowLot value) {
        this._return = value;
    }

}
