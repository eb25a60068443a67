package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper bound by JAXB through its fields, so each field name is its XML element name and
 * renaming one changes the wire format. propOrder fixes the element order as arg0, arg1, arg2,
 * arg3 and must list every field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLibraryRevisions", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class GetLibraryRevisions {

    // The three primitives are 0 when never set and are always written; arg3 is the only field
    // that can be null.
    protected long arg0;
    protected short arg1;
    protected int arg2;
    protected DReadInfo arg3;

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
     */
    public int getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     */
    public void setArg2(int value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     * 
     * @return
     *     possible object is
     *     {@link DReadInfo }
     *     
     */
    public DReadInfo getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DReadInfo }
     *     
     */
    public void setArg3(DReadInfo value) {
        this.arg3 = value;
    }

}
