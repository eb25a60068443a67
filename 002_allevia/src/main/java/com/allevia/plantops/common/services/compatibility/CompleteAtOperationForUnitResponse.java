/*
 * Holds the DUnit result of the completeAtOperationForUnit operation as the one element named
 * return, which JAXB reaches through the field rather than the accessors.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "completeAtOperationForUnitResponse", propOrder = {
    "_return"
})
public class CompleteAtOperationForUnitResponse {

    // Java forbids return as a field name, so the field is _return and the annotation restores the
    // element name.
    @XmlElement(name = "return")
    protected DUnit _return;

    /**
     * @return
     *     returns DUnit
     */
    public DUnit getReturn() {
        return _return;
    }

    /**
     * @param value
     *     DUnit
     */
    public void setReturn(DUnit value) {
        this._return = value;
    }

}
