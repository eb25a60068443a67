package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DSite;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getSiteByKeyResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSiteByKeyResponse", propOrder = {"_return"})
public class GetSiteByKeyResponse {

    // The field is named _return because "return" is reserved in Java, and the XML element name is
    // restored by the annotation.
    @XmlElement(name = "return")
    protected DSite _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link com.allevia.plantops.common.dataobjects.DSite }
     *     
     */
    public DSite getReturn() {
        // This may be null when the response had no element. No empty default is substituted.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.allevia.plantops.common.dataobjects.DSite }
     *     
     */
    public void setReturn(DSite value) {
        // The reference is stored directly, with no copy made.
        this._return = value;
    }

}
