package com.allevia.plantops.common.services.boxhandling;

import com.allevia.plantops.common.dataobjects.DBox;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for removeLotFromBox2Response complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeLotFromBox2Response", propOrder = {
    "_return"
})
public class RemoveLotFromBox2Response {

    // The Java field is named _return because return is a reserved word. This annotation keeps the
    // XML element name as "return".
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
        // This returns null when the response carried no return element.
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
