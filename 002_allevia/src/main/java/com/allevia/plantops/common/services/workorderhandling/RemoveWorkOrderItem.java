/*
 * Carries the five arguments of a removeWorkOrderItem call for JAXB: two longs, a timestamp, a
 * string and a transaction info. Unlike the other requests in this package, it has no short field.
 * The accessors only read and write the fields.
 */
package com.allevia.plantops.common.services.workorderhandling;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeWorkOrderItem", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4"
})
public class RemoveWorkOrderItem {

    protected long arg0;
    // Like arg0, this is a primitive long, so neither can be null, and a missing element
    // unmarshals as 0.
    protected long arg1;
    protected com.allevia.plantops.common.dataobjects.DTimestamp arg2;
    protected String arg3;
    // The transaction info is arg4 here, one slot earlier than in the six-argument requests.
    protected com.allevia.plantops.common.dataobjects.DTrxInfo arg4;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long arg0) {
        this.arg0 = arg0;
    }

    public long getArg1() {
        return arg1;
    }

    public void setArg1(long arg1) {
        this.arg1 = arg1;
    }

    public com.allevia.plantops.common.dataobjects.DTimestamp getArg2() {
        return arg2;
    }

    public void setArg2(com.allevia.plantops.common.dataobjects.DTimestamp arg2) {
        this.arg2 = arg2;
    }

    public String getArg3() {
        return arg3;
    }

    public void setArg3(String arg3) {
        this.arg3 = arg3;
    }

    public com.allevia.plantops.common.dataobjects.DTrxInfo getArg4() {
        return arg4;
    }

    public void setArg4(com.allevia.plantops.common.dataobjects.DTrxInfo arg4) {
        this.arg4 = arg4;
    }

}
