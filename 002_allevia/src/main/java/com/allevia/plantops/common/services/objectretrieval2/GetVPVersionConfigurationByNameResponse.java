package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for a single version configuration found by name. The value may be null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getVPVersionConfigurationByNameResponse", propOrder = {
    "_return"
})
public class GetVPVersionConfigurationByNameResponse {

    // The field is named _return to avoid the Java keyword. The XML element is "return".
    @XmlElement(name = "return")
    protected DVPVersionConfiguration _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DVPVersionConfiguration }
     *     
     */
    public DVPVersionConfiguration getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DVPVersionConfiguration }
     *     
     */
    public void setReturn(DVPVersionConfiguration value) {
        this._return = value;
    }

}
