package com.allevia.plantops.common.services.labelhandling;

import com.allevia.plantops.common.dataobjects.DLabel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB binds the field itself, so the XML element name comes from the
 * annotation below and not from the getter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "doLabelHistory2Response", propOrder = {
    "_return"
})
public class DoLabelHistory2Response {

    // The field is named _return because return is a Java keyword, and the annotation maps it back
    // to the element named return that the operation response must carry.
    @XmlElement(name = "return")
    protected DLabel _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DLabel }
     *     
     */
    public DLabel getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DLabel }
     *     
     */
    public void setReturn(DLabel value) {
        this._return = value;
    }

}
