package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DCUDSupport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCUDSupportByTypeResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCUDSupportByTypeResponse", propOrder = {
    "result"
})
@SuppressWarnings("all")
public class GetCUDSupportByTypeResponse {

    // The element is named "return" because that is a Java keyword. A single value, null if
    // absent.
    @XmlElement(name = "return")
    protected DCUDSupport result;

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link DCUDSupport }
     *     <p/>
     */
    public DCUDSupport getReturn() {
        // May be null; callers must check.
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link DCUDSupport }
     *     <p/>
     */
    public void setReturn(DCUDSupport value) {
        // Stores the reference without copying.
        this.result = value;
    }

}
