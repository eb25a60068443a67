package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DProductionLine;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for removeAllSublotsFromProductionLineResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="removeAllSublotsFromProductionLineResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="dProductionLine" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeAllSublotsFromProductionLineResponse", propOrder = {
    "_return"
})
public class RemoveAllSublotsFromProductionLineResponse {

    // The element must stay named "return" while the field is _return, because return is a Java
    // keyword; renaming the element breaks schema matching.
    @XmlElement(name = "return")
    protected DProductionLine _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DProductionLine }
     *     
     */
    public DProductionLine getReturn() {
        // May be null, since the schema marks the return element optional.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DProductionLine }
     *     
     */
    public void setReturn(DProductionLine value) {
        this._return = value;
    }

}
