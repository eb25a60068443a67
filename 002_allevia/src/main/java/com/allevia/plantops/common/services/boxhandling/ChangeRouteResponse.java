/*
 * Holds the changeRoute operation's result as a single DBox that JAXB reads and writes on the
 * field directly.
 */
package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeRouteResponse", propOrder = {
    "_return"
})
public class ChangeRouteResponse {

    // Mapped to the element "return"; since Java reserves that word, the field is called _return.
    @XmlElement(name = "return")
    protected DBox _return;

    public DBox getReturn() {
        return _return;
    }

    public void setReturn(DBox value) {
        this._return = value;
    }

}
