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
 * Java class for persistTransitionPrepared complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "persistTransitionPrepared", propOrder = { "arg0", "arg1",
        "arg2", "arg3", "arg4" })
public class PersistTransitionPrepared {

    // Field order follows propOrder. Unlike the executed variant, this request carries only one
    // step array.
    protected DRuntimeActivitySet arg0;
    protected DRuntimeActivitySetStep[] arg1;
    protected DTimestamp arg2;
    protected String arg3;
    protected DTrxInfo arg4;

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
        // A null array reads as a new empty array. Otherwise a copy is returned, and its elements
        // are shared with the stored array.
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
        // With no array set, this throws even for index 0.
        if (this.arg1 == null) {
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
        // A null argument throws NullPointerException. An empty array is stored as length 0, which
        // reads the same as never having been set.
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
        // This does not grow the array. It throws if the array is null or i is out of range.
        return this.arg1[i] = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * @return possible object is {@link DTimestamp }
     * 
     */
    public DTimestamp getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *            allowed object is {@link DTimestamp }
     * 
     */
    public void setArg2(DTimestamp value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setArg3(String value) {
        this.arg3 = value;
    }

    /**
     * Gets the value of the arg4 property.
     * 
     * @return possible object is {@link DTrxInfo }
     * 
     */
    public DTrxInfo getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     * 
     * @param value
     *            allowed object is {@link DTrxInfo }
     * 
     */
    public void setArg4(DTrxInfo value) {
        this.arg4 = value;
    }

}
