/*
 * Carries one DFlowLot result in the XML "return" element, and JAXB reads and writes the field
 * itself instead of calling the accessors.
 */
package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DFlowLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addToQueueResponse", propOrder = {
    "_return"
})
public class AddToQueueResponse {

    // The annotation restores the element name "return", which cannot be used as a Java field
    // name.
    @XmlElement(name = "return")
    protected DFlowLot _return;

    /**
     * 
     * @return
     *     returns DFlowLot
     */
    public DFlowLot getReturn() {
        // The value is null until it is set or unmarshalled.
        return this._return;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setReturn(DFlowLot val) {
        this._return = val;
    }
}
