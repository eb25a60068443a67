package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for saveATRows complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveATRows", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4"
})
public class SaveATRows {

    // Null until set or unmarshalled. The readers below treat null as an empty array, but the
    // indexed setter does not.
    protected DATRow[] arg0;
    protected String arg1;
    protected DTimestamp arg2;
    protected String arg3;
    protected DTrxInfo arg4;

    /**
     * Gets a copy of the arg0 array; an empty array when it is not set.
     *
     * @return an array of {@link DATRow }
     */
    public DATRow[] getArg0() {
        // Unset reads as empty, so callers cannot tell an unset array from a zero-length one.
        if (arg0 == null) {
            return new DATRow[0];
        }
        // Shallow copy: changing the returned array leaves this request untouched, but the DATRow
        // elements are shared.
        final DATRow[] result = new DATRow[this.arg0.length];
        System.arraycopy(this.arg0, 0, result, 0, this.arg0.length);
        return result;
    }

    public DATRow getArg0(final int index) {
        if (arg0 == null) {
            // An unset array behaves like an empty one here: every index is out of range.
            throw new IndexOutOfBoundsException();
        } else {
            return this.arg0[index];
        }
    }

    public int getArg0Length() {
        if (arg0 == null) {
            return 0;
        }
        return this.arg0.length;
    }

    public void setArg0(final DATRow[] values) {
        // values must not be null, since its length is read first. The copy means later changes to
        // values do not reach this request.
        final int len = values.length;
        this.arg0 = new DATRow[len];
        for (int i = 0; i < len; i++) {
            this.arg0[i] = values[i];
        }
    }

    public DATRow setArg0(final int index, final DATRow value) {
        // Needs arg0 already set and index within its length. There is no growth and no null
        // check. Returns the value it stored.
        this.arg0[index] = value;
        return value;
    }

    /**
     * Gets the value of the arg1 property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setArg1(final String value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     *
     * @return possible object is
     * {@link DTimestamp }
     */
    public DTimestamp getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     *
     * @param value allowed object is
     *              {@link DTimestamp }
     */
    public void setArg2(final DTimestamp value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setArg3(final String value) {
        this.arg3 = value;
    }

    /**
     * Gets the value of the arg4 property.
     *
     * @return possible object is
     * {@link DTrxInfo }
     */
    public DTrxInfo getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     *
     * @param value allowed object is
     *              {@link DTrxInfo }
     */
    public void setArg4(final DTrxInfo value) {
        this.arg4 = value;
    }

}
