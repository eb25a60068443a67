package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper whose key travels as a primitive long. It cannot be absent and defaults to 0
 * when unset.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getResourceRouteByKey", propOrder = {
    "arg0",
    "arg1"
})
public class GetResourceRouteByKey {

    // This is a primitive, so the element is always marshalled, with 0 when nothing was assigned.
    protected long arg0;
    // Sent second. It is null until set and is then left out of the XML.
    protected DReadInfo arg1;

    /**
     * Gets the value of the arg0 property.
     *
     */
    public long getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     *
     */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     *
     * @return
     *     possible object is
     *     {@link DReadInfo }
     *
     */
    public DReadInfo getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     *
     * @param value
     *     allowed object is
     *     {@link DReadInfo }
     *
     */
    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
