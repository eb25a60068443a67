/*
 * Bundles a DSemanticPropertySet with a DTimestamp, a String and a DTrxInfo into the
 * saveSemanticPropertySet XML type. Its reply type, SaveSemanticPropertySetResponse, carries back
 * a single long.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DSemanticPropertySet;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveSemanticPropertySet", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})

public class SaveSemanticPropertySet {
	
    // The setters only store the reference they are given. If the caller later changes an object
    // it passed in, the change shows when this holder is marshalled.
    protected DSemanticPropertySet arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    public DSemanticPropertySet getArg0() {
        return arg0;
    }

    public void setArg0(DSemanticPropertySet value) {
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
