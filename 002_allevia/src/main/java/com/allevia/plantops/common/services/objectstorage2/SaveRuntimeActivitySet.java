/*
 * Carries four values as one JAXB-bound XML type named saveRuntimeActivitySet: a
 * DRuntimeActivitySet, a DTimestamp, a String and a DTrxInfo. With field access, JAXB reads and
 * writes the fields directly, so the getters and setters serve only Java callers.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * methode: saveRuntimeActivitySet.
 * voorziet een <s:input> parameter type
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveRuntimeActivitySet", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class SaveRuntimeActivitySet {
	
	// Each field name must match an entry in propOrder. Renaming one without updating the
	// annotation makes JAXB reject the class when its context is built.
	protected DRuntimeActivitySet arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    public DRuntimeActivitySet getArg0() {
        return arg0;
    }

    public void setArg0(DRuntimeActivitySet value) {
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
