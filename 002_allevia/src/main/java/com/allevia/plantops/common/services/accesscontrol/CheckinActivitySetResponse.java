/*
 * Wraps one DActivitySet result for XML binding, with a getter and setter over the single field.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DActivitySet;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkinActivitySetResponse", propOrder = {
    "_return"
})
public class CheckinActivitySetResponse {

    // The field is named _return because return is a Java keyword; the annotation restores the XML
    // element name return.
    @XmlElement(name = "return")
    protected DActivitySet _return;

    public DActivitySet getReturn() {
        return _return;
    }

    public void setReturn(DActivitySet _return) {
        this._return = _return;
    }

}
