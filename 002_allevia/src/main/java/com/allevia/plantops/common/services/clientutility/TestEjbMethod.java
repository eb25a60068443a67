/*
 * Holds two ints and a boolean as the XML type testEjbMethod; JAXB reads and writes the fields
 * directly, so each field becomes a child element of the same name.
 */
package com.allevia.plantops.common.services.clientutility;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "testEjbMethod", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class TestEjbMethod {

    // Primitive fields cannot be null, so an absent element unmarshals as 0 or false and cannot be
    // told apart from a value that was sent as zero.
    protected int arg0;
    protected int arg1;
    protected boolean arg2;

    public int getArg0() {
        return arg0;
    }

    public void setArg0(int arg0) {
        this.arg0 = arg0;
    }

    public int getArg1() {
        return arg1;
    }

    public void setArg1(int arg1) {
        this.arg1 = arg1;
    }

    public boolean getArg2() {
        return arg2;
    }

    public void setArg2(boolean arg2) {
        this.arg2 = arg2;
    }

}
