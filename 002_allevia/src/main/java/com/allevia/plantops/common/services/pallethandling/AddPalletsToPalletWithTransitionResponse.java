package com.allevia.plantops.common.services.pallethandling;

import com.allevia.plantops.common.dataobjects.DPallet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for addPalletsToPalletWithTransitionResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addPalletsToPalletWithTransitionResponse", propOrder = {
    "_return"
})
public class AddPalletsToPalletWithTransitionResponse {

    // A Java field cannot be named return, a keyword, so the element name is given here. propOrder
    // lists the field name _return, not the element name. getReturn hands back the stored DPallet
    // itself.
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
