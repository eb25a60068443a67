/*
 * Holds the DBox result of the startAtOperationForBox operation as one element named return, which
 * JAXB accesses through the field.
 */
package com.allevia.plantops.common.services.compatibility;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "startAtOperationForBoxResponse", propOrder = {
    "_return"
})
public class StartAtOperationForBoxResponse {

    // Named _return because return is a Java keyword; the annotation gives the XML name.
    @XmlElement(name = "return")
    protected DBox _return;

    /**
     * @return
     *     returns DBox
     */
    public DBox getReturn() {
        // Null until setReturn is called.
        return _return;
    }

    /**
     * @param value
     *     DBox
     */
    public void setReturn(DBox value) {
        this._return = value;
    }

}
