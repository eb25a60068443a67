package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLabelVariable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single result wrapper; JAXB binds the field directly, and the result stays null until a value is
 * set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLabelVariableByKeyResponse", propOrder = {
    "_return"
})
public class GetLabelVariableByKeyResponse {

    // Named with an underscore since return is a Java keyword; the element keeps the plain name.
    @XmlElement(name = "return")
    protected DLabelVariable _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DLabelVariable }
     *     
     */
    public DLabelVariable getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DLabelVariable }
     *     
     */
    public void setReturn(DLabelVariable value) {
        this._return = value;
    }

}
