/*
 * Maps the startConsumeResponse message with JAXB, holding one DOrderStepReturnData as the result
 * of the call.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStepReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "startConsumeResponse", propOrder = {
    "_return"
})
public class StartConsumeResponse {
    
    // The annotation gives this underscored field the XML name return, which Java cannot use as an
    // identifier.
    @XmlElement(name = "return")
    protected DOrderStepReturnData _return;
    
    public DOrderStepReturnData getReturn() {
        return this._return;
    }
    
    public void setReturn(final DOrderStepReturnData returnValue) {
        this._return = returnValue;
    }
    
}
