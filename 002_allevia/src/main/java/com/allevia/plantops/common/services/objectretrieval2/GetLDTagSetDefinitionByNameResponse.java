package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLDTagSetDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLDTagSetDefinitionByNameResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLDTagSetDefinitionByNameResponse", propOrder = {
    "_return"
})
public class GetLDTagSetDefinitionByNameResponse {

    // The XML element is "return" because the bare name is a reserved word in Java. The value may
    // be null.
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
