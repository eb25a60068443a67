package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DXRefResults;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for getCrossReferences; the single field is written as the element named
 * return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCrossReferencesResponse", propOrder = {
    "_return"
})
public class GetCrossReferencesResponse {

    // Java reserves the word return, so the field carries an underscore and the annotation
    // restores the XML element name.
    @XmlElement(name = "return")
    protected DXRefResults _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DXRefResults }
     *     
     */
    public DXRefResults getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DXRefResults }
     *     
     */
    public void setReturn(DXRefResults value) {
        this._return = value;
    }

}
