/*
 * Holds the six request values of the transferLots2 XML type, bound by JAXB field by field in
 * propOrder order. It matches the long-array requests except that arg1 holds DLiteLot objects. The
 * bulk getter and setter copy the array itself but not the objects in it. A DLiteLot changed
 * through a returned or passed-in array is therefore the same one held here. An unset arg1 reads
 * as empty, and as length 0.
 */
package com.allevia.plantops.common.services.carrierhandling;

import com.allevia.plantops.common.dataobjects.DLiteLot;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transferLots2", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class TransferLots2 {

    protected long arg0;
    protected DLiteLot arg1[];
    protected DTimestamp arg2;
    protected String arg3;
    protected short arg4;
    protected DTrxInfo arg5;
    public TransferLots2() {
    }

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long arg0) {
        this.arg0 = arg0;
    }

    // Shallow copy: the returned array is new, but its elements are the held DLiteLot objects.
    // With arg1 of length 2, for example, them[0] and arg1[0] are the same object.
    public DLiteLot[] getArg1() {
        if (arg1 == null) {
            return new DLiteLot[ 0 ];
        }

        DLiteLot me[] = arg1;
        DLiteLot[] them = new DLiteLot[ me.length ];
        System.arraycopy(me, 0, them, 0, me.length);
        return (them);
    }

    // An unset array throws IndexOutOfBoundsException. Otherwise it returns the held object
    // itself.
    public DLiteLot getArg1(int index) {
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

    // values must not be null. The loop copies references only, so the new array is separate while
    // its elements are shared with the caller.
    public void setArg1(DLiteLot[] values) {
        int len1 = values.length;
        arg1 = new DLiteLot[ len1 ];
        for (int i1 = 0; i1 < len1; i1++) {
            arg1[ i1 ] = values[ i1 ];
        }
    }

    // Needs arg1 already set and index in range. It stores value and returns it, and null is
    // stored as given.
    public DLiteLot setArg1(int index, DLiteLot value) {
        DLiteLot me = arg1[ index ] = value;
        return me;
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
