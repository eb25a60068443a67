/*
 * JAXB request for saveWorkInstruction carrying a work instruction, a timestamp, a string the
 * setter calls key, and transaction info, marshalled by field in propOrder order arg0 to arg3.
 * Accessors pass references straight through, so an unset field reads as null and callers share
 * the objects they set.
 */
package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkInstruction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveWorkInstruction", propOrder = {
        "arg0",
        "arg1",
        "arg2",
        "arg3"
})
public class SaveWorkInstruction
{

    // These field names become element names and are listed in propOrder, so renaming one needs
    // both updated.
    protected DWorkInstruction arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;


    public DWorkInstruction getArg0() {
        return this.arg0;
    }


    public void setArg0(DWorkInstruction workInstruction) {
        this.arg0 = workInstruction;
    }


    public DTimestamp getArg1() {
        return this.arg1;
    }


    public void setArg1(DTimestamp timestamp) {
        this.arg1 = timestamp;
    }


    public String getArg2() {
        return this.arg2;
    }


    public void setArg2(String key) {
        this.arg2 = key;
    }


    public DTrxInfo getArg3() {
        return this.arg3;
    }


    public void setArg3(DTrxInfo trxInfo) {
        this.arg3 = trxInfo;
    }

}
