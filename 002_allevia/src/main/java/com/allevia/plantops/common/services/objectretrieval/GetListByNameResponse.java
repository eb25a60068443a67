package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getListByNameResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getListByNameResponse", propOrder = {
    "_return"
})
public class GetListByNameResponse {

    // Renamed from _return so the XML element is return, a reserved word in Java.
    @XmlElement(name = "return")
    protected DList _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link DList }
     *
     */
    public DList getReturn() {
        // Null when no return element was present.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link DList }
     *
     */
    public void setReturn(DList value) {
        this._return = value;
    }

}
