package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DUserSequenceValue;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getNextUserSequenceValuesResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNextUserSequenceValuesResponse", propOrder = {
    "_return"
})
public class GetNextUserSequenceValuesResponse {

    // One value object comes back, not an array; the underscore only avoids the Java keyword.
    @XmlElement(name = "return")
    protected DUserSequenceValue _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link DUserSequenceValue }
     */
    public DUserSequenceValue getReturn() {
        // Returns null when the response element was absent.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link DUserSequenceValue }
     */
    public void setReturn(DUserSequenceValue value) {
        this._return = value;
    }

}
