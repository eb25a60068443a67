package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getMessagePackByKey complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getMessagePackByKey", propOrder = {
    "arg0",
    "arg1"
})
public class GetMessagePackByKey {

    // A primitive long key; unset sends 0 rather than leaving the element out.
    protected long arg0;
    // Second element; null is left out.
    protected DReadInfo arg1;

    /**
     * Gets the value of the arg0 property.
     *
     */
    public long getArg0() {
        // Returns 0 when never set.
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
