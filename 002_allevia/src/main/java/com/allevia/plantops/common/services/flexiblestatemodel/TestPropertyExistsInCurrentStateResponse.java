/*
 * Holds one boolean result as the XML "return" element, and JAXB binds the field directly instead
 * of going through isReturn or setReturn.
 */
package com.allevia.plantops.common.services.flexiblestatemodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "testPropertyExistsInCurrentStateResponse", propOrder = {
    "_return"
})
public class TestPropertyExistsInCurrentStateResponse {

    // As a primitive, the field reads false when it was never set or when the element was missing
    // on input.
    @XmlElement(name = "return")
    protected boolean _return;

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isReturn() {
        return this._return;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setReturn(boolean val) {
        this._return = val;
    }
}
