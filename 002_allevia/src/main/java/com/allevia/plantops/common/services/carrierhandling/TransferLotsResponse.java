/*
 * Wraps the single DCarrier value of the transferLotsResponse XML type, which JAXB binds from the
 * field.
 */
package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DCarrier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transferLotsResponse", propOrder = {
    "_return"
})
public class TransferLotsResponse {

    // The annotation maps _return to the return element, because return cannot name a Java field.
    @XmlElement(name = "return")
    protected DCarrier _return;
    public TransferLotsResponse() {
    }

    public DCarrier getReturn() {
        return _return;
    }

    public void setReturn(DCarrier return_) {
        this._return = return_;
    }

}
