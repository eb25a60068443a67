/*
 * JAXB request for saveUDADefinition holding a UDA definition, a timestamp, a string whose setter
 * names it key, and transaction info, written as arg0 to arg3 in propOrder order. Each accessor
 * hands the reference straight through with no copy or null check.
 */
package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUDADefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveUDADefinition", propOrder = {
        "arg0",
        "arg1",
        "arg2",
        "arg3"
})
public class SaveUDADefinition
{

    // FIELD access makes these field names the XML element names, so renaming one changes the wire
    // format.
    protected DUDADefinition arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;


    public DUDADefinition getArg0() {
        return this.arg0;
    }


    public void setArg0(DUDADefinition udaDefinition) {
        this.arg0 = udaDefinition;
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
