package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DCarrier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A response object for the addCarrierToCarrier() method.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addCarrierToCarrierResponse", propOrder = {
    "_return"
})
public class AddCarrierToCarrierResponse{

    // "return" is a Java keyword, so the field is named _return while the XML element keeps the
    // name "return". propOrder lists the field name, not the element name, so both must stay in
    // step.
    @XmlElement(name = "return")
    protected DCarrier _return;

    /**
     * Returns the Carrier object returned by the wrapped method.
     *
     * @return Carrier object returned by the wrapped method.
     */
    public DCarrier getReturn(){
        return this._return;
    }

    /**
     * Sets the Carrier object returned by the wrapped method.
     *
     * @param _return Carrier object returned by the wrapped method.
     */
    public void setReturn(DCarrier _return){
        this._return = _return;
    }

}
