package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DTask;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getTaskByKeyResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTaskByKeyResponse", propOrder = {
    "_return"
})
public class GetTaskByKeyResponse {

    // Binds this field to the XML element named return, since return is a Java keyword; it stays
    // null when unset.
    @XmlElement(name = "return")
    protected DTask _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DTask }
     *     
     */
    public DTask getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTask }
     *     
     */
    public void setReturn(DTask value) {
        this._return = value;
    }

}
