package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DBatch;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBatchByKeyResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBatchByKeyResponse", propOrder = {
    "result"
})
@SuppressWarnings("all")
public class GetBatchByKeyResponse {

    // Named "return" in XML because that is a Java keyword. A single batch, null when none came
    // back.
    @XmlElement(name = "return")
    protected DBatch result;

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link DBatch }
     *     <p/>
     */
    public DBatch getReturn() {
        // May be null; callers must check before use.
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link DBatch }
     *     <p/>
     */
    public void setReturn(DBatch value) {
        // Stores the reference without copying.
        this.result = value;
    }

}
