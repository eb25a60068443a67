package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DKeySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response for saveActivitySet, returning a DKeySet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveActivitySetResponse", propOrder = {
    "_return"
})
public class SaveActivitySetResponse {

    // "return" is a Java keyword, so the field is named _return and @XmlElement restores the
    // element name. Dropping the annotation would rename the element to _return.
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
