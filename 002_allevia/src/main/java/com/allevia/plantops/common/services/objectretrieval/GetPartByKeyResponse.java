package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DPart;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getPartByKeyResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPartByKeyResponse", propOrder = {
    "_return"
})
public class GetPartByKeyResponse {

    // The element is named "return" in XML; the underscore only avoids the Java keyword.
    @XmlElement(name = "return")
    protected DPart _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link DPart }
     */
    public DPart getReturn() {
        // Returns null when the response element was absent.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link DPart }
     */
    public void setReturn(DPart value) {
        this._return = value;
    }

}
