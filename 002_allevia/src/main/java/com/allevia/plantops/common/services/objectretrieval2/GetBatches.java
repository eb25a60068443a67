package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBatches complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBatches", propOrder = {
    "arg0",
    "arg1"
})
@SuppressWarnings("all")
public class GetBatches {

    // Bound field by field, in the order arg0 then arg1, with setters bypassed on unmarshal.
    protected DFilter arg0;
    protected DReadInfo arg1;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link DFilter }
     *     <p/>
     */
    public DFilter getArg0() {
        // Null when no filter element was sent.
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DFilter }
     *     <p/>
     */
    public void setArg0(DFilter value) {
        // Stores the reference as given.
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
        // Stores the reference as given.
        this.arg1 = value;
    }

}
