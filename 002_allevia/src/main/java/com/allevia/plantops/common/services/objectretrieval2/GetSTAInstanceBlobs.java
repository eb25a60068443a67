package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getSTAInstanceBlobs complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getSTAInstanceBlobs", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class GetSTAInstanceBlobs {

    // Each element is declared as Long so that JAXB maps the primitive long[] as a repeated
    // element, one per value.
    @XmlElement(type = Long.class)
    protected long[] arg0;
    // Primitive fields default to 0 and false, so an absent element cannot be told apart from an
    // explicit zero or false.
    protected short arg1;
    protected boolean arg2;
    protected DReadInfo arg3;

    /**
     * Gets a copy of the arg0 property.
     * 
     * <p>
     * Changes to the returned array are not reflected in this object.
     * An empty array is returned if the property is unset.
     *     
     */
    public long[] getArg0() {
        // The getter returns an empty array instead of null when unset. The copy it returns is
        // independent, since long values have no shared state.
        if (arg0 == null) {
            return new long[0];
        }
        long[] array = new long[arg0.length];
        System.arraycopy(arg0, 0, array, 0, arg0.length);
        return array;
    }

    /**
     * Gets the value of the specified index property.
     * 
     */
    public long getArg0(int index) {
        // Null is treated as an empty array for indexing, so any index throws
        // IndexOutOfBoundsException.
        if (null == arg0) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg0[index];
    }

    /**
     * Gets the length of the arg0 property.
     * 
     */
    public int getArg0Length() {
        return (null == arg0)
                ? 0
                : arg0.length;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     */
    public void setArg0(long[] values) {
        // A null argument throws NullPointerException. The values are copied, so later changes to
        // the caller's array do not reach this object.
        int size = values.length;
        
        this.arg0 = new long[ size ];
        
        for( int i = 0; i < size; i++ ) {
            // The value is boxed and then unboxed straight back into the long slot, so it is
            // stored unchanged.
            this.arg0[ i ] = new Long(values[ i ]);
        }
    }

    /**
     * Sets the value of the specified index property.
     * 
     */
    public long setArg0(int index, long value) {
        // The index must already exist, because this setter never resizes the array.
        return this.arg0[index] = new Long(value);
    }

    /**
     * Gets the value of the arg1 property.
     * 
     */
    public short getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public void setArg1(short value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     */
    public boolean isArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     */
    public void setArg2(boolean value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     * 
     * @return
     *     possible object is
     *     {@link DReadInfo }
     *     
     */
    public DReadInfo getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DReadInfo }
     *     
     */
    public void setArg3(DReadInfo value) {
        this.arg3 = value;
    }

}
