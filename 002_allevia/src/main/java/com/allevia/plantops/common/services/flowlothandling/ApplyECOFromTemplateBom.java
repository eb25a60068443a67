package com.allevia.plantops.common.services.flowlothandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper with ten arguments; propOrder fixes their XML order and must list every field by
 * name, or the JAXB context cannot be built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "applyECOFromTemplateBom", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6",
    "arg7",
    "arg8",
    "arg9"
})
public class ApplyECOFromTemplateBom {

    // Primitive longs default to 0 and are always written, so an unset argument is sent as 0.
    protected long arg0;
    protected long arg1;
    protected long arg2;
    // Declares the item type to JAXB as the boxed Long, while the field stays a primitive array,
    // so no entry can be null.
    @XmlElement(type = Long.class)
    protected long[] arg3;
    @XmlElement(type = Long.class)
    protected long[] arg4;
    // Primitive booleans default to false and are always written.
    protected boolean arg5;
    protected boolean arg6;
    // Reference fields stay null until set, and a null one is left out of the XML.
    protected DTimestamp arg7;
    protected String arg8;
    protected DTrxInfo arg9;

    /**
     * 
     * @return
     *     returns long
     */
    public long getArg0() {
        return this.arg0;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg0(long val) {
        this.arg0 = val;
    }

    /**
     * 
     * @return
     *     returns long
     */
    public long getArg1() {
        return this.arg1;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg1(long val) {
        this.arg1 = val;
    }

    /**
     * 
     * @return
     *     returns long
     */
    public long getArg2() {
        return this.arg2;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg2(long val) {
        this.arg2 = val;
    }

    /**
     * 
     * @return
     *     returns long[]
     */
    public long[] getArg3() {
        // A null arg3 reads as an empty array. Because the items are primitive, the copy is
        // complete: changing it never affects arg3.
        if (this.arg3 == null) {
            return new long[ 0 ];
        } else {
            long[] retValue = new long[this.arg3.length];
            System.arraycopy(this.arg3, 0, retValue, 0, this.arg3.length);
            return retValue;
        }
    }

    /**
     * 
     * @param i
     * @return
     *     returns long
     * @throws IndexOutOfBoundsException
     *     if index out of range
     */
    public long getArg3(int i) {
        // Unset arrays throw without a message; otherwise i must lie in 0..length-1 or
        // ArrayIndexOutOfBoundsException follows.
        if (this.arg3 == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this.arg3[i];
        }
    }

    public int getArg3Length() {
        if (this.arg3 == null) {
            return  0;
        } else {
            return this.arg3.length;
        }
    }

    /**
     * 
     * @param vals
     *     the value for the vals param
     * @throws NullPointerException
     *     if parameter is null
     */
    public void setArg3(long[] vals) {
        // A null vals throws NullPointerException here, before arg3 is replaced.
        int len = vals.length;
        this.arg3 = new long[len];
        for (int i = 0; (i<len); i ++) {
            // The Long is unboxed straight back into the long slot, so the stored value equals
            // vals[i]; for example, 42 stays 42.
            this.arg3[i] = new Long(vals[i] );
        }
    }

    /**
     * 
     * @param i
     *     the index value for the vals param
     * @param val
     *     the value for the vals param
     * @return
     *     returns long
     * @throws IndexOutOfBoundsException
     *     if index out of range
     */
    public long setArg3(int i, long val) {
        // Requires arg3 to exist already; the value is unboxed on store and returned unchanged.
        return this.arg3[i] = new Long(val);
    }

    /**
     * 
     * @return
     *     returns long[]
     */
    public long[] getArg4() {
        // Same as arg3: null gives an empty array, and the returned copy is fully independent.
        if (this.arg4 == null) {
            return new long[ 0 ];
        } else {
            long[] retValue = new long[this.arg4.length];
            System.arraycopy(this.arg4, 0, retValue, 0, this.arg4.length);
            return retValue;
        }
    }

    /**
     * 
     * @param i
     * @return
     *     returns long
     * @throws IndexOutOfBoundsException
     *     if index out of range
     */
    public long getArg4(int i) {
        // Throws for an unset array, and ArrayIndexOutOfBoundsException for i outside the bounds
        // of a set one.
        if (this.arg4 == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this.arg4[i];
        }
    }

    public int getArg4Length() {
        if (this.arg4 == null) {
            return  0;
        } else {
            return this.arg4.length;
        }
    }

    /**
     * 
     * @param vals
     *     the value for the vals param
     * @throws NullPointerException
     *     if parameter is null
     */
    public void setArg4(long[] vals) {
        // A null vals fails here, leaving arg4 unchanged.
        int len = vals.length;
        this.arg4 = new long[len];
        for (int i = 0; (i<len); i ++) {
            this.arg4[i] = new Long(vals[i] );
        }
    }

    /**
     * 
     * @param i
     *     the index value for the vals param
     * @param val
     *     the value for the vals param
     * @return
     *     returns long
     * @throws IndexOutOfBoundsException
     *     if index out of range
     */
    public long setArg4(int i, long val) {
        // Replaces one slot of the existing array and cannot grow it; returns val.
        return this.arg4[i] = new Long(val);
    }

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isArg5() {
        return this.arg5;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg5(boolean val) {
        this.arg5 = val;
    }

    /**
     * 
     * @return
     *     returns boolean
     */
    public boolean isArg6() {
        return this.arg6;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg6(boolean val) {
        this.arg6 = val;
    }

    /**
     * 
     * @return
     *     returns DTimestamp
     */
    public DTimestamp getArg7() {
        return this.arg7;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg7(DTimestamp val) {
        this.arg7 = val;
    }

    /**
     * 
     * @return
     *     returns String
     */
    public String getArg8() {
        return this.arg8;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg8(String val) {
        this.arg8 = val;
    }

    /**
     * 
     * @return
     *     returns DTrxInfo
     */
    public DTrxInfo getArg9() {
        return this.arg9;
    }

    /**
     * 
     * @param val
     *     the value for the val param
     */
    public void setArg9(DTrxInfo val) {
        this.arg9 = val;
    }
}
