/*
 * Holds one DApplication result for XML binding, exposed through a getter and setter over a single
 * field.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DApplication;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkinApplicationResponse", propOrder = {
    "_return"
})
public class CheckinApplicationResponse {

    // Java forbids return as an identifier, so the field takes an underscore and the annotation
    // names the element return.
    @XmlElement(name = "return")
    protected DApplication _return;

    public DApplication getReturn() {
        return _return;
    }

    public void setReturn(DApplication _return) {
        this._return = _return;
    }

}
