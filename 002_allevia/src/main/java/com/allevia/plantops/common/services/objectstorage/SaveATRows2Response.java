package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DKeySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveATRows2Response complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveATRows2Response", propOrder = {
    "_return"
})
public class SaveATRows2Response {

    // The XML element is named "return", but return is a Java keyword, so the field is _return.
    // FIELD access binds the field directly, and it stays null until set.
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
        // Returns the stored DKeySet itself, not a copy, so changes to it reach this response.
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
