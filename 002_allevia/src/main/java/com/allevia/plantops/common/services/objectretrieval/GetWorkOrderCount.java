/*
 * Holds the two arguments of a getWorkOrderCount request as plain fields: a DFilter and a
 * DReadInfo. JAXB reads and writes these fields directly, and callers fill them through the
 * setters before the request is marshalled.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access binds the fields themselves, and propOrder fixes the XML children as arg0 then
 * arg1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkOrderCount", propOrder = {
    "arg0",
    "arg1"
})
public class GetWorkOrderCount {

    protected DFilter arg0;
    protected DReadInfo arg1;

    public DFilter getArg0() {
        return arg0;
    }

    public void setArg0(DFilter value) {
        this.arg0 = value;
    }

    public DReadInfo getArg1() {
        return arg1;
    }

    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
