package com.allevia.plantops.common.services.processorderhandling;

import com.allevia.plantops.common.dataobjects.DProcessOrder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveProcessOrderResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="saveProcessOrderResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{processorderhandling.services.common.plantops.allevia.com}dProcessOrder"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveProcessOrderResponse", propOrder = {
    "_return"
})
public class SaveProcessOrderResponse {

    // "return" is a Java keyword, so the field is named _return and this annotation maps it back
    // to the element name "return" that the WSDL result uses.
    @XmlElement(name = "return")
    protected DProcessOrder _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DProcessOrder }
     *     
     */
    public DProcessOrder getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DProcessOrder }
     *     
     */
    public void setReturn(DProcessOrder value) {
        this._return = value;
    }

}
