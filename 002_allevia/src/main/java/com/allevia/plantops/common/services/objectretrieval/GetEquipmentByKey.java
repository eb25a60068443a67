package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for a lookup by a numeric key; propOrder fixes arg0 before arg1 in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getEquipmentByKey", propOrder = { "arg0", "arg1" })
public class GetEquipmentByKey {

    // Primitive long, so an absent element leaves it at 0 rather than null.
    protected long      arg0;
    protected DReadInfo arg1;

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
     * @return possible object is {@link DReadInfo }
     * 
     */
    public DReadInfo getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *            allowed object is {@link DReadInfo }
     * 
     */
    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
