package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DEquipment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for removeAllSublotsFromEquipmentResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="removeAllSublotsFromEquipmentResponse">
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
@XmlType(name = "removeAllSublotsFromEquipmentResponse", propOrder = {
    "_return"
})
public class RemoveAllSublotsFromEquipmentResponse {

    // A Java field cannot be named return, a keyword, so the annotation keeps the XML element name
    // "return"; changing it breaks matching against the schema.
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
        // Null when the response carried no return element, which the schema allows.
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
