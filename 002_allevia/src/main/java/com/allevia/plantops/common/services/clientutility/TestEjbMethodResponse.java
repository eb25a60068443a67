package com.allevia.plantops.common.services.clientutility;

import com.allevia.plantops.common.dataobjects.DBlobData;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for testEjbMethod, carrying blob data as the return element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "testEjbMethodResponse", propOrder = {
    "_return"
})
public class TestEjbMethodResponse {

    // The element is named "return", which is a keyword, hence the underscored field.
    @XmlElement(name = "return")
    protected DBlobData _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DBlobData }
     *     
     */
    public DBlobData getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DBlobData }
     *     
     */
    public void setReturn(DBlobData value) {
        this._return = value;
    }

}
