package com.allevia.plantops.common.services.workcenterhandling;

import com.allevia.plantops.common.dataobjects.DWorkCenter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for restart. Fields are bound directly, and the Java field is _return because
 * return is a keyword; the XML element keeps the name return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "restartResponse", propOrder = {
    "_return"
})
public class RestartResponse {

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
