/*
 * Carries the boolean answer of a hasDCSInstanceData call. JAXB binds the field directly, and an
 * unset value reads as false.
 */
package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hasDCSInstanceDataResponse", propOrder = {
    "_return"
})
public class HasDCSInstanceDataResponse {

    // Maps the field to the element name return, which Java reserves.
    @XmlElement(name = "return")
    protected boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }

}
