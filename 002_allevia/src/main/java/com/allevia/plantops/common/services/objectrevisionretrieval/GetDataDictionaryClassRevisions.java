/*
 * Holds the four values that JAXB binds to the XML type getDataDictionaryClassRevisions, and
 * writes them as the elements arg0, arg1, arg2 and arg3 in that order. Callers fill the object
 * through the setters, and the getters only read the fields back.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDataDictionaryClassRevisions", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class GetDataDictionaryClassRevisions {

    // With FIELD access, JAXB reads and writes these protected fields directly. The three
    // primitives stay 0 and arg3 stays null until they are set or unmarshalled.
    protected long arg0;
    protected short arg1;
    protected int arg2;
    protected DReadInfo arg3;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long value) {
        this.arg0 = value;
    }

    public short getArg1() {
        return arg1;
    }

    public void setArg1(short value) {
        this.arg1 = value;
    }

    public int getArg2() {
        return arg2;
    }

    public void setArg2(int value) {
        this.arg2 = value;
    }

    public DReadInfo getArg3() {
        return arg3;
    }

    public void setArg3(DReadInfo value) {
        this.arg3 = value;
    }

}
