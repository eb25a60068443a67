package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for getDCSInstanceBlobs, with a key array, a short, a flag and read options,
 * written in propOrder sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDCSInstanceBlobs", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class GetDCSInstanceBlobs {

    // Tells JAXB to bind each item as Long, since the field holds primitive longs.
    @XmlElement(type = Long.class)
    protected long[] arg0;
    // Primitive fields default to 0 and false when their elements are absent.
    protected short arg1;
    protected boolean arg2;
    protected DReadInfo arg3;

    /**
     * Gets a copy of the arg0 array, or an empty array if it is not set.
     * 
     */
    public long[] getArg0() {
        // Null reads as an empty array, so callers never receive null from this getter.
        if (arg0 == null) {
            return new long[0];
        } else {
        	// Returns a copy, so changes to the result do not reach the stored keys.
        	long[] result = new long[ arg0.length ];
            System.arraycopy(arg0, 0, result, 0, arg0.length);
            return result;
        }
    }

    // Throws IndexOutOfBoundsException when unset or when i is out of range.
    public long getArg0(int i) {
        if (arg0 == null) {
            throw new IndexOutOfBoundsException();
        }
        return arg0[i];
    }

    public int getArg0Length() {
        if (arg0 == null) {
            return 0;
        }
        return arg0.length;
    }

    // Copies element by element into a new array; boxing through Long is unboxed again, so the
    // stored values match the input. A null argument throws NullPointerException.
    public void setArg0(long[] _arg0) {
        int length = _arg0.length;
        arg0 = new long[ length];
        for (int i = 0; i < length; i++) {
            arg0[i] = (new Long(_arg0[i]));
        }
    }

    // Writes into the existing array and returns the stored value; fails if the array was never
    // set or i is out of range.
    public long setArg0(int i, long _arg0) {
        return arg0[i] = new Long(_arg0);
    }

    /**
     * Gets the value of the arg1 property.
     * 
     */
    public short getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public void setArg1(short value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     */
    public boolean isArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     */
    public void setArg2(boolean value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     * 
     * @return
     *     possible object is
     *     {@link DReadInfo }
     *     
     */
    public DReadInfo getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DReadInfo }
     *     
     */
    public void setArg3(DReadInfo value) {
        this.arg3 = value;
    }

}
