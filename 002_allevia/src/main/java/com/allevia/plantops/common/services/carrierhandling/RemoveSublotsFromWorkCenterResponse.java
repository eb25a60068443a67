/*
 * Wraps the single DWorkCenter value of the removeSublotsFromWorkCenterResponse XML type, bound by
 * JAXB from the field.
 */
package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DWorkCenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeSublotsFromWorkCenterResponse", propOrder = {
    "_return"
})
public class RemoveSublotsFromWorkCenterResponse {

    // Java forbids a field named return, so the field is _return and the annotation maps it to the
    // return element.
    @XmlElement(name = "return")
    protected DWorkCenter _return;
    public RemoveSublotsFromWorkCenterResponse() {
    }

    public DWorkCenter getReturn() {
        return _return;
    }

    public void setReturn(DWorkCenter return_) {
        this._return = return_;
    }

}
