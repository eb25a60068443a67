/*
 * Wraps one DLabelDesign as the XML type checkoutLabelDesignResponse, bound through the field.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DLabelDesign;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutLabelDesignResponse", propOrder = {
    "_return"
})
public class CheckoutLabelDesignResponse {

    // Serialized as the element return; a null field means JAXB writes no element.
    @XmlElement(name = "return")
    protected DLabelDesign _return;

    public DLabelDesign getReturn() {
        return _return;
    }

    public void setReturn(DLabelDesign _return) {
        this._return = _return;
    }

}
