/*
 * Holds the addLotToBox2 operation's result, one DBox, which JAXB binds through the field rather
 * than the accessors.
 */
package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addLotToBox2Response", propOrder = {
    "_return"
})
public class AddLotToBox2Response {

    // Named "return" in XML, a Java keyword, which is why the field itself is spelled _return.
    @XmlElement(name = "return")
    protected DBox _return;

    public DBox getReturn() {
        return _return;
    }

    public void setReturn(DBox value) {
        this._return = value;
    }

}
