/*
 * Bundles a DSite, a DTimestamp, a String and a DTrxInfo as the saveSite XML type, written as
 * elements arg0 to arg3. SaveSiteResponse carries the long returned for it.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveSite", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})

/**
 * 
 * methode: saveSite
 * voorziet een <s:input> parameter type
 * 
 */
public class SaveSite {
	
    // With field access, JAXB sets these fields directly when unmarshalling and reads them
    // directly when marshalling. Any logic added to the setters or getters is skipped on both
    // paths.
    protected DSite arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    public DSite getArg0() {
        return arg0;
    }

    public void setArg0(DSite value) {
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
