package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getUnitOfMeasureByKeyResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUnitOfMeasureByKeyResponse", propOrder = {
    "_return"
})
public class GetUnitOfMeasureByKeyResponse {

    // Binds this field to the XML element named return, since return is a Java keyword; it stays
    // null when unset.
    @XmlElement(name = "return")
    protected DUnitOfMeasure _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DUnitOfMeasure }
     *     
     */
    public DUnitOfMeasure getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DUnitOfMeasure }
     *     
     */
    public void setReturn(DUnitOfMeasure value) {
        this._return = value;
    }

}
