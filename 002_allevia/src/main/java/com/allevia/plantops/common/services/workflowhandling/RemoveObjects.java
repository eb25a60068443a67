/*
 * Holds the six positional arguments of a removeObjects request, bound field by field to XML; arg1
 * is a DWorkFlowObject array whose accessors handle null and avoid sharing the array with callers.
 */
package com.allevia.plantops.common.services.workflowhandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DWorkFlowObject;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the protected fields directly, so unmarshalling fills them without the
 * setters, and propOrder fixes the child order arg0 to arg5.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "removeObjects", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5"
})
public class RemoveObjects {

    // The primitive long and short fields read as 0 when no value was set.
    protected long arg0;
    protected DWorkFlowObject[] arg1;
    protected DTimestamp arg2;
    protected String arg3;
    protected short arg4;
    protected DTrxInfo arg5;

    public long getArg0() {
        return arg0;
    }

    public void setArg0(long value) {
        this.arg0 = value;
    }

    // Returns a copy, so changing the result leaves arg1 untouched; a null arg1 gives an empty
    // array.
    public DWorkFlowObject[] getArg1() {
        if (arg1 == null) {
            return new DWorkFlowObject[ 0 ];
        } else {
            DWorkFlowObject[] result = new DWorkFlowObject[ arg1.length ];
            System.arraycopy(this.arg1, 0, result, 0, this.arg1.length);
            return result;
        }
    }

    // Throws IndexOutOfBoundsException when arg1 is null; an index out of range throws
    // ArrayIndexOutOfBoundsException, its subclass.
    public DWorkFlowObject getArg1(int index) {
        if (arg1 == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this.arg1[ index ];
        }
    }

    public int getArg1Length() {
        if (arg1 == null) {
            return 0;
        } else {
            return this.arg1.length;
        }
    }

    // Copies the elements into a new array, so later changes to values do not reach this object; a
    // null argument throws NullPointerException.
    public void setArg1(DWorkFlowObject[] values) {
        int len = values.length;
        this.arg1 = new DWorkFlowObject[ len ];
        for (int i = 0; (i<len); i++) {
            this.arg1[ i ] = values[ i ];
        }
    }

    // Writes into the existing array and returns value; it throws NullPointerException if arg1 was
    // never set and cannot grow the array.
    public DWorkFlowObject setArg1(int index, DWorkFlowObject value) {
        return this.arg1[ index ] = value;
    }

    public DTimestamp getArg2() {
        return arg2;
    }

    public void setArg2(DTimestamp value) {
        this.arg2 = value;
    }

    public String getArg3() {
        return arg3;
    }

    public void setArg3(String value) {
        this.arg3 = value;
    }

    public short getArg4() {
        return arg4;
    }

    public void setArg4(short value) {
        this.arg4 = value;
    }

    public DTrxInfo getArg5() {
        return arg5;
    }

    public void setArg5(DTrxInfo value) {
        this.arg5 = value;
    }

}
