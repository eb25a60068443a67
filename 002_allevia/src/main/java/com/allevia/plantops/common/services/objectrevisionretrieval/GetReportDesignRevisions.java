/*
 * Holds the getReportDesignRevisions XML element: with field access, JAXB binds these fields
 * directly and emits them in the arg0 to arg3 order from propOrder, while the accessors simply
 * pass values through.
 */
package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReportDesignRevisions", 
propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class GetReportDesignRevisions {

    // Numeric fields left unset read as 0, and arg3 reads as null until setArg3 or unmarshalling
    // fills it.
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
