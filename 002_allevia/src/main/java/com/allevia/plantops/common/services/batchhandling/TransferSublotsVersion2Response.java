package com.allevia.plantops.common.services.batchhandling;

import com.allevia.plantops.common.dataobjects.DBatchReturnData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for transferSublotsVersion2Response complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transferSublotsVersion2Response", propOrder = {
    "_return"
})
public class TransferSublotsVersion2Response {

    // The field cannot take the keyword return as its name, so it is called _return and this
    // annotation binds it to the XML element "return".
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
