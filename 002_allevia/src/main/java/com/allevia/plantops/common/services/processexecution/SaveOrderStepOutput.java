/*
 * Carries the four arguments of saveOrderStepOutput, mirroring saveOrderStepInput except that the
 * first is a DOrderStepOutput. The timestamp, string and DTrxInfo follow as arg1 to arg3. JAXB
 * binds the fields directly and writes them in propOrder sequence.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DOrderStepOutput;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveOrderStepOutput", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class SaveOrderStepOutput {

    // These field names are also the XML element names, so each must match its propOrder entry
    // exactly. Changing the order of entries changes the order of elements on the wire.
    protected DOrderStepOutput arg0;
    protected DTimestamp arg1;
    // The third argument is a plain string placed between the timestamp and the DTrxInfo, just as
    // in saveOrderStepInput.
    protected String arg2;
    protected DTrxInfo arg3;

    public DOrderStepOutput getArg0() {
        return arg0;
    }


    public void setArg0(DOrderStepOutput value) {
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
