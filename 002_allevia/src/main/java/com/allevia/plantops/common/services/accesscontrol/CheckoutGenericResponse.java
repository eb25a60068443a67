/*
 * Holds one DGeneric as the XML type checkoutGenericResponse, bound by JAXB through its field.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DGeneric;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutGenericResponse", propOrder = {
    "_return"
})
public class CheckoutGenericResponse {

    // Appears in XML as return; if the value is null, JAXB omits the element.
    @XmlElement(name = "return")
    protected DGeneric _return;

    public DGeneric getReturn() {
        return _return;
    }

    public void setReturn(DGeneric _return) {
        this._return = _return;
    }

}
