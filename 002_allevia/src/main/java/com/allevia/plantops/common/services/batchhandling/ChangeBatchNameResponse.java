package com.allevia.plantops.common.services.batchhandling;

import com.allevia.plantops.common.dataobjects.DBatch;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for changeBatchNameResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "changeBatchNameResponse", propOrder = {
    "_return"
})
public class ChangeBatchNameResponse {

    // The field is named _return because return is a Java keyword. The name attribute keeps the
    // XML element called "return", and propOrder must list the field name, not the element name.
    @XmlElement(name = "return")
    protected DBatch _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DBatch }
     *     
     */
    public DBatch getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DBatch }
     *     
     */
    public void setReturn(DBatch value) {
        this._return = value;
    }

}
