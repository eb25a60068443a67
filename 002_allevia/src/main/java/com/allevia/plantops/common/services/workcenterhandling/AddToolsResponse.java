package com.allevia.plantops.common.services.workcenterhandling;

import com.allevia.plantops.common.dataobjects.DWorkCenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB marshals the _return field directly as the one child element of this response.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addToolsResponse", propOrder = {
    "_return"
})
public class AddToolsResponse {

    // The Java name has an underscore to avoid the keyword, but the XML element is return.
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
