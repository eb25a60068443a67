/*
 * Wraps one DForm as XML type getCheckoutFormByKeyResponse, with JAXB using the field directly.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DForm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutFormByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutFormByKeyResponse {

    // Written as element return. A null value means the element is absent, and the setter keeps
    // the reference without copying it.
    @XmlElement(name = "return")
    protected DForm _return;

      public DForm getReturn() {
        return _return;
    }

    
    public void setReturn(DForm value) {
        this._return = value;
    }

}
