package com.allevia.plantops.common.services.activitysethandling;

import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;
import com.allevia.plantops.common.dataobjects.DRuntimeActivitySetStep;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for persistTransitionExecuted complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "persistTransitionExecuted", propOrder = { "arg0", "arg1",
        "arg2", "arg3", "arg4", "arg5" })
public class PersistTransitionExecuted {

    // Field order follows propOrder and fixes the element order on the wire. Both array fields may
    // stay null until a setter or the unmarshaller fills them.
    protected DRuntimeActivitySet arg0;
    protected DRuntimeActivitySetStep[] arg1;
    protected DRuntimeActivitySetStep[] arg2;
    protected DTimestamp arg3;
    protected String arg4;
    protected DTrxInfo arg5;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return possible object is {@link DRuntimeActivitySet }
     * 
     */
    public DRuntimeActivitySet getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *            allowed object is {@link DRuntimeActivitySet }
     * 
     */
    public void setArg0(DRuntimeActivitySet value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return possible object is array of {@link DRuntimeActivitySetStep }
     * 
     */
    public DRuntimeActivitySetStep[] getArg1() {
        // A null array is reported as empty, so callers can loop without a null check. A non-null
        // array is copied, so changing the result leaves the stored array alone. The elements are
        // shared, not copied.
        if (this.arg1 == null) {
            return new DRuntimeActivitySetStep[0];
        } else {
            DRuntimeActivitySetStep[] result = new DRuntimeActivitySetStep[this.arg1.length];
            System.arraycopy(this.arg1, 0, result, 0, this.arg1.length);
            return result;
        }
    }

    /**
     * Gets the value of the arg1 property.
     * 
     */
    public DRuntimeActivitySetStep getArg1(int i) {
        if (this.arg1 == null) {
            // With no array set, every index is out of range, including 0. A set array throws
            // ArrayIndexOutOfBoundsException for a bad index instead.
            throw new IndexOutOfBoundsException();
        } else {
            return this.arg1[i];
        }
    }

    /**
     * Gets the length of the arg1 property.
     * 
     */
    public int getArg1Length() {
        // This gives the same count as getArg1().length, but without making a copy.
        if (this.arg1 == null) {
            return 0;
        } else {
            return this.arg1.length;
        }
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *            allowed object is array of {@link DRuntimeActivitySetStep }
     * 
     */
    public void setArg1(DRuntimeActivitySetStep[] value) {
        // Passing null throws NullPointerException, so the field cannot be cleared back to null
        // this way. The array is copied, so later changes to the caller's array do not reach this
        // object.
        int len = value.length;
        this.arg1 = new DRuntimeActivitySetStep[len];
        for (int i = 0; i < len; i++) {
            this.arg1[i] = value[i];
        }
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public DRuntimeActivitySetStep setArg1(int i, DRuntimeActivitySetStep value) {
        // This replaces one element in place and never grows the array. It throws
        // NullPointerException if no array has been set, and ArrayIndexOutOfBoundsException if i
        // is at or beyond the length.
        return this.arg1[i] = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * @return possible object is array of {@link DRuntimeActivitySetStep }
     * 
     */
    public DRuntimeActivitySetStep[] getArg2() {
        // Same as arg1: null reads as an empty array, and otherwise a copy of the array is
        // returned.
        if (this.arg2 == null) {
            return new DRuntimeActivitySetStep[0];
        } else {
            DRuntimeActivitySetStep[] result = new DRuntimeActivitySetStep[this.arg2.length];
            System.arraycopy(this.arg2, 0, result, 0, this.arg2.length);
            return result;
        }
    }

    /**
     * Gets the value of the arg2 property.
     * 
     */
    public DRuntimeActivitySetStep getArg2(int i) {
        if (this.arg2 == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this.arg2[i];
        }
    }

    /**
     * Gets the length of the arg2 property.
     * 
     */
    public int getArg2Length() {
        if (this.arg2 == null) {
            return 0;
        } else {
            return this.arg2.length;
        }
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *            allowed object is array of {@link DRuntimeActivitySetStep }
     * 
     */
    public void setArg2(DRuntimeActivitySetStep[] value) {
        // Same as setArg1: a null argument throws, and the values are copied into a new array of
        // the same length.
        int len = value.length;
        this.arg2 = new DRuntimeActivitySetStep[len];
        for (int i = 0; i < len; i++) {
            this.arg2[i] = value[i];
        }
    }

    /**
     * Sets the value of the arg2 property.
     * 
     */
    public DRuntimeActivitySetStep setArg2(int i, DRuntimeActivitySetStep value) {
        // Only existing slots can be replaced. A null array or an index outside it throws.
        return this.arg2[i] = value;
    }

    /**
     * Gets the value of the arg3 property.
     * 
     * @return possible object is {@link DTimestamp }
     * 
     */
    public DTimestamp getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *            allowed object is {@link DTimestamp }
     * 
     */
    public void setArg3(DTimestamp value) {
        this.arg3 = value;
    }

    /**
     * Gets the value of the arg4 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setArg4(String value) {
        this.arg4 = value;
    }

    /**
     * Gets the value of the arg5 property.
     * 
     * @return possible object is {@link DTrxInfo }
     * 
     */
    public DTrxInfo getArg5() {
        return arg5;
    }

    /**
     * Sets the value of the arg5 property.
     * 
     * @param value
     *            allowed object is {@link DTrxInfo }
     * 
     */
    public void setArg5(DTrxInfo value) {
        this.arg5 = value;
    }

}
