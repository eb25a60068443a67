package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getRuntimeActivitySetByNameResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRuntimeActivitySetByNameResponse", propOrder = {
    "_return"
})
public class GetRuntimeActivitySetByNameResponse {

    // The element is named return on the wire, a Java keyword, so the field carries a leading
    // underscore and this annotation maps it back.
    @XmlElement(name = "return")
    protected DRuntimeActivitySet _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DRuntimeActivitySet }
     *     
     */
    public DRuntimeActivitySet getReturn() {
        // Null when the response carried no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DRuntimeActivitySet }
     *     
     */
    public void setReturn(DRuntimeActivitySet value) {
        this._return = value;
    }

}
