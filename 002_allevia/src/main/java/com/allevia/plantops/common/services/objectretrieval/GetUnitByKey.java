/*
 * Request payload holding a long arg0, a short arg1 and a DReadInfo arg2, marshalled by field in
 * that element order. The primitives read as zero when never set, while arg2 stays null until
 * setArg2 is called.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUnitByKey", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetUnitByKey {

    protected long arg0;
    protected short arg1;
    protected DReadInfo arg2;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long value) {
        this.arg0 = value;
    }

    public short getArg1() {
        return arg1;
    }

    public void setArg1(short value) {
        this.arg1 = value;
    }

    public DReadInfo getArg2() {
        return arg2;
    }

    public void setArg2(DReadInfo value) {
        this.arg2 = value;
    }

}
