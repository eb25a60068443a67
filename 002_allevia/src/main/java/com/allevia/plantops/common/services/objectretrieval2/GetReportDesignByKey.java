package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the getReportDesignByKey request. propOrder puts arg0 before arg1.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReportDesignByKey", propOrder = {
    "arg0",
    "arg1"
})
public class GetReportDesignByKey {

    // Primitive long that defaults to 0 when unset or absent. There is no way to tell it from an
    // explicit 0.
    protected long arg0;
    protected DReadInfo arg1;

    /**	
     * Gets the arg0 property.
     * 
     */
    public long getArg0() {
        return arg0;
    }

    /**
     * Sets the arg0 property.
     * 
     */
    public void setArg0(long value) {
        this.arg0 = value;
    }

    /**
     * Gets the arg1 property.
     * 
     * @return possible object is {@link DReadInfo }
     * 
     */
    public DReadInfo getArg1() {
        return arg1;
    }

    /**
     * Sets the arg1 property.
     * 
     * @param value allowed object is {@link DReadInfo }
     * 
     */
    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
