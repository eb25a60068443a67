/*
 * Wraps a single DForm as the XML type checkoutFormResponse, bound through the field.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DForm;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutFormResponse", propOrder = {
    "_return"
})
public class CheckoutFormResponse {

    // Uses return as the element name, mapped onto _return since return is reserved in Java.
    @XmlElement(name = "return")
    protected DForm _return;

    public DForm getReturn() {
        return _return;
    }

    public void setReturn(DForm _return) {
        this._return = _return;
    }

}
