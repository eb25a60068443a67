/*
 * Holds one DResourceCondition as the XML type checkinResourceConditionResponse, with the field
 * bound directly by JAXB rather than through the accessors.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DResourceCondition;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkinResourceConditionResponse", propOrder = {
    "_return"
})
public class CheckinResourceConditionResponse {

    // Mapped to the element return, which Java cannot use as a name. When this is null, JAXB
    // leaves the element out of the output.
    @XmlElement(name = "return")
    protected DResourceCondition _return;

    public DResourceCondition getReturn() {
        return _return;
    }

    public void setReturn(DResourceCondition _return) {
        this._return = _return;
    }

}
