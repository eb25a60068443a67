/*
 * Wraps a DRoute as the XML type checkinRouteResponse, bound through its single field.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DRoute;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkinRouteResponse", propOrder = {
    "_return"
})
public class CheckinRouteResponse {

    // Appears in XML as the element return. When the field is null, JAXB writes no element for it.
    @XmlElement(name = "return")
    protected DRoute _return;

    public DRoute getReturn() {
        return _return;
    }

    public void setReturn(DRoute _return) {
        this._return = _return;
    }

}
