package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DWorkSchedule;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for saveWorkScheduleResponse complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveWorkScheduleResponse", propOrder = {
    "_return"
})
public class SaveWorkScheduleResponse {

    // Returns the saved schedule object itself rather than a key set.
    @XmlElement(name = "return")
    protected DWorkSchedule _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DWorkSchedule }
     *     
     */
    public DWorkSchedule getReturn() {
        // Null if the return element was missing.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DWorkSchedule }
     *     
     */
    public void setReturn(DWorkSchedule value) {
        this._return = value;
    }

}
