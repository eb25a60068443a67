package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DTestInstance;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getTestInstanceByKeyResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTestInstanceByKeyResponse", propOrder = {
        "returnValue"
})
public class GetTestInstanceByKeyResponse {

    // Maps to the single "return" element. It is null when the response omits it.
    @XmlElement(name = "return")
    protected DTestInstance returnValue;

    /**
     * Gets the value of the return property.
     *
     * @return     possible object is   {@link DTestInstance }   
     *     }
     */
    public DTestInstance getReturn() {
        // Returns null when no element was received; there is no empty default.
        return returnValue;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value     allowed object is   {@link DTestInstance }   
     *     }
     */
    public void setReturn(DTestInstance value) {
        this.returnValue = value;
    }

}
