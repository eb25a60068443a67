package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getListByKey complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getListByKey", propOrder = {
    "arg0",
    "arg1"
})
public class GetListByKey {

    // The key is a primitive long, so an unset value is 0 rather than null and is still written as
    // the first element in propOrder.
    protected long arg0;
    // Second element on the wire; when null, JAXB leaves the element out instead of failing.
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
