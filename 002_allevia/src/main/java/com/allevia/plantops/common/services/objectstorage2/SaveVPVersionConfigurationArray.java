package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DTimestamp;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DVPVersionConfiguration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveVPVersionConfigurationArray complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveVPVersionConfigurationArray", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class SaveVPVersionConfigurationArray {

    // A repeated element; each array entry becomes one arg0 element, and the array is null until
    // it is set or unmarshalled.
    protected DVPVersionConfiguration[] arg0;
    protected DTimestamp arg1;
    protected String arg2;
    protected DTrxInfo arg3;

    /**
     * Sets the element of the arg0 array at the given index.
     * 
     *     @param index
     *     @param element
     *     @return
     *     the element that was set
     */
    public DVPVersionConfiguration setArg0(int index, DVPVersionConfiguration element) {
        // Throws NullPointerException if the array was never set, and
        // ArrayIndexOutOfBoundsException for an index outside 0 to length-1; it never grows the
        // array.
        this.arg0[index] = element;
        return (element);
    }

    /**
     * Gets the element of the arg0 array at the given index.
     * Throws {@link IndexOutOfBoundsException} if the array is not set.
     * 
     *     @param index
     *     @return
     *     the element at the given index
     */
    public DVPVersionConfiguration getArg0(final int index) {
        // A null array is reported as an out-of-bounds index, so callers see the same exception as
        // for a bad index.
        if (arg0 == null) {
            throw new IndexOutOfBoundsException();
        }
        // Index must be in 0 to getArg0Length()-1.
        return (arg0[index]);
    }

    /**
     * Returns a copy of the arg0 array, or an empty array if it is not set.
     */
    public DVPVersionConfiguration[] getArg0() {
        // Callers always get a non-null array; an empty one stands for an unset field.
        if (arg0 == null) {
            return new DVPVersionConfiguration[ 0 ];
        }
        final DVPVersionConfiguration[] ret = new DVPVersionConfiguration[ arg0.length ];
        // A shallow copy: changing the returned array leaves this object alone, but the elements
        // themselves are shared.
        System.arraycopy(arg0, 0, ret, 0, arg0.length);
        return ret;
    }

    /**
     * Returns number of elements in the arg0 array.
     * Last index for {@link #getArg0(int)}
     * is getArg0Length()-1;
     * 
     * 
     * @return
     *     number of elements in the arg0 array, or 0 if it is not set.
     */
    public int getArg0Length() {
        // An unset array counts as 0 elements, the same as an empty one.
        if (arg0 == null) {
            return 0;
        }
        return (arg0.length);
    }

    /**
     * Sets the arg0 array to a copy of the given array.
     * 
     * @param inputArray
     *     elements of type {@link DVPVersionConfiguration }
     */
    public void setArg0(DVPVersionConfiguration[] inputArray) {
        // A null inputArray throws NullPointerException here, so this setter cannot reset the
        // field to null.
        int arrSize = inputArray.length;
        this.arg0 = new DVPVersionConfiguration[ arrSize ];
        for (int i = 0; i < arrSize; i++) {
            // Copies element references only, so later changes to the caller's array do not affect
            // this one.
            this.arg0[i] = inputArray[i];
        }
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link DTimestamp }
     *     
     */
    public DTimestamp getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTimestamp }
     *     
     */
    public void setArg1(DTimestamp value) {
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
     *     {@link DTrxInfo }
     *     
     */
    public DTrxInfo getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTrxInfo }
     *     
     */
    public void setArg3(DTrxInfo value) {
        this.arg3 = value;
    }

}
