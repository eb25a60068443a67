/*
 * Wraps the single DGeneric returned by getGenericByKey; JAXB fills the field directly from the
 * return element, and getReturn yields null when the response held no such element.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DGeneric;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getGenericByKeyResponse", propOrder = {
    "_return"
})
public class GetGenericByKeyResponse {

    @XmlElement(name = "return")
    protected DGeneric _return;

    public DGeneric getReturn() {
        return this._return;
    }

    public void setReturn(DGeneric value) {
        this._return = value;
    }

}
