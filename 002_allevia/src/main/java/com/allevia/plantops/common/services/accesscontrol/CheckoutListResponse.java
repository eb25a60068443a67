package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An object that represents parameter checkoutListResponse.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutListResponse", propOrder = {
    "_return"
})
public class CheckoutListResponse {

    // The Java field cannot be called return, a reserved word, so the element name is mapped here
    // to keep the wire element named return.
    @XmlElement(name = "return")
    protected DList _return;

    /**
     * Get the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DList }
     *     
     */
    public DList getReturn() {
        // Returns null when the response carried no return element.
        return _return;
    }

    /**
     * Set the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DList }
     *     
     */
    public void setReturn(DList value) {
        this._return = value;
    }

}
