/*
 * Holds five values that JAXB binds to the XML type checkECOFromPart, with the same field types
 * and order as CheckECOFromBom: two longs, two Strings and a DTrxInfo. The two classes differ only
 * in their class and XML type names. The setters store each value as given.
 */
package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DTrxInfo;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds these protected fields directly, so the getters and setters take no part in
 * the mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkECOFromPart", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4"
})
public class CheckECOFromPart {

    protected long arg0;
    protected long arg1;
    protected String arg2;
    protected String arg3;
    protected DTrxInfo arg4;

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

    public String getArg2() {
        return arg2;
    }

    public void setArg2(String arg2) {
        this.arg2 = arg2;
    }

    public String getArg3() {
        return arg3;
    }

    public void setArg3(String arg3) {
        this.arg3 = arg3;
    }

    public DTrxInfo getArg4() {
        return arg4;
    }

    public void setArg4(DTrxInfo arg4) {
        this.arg4 = arg4;
    }

}
