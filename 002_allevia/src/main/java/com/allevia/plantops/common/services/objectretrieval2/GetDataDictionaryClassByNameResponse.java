package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getDataDictionaryClassByNameResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDataDictionaryClassByNameResponse", propOrder = {
    "_return"
})
public class GetDataDictionaryClassByNameResponse {

    // The element name is "return", so the field is renamed. It is null when absent.
    @XmlElement(name = "return")
    protected DDataDictionaryClass _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DDataDictionaryClass }
     *     
     */
    public DDataDictionaryClass getReturn() {
        // This may return null.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DDataDictionaryClass }
     *     
     */
    public void setReturn(DDataDictionaryClass value) {
        this._return = value;
    }

}
