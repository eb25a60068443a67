/*
 * Wraps one DStation bound by field to the "return" element of getStationByKeyResponse; the field
 * is named _return because return is a reserved word, and it stays null when nothing was set.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DStation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStationByKeyResponse", propOrder = {
    "_return"
})

public class GetStationByKeyResponse {

    @XmlElement(name = "return")
    protected DStation _return;

    public DStation getReturn() {
        return _return;
    }

    public void setReturn(DStation value) {
        _return = value;
    }
}
