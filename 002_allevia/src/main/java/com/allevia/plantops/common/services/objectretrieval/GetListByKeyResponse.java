package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getListByKeyResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getListByKeyResponse", propOrder = {
    "_return"
})
public class GetListByKeyResponse {

    // The Java field is named _return because return is a reserved word; this annotation keeps the
    // XML element name as return.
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
        // Returns the stored reference as is, so null when the response carried no return element.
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
