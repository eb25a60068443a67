/*
 * Response wrapper for undoClose, carrying the single DWorkOrder that the operation returns.
 */
package com.allevia.plantops.common.services.workorderhandling;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCloseResponse", propOrder = {
    "_return"
})
public class UndoCloseResponse {

    // The element is named return because return is a Java keyword. When the field is null, JAXB
    // by default leaves the element out.
    @XmlElement(name = "return")
    protected com.allevia.plantops.common.dataobjects.DWorkOrder _return;

    public com.allevia.plantops.common.dataobjects.DWorkOrder getReturn() {
        return _return;
    }

    public void setReturn(com.allevia.plantops.common.dataobjects.DWorkOrder _return) {
        this._return = _return;
    }

}
