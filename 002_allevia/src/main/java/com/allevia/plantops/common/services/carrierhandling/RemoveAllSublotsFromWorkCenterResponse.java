package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DWorkCenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for removeAllSublotsFromWorkCenterResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="removeAllSublotsFromWorkCenterResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="dWorkCenter" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeAllSublotsFromWorkCenterResponse", propOrder = {
    "_return"
})
public class RemoveAllSublotsFromWorkCenterResponse {

    // The XML element keeps the name "return" though the field is _return, since return is a Java
    // keyword; the two must stay mapped.
    @XmlElement(name = "return")
    protected DWorkCenter _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DWorkCenter }
     *     
     */
    public DWorkCenter getReturn() {
        // Null when no return element was present, which the schema permits.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DWorkCenter }
     *     
     */
    public void setReturn(DWorkCenter value) {
        this._return = value;
    }

}
