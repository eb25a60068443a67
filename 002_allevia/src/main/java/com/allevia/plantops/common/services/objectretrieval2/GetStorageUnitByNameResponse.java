package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DStorageUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getStorageUnitByNameResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageUnitByNameResponse", propOrder = {"_return"})
public class GetStorageUnitByNameResponse {

    // This field is bound to the XML element "return". With FIELD access the accessors are
    // bypassed by JAXB.
    @XmlElement(name = "return")
    protected DStorageUnit _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link com.allevia.plantops.common.dataobjects.DStorageUnit }
     *     
     */
    public DStorageUnit getReturn() {
        // Returns null when the response carried no element, so check before dereferencing.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.allevia.plantops.common.dataobjects.DStorageUnit }
     *     
     */
    public void setReturn(DStorageUnit value) {
        // The reference is stored as given, with no copy made.
        this._return = value;
    }

}
