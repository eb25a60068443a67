/*
 * Holds the five parameters of the XML type removeControlRecipe in fields arg0 to arg4: a long, a
 * DTimestamp, a String, a short and a DTrxInfo. JAXB binds the fields directly, and every accessor
 * is a plain get or set with no copying or checks.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the XML element order as arg0 to arg4; field names must match these entries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeControlRecipe", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4"
})
public class RemoveControlRecipe {

    // Primitive, so it reads 0 when never set; there is no null state.
    protected long arg0;
    protected DTimestamp arg1;
    protected String arg2;
    // Short primitive with default 0.
    protected short arg3;
    // Object fields like this one stay null until set.
    protected DTrxInfo arg4;

    /**
     * @return
     *     long
     *     
     */
    public long getArg0() {
        return arg0;
    }

    /**
     * @param value
     *     long
     *     
     */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /**
     * @return
     *     {@link DTimestamp }
     *     
     */
    public DTimestamp getArg1() {
        return arg1;
    }

    /**
     * @param value
     *     {@link DTimestamp }
     *     
     */
    public void setArg1(DTimestamp value) {
        this.arg1 = value;
    }

    /**
     * @return
     *     {@link String }
     *     
     */
    public String getArg2() {
        return arg2;
    }

    /**
     * @param value
     *     {@link String }
     *     
     */
    public void setArg2(String value) {
        this.arg2 = value;
    }

    /**
     * @return
     *     short
     *     
     */
    public short getArg3() {
        return arg3;
    }

    /**
     * @param value
     *     short
     *     
     */
    public void setArg3(short value) {
        this.arg3 = value;
    }

    /**
     * @return
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg4() {
        return arg4;
    }

    /**
     * @param value
     *     {@link DTrxInfo }
     *     
     */
    public void setArg4(DTrxInfo value) {
        this.arg4 = value;
    }

}
