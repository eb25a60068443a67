package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DAttribute;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getObjectAttributes complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getObjectAttributes", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetObjectAttributes {

    // The only array field in the request; it is null until set, and the accessors read null as
    // empty.
    protected DAttribute[] arg0;
    protected DFilter arg1;
    protected DReadInfo arg2;

    /**
     * Gets the value of the arg0 property.
     *
     * @return possible object is array of {@link DAttribute }
     */
    public DAttribute[] getArg0() {
        // An absent element gives a new empty array, never null.
        if (arg0 == null) {
            return (new DAttribute[ 0 ]);
        } else {
            // A shallow copy: the array is new but the attributes in it are shared with this
            // object.
            DAttribute[] retVal = new DAttribute[ arg0.length ];
            System.arraycopy(arg0, 0, retVal, 0, arg0.length);
            return (retVal);
        }
    }

    public DAttribute getArg0(int i) {
        if (arg0 == null) {
            // A null array counts as empty, so any index fails with an index error.
            throw new IndexOutOfBoundsException();
        } else {
            return (this.arg0[ i ]);
        }
    }

    /**
     * Gets the length of the arg0 property.
     *
     * @return length of arg0
     */
    public int getArg0Length() {
        // Agrees with getArg0(): a null array has length 0.
        if (arg0 == null) {
            return (0);
        } else {
            return (arg0.length);
        }
    }

    /**
     * Sets the value of the arg0 property.
     *
     * @param value allowed array of {@link DAttribute }
     */
    public void setArg0(DAttribute[] value) {
        int length;
        // A null argument throws a null pointer error here; an empty array is accepted.
        length = value.length;
        // A fresh array, so later changes to the caller's array are not seen here.
        arg0 = new DAttribute[ length ];
        for (int i = 0; i < length; i++) {
            this.arg0[ i ] = value[ i ];
        }
    }

    public DAttribute setArg0(int i, DAttribute value) {
        // Throws if no array was set; the index must be below the current length.
        return (this.arg0[ i ] = value);
    }

    /**
     * Gets the value of the arg1 property.
     *
     * @return possible object is {@link DFilter }
     */
    public DFilter getArg1() {
        // May be null; propOrder puts the attributes, then the filter, then the read info in the
        // XML.
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     *
     * @param value allowed object is {@link DFilter }
     */
    public void setArg1(DFilter value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     *
     * @return possible object is {@link DReadInfo }
     */
    public DReadInfo getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     *
     * @param value allowed object is {@link DReadInfo }
     */
    public void setArg2(DReadInfo value) {
        this.arg2 = value;
    }

}
