/*
 * Carries one DOrderStep as the XML element return of type
 * produceCoproductSublotsForOrderStepOutputResponse, bound by JAXB through the field.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStep;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "produceCoproductSublotsForOrderStepOutputResponse", propOrder = {
    "_return"
})
public class ProduceCoproductSublotsForOrderStepOutputResponse {

    // Uses the XML name return since that word is a Java keyword; the single object is stored and
    // returned without copying.
    @XmlElement(name = "return")
    protected DOrderStep _return;

    /**
     * @return
     *     {@link DOrderStep }
     *     
     */
    public DOrderStep getReturn() {
        return _return;
    }

    /**
     * @param _returnValue
     *     {@link DOrderStep }
     *     
     */
    public void setReturn(DOrderStep _returnValue) {
        _return = _returnValue;
    }

}
