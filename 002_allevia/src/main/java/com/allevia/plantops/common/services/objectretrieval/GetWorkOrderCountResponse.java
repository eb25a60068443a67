/*
 * Carries the single long result of a getWorkOrderCount call, which JAXB binds straight from the
 * field.
 */
package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkOrderCountResponse", propOrder = {
    "_return"
})
public class GetWorkOrderCountResponse {

    // Java forbids return as an identifier, so the field is named _return and this annotation
    // restores the element name.
    @XmlElement(name = "return")
    protected long _return;

    public long getReturn() {
        return _return;
    }

    public void setReturn(long value) {
        this._return = value;
    }

}
