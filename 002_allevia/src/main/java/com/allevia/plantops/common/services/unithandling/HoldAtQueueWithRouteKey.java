package com.allevia.plantops.common.services.unithandling;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for holdAtQueueWithRouteKey complex type.</p>
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "holdAtQueueWithRouteKey", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3",
    "arg4",
    "arg5",
    "arg6",
    "arg7"
})
public class HoldAtQueueWithRouteKey {

    // With field access, JAXB reads the fields directly and the propOrder above fixes the element
    // order. Each array entry goes out as a separate arg0 element.
    @XmlElement(type = Long.class)
    protected long[] arg0;
    protected long arg1;
    protected String arg2;
    protected String arg3;
    protected DTimestamp arg4;
    protected String arg5;
    protected short arg6;
    protected DTrxInfo arg7;

    /**
     * Gets the value of the arg0 property.
     */
    public long[]getArg0() {
    	// An unset array reads as empty, never null, so callers can loop over the result without a
    	// null check.
    	if (arg0 == null) {
    		return new long[0];
    	}
    	// Returns a copy, so changing the result leaves the stored array untouched.
    	long[]cs = new long[arg0.length];
    	System.arraycopy(arg0, 0, cs, 0, arg0.length);
    	return cs;
    }

	/**
	 * Gets the value of the arg0 property.
	 */
	public long getArg0(int attrIdx) {
		// An unset array fails like an index out of range. A set array throws
		// ArrayIndexOutOfBoundsException for an index past its end.
		if (arg0 == null) {
			throw (new IndexOutOfBoundsException());
		}
		return (arg0[attrIdx]);
	}

	// Zero when unset, which matches the empty array from getArg0().
	public int getArg0Length() {
		if (arg0 == null) {
			return (0);
		}
		return (arg0.length);
	}

	/**
	 * Sets the value of the arg0 property.
	 */
	public void setArg0(long[] value) {
		// Copies the caller's array, so later edits to it do not reach this object. A null value
		// throws NullPointerException before arg0 is changed.
		int size = value.length;
		arg0 = new long[size];
		for (int i = 0; i < size; i++) {
			arg0[i] = new Long(value[i]);
		}
	}

    /**
     * Sets the value of the arg0 property.
     */
    public long setArg0(int attrIdx, long value) {
        // Replaces one entry in place and returns the stored value. arg0 must already be set and
        // the index must be within its length.
        return (arg0[attrIdx] = new Long(value));
    }

    /**
     * Gets the value of the arg1 property.
     */
    public long getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     */
    public void setArg1(long value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg2(String value) {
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
