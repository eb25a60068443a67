/*
 * Holds the addUnitToBox operation's result, a single DBox, which JAXB binds field by field rather
 * than through the accessors.
 */
package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addUnitToBoxResponse", propOrder = {
    "_return"
})
public class AddUnitToBoxResponse {

    // Bound to the element "return"; a Java field cannot use that keyword, hence the underscore.
    @XmlElement(name = "return")
    protected DBox _return;

    public DBox getReturn() {
        return _return;
    }

    public void setReturn(DBox value) {
        this._return = value;
    }

}
