package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DTestResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getTestResultByKeyResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTestResultByKeyResponse", propOrder = {
        "returnValue"
})
public class GetTestResultByKeyResponse {

    // Single "return" element. It is null when the response omits it.
    @XmlElement(name = "return")
    protected DTestResult returnValue;

    /**
     * Gets the value of the return property.
     *
     * @return     possible object is   {@link DTestResult }   
     *     }
     */
    public DTestResult getReturn() {
        // Returns null when no result was received.
        return returnValue;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value     allowed object is   {@link DTestResult }   
     *     }
     */
    public void setReturn(DTestResult value) {
        this.returnValue = value;
    }

}
