package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLDTagSetDefinitionByKeyResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLDTagSetDefinitionByKeyResponse", propOrder = {
    "_return"
})
public class GetLDTagSetDefinitionByKeyResponse {

    // The element is named "return" on the wire. The field carries an underscore because return is
    // a Java keyword, and it may be null when nothing is found.
    @XmlElement(name = "return")
    protected DLDTagSetDefinition _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DLDTagSetDefinition }
     *     
     */
    public DLDTagSetDefinition getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DLDTagSetDefinition }
     *     
     */
    public void setReturn(DLDTagSetDefinition value) {
        this._return = value;
    }

}
