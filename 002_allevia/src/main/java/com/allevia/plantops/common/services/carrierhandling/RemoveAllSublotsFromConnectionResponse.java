package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DConnection;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for removeAllSublotsFromConnectionResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeAllSublotsFromConnectionResponse", propOrder = {
    "_return"
})
public class RemoveAllSublotsFromConnectionResponse {

    // The XML element is return, which Java cannot use as a field name. This annotation maps
    // _return back to it.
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
        // Null when no return element was unmarshalled or set.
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
