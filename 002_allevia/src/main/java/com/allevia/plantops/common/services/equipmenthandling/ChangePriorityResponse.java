/*
 * Carries a single DEquipment as the XML type changePriorityResponse.
 */
package com.allevia.plantops.common.services.equipmenthandling;

import com.allevia.plantops.common.dataobjects.DEquipment;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changePriorityResponse", propOrder = {
    "_return"
})
public class ChangePriorityResponse {

    // The field is named _return because return is a Java keyword; XmlElement maps it back to the
    // element name return, while propOrder refers to the field name.
    @XmlElement(name = "return")
    protected DEquipment _return;

    public DEquipment getReturn() {
        return _return;
    }

    public void setReturn(DEquipment _return) {
        this._return = _return;
    }

}
