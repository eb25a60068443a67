/*
 * Holds the arguments of a hasUDAData request, an array of short values and a DReadInfo, which
 * JAXB binds through the fields. The bulk array accessors copy the array in and out, and the
 * indexed accessors read or write one slot. With no array set, the copying getter returns an empty
 * array and the length is 0.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hasUDAData", propOrder = {
    "arg0",
    "arg1"
})
public class HasUDAData {

    // Names Short as the item type that JAXB binds for each value in the array.
    @XmlElement(type = Short.class)
    protected short[] arg0;
    protected DReadInfo arg1;

    public short[] getArg0() {
        if (arg0 == null) {
            return new short[ 0 ];
        }
        short[] tmp1 = new short[this.arg0.length];
        System.arraycopy(this.arg0, 0, tmp1, 0, this.arg0.length);
        return tmp1;
    }

    // Throws IndexOutOfBoundsException when no array is set, and also for any idx past the end.
    public short getArg0(int idx) {
        if (this.arg0 == null) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg0 [ idx ];
    }

    public int getArg0Length() {
        if (this.arg0 == null) {
            return 0;
        }
        return this.arg0.length;
    }

    // values must not be null; for example, {1, 2} is copied into a new array of length 2.
    public void setArg0(short[] values) {
        int len0 = values.length;
        this.arg0 = new short[ len0 ];
        for (int idx = 0; idx < len0; idx += 1) {
            this.arg0[ idx ] = values[ idx ];
        }
    }

    // Needs an array already set and idx within its length; it returns the value just stored.
    public short setArg0(int idx, short value) {
        return (this.arg0 [ idx ] = value);
    }

    public DReadInfo getArg1() {
        return arg1;
    }

    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
