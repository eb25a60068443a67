package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getNextUserSequenceValues complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNextUserSequenceValues", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetNextUserSequenceValues {

    // Primitives arg0 and arg1 default to 0 when unset and cannot be null.
    protected long arg0;
    // An int, so its range is bounded by Integer limits; no check is made here.
    protected int arg1;
    // May be null; propOrder puts arg0, arg1, then arg2 in the XML.
    protected DReadInfo arg2;

    /**
     * Gets the value of the arg0 property.
     */
    public long getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     */
    public int getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     */
    public void setArg1(int value) {
        // Any int is accepted, including 0 and negatives.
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
