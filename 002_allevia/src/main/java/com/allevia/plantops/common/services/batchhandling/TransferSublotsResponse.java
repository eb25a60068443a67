package com.allevia.plantops.common.services.batchhandling;

import com.allevia.plantops.common.dataobjects.DBatchReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for transferSublotsResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transferSublotsResponse", propOrder = {
    "_return"
})
public class TransferSublotsResponse {

    // Because return is a Java keyword, the field is named _return, and this annotation maps it
    // back to the XML element "return".
    @XmlElement(name = "return")
    protected DBatchReturnData _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DBatchReturnData }
     *     
     */
    public DBatchReturnData getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DBatchReturnData }
     *     
     */
    public void setReturn(DBatchReturnData value) {
        this._return = value;
    }

}
