package com.allevia.plantops.common.services.labelhandling;

import com.allevia.plantops.common.dataobjects.DLabel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This has the same shape as DoLabelHistory2Response, but it is bound to the
 * doLabelHistoryResponse wrapper, so the two are kept apart by type name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "doLabelHistoryResponse", propOrder = {
    "_return"
})
public class DoLabelHistoryResponse {

    // The field is named _return because return is a Java keyword, and the annotation maps it back
    // to the required element name return.
    @XmlElement(name = "return")
    protected DLabel _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DLabel }
     *     
     */
    public DLabel getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DLabel }
     *     
     */
    public void setReturn(DLabel value) {
        this._return = value;
    }

}
