package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DDCSDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for getDCSDefinitionByName; the return element binds to _return, which is null
 * if absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDCSDefinitionByNameResponse", propOrder = {
    "_return"
})
public class GetDCSDefinitionByNameResponse {

    // Underscore avoids the Java keyword; the element name on the wire stays return.
    @XmlElement(name = "return")
    protected DDCSDefinition _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DDCSDefinition }
     *     
     */
    public DDCSDefinition getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DDCSDefinition }
     *     
     */
    public void setReturn(DDCSDefinition value) {
        this._return = value;
    }

}
