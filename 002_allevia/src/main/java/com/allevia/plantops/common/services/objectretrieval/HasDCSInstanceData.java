/*
 * Holds the String and DReadInfo arguments of a hasDCSInstanceData request as fields that JAXB
 * binds directly. Callers set both through the setters before marshalling.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder puts arg0 ahead of arg1 in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hasDCSInstanceData", propOrder = {
    "arg0",
    "arg1"
})
public class HasDCSInstanceData {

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
