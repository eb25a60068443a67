/*
 * Response wrapper for substituteUnits; the operation's DWorkOrder array result travels in the
 * single _return field.
 */
package com.allevia.plantops.common.services.workorderhandling;

import com.allevia.plantops.common.dataobjects.DWorkOrder;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "substituteUnitsResponse", propOrder = {
    "_return"
})
public class SubstituteUnitsResponse {

    // The element is named return because return is a Java keyword; each array entry is written as
    // one repeated return element.
    @XmlElement(name = "return")
    protected DWorkOrder[] _return;

    public DWorkOrder[] getReturn() {
        return _return;
    }

    public void setReturn(DWorkOrder[] _return) {
        this._return = _return;
    }

}
