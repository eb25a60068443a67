package com.allevia.plantops.common.services.objectretrieval2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for getVPHierarchy. Unlike the other requests, it has no read info argument,
 * only two primitives.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getVPHierarchy", propOrder = {
    "arg0",
    "arg1"
})
public class GetVPHierarchy {

    // Both arguments are primitives, so both are always sent and default to 0.
    protected long arg0;
    protected short arg1;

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
    public void setArg0(long value) {
        this.arg0 = value;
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

}
