/*
 * Carries the boolean answer of an isPartEffective call, which JAXB binds through the field. An
 * unset value reads as false.
 */
package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isPartEffectiveResponse", propOrder = {
    "_return"
})
public class IsPartEffectiveResponse {

    // The element is called return in XML, which is a reserved word in Java.
    @XmlElement(name = "return")
    protected boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }

}
