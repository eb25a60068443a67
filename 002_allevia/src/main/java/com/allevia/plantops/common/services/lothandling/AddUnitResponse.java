package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLotReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for addUnitResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addUnitResponse", propOrder = {
    "_return"
})
public class AddUnitResponse {

    // Named _return because return is a Java keyword. The annotation keeps the element name
    // return, and propOrder refers to the field name, so both must change together.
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
