package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DWorkInstruction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper whose element name must stay "return" to match the response; the underscore
 * only avoids the reserved word.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkInstructionByKeyResponse", propOrder = {
    "_return"
})
public class GetWorkInstructionByKeyResponse {

    // Holds null when the response carried no return element.
    @XmlElement(name = "return")
    protected DWorkInstruction _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DWorkInstruction }
     *     
     */
    public DWorkInstruction getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DWorkInstruction }
     *     
     */
    public void setReturn(DWorkInstruction value) {
        this._return = value;
    }

}
