/*
 * Wraps the one DStorageUnit value of the removeSublotsFromStorageUnitResponse XML type for JAXB
 * field binding.
 */
package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DStorageUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeSublotsFromStorageUnitResponse", propOrder = {
    "_return"
})
public class RemoveSublotsFromStorageUnitResponse {

    // The field cannot be called return, a Java keyword, so the annotation supplies that element
    // name instead.
    @XmlElement(name = "return")
    protected DStorageUnit _return;
    public RemoveSublotsFromStorageUnitResponse() {
    }

    public DStorageUnit getReturn() {
        return _return;
    }

    public void setReturn(DStorageUnit return_) {
        this._return = return_;
    }

}
