/*
 * Carries the getWorkCenterClassByName request arguments, a String and a DReadInfo, which JAXB
 * binds field by field in the order arg0, arg1.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getWorkCenterClassByName", propOrder = { "arg0", "arg1" })
public class GetWorkCenterClassByName {

    // A String rather than the long key of the by-key request, so it may stay null.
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
