/*
 * Wraps the one argument of a getNamedPathByConnectionKeys XML message, a list of numeric keys.
 * The array is copied on bulk get and set and read or written by index in place. A null field
 * behaves as an empty list for reads.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNamedPathByConnectionKeys", propOrder = {"arg0"
})

public class GetNamedPathByConnectionKeys {

    // JAXB writes each array entry as its own arg0 element, and a null field writes none.
    @XmlElement(type = Long.class)
    protected long[] arg0;

    public long[] getArg0() {
        if (this.arg0 == null) {
            return new long[0];
        } else {
            long[] answer = new long[this.arg0.length];
            System.arraycopy(this.arg0, 0, answer, 0, this.arg0.length);
            return answer;
        }
    }

    public long getArg0(int index) {
        if (this.arg0 == null) {
            throw new IndexOutOfBoundsException();
        } else return this.arg0[index];
    }

    public int getArg0Length() {
        if (this.arg0 == null) {
            return 0;
        } else return this.arg0.length;
    }

    public void setArg0(long[] newArg0) {
        int size = newArg0.length;
        this.arg0 = new long[size];
        for (int i = 0; i < size; i++) {
            this.arg0[i] = newArg0[i];
        }
    }

    // Returns the assigned value through the assignment expression. It needs arg0 already set and
    // an index within its length.
    public long setArg0(int index, long newArg0) {
        return this.arg0[index] = newArg0;
    }

}
