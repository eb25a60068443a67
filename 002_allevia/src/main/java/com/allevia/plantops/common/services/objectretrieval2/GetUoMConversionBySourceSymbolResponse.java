package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DUoMConversion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for a single conversion found by symbol. The value may be null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUoMConversionBySourceSymbolResponse", propOrder = {
    "_return"
})
public class GetUoMConversionBySourceSymbolResponse {

    // The field is named _return because return is a Java keyword. The XML element is still called
    // "return".
    @XmlElement(name = "return")
    protected DUoMConversion _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DUoMConversion }
     *     
     */
    public DUoMConversion getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DUoMConversion }
     *     
     */
    public void setReturn(DUoMConversion value) {
        this._return = value;
    }

}
