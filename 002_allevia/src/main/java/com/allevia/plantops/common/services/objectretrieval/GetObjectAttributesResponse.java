package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DDataSet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getObjectAttributesResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getObjectAttributesResponse", propOrder = {
    "_return"
})
public class GetObjectAttributesResponse {

    // A single data set comes back; the underscore only avoids the Java keyword.
    @XmlElement(name = "return")
    protected DDataSet _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is {@link DDataSet }
     */
    public DDataSet getReturn() {
        // Returns null when the response element was absent.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is {@link DDataSet }
     */
    public void setReturn(DDataSet value) {
        this._return = value;
    }

}
