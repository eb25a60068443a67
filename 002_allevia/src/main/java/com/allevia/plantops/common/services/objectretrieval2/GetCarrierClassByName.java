package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getCarrierClassByName complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCarrierClassByName", propOrder = {
    "arg0",
    "arg1"
})
@SuppressWarnings("all")
public class GetCarrierClassByName {

    // Field-bound. The name goes out as arg0, ahead of arg1.
    protected String arg0;
    protected DReadInfo arg1;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     <p/>
     */
    public String getArg0() {
        // Null when absent. An empty string is a separate, non-null value.
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     <p/>
     */
    public void setArg0(String value) {
        // Stores the string as given. Null is allowed.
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
