/*
 * Wraps a single DFlowLot as the response's XML "return" element; field access means JAXB ignores
 * the getter and setter when marshalling.
 */
package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DFlowLot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addToQueueAtResourceResponse", propOrder = {
    "_return"
})
public class AddToQueueAtResourceResponse {

    // The element name "return" is a Java keyword, so the field is named "_return" and the
    // annotation maps it back.
    @XmlElement(name = "return")
    protected DFlowLot _return;

    /**
     * 
     * @return
     *     returns DFlowLot
     */
    public DFlowLot getReturn() {
        // Returns the stored reference unchanged, or null if none was set or unmarshalled.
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
