/*
 * Bundles a DStorageUnitClass, a DTimestamp, a String and a DTrxInfo as the saveStorageUnitClass
 * XML type. SaveStorageUnitClassResponse returns a DStorageUnitClass in reply.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DStorageUnitClass;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveStorageUnitClass", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})

public class SaveStorageUnitClass {
	
	// A fresh instance has all four fields null, and JAXB leaves out each element that is still
	// null. A caller must set arg0 to arg3 before marshalling for them to appear in the XML.
	protected DStorageUnitClass arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    public DStorageUnitClass getArg0() {
        return arg0;
    }

    public void setArg0(DStorageUnitClass value) {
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
