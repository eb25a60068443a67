/*
 * Maps the saveOrderStepResponse message with JAXB, returning the resulting DOrderStep.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStep;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveOrderStepResponse", propOrder = {
    "_return"
})
public class SaveOrderStepResponse {
    
    // Java forbids a field called return, so the underscore name is mapped back to the return
    // element here.
    @XmlElement(name = "return")
    protected DOrderStep _return;
    
    public DOrderStep getReturn() {
        return this._return;
    }
    
    public void setReturn(final DOrderStep returnValue) {
        this._return = returnValue;
    }
    
}
