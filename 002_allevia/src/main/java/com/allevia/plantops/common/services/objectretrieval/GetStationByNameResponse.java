/*
 * Wraps one DStation, read and written by JAXB through the field as the "return" element of
 * getStationByNameResponse; getReturn yields the same reference setReturn stored, or null.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DStation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStationByNameResponse", propOrder = {
    "_return"
})

public class GetStationByNameResponse {

    @XmlElement(name = "return")
    protected DStation _return;

    public DStation getReturn() {
        return _return;
    }

    public void setReturn(DStation value) {
        _return = value;
    }
}
