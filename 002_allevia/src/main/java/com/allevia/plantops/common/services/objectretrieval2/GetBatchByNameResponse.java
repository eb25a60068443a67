package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DBatch;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getBatchByNameResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getBatchByNameResponse", propOrder = {
    "result"
})
@SuppressWarnings("all")
public class GetBatchByNameResponse {

    // Named "return" in XML because that is a Java keyword. A single batch, or null.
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
        // May be null; check before dereferencing.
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
