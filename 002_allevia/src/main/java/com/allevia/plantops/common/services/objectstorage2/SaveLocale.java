/*
 * Holds four values, a DLocale, a DTimestamp, a String and a DTrxInfo, that JAXB reads and writes
 * as the XML type saveLocale; the accessors only get and set fields.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB bind the four fields directly, not the accessors, and propOrder fixes
 * the element order arg0 to arg3; renaming a field changes its element name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveLocale", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class SaveLocale {

    protected DLocale arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    public DLocale getArg0() {
        return arg0;
    }

    public void setArg0(DLocale value) {
        this.arg0 = value;
    }

    public DTimestamp getArg1() {
        return arg1;
    }

    public void setArg1(DTimestamp value) {
        this.arg1 = value;
    }

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String value) {
        this.arg2 = value;
    }

    public DTrxInfo getArg3() {
        return arg3;
    }

    public void setArg3(DTrxInfo value) {
        this.arg3 = value;
    }

}
