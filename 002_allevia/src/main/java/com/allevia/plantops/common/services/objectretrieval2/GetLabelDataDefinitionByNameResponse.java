package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds this wrapper through its fields, not its accessors, so the field name and the element
 * name given below decide the XML shape.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLabelDataDefinitionByNameResponse", propOrder = {
    "_return"
})
public class GetLabelDataDefinitionByNameResponse {

    // The field carries a leading underscore because return is a Java keyword; the element name
    // restores the plain name on the wire.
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
