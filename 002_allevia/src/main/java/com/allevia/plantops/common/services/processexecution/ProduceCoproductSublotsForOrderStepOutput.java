/*
 * Holds the eight parameters of the XML type produceCoproductSublotsForOrderStepOutput as fields
 * arg0 to arg7. Because access is by field, JAXB reads and writes them directly, and the accessors
 * play no part in marshalling. Scalar and object fields pass through plain get and set pairs. The
 * two arrays, arg2 of DCreationSublotInfo and arg3 of DSourceSublotInfo, are copied on whole-array
 * get and set and accessed in place by index.
 */
package com.allevia.plantops.common.services.processexecution;

import com.allevia.plantops.common.dataobjects.DCreationSublotInfo;
import com.allevia.plantops.common.dataobjects.DSourceSublotInfo;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the XML element order as arg0 through arg7, so renaming or reordering fields
 * also needs this list changed to match.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "produceCoproductSublotsForOrderStepOutput", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6",
    "arg7"
})
public class ProduceCoproductSublotsForOrderStepOutput {

    // Primitive, so it holds 0 until set and cannot express an absent value.
    protected long arg0;
    protected String arg1;
    // Null until set; getArg2Length reports 0 and getArg2 an empty array in that state.
    protected DCreationSublotInfo[] arg2;
    protected DSourceSublotInfo[] arg3;
    protected DTimestamp arg4;
    protected String arg5;
    // Primitive short, defaulting to 0 like arg0.
    protected short arg6;
    protected DTrxInfo arg7;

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
        // Returns a shallow copy: for a stored array of two entries the caller gets a new two-slot
        // array pointing at the same two DCreationSublotInfo objects.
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
        // With no array set this throws IndexOutOfBoundsException for every index, while
        // getArg2Length returns 0 for the same state.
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
        // The source must be non-null; copying element by element means later edits to the
        // caller's array do not reach arg2.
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
        // Writes into the stored array in place, so arg2 must already hold an array long enough
        // for the index, for example from setArg2 or unmarshalling.
        arg2[index] = value;
        return value;
    }

    /**
     * @return
     *     {@link DSourceSublotInfo }[]
     *     
     */
    public DSourceSublotInfo[] getArg3() {
        // Same copy-on-read rule as getArg2, applied to the source sublot array.
        if (arg3 == null) {
            return new DSourceSublotInfo[ 0 ];
        } else {
            DSourceSublotInfo[] array = new DSourceSublotInfo[ arg3.length ];
                System.arraycopy(arg3, 0, array, 0, arg3.length );
            return array;
        }
    }

    /**
     * @param index
     * @return
     *     {@link DSourceSublotInfo }
     *     
     */
    public DSourceSublotInfo getArg3(int index) {
        // Throws for any index while arg3 is null.
        if (arg3 == null) {
            throw new IndexOutOfBoundsException();
        }
        return arg3[index];
    }

    /**
     * @return
     *     int
     *     
     */
    public int getArg3Length() {
        if (arg3 == null) {
            return  0;
        } else {
            return(arg3.length);
        }
    }

    /**
     * @param array
     *     {@link DSourceSublotInfo }[]
     *     
     */
    public void setArg3(DSourceSublotInfo[] array) {
        // Requires a non-null argument; a zero-length array leaves arg3 empty rather than null.
        int copySize = array.length;
        arg3 = new DSourceSublotInfo[ copySize ];
            for (int i = 0; i < copySize; i ++ ) {
                arg3[i] = array[i];
            }
    }

    /**
     * @param index
     * @param value
     * @return
     *     {@link DSourceSublotInfo }
     *     
     */
    public DSourceSublotInfo setArg3(int index, DSourceSublotInfo value) {
        // Needs arg3 set beforehand, since only an existing slot can be replaced.
        arg3[index] = value;
        return value;
    }

    /**
     * @return
     *     {@link DTimestamp }
     *     
     */
    public DTimestamp getArg4() {
        return arg4;
    }

    /**
     * @param value
     *     {@link DTimestamp }
     *     
     */
    public void setArg4(DTimestamp value) {
        this.arg4 = value;
    }

    /**
     * @return
     *     {@link String }
     *     
     */
    public String getArg5() {
        return arg5;
    }

    /**
     * @param value
     *     {@link String }
     *     
     */
    public void setArg5(String value) {
        this.arg5 = value;
    }

    /**
     * @return
     *     short
     *     
     */
    public short getArg6() {
        return arg6;
    }

    /**
     * @param value
     *     short
     *     
     */
    public void setArg6(short value) {
        this.arg6 = value;
    }

    /**
     * @return
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg7() {
        return arg7;
    }

    /**
     * @param value
     *     {@link DTrxInfo }
     *     
     */
    public void setArg7(DTrxInfo value) {
        this.arg7 = value;
    }

}
