package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DDCSDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for getDCSDefinitionByKey; the single return element maps to the _return field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDCSDefinitionByKeyResponse", propOrder = {
    "_return"
})
public class GetDCSDefinitionByKeyResponse {

    // The annotation maps this underscored field back to the XML name return, which Java cannot
    // use as an identifier.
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
