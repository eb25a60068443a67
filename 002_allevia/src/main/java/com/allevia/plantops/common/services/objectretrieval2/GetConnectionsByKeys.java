/*
 * Request wrapper for getConnectionsByKeys, holding a long array that JAXB marshals as one arg0
 * element per value, typed as Long. The whole-array accessors copy, so the stored array is not
 * shared with callers.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getConnectionsByKeys", propOrder = {
    "arg0"
})
public class GetConnectionsByKeys {

    @XmlElement(type = Long.class)
    protected long[] arg0;

    // A null field yields an empty array, so callers need no null check.
    public long[] getArg0() {
        if (arg0 == null) {
            return new long[ 0 ];
        }
        long[] ret = new long[arg0.length];
        System.arraycopy(arg0, 0, ret, 0, arg0.length);
        return ret;
    }

    public long getArg0(int idx) {
        if (arg0 == null) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg0[idx];
    }

    public int getArg0Length() {
        if (arg0 == null) {
            return 0;
        }
        return arg0.length;
    }

    // Each value is boxed into a Long and unboxed again on store, so the copy equals the input. A
    // null argument fails when its length is read.
    public void setArg0(long[] arg0) {
        final int len = arg0.length;
        this.arg0 = new long[len];
        for (int i = (0); i < len; i += (1)) {
            this.arg0[i] = (new Long(arg0[i]));
        }
    }

    // Overwrites one slot of the existing array, so setArg0(long[]) must run first and idx must be
    // in range.
    public long setArg0(int idx, long arg0) {
        this.arg0[idx] = (new Long(arg0));
        return arg0;
    }

}
