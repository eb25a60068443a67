/*
 * Holds the removeBoxFromBox operation's result as one DBox, which JAXB binds on the field rather
 * than through the getter.
 */
package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeBoxFromBoxResponse", propOrder = {
    "_return"
})
public class RemoveBoxFromBoxResponse {

    // Bound to the XML element "return"; the underscore avoids the Java keyword of that name.
    @XmlElement(name = "return")
    protected DBox _return;

    public DBox getReturn() {
        return _return;
    }

    public void setReturn(DBox value) {
        this._return = value;
    }

}
