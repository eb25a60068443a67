/*
 * Holds the DFilter and DReadInfo arguments of a getWorkOrderItems request. JAXB binds the fields
 * directly, and callers use the setters to fill them before the request is marshalled.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder makes arg0 come before arg1 in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkOrderItems", propOrder = {
    "arg0",
    "arg1"
})
public class GetWorkOrderItems {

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
