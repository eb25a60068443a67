/*
 * Request payload pairing a short array, arg0, with a DReadInfo, arg1, both bound by field and
 * written in that element order. arg0 is guarded like the response arrays: copied out whole, read
 * by index behind a null check, and reported as length zero when absent.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUDADefinitions", propOrder = {
    "arg0",
    "arg1"
})
public class GetUDADefinitions {

    @XmlElement(type = Short.class)
    protected short[] arg0;
    protected DReadInfo arg1;

    public short[] getArg0() {
        if (arg0 == null) {
            return new short[0];
        }
        short[] result = new short[arg0.length] ;
        System.arraycopy(arg0, 0, result, 0, arg0.length);
        return result;
    }

    public short getArg0(int index) {
        if (arg0 == null) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg0[index];
    }

    public int getArg0Length() {
        if (arg0 == null) {
            return  0;
        }
        return this.arg0.length;
    }

    // Builds a fresh array element by element, so later edits to the caller's array do not reach
    // this request. A null argument fails with NullPointerException at the length read.
    public void setArg0(short[] arg0) {
        int arg0Length = arg0.length;
        this.arg0 = new short[arg0Length];
        for (int i = 0; i < arg0Length; i++) {
            this.arg0[i] = new Short(arg0[i]);
        }
    }

    /**
     *  @return
     *     returns the new value which will always be the same as the parameter
     */
    public short setArg0(int index, short _value) {
        // Stores into the existing arg0 array, so arg0 must be set first and index must be below
        // its length.
        return this.arg0[index] = new Short(_value);
    }

    public DReadInfo getArg1() {
        return arg1;
    }

    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
