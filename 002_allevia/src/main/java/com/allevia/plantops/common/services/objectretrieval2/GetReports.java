package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the getReports request. The XML order is arg0 then arg1, per propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReports", propOrder = {
    "arg0",
    "arg1"
})
public class GetReports {

    // Serialized as "arg0". It stays null if the request omits it.
    protected DFilter arg0;
    protected DReadInfo arg1;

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
