/*
 * Holds the ten parameters of the XML type produceSublotsForProcessStep in fields arg0 to arg9,
 * bound by JAXB through the fields themselves. Eight are plain values or single objects with
 * direct get and set pairs. The arrays arg2 of DCreationSublotInfo and arg5 of DOrderStepInput are
 * copied on whole-array get and set and reached in place by index. The long, int and short fields
 * hold 0 until set.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DCreationSublotInfo;
import com.allevia.plantops.common.dataobjects.DOrderStepInput;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists arg0 through arg9 in XML order; any field rename must be mirrored here.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "produceSublotsForProcessStep", propOrder = {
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
public class ProduceSublotsForProcessStep {

    protected long arg0;
    protected String arg1;
    // Null until assigned; getArg2Length then reports 0 and getArg2 an empty array.
    protected DCreationSublotInfo[] arg2;
    // A second long, separate from arg0; both default to 0.
    protected long arg3;
    // The only int field, defaulting to 0.
    protected int arg4;
    // Array of DOrderStepInput, null until assigned, handled with the same copy rules as arg2.
    protected DOrderStepInput[] arg5;
    protected DTimestamp arg6;
    protected String arg7;
    protected short arg8;
    protected DTrxInfo arg9;

    /**
     * @return
     *     long
     *     
     */
    public long getArg0() {
        return arg0;
    }

    /**
     * @param value
     *     long
     *     
     */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /**
     * @return
     *     {@link String }
     *     
     */
    public String getArg1() {
        return arg1;
    }

    /**
     * @param value
     *     {@link String }
     *     
     */
    public void setArg1(String value) {
        this.arg1 = value;
    }

    /**
     * @return
     *     {@link DCreationSublotInfo }[]
     *     
     */
    public DCreationSublotInfo[] getArg2() {
        // A null field gives a fresh empty array; otherwise a shallow copy, so with two stored
        // entries the caller gets its own two-slot array holding the same objects.
        if (arg2 == null) {
            return new DCreationSublotInfo[ 0 ];
        } else {
            DCreationSublotInfo[] array = new DCreationSublotInfo[ arg2.length ];
                System.arraycopy(arg2, 0, array, 0, arg2.length );
            return array;
        }
    }

    /**
     * @param index
     * @return
     *     {@link DCreationSublotInfo }
     *     
     */
    public DCreationSublotInfo getArg2(int index) {
        // IndexOutOfBoundsException covers the unset case; with an array present, an index outside
        // its bounds throws ArrayIndexOutOfBoundsException.
        if (arg2 == null) {
            throw new IndexOutOfBoundsException();
        }
        return arg2[index];
    }

    /**
     * @return
     *     int
     *     
     */
    public int getArg2Length() {
        if (arg2 == null) {
            return  0;
        } else {
            return(arg2.length);
        }
    }

    /**
     * @param array
     *     {@link DCreationSublotInfo }[]
     *     
     */
    public void setArg2(DCreationSublotInfo[] array) {
        // The input must be non-null; copying each reference into a new array keeps later changes
        // to the caller's array out of arg2.
        int copySize = array.length;
        arg2 = new DCreationSublotInfo[ copySize ];
            for (int i = 0; i < copySize; i ++ ) {
                arg2[i] = array[i];
            }
    }

    /**
     * @param index
     * @param value
     * @return
     *     {@link DCreationSublotInfo }
     *     
     */
    public DCreationSublotInfo setArg2(int index, DCreationSublotInfo value) {
        // Assigns into the stored arg2 in place, so an array long enough for the index must
        // already be there.
        arg2[index] = value;
        return value;
    }

    /**
     * @return
     *     long
     *     
     */
    public long getArg3() {
        return arg3;
    }

    /**
     * @param value
     *     long
     *     
     */
    public void setArg3(long value) {
        this.arg3 = value;
    }

    /**
     * @return
     *     int
     *     
     */
    public int getArg4() {
        return arg4;
    }

    /**
     * @param value
     *     int
     *     
     */
    public void setArg4(int value) {
        this.arg4 = value;
    }

    /**
     * @return
     *     {@link DOrderStepInput }[]
     *     
     */
    public DOrderStepInput[] getArg5() {
        // Copy-on-read for the DOrderStepInput array, returning an empty array when none is set.
        if (arg5 == null) {
            return new DOrderStepInput[ 0 ];
        } else {
            DOrderStepInput[] array = new DOrderStepInput[ arg5.length ];
                System.arraycopy(arg5, 0, array, 0, arg5.length );
            return array;
        }
    }

    /**
     * @param index
     * @return
     *     {@link DOrderStepInput }
     *     
     */
    public DOrderStepInput getArg5(int index) {
        // With arg5 unset no index is valid.
        if (arg5 == null) {
            throw new IndexOutOfBoundsException();
        }
        return arg5[index];
    }

    /**
     * @return
     *     int
     *     
     */
    public int getArg5Length() {
        if (arg5 == null) {
            return  0;
        } else {
            return(arg5.length);
        }
    }

    /**
     * @param array
     *     {@link DOrderStepInput }[]
     *     
     */
    public void setArg5(DOrderStepInput[] array) {
        // Requires a non-null argument; an empty input leaves arg5 as an empty array, not null.
        int copySize = array.length;
        arg5 = new DOrderStepInput[ copySize ];
            for (int i = 0; i < copySize; i ++ ) {
                arg5[i] = array[i];
            }
    }

    /**
     * @param index
     * @param value
     * @return
     *     {@link DOrderStepInput }
     *     
     */
    public DOrderStepInput setArg5(int index, DOrderStepInput value) {
        // Replaces a slot of the existing arg5 only; it does not grow or create the array.
        arg5[index] = value;
        return value;
    }

    /**
     * @return
     *     {@link DTimestamp }
     *     
     */
    public DTimestamp getArg6() {
        return arg6;
    }

    /**
     * @param value
     *     {@link DTimestamp }
     *     
     */
    public void setArg6(DTimestamp value) {
        this.arg6 = value;
    }

    /**
     * @return
     *     {@link String }
     *     
     */
    public String getArg7() {
        return arg7;
    }

    /**
     * @param value
     *     {@link String }
     *     
     */
    public void setArg7(String value) {
        this.arg7 = value;
    }

    /**
     * @return
     *     short
     *     
     */
    public short getArg8() {
        return arg8;
    }

    /**
     * @param value
     *     short
     *     
     */
    public void setArg8(short value) {
        this.arg8 = value;
    }

    /**
     * @return
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg9() {
        return arg9;
    }

    /**
     * @param value
     *     {@link DTrxInfo }
     *     
     */
    public void setArg9(DTrxInfo value) {
        this.arg9 = value;
    }

}
