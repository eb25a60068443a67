/*
 * Holds the String and DReadInfo arguments of a hasATRowData request as fields that JAXB binds
 * directly. Callers set both before the request is marshalled.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * arg0 is written before arg1, in the order propOrder lists them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hasATRowData", propOrder = {
    "arg0",
    "arg1"
})
public class HasATRowData {

    protected String arg0;
    protected DReadInfo arg1;

    public String getArg0() {
        return arg0;
    }

    public void setArg0(String value) {
        this.arg0 = value;
    }

    public DReadInfo getArg1() {
        return arg1;
    }

    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
