package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the getProcessOrders request. propOrder fixes the XML order arg0, arg1, arg2,
 * so the field order must stay in step with the service contract.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getProcessOrders", propOrder = {
    "arg0",
    "arg1",
    "arg2"
})
public class GetProcessOrders {

    protected DFilter arg0;
    // Primitive short defaults to 0 when never set or when the element is absent. A missing value
    // cannot be told apart from an explicit 0.
    protected short arg1;
    protected DReadInfo arg2;

    /**	
     * Gets the arg0 property.
     * 
     * @return possible object is {@link DFilter }
     * 
     */
    public DFilter getArg0() {
        return arg0;
    }

    /**
     * Sets the arg0 property.
     * 
     * @param value allowed object is {@link DFilter }
     * 
     */
    public void setArg0(DFilter value) {
        this.arg0 = value;
    }

    /**
     * Gets the arg1 property.
     * 
     */
    public short getArg1() {
        return arg1;
    }

    /**
     * Sets the arg1 property.
     * 
     */
    public void setArg1(short value) {
        this.arg1 = value;
    }

    /**
     * Gets the arg2 property.
     * 
     * @return possible object is {@link DReadInfo }
     * 
     */
    public DReadInfo getArg2() {
        return arg2;
    }

    /**
     * Sets the arg2 property.
     * 
     * @param value allowed object is {@link DReadInfo }
     * 
     */
    public void setArg2(DReadInfo value) {
        this.arg2 = value;
    }

}
