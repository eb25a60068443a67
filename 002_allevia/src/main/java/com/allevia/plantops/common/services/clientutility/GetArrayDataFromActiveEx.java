/*
 * Carries the request for getArrayDataFromActiveEx as a JAXB-bound bean whose string and DReadInfo
 * become child elements arg0 and arg1, in that fixed order.
 */
package com.allevia.plantops.common.services.clientutility;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getArrayDataFromActiveEx", propOrder = {
    "arg0",
    "arg1"
})
public class GetArrayDataFromActiveEx {

    // With FIELD access, JAXB takes element names from these fields, so renaming a field renames
    // its XML element. A null field is left out when marshalled.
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
