/*
 * Wraps a single DAddOn result under the XML element return; a null value is omitted on marshal
 * and leaves the getter returning null.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DAddOn;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkinAddOnResponse", propOrder = {
    "_return"
})
public class CheckinAddOnResponse {

    @XmlElement(name = "return")
    protected DAddOn _return;

    // Returns the held reference itself, not a copy.
    public DAddOn getReturn() {
        return _return;
    }

    public void setReturn(DAddOn _return) {
        this._return = _return;
    }

}
