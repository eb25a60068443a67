package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getShifts complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getShifts", propOrder = {"arg0", "arg1"})
public class GetShifts {

    // The filter goes first in the request because of propOrder. A null filter leaves the element
    // out of the XML entirely.
    protected DFilter arg0;
    // This read-info argument goes second. With FIELD access JAXB fills it directly on unmarshal,
    // bypassing the setter.
    protected DReadInfo arg1;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link com.allevia.plantops.common.dataobjects.DFilter }
     *     
     */
    public DFilter getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.allevia.plantops.common.dataobjects.DFilter }
     *     
     */
    public void setArg0(DFilter value) {
        // The reference is kept as given, so the filter must not be changed after it is set if the
        // request is reused.
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link com.allevia.plantops.common.dataobjects.DReadInfo }
     *     
     */
    public DReadInfo getArg1() {
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.allevia.plantops.common.dataobjects.DReadInfo }
     *     
     */
    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
