package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DSite;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getSiteByNameResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSiteByNameResponse", propOrder = {"_return"})
public class GetSiteByNameResponse {

    // The field is mapped to the XML element "return". With FIELD access JAXB bypasses the
    // accessors.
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
        // This may return null if the response carried no element, so check before use.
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
        // The reference is kept as given, so the caller and this response share the object.
        this._return = value;
    }

}
