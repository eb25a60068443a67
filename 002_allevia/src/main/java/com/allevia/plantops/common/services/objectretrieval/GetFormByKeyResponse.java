package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DForm;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper holding a single form under the element name "return".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFormByKeyResponse", propOrder = { "_return" })
public class GetFormByKeyResponse {

    // The underscore avoids the Java keyword; the XML element is still "return".
    @XmlElement(name = "return")
    protected DForm _return;

    /**
     * Gets the value of the return property.
     * 
     * @return possible object is {@link DForm }
     * 
     */
    public DForm getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *            allowed object is {@link DForm }
     * 
     */
    public void setReturn(DForm value) {
        this._return = value;
    }

}
