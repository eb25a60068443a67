package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DCarrier;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for removeLotFromCarrier2Response complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="removeLotFromCarrier2Response">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="dCarrier" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeLotFromCarrier2Response", propOrder = {
    "_return"
})
public class RemoveLotFromCarrier2Response {

    // return is a Java keyword, so the field is _return and the annotation keeps the element name
    // "return" the schema defines.
    @XmlElement(name = "return")
    protected DCarrier _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DCarrier }
     *     
     */
    public DCarrier getReturn() {
        // Null when the optional return element was absent.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DCarrier }
     *     
     */
    public void setReturn(DCarrier value) {
        this._return = value;
    }

}
