/*
 * Returns one DNamedFilter inside the undoCheckoutNamedFilterResponse XML type. JAXB fills and
 * reads the field directly under FIELD access.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DNamedFilter;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutNamedFilterResponse", propOrder = {
    "_return"
})
public class UndoCheckoutNamedFilterResponse {

    // Maps to the XML element return, which can't be a Java identifier. The field is null if the
    // element is missing.
    @XmlElement(name = "return")
    protected DNamedFilter _return;

    public DNamedFilter getReturn() {
        return _return;
    }

    public void setReturn(DNamedFilter _return) {
        this._return = _return;
    }

}
