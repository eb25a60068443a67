/*
 * Holds the addLotQuantityToBox operation's result, a single DBox, which JAXB reads and writes
 * directly on the field.
 */
package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addLotQuantityToBoxResponse", propOrder = {
    "_return"
})
public class AddLotQuantityToBoxResponse {

    // Mapped to the element "return", which Java cannot use as an identifier, so the field takes a
    // leading underscore.
    @XmlElement(name = "return")
    protected DBox _return;

    public DBox getReturn() {
        return _return;
    }

    public void setReturn(DBox value) {
        this._return = value;
    }

}
