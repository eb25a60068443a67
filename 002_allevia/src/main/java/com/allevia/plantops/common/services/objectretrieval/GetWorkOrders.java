/*
 * Holds the three arguments of a getWorkOrders request: a DFilter, a short and a DReadInfo. JAXB
 * binds them straight from the fields, and callers set them before marshalling.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkOrders", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetWorkOrders {

    protected DFilter arg0;
    // Because this is a primitive short, an unset value is sent as 0 instead of being left out.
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
