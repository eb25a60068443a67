package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DConnection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for removeSublotsFromConnectionResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="removeSublotsFromConnectionResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="dConnection" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeSublotsFromConnectionResponse", propOrder = {
    "_return"
})
public class RemoveSublotsFromConnectionResponse {

    // Maps field _return to the element "return", which Java cannot use as a field name; both
    // sides must stay matched.
    @XmlElement(name = "return")
    protected DConnection _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DConnection }
     *     
     */
    public DConnection getReturn() {
        // May be null, as the schema makes the return element optional.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DConnection }
     *     
     */
    public void setReturn(DConnection value) {
        this._return = value;
    }

}
