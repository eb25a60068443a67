/*
 * Holds a DStateProxy with a DTimestamp, a String and a DTrxInfo as the saveStateProxy XML type.
 * SaveStateProxyResponse carries a DStateProxy back.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DStateProxy;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveStateProxy", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class SaveStateProxy {
	
    // The field names, not the getter names, fix the XML element names arg0 to arg3, because the
    // class uses field access with no @XmlElement renames. Each accessor pair just reads or
    // replaces one field.
    protected DStateProxy arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    public DStateProxy getArg0() {
        return arg0;
    }

    public void setArg0(DStateProxy value) {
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
