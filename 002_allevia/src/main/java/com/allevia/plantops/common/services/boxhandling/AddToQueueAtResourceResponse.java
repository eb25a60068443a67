/*
 * Holds the addToQueueAtResource operation's result, one DBox, bound by JAXB directly on the field
 * because field access is declared.
 */
package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addToQueueAtResourceResponse", propOrder = {
    "_return"
})
public class AddToQueueAtResourceResponse {

    // Maps to the XML element "return"; the underscore is needed because return is a Java keyword.
    @XmlElement(name = "return")
    protected DBox _return;

    public DBox getReturn() {
        return _return;
    }

    public void setReturn(DBox value) {
        this._return = value;
    }

}
