package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DEquipment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for removeSublotsFromEquipmentResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="removeSublotsFromEquipmentResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="dEquipment" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeSublotsFromEquipmentResponse", propOrder = {
    "_return"
})
public class RemoveSublotsFromEquipmentResponse {

    // The field is _return because return is a Java keyword; the annotation keeps the element name
    // "return" the schema uses.
    @XmlElement(name = "return")
    protected DEquipment _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DEquipment }
     *     
     */
    public DEquipment getReturn() {
        // Null when the optional return element was absent from the response.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DEquipment }
     *     
     */
    public void setReturn(DEquipment value) {
        this._return = value;
    }

}
