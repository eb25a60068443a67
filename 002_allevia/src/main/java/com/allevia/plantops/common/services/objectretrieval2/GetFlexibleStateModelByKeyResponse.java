package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-object response whose return element is bound to _return; it is null if that element is
 * missing.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFlexibleStateModelByKeyResponse", propOrder = {
    "_return"
})
public class GetFlexibleStateModelByKeyResponse {

    @XmlElement(name = "return")
    protected DFlexibleStateModel _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DFlexibleStateModel }
     *     
     */
    public DFlexibleStateModel getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DFlexibleStateModel }
     *     
     */
    public void setReturn(DFlexibleStateModel value) {
        this._return = value;
    }

}
