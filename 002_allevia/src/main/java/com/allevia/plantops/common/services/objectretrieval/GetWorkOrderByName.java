package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper with three arguments; propOrder fixes the XML sequence as arg0, arg1, then arg2.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkOrderByName", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetWorkOrderByName {

    // The string and arg2 may be null when their elements are absent.
    protected String arg0;
    // A primitive short, so it reads back as 0 when absent, and a value beyond -32768 to 32767
    // must be narrowed before it is set.
    protected short arg1;
    protected DReadInfo arg2;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg0(String value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     */
    public short getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public void setArg1(short value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * @return
     *     possible object is
     *     {@link DReadInfo }
     *     
     */
    public DReadInfo getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DReadInfo }
     *     
     */
    public void setArg2(DReadInfo value) {
        this.arg2 = value;
    }

}
