package com.allevia.plantops.common.services.pallethandling;

import com.allevia.plantops.common.dataobjects.DPallet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for removePalletFromPalletResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="removePalletFromPalletResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="DPallet" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removePalletFromPalletResponse", propOrder = {
    "_return"
})
public class RemovePalletFromPalletResponse {

    // "return" is a Java keyword, so the field is named _return. This annotation keeps the XML
    // element name "return", which is what the service expects. The propOrder entry must use the
    // field name "_return". A null value omits the element.
    @XmlElement(name = "return")
    protected DPallet _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DPallet }
     *     
     */
    public DPallet getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DPallet }
     *     
     */
    public void setReturn(DPallet value) {
        this._return = value;
    }

}
