/*
 * Request payload with a DFilter arg0, a short arg1 and a DReadInfo arg2, bound by field and
 * written in that order. The accessors store and return values unchanged, so arg1 defaults to zero
 * and the object fields to null when unset.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUnits", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetUnits {

    protected DFilter arg0;
    protected short arg1;
    protected DReadInfo arg2;

    public DFilter getArg0() {
        return arg0;
    }

    public void setArg0(DFilter value) {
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
