/*
 * Holds the addBoxToBox operation's result as one DBox that JAXB binds through the field, since
 * field access is declared.
 */
package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addBoxToBoxResponse", propOrder = {
    "_return"
})
public class AddBoxToBoxResponse {

    // The XML element is named "return", but the field cannot be, because return is a Java
    // keyword.
    @XmlElement(name = "return")
    protected DBox _return;

    public DBox getReturn() {
        return _return;
    }

    public void setReturn(DBox value) {
        this._return = value;
    }

}
