package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBomItemConsumptionPlans complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBomItemConsumptionPlans", propOrder = {
    "arg0",
    "arg1"
})
@SuppressWarnings("all")
public class GetBomItemConsumptionPlans {

    // Field access with a fixed order: arg0 is written before arg1.
    protected DFilter arg0;
    protected DReadInfo arg1;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link DFilter }
     *     <p/>
     */
    public DFilter getArg0() {
        // Null when the element was absent.
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DFilter }
     *     <p/>
     */
    public void setArg0(DFilter value) {
        // Stores the reference as given, without a copy.
        this.arg0 = value;
    }

    /**
     * Gets the value of the arg1 property.
     * 
     * @return
     *     possible object is
     *     {@link DReadInfo }
     *     <p/>
     */
    public DReadInfo getArg1() {
        // Null when the element was absent.
        return arg1;
    }

    /**
     * Sets the value of the arg1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DReadInfo }
     *     <p/>
     */
    public void setArg1(DReadInfo value) {
        // Stores the reference as given, without a copy.
        this.arg1 = value;
    }

}
