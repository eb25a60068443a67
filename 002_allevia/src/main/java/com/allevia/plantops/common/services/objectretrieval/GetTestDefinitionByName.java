/*
 * Carries a String and a DReadInfo that JAXB reads and writes as fields, emitted as arg0 then arg1
 * of the getTestDefinitionByName type in the order propOrder gives; the setters store values as
 * given.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTestDefinitionByName", propOrder = {
    "arg0",
    "arg1"
})

public class GetTestDefinitionByName {

    protected String arg0;
    protected DReadInfo arg1;

    public String getArg0() {
        return arg0;
    }

    public void setArg0(String value) {
        arg0 = value;
    }

    public DReadInfo getArg1() {
        return arg1;
    }

    public void setArg1(DReadInfo value) {
        arg1 = value;
    }
}
