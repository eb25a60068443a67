package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getSemanticPropertySetByNameResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSemanticPropertySetByNameResponse", propOrder = {
    "_return"
})
public class GetSemanticPropertySetByNameResponse {

    // The wire name is return, mapped to _return because return is a Java keyword.
    @XmlElement(name = "return")
    protected DSemanticPropertySet _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DSemanticPropertySet }
     *     
     */
    public DSemanticPropertySet getReturn() {
        // Null if the response lacked a return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DSemanticPropertySet }
     *     
     */
    public void setReturn(DSemanticPropertySet value) {
        this._return = value;
    }

}
