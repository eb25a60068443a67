/*
 * Carries the boolean answer of an isPartCurrent call, bound by JAXB through the field. An unset
 * value reads as false.
 */
package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isPartCurrentResponse", propOrder = {
    "_return"
})
public class IsPartCurrentResponse {

    // The element is called return in XML, which Java reserves as a keyword.
    @XmlElement(name = "return")
    protected boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }

}
