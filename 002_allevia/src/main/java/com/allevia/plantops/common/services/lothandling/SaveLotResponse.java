package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLotReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This response is bound by field, so JAXB uses _return directly and not through the getter or
 * setter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveLotResponse", propOrder = {
    "_return"
})
public class SaveLotResponse {

    // return is a Java keyword, so the field is _return while the XML element stays return.
    // propOrder names the field, not the element.
    @XmlElement(name = "return")
    protected DLotReturnData _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DLotReturnData }
     *     
     */
    public DLotReturnData getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DLotReturnData }
     *     
     */
    public void setReturn(DLotReturnData value) {
        this._return = value;
    }

}
