/*
 * Carries two values, a DFilter and a DReadInfo, that JAXB marshals by field as elements arg0 then
 * arg1 of the getRoutes type; propOrder fixes that order, and either value may stay null because
 * the setters store whatever they are given.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRoutes", propOrder = {
    "arg0",
    "arg1"
})

public class GetRoutes {

    protected DFilter arg0;
    protected DReadInfo arg1;

    public DFilter getArg0() {
        return arg0;
    }

    public void setArg0(DFilter value) {
        arg0 = value;
    }

    public DReadInfo getArg1() {
        return arg1;
    }

    public void setArg1(DReadInfo value) {
        arg1 = value;
    }
}
