/*
 * Carries one DOrderStepReturnData as the XML element return of type produceResponse, which JAXB
 * binds through the field.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStepReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "produceResponse", propOrder = {
    "_return"
})
public class ProduceResponse {

    // Null until set or unmarshalled; getReturn hands back the same reference that setReturn
    // stored, with no copy.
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
