package com.allevia.plantops.common.services.clientutility;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for getDBSystemTime with a single argument element, bound by field rather than
 * by getter.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDBSystemTime", propOrder = {
    "arg0"
})
public class GetDBSystemTime {

    // Null when the request carries no arg0 element.
    protected DReadInfo arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link DReadInfo }
     *     
     */
    public DReadInfo getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DReadInfo }
     *     
     */
    public void setArg0(DReadInfo value) {
        this.arg0 = value;
    }

}
