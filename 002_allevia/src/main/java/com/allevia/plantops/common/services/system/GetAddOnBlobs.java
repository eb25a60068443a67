package com.allevia.plantops.common.services.system;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getAddOnBlobs complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="getAddOnBlobs">
 * &lt;complexContent>
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 * &lt;sequence>
 * &lt;element name="arg0" type="{http://www.w3.org/2001/XMLSchema}long" maxOccurs="unbounded" minOccurs="0"/>
 * &lt;element name="arg1" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 * &lt;element name="arg2" type="DReadInfo" minOccurs="0"/>
 * &lt;/sequence>
 * &lt;/restriction>
 * &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAddOnBlobs", propOrder = {
        "arg0",
        "arg1",
        "arg2"
})
public class GetAddOnBlobs {

    // Each long is bound as a boxed Long element, one per key; a null array means no keys were
    // sent.
    @XmlElement(type = Long.class)
    protected long[] arg0;
    // Required in the schema; defaults to false when never set.
    protected boolean arg1;
    // Optional in the schema, so null when the element is absent.
    protected DReadInfo arg2;

    /**
     * Gets the value of the arg0 property.
     *
     * @return possible object is
     * {@link Long }
     */
    public long[] getArg0() {
        // An absent list reads as a new empty array; otherwise the caller gets a copy, so changing
        // it leaves this object unchanged.
        if (arg0 == null) {
            return new long[0];
        }
        final long[] result = new long[arg0.length];
        System.arraycopy(this.arg0, 0, result, 0, arg0.length);
        return result;
    }

    /**
     * Gets the value of the arg0 property.
     *
     * @return possible object is
     * {@link Long }
     */
    public long getArg0(int idx) {
        // Null is reported as an index error, matching the zero length that getArg0Length gives
        // for it.
        if (arg0 == null) {
            throw new IndexOutOfBoundsException();
        }
        return this.arg0[idx];
    }

    /**
     * Gets the length of the arg0 property.
     *
     */
    public int getArg0Length() {
        if (arg0 == null) {
            return 0;
        }
        return arg0.length;
    }

    /**
     * Sets the value of the arg0 property.
     *
     * @param values allowed object is
     *               {@link Long }
     */
    public void setArg0(long[] values) {
        // Copies into a fresh array; a null argument throws NullPointerException. Boxing and
        // unboxing each value leaves it unchanged.
        arg0 = new long[values.length];
        for (int i = 0; i < values.length; ++i) {
            arg0[i] = new java.lang.Long(values[i]).longValue();
        }
    }

    /**
     * Sets the value of the arg0 property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public long setArg0(int idx, long value) {
        // Needs the array already sized by setArg0(long[]) or unmarshalling; it cannot grow the
        // list.
        this.arg0[idx] = new java.lang.Long(value).longValue();
        return value;
    }

    /**
     * Gets the value of the arg1 property.
     */
    public boolean isArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     */
    public void setArg1(boolean value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     *
     * @return possible object is
     * {@link DReadInfo }
     */
    public DReadInfo getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     *
     * @param value allowed object is
     *              {@link DReadInfo }
     */
    public void setArg2(DReadInfo value) {
        this.arg2 = value;
    }

}
