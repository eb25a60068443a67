/*
 * Holds the quarantine operation's result, a single DBox, which JAXB binds through the field since
 * field access is declared.
 */
package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quarantineResponse", propOrder = {
    "_return"
})
public class QuarantineResponse {

    // Mapped to the XML element "return", which is a Java keyword, so the field is named _return.
    @XmlElement(name = "return")
    protected DBox _return;

    public DBox getReturn() {
        return _return;
    }

    public void setReturn(DBox value) {
        this._return = value;
    }

}
