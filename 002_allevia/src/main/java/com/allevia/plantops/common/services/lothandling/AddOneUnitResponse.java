package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DLotReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for addOneUnitResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addOneUnitResponse", propOrder = {
    "_return"
})
public class AddOneUnitResponse {

    // The field is called _return because return is a Java keyword. This annotation restores the
    // XML name return, and propOrder lists the field name, so a rename must update both.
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
        // Returns null until the value is set or unmarshalled. The caller gets the same
        // DLotReturnData reference, not a copy.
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
