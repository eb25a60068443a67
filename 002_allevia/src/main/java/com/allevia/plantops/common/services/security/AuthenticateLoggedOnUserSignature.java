/*
 * Binds three Strings and a DTrxInfo to the JAXB type authenticateLoggedOnUserSignature, emitted
 * in arg0 to arg3 order. Setters store references unchanged, and nothing is validated or copied.
 */
package com.allevia.plantops.common.services.security;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "authenticateLoggedOnUserSignature", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class AuthenticateLoggedOnUserSignature {

    // The three fields share the String type, so the compiler cannot catch a value passed to the
    // wrong setter. Only each element's position in propOrder tells them apart in the XML.
    protected java.lang.String arg0;
    protected java.lang.String arg1;
    protected java.lang.String arg2;
    protected com.allevia.plantops.common.dataobjects.DTrxInfo arg3;

    public java.lang.String getArg0() {
        return arg0;
    }

    public void setArg0(java.lang.String arg0) {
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

    public com.allevia.plantops.common.dataobjects.DTrxInfo getArg3() {
        return arg3;
    }

    public void setArg3(com.allevia.plantops.common.dataobjects.DTrxInfo arg3) {
        this.arg3 = arg3;
    }

}
