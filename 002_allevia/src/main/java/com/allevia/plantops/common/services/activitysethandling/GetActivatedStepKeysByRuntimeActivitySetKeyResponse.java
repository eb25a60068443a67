package com.allevia.plantops.common.services.activitysethandling;

import com.allevia.plantops.common.dataobjects.DKeySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getActivatedStepKeysByRuntimeActivitySetKeyResponse complex
 * type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="getActivatedStepKeysByRuntimeActivitySetKeyResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{}DKeySet" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getActivatedStepKeysByRuntimeActivitySetKeyResponse", propOrder = {
    "_return"
})
public class GetActivatedStepKeysByRuntimeActivitySetKeyResponse {

    // Field named _return because return is reserved; the annotation restores the element name.
    // The element is optional, so the field may be null.
    @XmlElement(name = "return")
    protected DKeySet _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DKeySet }
     *     
     */
    public DKeySet getReturn() {
        // May return null when the reply omits the element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DKeySet }
     *     
     */
    public void setReturn(DKeySet value) {
        this._return = value;
    }

}
