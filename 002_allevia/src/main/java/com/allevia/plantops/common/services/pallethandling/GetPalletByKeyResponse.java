package com.allevia.plantops.common.services.pallethandling;

import com.allevia.plantops.common.dataobjects.DPallet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPalletByKeyResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPalletByKeyResponse", propOrder = {
    "_return"
})
public class GetPalletByKeyResponse {

    // A Java field cannot be named return, a keyword, so the element name is given here. propOrder
    // lists the field name _return, not the element name.
    @XmlElement(name = "return")
    protected DPallet _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DPallet }
     *     
     */
    public DPallet getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DPallet }
     *     
     */
    public void setReturn(DPallet value) {
        this._return = value;
    }

}
