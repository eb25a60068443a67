/*
 * Wraps the boolean result of isUpstreamFrom; JAXB binds the field directly under the element name
 * return.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isUpstreamFromResponse", propOrder = { "_return" })
public class IsUpstreamFromResponse {

    // A primitive boolean, so it reads false unless it is set.
    @XmlElement(name = "return")
    protected boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }

}
