/*
 * Carries a DStorageUnit, a DTimestamp, a String and a DTrxInfo as the saveStorageUnit XML type,
 * in the element order propOrder sets. SaveStorageUnitResponse returns a DStorageUnit for it.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveStorageUnit", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class SaveStorageUnit {
	
	// The element order in the XML follows propOrder, not the order these fields are declared, so
	// reordering the fields alone changes nothing in the output.
	protected DStorageUnit arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    public DStorageUnit getArg0() {
        return arg0;
    }

    public void setArg0(DStorageUnit value) {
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
