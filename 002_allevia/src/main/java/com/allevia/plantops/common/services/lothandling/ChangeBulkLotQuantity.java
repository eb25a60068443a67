package com.allevia.plantops.common.services.lothandling;

import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for changeBulkLotQuantity complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeBulkLotQuantity", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6",
    "arg7"
})
public class ChangeBulkLotQuantity {

    // propOrder fixes the element order from arg0 to arg7 by field name. arg0 is a primitive, so
    // it reads as 0 when unset.
    protected long arg0;
    // arg1 and arg2 are both marked required, yet both are null until set. Each must be given
    // before marshalling.
    @XmlElement(required = true)
    protected BigDecimal arg1;
    @XmlElement(required = true)
    protected BigDecimal arg2;
    // arg3 is held as this class's own array. setArg3 copies in and getArg3 copies out, while the
    // DRuntimeBomItem objects are shared.
    protected DRuntimeBomItem[] arg3;
    protected DTimestamp arg4;
    protected String arg5;
    // A short cannot be null, so an unset arg6 reads as 0. arg4, arg5 and arg7 stay null until
    // set.
    protected short arg6;
    protected DTrxInfo arg7;

    /**
     * Gets the value of the arg0 property.
     *
     */
    public long getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     *
     */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setArg1(BigDecimal value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setArg2(BigDecimal value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     *
     * <p>
     * Returns a copy of the array, or an empty array if it is not set.
     *
     */
    public DRuntimeBomItem[] getArg3() {
        // Never returns null. Unset and empty both yield an empty array, and getArg3Length gives 0
        // for both.
        if (arg3 == null) {
            return new DRuntimeBomItem[ 0 ] ;
        }
        DRuntimeBomItem[] tmpArg3 = new DRuntimeBomItem[arg3.length];
        System.arraycopy(arg3, 0, tmpArg3, 0, arg3.length);
        return tmpArg3;
    }

    // Throws IndexOutOfBoundsException while arg3 is unset. A bad index on a set array throws
    // ArrayIndexOutOfBoundsException.
    public DRuntimeBomItem getArg3(int idx) {
        if (arg3 == null) {
            throw new IndexOutOfBoundsException();
        }
        return (this.arg3[idx]);
    }

    public int getArg3Length() {
        if (arg3 == null) {
            return  0 ;
        }
        return this.arg3.length;
    }

    // values must not be null, since length would throw NullPointerException. This means arg3
    // cannot be cleared to null through this setter.
    public void setArg3(DRuntimeBomItem[] values) {
        int len = values.length;
        this.arg3 = new DRuntimeBomItem[len];
        for (int i = 0; (i<len); i ++) {
            this.arg3[i] = values[i];
        }
    }

    // Requires setArg3(DRuntimeBomItem[]) first, or this throws NullPointerException. It
    // overwrites one slot and cannot grow the array.
    public DRuntimeBomItem setArg3(int idx, DRuntimeBomItem value) {
        this.arg3[idx] = value;
        return (value);
    }

    /**
     * Gets the value of the arg4 property.
     *
     * @return
     *     possible object is
     *     {@link DTimestamp }
     *
     */
    public DTimestamp getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     *
     * @param value
     *     allowed object is
     *     {@link DTimestamp }
     *
     */
    public void setArg4(DTimestamp value) {
        this.arg4 = value;
    }

    /**
     * Gets the value of the arg5 property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getArg5() {
        return arg5;
    }

    /**
     * Sets the value of the arg5 property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setArg5(String value) {
        this.arg5 = value;
    }

    /**
     * Gets the value of the arg6 property.
     *
     */
    public short getArg6() {
        return arg6;
    }

    /**
     * Sets the value of the arg6 property.
     *
     */
    public void setArg6(short value) {
        this.arg6 = value;
    }

    /**
     * Gets the value of the arg7 property.
     *
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *
     */
    public DTrxInfo getArg7() {
        return arg7;
    }

    /**
     * Sets the value of the arg7 property.
     *
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *
     */
    public void setArg7(DTrxInfo value) {
        this.arg7 = value;
    }

}
