package com.allevia.plantops.common.services.workcenterhandling;

import com.allevia.plantops.common.dataobjects.DWorkCenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes the _return field directly, and it appears as the only child element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeResourceConditionResponse", propOrder = {
    "_return"
})
public class ChangeResourceConditionResponse {

    // The element stays named return in the XML, while the Java field needs the underscore to
    // avoid the keyword.
    @XmlElement(name = "return")
    protected DWorkCenter _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DWorkCenter }
     *     
     */
    public DWorkCenter getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DWorkCenter }
     *     
     */
    public void setReturn(DWorkCenter value) {
        this._return = value;
    }

}
