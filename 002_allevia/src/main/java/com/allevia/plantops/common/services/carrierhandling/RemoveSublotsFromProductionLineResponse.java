/*
 * Wraps the single DProductionLine result of the removeSublotsFromProductionLineResponse XML type,
 * which JAXB binds from the field.
 */
package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DProductionLine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeSublotsFromProductionLineResponse", propOrder = {
    "_return"
})
public class RemoveSublotsFromProductionLineResponse {

    // Named _return because return is a Java keyword. The element name puts it on the wire as
    // return.
    @XmlElement(name = "return")
    protected DProductionLine _return;
    public RemoveSublotsFromProductionLineResponse() {
    }

    public DProductionLine getReturn() {
        return _return;
    }

    public void setReturn(DProductionLine return_) {
        this._return = return_;
    }

}
