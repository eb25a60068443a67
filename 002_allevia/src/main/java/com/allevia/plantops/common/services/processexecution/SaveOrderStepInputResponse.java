/*
 * Wraps the DOrderStepInput returned by saveOrderStepInput, which is the same type sent as its
 * first argument.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStepInput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveOrderStepInputResponse", propOrder = {
        "_return"
})
public class SaveOrderStepInputResponse {

    // The field is named _return because return is a Java keyword, and the annotation keeps the
    // element name return.
    @XmlElement(name = "return")
    protected DOrderStepInput _return;

    public DOrderStepInput getReturn() {
        return _return;
    }

    public void setReturn(DOrderStepInput value) {
        this._return = value;
    }

}
