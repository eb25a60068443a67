package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DNamedFilter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getNamedFilterByNameResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNamedFilterByNameResponse", propOrder = {
    "_return"
})
public class GetNamedFilterByNameResponse {

    // The element is named "return" in XML; the underscore only avoids the Java keyword.
    @XmlElement(name = "return")
    protected DNamedFilter _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link DNamedFilter }
     */
    public DNamedFilter getReturn() {
        // Returns null when the response element was absent.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link DNamedFilter }
     */
    public void setReturn(DNamedFilter value) {
        this._return = value;
    }

}
