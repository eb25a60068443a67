/*
 * Carries the boolean answer of an isContainerBoxHistoryPresent call, which JAXB binds straight
 * from the field. An unset value reads as false.
 */
package com.allevia.plantops.common.services.objectretrieval;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isContainerBoxHistoryPresentResponse", propOrder = {
    "_return"
})
public class IsContainerBoxHistoryPresentResponse {

    // Restores the element name return, which cannot be used as a Java field name.
    @XmlElement(name = "return")
    protected boolean _return;

    public boolean isReturn() {
        return _return;
    }

    public void setReturn(boolean value) {
        this._return = value;
    }

}
