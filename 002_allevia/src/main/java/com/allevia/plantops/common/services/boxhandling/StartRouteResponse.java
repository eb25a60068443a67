package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for startRouteResponse complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "startRouteResponse", propOrder = {
    "_return"
})
public class StartRouteResponse {

    // This annotation binds _return to the element named "return" in the schema.
    @XmlElement(name = "return")
    protected DBox _return;

    /**
     * Gets the value of the return property.
     *
     * @return
     *     possible object is
     *     {@link DBox }
     *
     */
    public DBox getReturn() {
        // This returns null when the return element was omitted.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value
     *     allowed object is
     *     {@link DBox }
     *
     */
    public void setReturn(DBox value) {
        this._return = value;
    }

}
