/*
 * Holds seven values for the JAXB type authVerifierEsignature, marshalled in arg0 to arg6 order
 * with the fields bound directly. Its field types match AuthPerformerEsignature, but the order
 * differs: DTrxInfo is arg4, followed by a DTimestamp and then a String.
 */
package com.allevia.plantops.common.services.security;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "authVerifierEsignature", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6"
})
public class AuthVerifierEsignature {

    protected long arg0;
    protected java.lang.String arg1;
    protected java.lang.String arg2;
    protected java.lang.String arg3;
    // Matching by type with AuthPerformerEsignature, that class's arg4 DTimestamp corresponds to
    // arg5 here, its arg6 DTrxInfo to arg4, and its arg5 String to arg6. Code that copies values
    // between the two must remap these indices.
    protected com.allevia.plantops.common.dataobjects.DTrxInfo arg4;
    protected com.allevia.plantops.common.dataobjects.DTimestamp arg5;
    // Unset reference fields, including this one, stay null and are left out of the marshalled
    // XML.
    protected java.lang.String arg6;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long arg0) {
        this.arg0 = arg0;
    }

    public java.lang.String getArg1() {
        return arg1;
    }

    public void setArg1(java.lang.String arg1) {
        this.arg1 = arg1;
    }

    public java.lang.String getArg2() {
        return arg2;
    }

    public void setArg2(java.lang.String arg2) {
        this.arg2 = arg2;
    }

    public java.lang.String getArg3() {
        return arg3;
    }

    public void setArg3(java.lang.String arg3) {
        this.arg3 = arg3;
    }

    public com.allevia.plantops.common.dataobjects.DTrxInfo getArg4() {
        return arg4;
    }

    public void setArg4(com.allevia.plantops.common.dataobjects.DTrxInfo arg4) {
        this.arg4 = arg4;
    }

    public com.allevia.plantops.common.dataobjects.DTimestamp getArg5() {
        return arg5;
    }

    public void setArg5(com.allevia.plantops.common.dataobjects.DTimestamp arg5) {
        this.arg5 = arg5;
    }

    public java.lang.String getArg6() {
        return arg6;
    }

    public void setArg6(java.lang.String arg6) {
        this.arg6 = arg6;
    }

}
