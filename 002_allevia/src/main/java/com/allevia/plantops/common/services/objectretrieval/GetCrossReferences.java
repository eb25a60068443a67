package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for the getCrossReferences operation; JAXB binds the fields directly and writes
 * them in propOrder, so reordering fields here does not change the wire order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCrossReferences", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetCrossReferences {

    // Primitive fields default to zero when an element is absent, so an unset arg0 or arg1 cannot
    // be told apart from an explicit zero.
    protected short arg0;
    protected long arg1;
    protected DReadInfo arg2;

    /**
     * Gets the value of the arg0 property.
     * 
     */
    public short getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     */
    public void setArg0(short value) {
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     */
    public long getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     */
    public void setArg1(long value) {
        this.arg1 = value;
    }

    /**
     * Gets the value of the arg2 property.
     * 
     * @return
     *     possible object is
     *     {@link DReadInfo }
     *     
     */
    public DReadInfo getArg2() {
        return arg2;
    }

    /**
     * Sets the value of the arg2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DReadInfo }
     *     
     */
    public void setArg2(DReadInfo value) {
        this.arg2 = value;
    }

}
