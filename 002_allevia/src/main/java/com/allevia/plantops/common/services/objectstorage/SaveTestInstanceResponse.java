package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DKeySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveTestInstanceResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveTestInstanceResponse", propOrder = {
        "_return"
})
public class SaveTestInstanceResponse {

    // "return" is a Java keyword, so the field carries an underscore and the annotation restores
    // the element name. As a reference it is null when the element is absent.
    @XmlElement(name = "return")
    protected DKeySet _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link DKeySet }
     *
     */
    public DKeySet getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link DKeySet }
     *
     */
    public void setReturn(DKeySet value) {
        this._return = value;
    }

}
