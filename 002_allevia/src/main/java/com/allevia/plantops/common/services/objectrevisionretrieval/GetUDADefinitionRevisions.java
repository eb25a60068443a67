package com.allevia.plantops.common.services.objectrevisionretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getUDADefinitionRevisions complex type.
 * </p>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUDADefinitionRevisions", propOrder = {
        "arg0",
        "arg1",
        "arg2",
        "arg3"
})
public class GetUDADefinitionRevisions {

    // Unset primitives stay 0 and are still written as 0, because a primitive field cannot be
    // absent. Only arg3 can be left out as null. The XML element order follows propOrder.
    protected long arg0;
    // A short holds only -32768 to 32767, so an int value must be cast by the caller and can wrap.
    protected short arg1;
    protected int arg2;
    // This stays null until set, and getArg3 returns it as it is.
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
    public void setArg2(int value) {
        this.arg2 = value;
    }

    /**
     * Gets the value of the arg3 property.
     *
     * @return possible object is {@link DReadInfo }
     */
    public DReadInfo getArg3() {
        return arg3;
    }

    /**
     * Sets the value of the arg3 property.
     *
     * @param value
     *            allowed object is {@link DReadInfo }
     */
    public void setArg3(DReadInfo value) {
        this.arg3 = value;
    }

}
