/*
 * JAXB bean that holds the seven request values of transferSublots. With field access, JAXB reads
 * and writes the fields directly in the propOrder arg0 to arg6, which matches the interface's
 * parameter order. Only the array accessors copy their data.
 */
package com.allevia.plantops.common.services.sublothandling;

import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTransferSublotInfo;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="transferSublots", propOrder={
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6"
})
public class TransferSublots {

    // Null until set. The array accessors below treat null as empty when reading but not when
    // writing.
    protected DTransferSublotInfo[] arg0;
    protected long arg1;
    protected DMeasuredValue arg2;
    protected DTimestamp arg3;
    protected String arg4;
    protected short arg5;
    protected DTrxInfo arg6;

    // Returns a copy. With three elements stored, a new length-3 array comes back, and replacing
    // its slots leaves the stored array unchanged. If nothing is stored, the result is a length-0
    // array.
    public DTransferSublotInfo[] getArg0() {
        if(arg0 == null) {
            return new DTransferSublotInfo[0];
        } else {
            DTransferSublotInfo ret[] = new DTransferSublotInfo[arg0.length];
            System.arraycopy(arg0, 0, ret, 0, arg0.length);
            return ret;
        }
    }

    // Null storage throws IndexOutOfBoundsException. An index outside 0 to length-1 throws
    // ArrayIndexOutOfBoundsException from the array access.
    public DTransferSublotInfo getArg0(int index)
        throws IndexOutOfBoundsException
    {
        if(arg0 == null)
            throw new IndexOutOfBoundsException();
        else
            return arg0[index];
    }

    public int getArg0Length() {
        if(arg0 == null)
            return 0;
        else
            return arg0.length;
    }

    // Copies the elements into a new array. A null argument throws NullPointerException at
    // arg0.length.
    public void setArg0(DTransferSublotInfo arg0[]) {
        int len = arg0.length;
        this.arg0 = new DTransferSublotInfo[len];
        for(int i=0; i < len; i++) {
            this.arg0[i] = arg0[i];
        }

    }

    // Writes into the stored array without growing it, so the array setter must have run first.
    // Returns the value written.
    public DTransferSublotInfo setArg0(int index, DTransferSublotInfo value) {
        return this.arg0[index] = value;
    }

    public long getArg1() {
        return arg1;
    }

    public void setArg1(long value) {
        this.arg1 = value;
    }

    public DMeasuredValue getArg2() {
        return arg2;
    }

    public void setArg2(DMeasuredValue value) {
        this.arg2 = value;
    }

    public DTimestamp getArg3() {
        return arg3;
    }

    public void setArg3(DTimestamp value) {
        this.arg3 = value;
    }

    public String getArg4() {
        return arg4;
    }

    public void setArg4(String value) {
        this.arg4 = value;
    }

    public short getArg5() {
        return arg5;
    }

    public void setArg5(short value) {
        this.arg5 = value;
    }

    public DTrxInfo getArg6() {
        return arg6;
    }

    public void setArg6(DTrxInfo value) {
        this.arg6 = value;
    }
}
