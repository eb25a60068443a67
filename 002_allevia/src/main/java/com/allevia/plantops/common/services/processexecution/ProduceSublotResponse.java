/*
 * Carries one DOrderStepReturnData as the XML element return of type produceSublotResponse; its
 * shape matches ProduceResponse apart from the XML type name.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStepReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "produceSublotResponse", propOrder = {
    "_return"
})
public class ProduceSublotResponse {

    // Field access means JAXB fills this directly, bypassing setReturn; a missing element leaves
    // it null.
    @XmlElement(name = "return")
    protected DOrderStepReturnData _return;

    /**
     * @return
     *     {@link DOrderStepReturnData }
     *     
     */
    public DOrderStepReturnData getReturn() {
        return _return;
    }

    /**
     * @param _returnValue
     *     {@link DOrderStepReturnData }
     *     
     */
    public void setReturn(DOrderStepReturnData _returnValue) {
        _return = _returnValue;
    }

}
