package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getLabelDataDefinitionByKeyResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLabelDataDefinitionByKeyResponse", propOrder = {
    "_return"
})
public class GetLabelDataDefinitionByKeyResponse {

    // This is sent as the element "return" and may be null.
    @XmlElement(name = "return")
    protected DLabelDataDefinition _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DLabelDataDefinition }
     *     
     */
    public DLabelDataDefinition getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DLabelDataDefinition }
     *     
     */
    public void setReturn(DLabelDataDefinition value) {
        this._return = value;
    }

}
