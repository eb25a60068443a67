/*
 * Holds the changeProductionLine operation's result, one DBox, which JAXB binds straight through
 * the field.
 */
package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeProductionLineResponse", propOrder = {
    "_return"
})
public class ChangeProductionLineResponse {

    // The XML element is named "return", which is a Java keyword, so the field has a leading
    // underscore.
    @XmlElement(name = "return")
    protected DBox _return;

    public DBox getReturn() {
        return _return;
    }

    public void setReturn(DBox value) {
        this._return = value;
    }

}
