/*
 * Wraps the DOrderStepOutput returned by saveOrderStepOutput, the same type that is passed in as
 * its first argument.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStepOutput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveOrderStepOutputResponse", propOrder = {
    "_return"
})
public class SaveOrderStepOutputResponse {

    // Because return cannot be a Java identifier, the field is _return and the annotation restores
    // the element name.
    @XmlElement(name = "return")
    protected DOrderStepOutput _return;

    public DOrderStepOutput getReturn() {
        return _return;
    }

    public void setReturn(DOrderStepOutput value) {
        this._return = value;
    }

}
