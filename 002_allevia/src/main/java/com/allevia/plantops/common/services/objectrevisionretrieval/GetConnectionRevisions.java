package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getConnectionRevisions complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getConnectionRevisions", propOrder = {
    "arg0",
    "arg1",
    "arg2",
    "arg3"
})
public class GetConnectionRevisions {

    // Fields are written to XML in the propOrder sequence arg0 to arg3, so reordering them changes
    // the wire format.
    protected long arg0;
    // Only values in the short range fit here; a wider number must be checked by the caller before
    // narrowing.
    protected short arg1;   // [-32768..32767]
    protected int arg2;
    // May be null; this class neither checks nor copies it.
    protected DReadInfo arg3;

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
    public void setArg0(long _value) {
        this.arg0 = _value;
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
    public void setArg1(short _value) {
        this.arg1 = _value;
    }

    /**
     * Gets the value of the arg2 property.
     *
     */
    public int getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     *
     */
    public void setArg2(int _value) {
        this.arg2 = _value;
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
