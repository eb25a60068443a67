package com.allevia.plantops.common.services.objectstorage;

import com.allevia.plantops.common.dataobjects.DDCSInstance;
import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveDCSInstances complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveDCSInstances", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4"
})
public class SaveDCSInstances {

    // With field access, JAXB reads and writes these fields directly, skipping the accessors
    // below. The propOrder above fixes their element order, so a renamed or reordered field
    // changes the XML this type produces and accepts.
    protected DDCSInstance[] arg0;
    protected String arg1;
    protected DTimestamp arg2;
    protected String arg3;
    protected DTrxInfo arg4;

    /**
     * Gets a copy of the arg0 array; an empty array if it is not set.
     * 
     */
    public DDCSInstance[] getArg0() {
		// An unset array reads as empty here, so callers can loop over the result without a null
		// check.
		if (arg0 == null)
			return new DDCSInstance[0];
		// The caller gets a new array, so changing it leaves this request untouched. The elements
		// themselves are shared, not copied.
		DDCSInstance[] retVal = new DDCSInstance[this.arg0.length];
		System.arraycopy(this.arg0, 0, retVal, 0, this.arg0.length);
		return retVal;
    }

	// An unset array throws IndexOutOfBoundsException, the same as an index past the end of a set
	// one.
	public DDCSInstance getArg0(int idx) {
		if (this.arg0 == null)
			throw new IndexOutOfBoundsException();
		return this.arg0[idx];
	}

	// Reports 0 for an unset array, matching the empty array that getArg0() returns.
	public int getArg0Length() {
		if (this.arg0 == null)
			return 0;
		return this.arg0.length;
	}

	// Stores a new array of the same length, so later changes to the caller's array don't reach
	// this request. A null argument throws NullPointerException, and there is no way to clear the
	// array back to null.
	public void setArg0(DDCSInstance[] values) {
		int len = values.length;
		this.arg0 = new DDCSInstance[len];
		for (int i = 0; i < len; i++) {
			this.arg0[i] = values[i];
		}
	}

	// The array must already be set, and idx must lie within its length. The array never grows.
	// Returns the value that was stored, not the one it replaced.
	public DDCSInstance setArg0(int idx, DDCSInstance value) {
		this.arg0[idx] = value;
		return value;
	}

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg1(String value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * @return
     *     possible object is
     *     {@link DTimestamp }
     *     
     */
    public DTimestamp getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTimestamp }
     *     
     */
    public void setArg2(DTimestamp value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg3(String value) {
        this.arg3 = value;
    }

    /**
     * Gets the value of the arg4 property.
     * 
     * @return
     *     possible object is
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg4() {
        return arg4;
    }

    /**
     * Sets the value of the arg4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg4(DTrxInfo value) {
        this.arg4 = value;
    }

}
