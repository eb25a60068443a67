/*
 * Wraps the single DCarrier value of the removeUnitFromCarrierResponse XML type, which JAXB binds
 * from the field.
 */
package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DCarrier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeUnitFromCarrierResponse", propOrder = {
    "_return"
})
public class RemoveUnitFromCarrierResponse {

    // The annotation gives the element the name return, which a Java field cannot use since it is
    // a keyword.
    @XmlElement(name = "return")
    protected DCarrier _return;
    public RemoveUnitFromCarrierResponse() {
    }

    public DCarrier getReturn() {
        return _return;
    }

    public void setReturn(DCarrier return_) {
        this._return = return_;
    }

}
