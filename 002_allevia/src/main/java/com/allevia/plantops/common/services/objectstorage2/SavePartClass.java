/*
 * Holds a DPartClass, a DTimestamp, a String and a DTrxInfo that JAXB binds as the XML type
 * savePartClass; each get and set method just reads or writes one field.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB uses the fields, not the accessors, and writes elements arg0 to arg3 in propOrder order;
 * each field must be listed here or binding fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "savePartClass", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class SavePartClass {

    protected DPartClass arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    public DPartClass getArg0() {
        return arg0;
    }

    public void setArg0(DPartClass value) {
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
