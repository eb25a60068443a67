package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCUDSupportByType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCUDSupportByType", propOrder = {
    "arg0",
    "arg1"
})
@SuppressWarnings("all")
public class GetCUDSupportByType {

    // Primitive short, so an unset type reads as 0. The propOrder keeps arg0 first.
    protected short arg0;
    protected DReadInfo arg1;

    /**
     * Gets the value of the arg0 property.
     * 
     */
    public short getArg0() {
        // Zero if never set.
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     */
    public void setArg0(short value) {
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
