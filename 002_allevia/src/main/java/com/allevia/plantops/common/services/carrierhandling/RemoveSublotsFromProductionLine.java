/*
 * Holds the six request values of the removeSublotsFromProductionLine XML type, which JAXB fills
 * and reads straight from the fields in the order arg0 to arg5. The long array arg1 gets guarded
 * access. The whole-array getter and setter each copy it, so the caller's array and the held array
 * are never the same object. The indexed accessors read and write the held array in place. A null
 * arg1 reads as an empty array, and as length 0.
 */
package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access JAXB binds the protected fields directly, so the getters and setters below
 * take no part in marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeSublotsFromProductionLine", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class RemoveSublotsFromProductionLine {

    protected long arg0;
    // Each element of the primitive array is bound as a Long element.
    @XmlElement(type = Long.class)
    protected long[] arg1;
    protected DTimestamp arg2;
    protected String arg3;
    protected short arg4;
    protected DTrxInfo arg5;
    public RemoveSublotsFromProductionLine() {
    }

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long arg0) {
        this.arg0 = arg0;
    }

    public long[] getArg1() {
        if (arg1 == null) {
            return new long[ 0 ];
        }

        long[] me = new long[ arg1.length ];
        System.arraycopy(arg1, 0, me, 0, arg1.length);
        return (me);
    }

    // An unset array throws IndexOutOfBoundsException, the same family of error as a bad index on
    // a set array, such as index 3 on a length-3 array.
    public long getArg1(int index) {
        if (arg1 == null) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg1[ index ];
    }

    public int getArg1Length() {
        if (arg1 == null) {
            return 0;
        }
        return arg1.length;
    }

    // values must not be null. The element-by-element copy keeps later edits to the caller's array
    // out of arg1.
    public void setArg1(long[] values) {
        int len1 = values.length;
        arg1 = new long[ len1 ];
        for (int i1 = 0; i1 < len1; i1++) {
            arg1[ i1 ] = (new Long(values[ i1 ]));
        }
    }

    // Needs arg1 already set and an index in range. It returns the value just stored.
    public long setArg1(int index, long value) {
        return (this.arg1[ index ] = new Long(value));
    }

    public DTimestamp getArg2() {
        return arg2;
    }

    public void setArg2(DTimestamp arg2) {
        this.arg2 = arg2;
    }

    public String getArg3() {
        return arg3;
    }

    public void setArg3(String arg3) {
        this.arg3 = arg3;
    }

    public short getArg4() {
        return arg4;
    }

    public void setArg4(short arg4) {
        this.arg4 = arg4;
    }

    public DTrxInfo getArg5() {
        return arg5;
    }

    public void setArg5(DTrxInfo arg5) {
        this.arg5 = arg5;
    }

}
