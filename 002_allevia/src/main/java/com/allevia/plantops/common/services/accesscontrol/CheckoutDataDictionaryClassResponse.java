/*
 * Holds one DDataDictionaryClass as the XML type checkoutDataDictionaryClassResponse; JAXB binds
 * the field directly instead of going through the getter and setter.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutDataDictionaryClassResponse", propOrder = {
    "_return"
})
public class CheckoutDataDictionaryClassResponse {

    // Mapped to the element return. Leaving it null makes JAXB write no return element at all.
    @XmlElement(name = "return")
    protected DDataDictionaryClass _return;

    public DDataDictionaryClass getReturn() {
        return _return;
    }

    public void setReturn(DDataDictionaryClass _return) {
        this._return = _return;
    }

}
