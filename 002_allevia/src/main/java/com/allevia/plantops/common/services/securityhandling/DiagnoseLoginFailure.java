/*
 * Holds two Strings as the JAXB type diagnoseLoginFailure, arg0 then arg1. Unlike the other
 * request types here, it carries no transaction or timestamp value.
 */
package com.allevia.plantops.common.services.securityhandling;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "diagnoseLoginFailure", propOrder = {
    "arg0",
    "arg1"
})
public class DiagnoseLoginFailure {

    // Either String left null is omitted from the XML.
    protected String arg0;
    protected String arg1;

    public String getArg0() {
        return arg0;
    }

    public void setArg0(String arg0) {
        this.arg0 = arg0;
    }

    public String getArg1() {
        return arg1;
    }

    public void setArg1(String arg1) {
        this.arg1 = arg1;
    }

}
