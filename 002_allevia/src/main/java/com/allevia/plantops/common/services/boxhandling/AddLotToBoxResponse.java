/*
 * Holds the addLotToBox operation's result as a single DBox that JAXB marshals straight from the
 * field.
 */
package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addLotToBoxResponse", propOrder = {
    "_return"
})
public class AddLotToBoxResponse {

    // The element name "return" is a reserved word in Java, so the field carries an underscore
    // prefix.
    @XmlElement(name = "return")
    protected DBox _return;

    public DBox getReturn() {
        return _return;
    }

    public void setReturn(DBox value) {
        this._return = value;
    }

}
