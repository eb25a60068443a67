/*
 * Holds the DResourceRoute reply as the undoCheckoutResourceRouteResponse XML type. JAXB reads and
 * writes the field directly under FIELD access.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DResourceRoute;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "undoCheckoutResourceRouteResponse", propOrder = {
    "_return"
})
public class UndoCheckoutResourceRouteResponse {

    // The XML element is return, which Java forbids as a field name. The field is null if the
    // element is missing.
    @XmlElement(name = "return")
    protected DResourceRoute _return;

    public DResourceRoute getReturn() {
        return _return;
    }

    public void setReturn(DResourceRoute _return) {
        this._return = _return;
    }

}
