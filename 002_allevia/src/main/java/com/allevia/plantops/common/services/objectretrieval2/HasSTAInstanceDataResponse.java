/*
 * Wraps the boolean result of hasSTAInstanceData, which JAXB binds through the field under the
 * element name return.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hasSTAInstanceDataResponse", propOrder = { "_return" })
public class HasSTAInstanceDataResponse {

    // A primitive, so it reads false when no value was ever set.
    @XmlElement(name = "return")
    protected boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }

}
