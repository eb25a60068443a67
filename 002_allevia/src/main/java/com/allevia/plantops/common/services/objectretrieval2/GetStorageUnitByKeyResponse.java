package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DStorageUnit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getStorageUnitByKeyResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStorageUnitByKeyResponse", propOrder = {"_return"})
public class GetStorageUnitByKeyResponse {

    // The field is named _return and mapped to the XML element "return", because "return" is a
    // Java keyword.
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
        // This may be null if the response had no element. Unlike the array responses, no default
        // is provided.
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
        // The object is kept by reference, so later changes the caller makes to it show up here.
        this._return = value;
    }

}
