/*
 * JAXB request for saveWorkFlow holding a workflow, a timestamp, a string passed in as key, and
 * transaction info; propOrder fixes the XML order arg0 to arg3. The accessors store and return
 * references as given, without copying or null checks.
 */
package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkFlow;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveWorkFlow", propOrder = {
        "arg0",
        "arg1",
        "arg2",
        "arg3"
})
public class SaveWorkFlow
{

    // With FIELD access these names, not the accessor names, appear in the XML. propOrder also
    // lists them, so both must change together.
    protected DWorkFlow arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;


    public DWorkFlow getArg0() {
        return this.arg0;
    }


    public void setArg0(DWorkFlow workFlow) {
        this.arg0 = workFlow;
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
