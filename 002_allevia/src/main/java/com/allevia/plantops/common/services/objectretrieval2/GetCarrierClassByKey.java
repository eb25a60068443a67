package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCarrierClassByKey complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCarrierClassByKey", propOrder = {
    "arg0",
    "arg1"
})
@SuppressWarnings("all")
public class GetCarrierClassByKey {

    // Primitive long, so an unset key reads as 0, never null. arg0 precedes arg1.
    protected long arg0;
    protected DReadInfo arg1;

    /**
     * Gets the value of the arg0 property.
     * 
     */
    public long getArg0() {
        // Zero if never set.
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
     *     <p/>
     */
    public DReadInfo getArg1() {
        // Null when the element was absent.
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DReadInfo }
     *     <p/>
     */
    public void setArg1(DReadInfo value) {
        // Stores the reference without copying.
        this.arg1 = value;
    }

}
