package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReadInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getUnitOfMeasureByKey complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUnitOfMeasureByKey", propOrder = {
    "arg0",
    "arg1"
})
public class GetUnitOfMeasureByKey {

    // A primitive long, so it defaults to 0 when never set and is always marshalled as element
    // arg0.
    protected long arg0;
    // Marshalled as element arg1 after arg0 per propOrder; may be null when unset.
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
     * @return
     *     possible object is
     *     {@link DReadInfo }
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
     *     {@link DReadInfo }
     *     
     */
    public void setArg1(DReadInfo value) {
        this.arg1 = value;
    }

}
