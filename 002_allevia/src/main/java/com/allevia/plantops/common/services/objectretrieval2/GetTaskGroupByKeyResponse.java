package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DTaskGroup;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for getTaskGroupByKeyResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTaskGroupByKeyResponse", propOrder = {
    "_return"
})
public class GetTaskGroupByKeyResponse {

    // Binds this field to the XML element named return, since return is a Java keyword; it stays
    // null when unset.
    @XmlElement(name = "return")
    protected DTaskGroup _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DTaskGroup }
     *     
     */
    public DTaskGroup getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTaskGroup }
     *     
     */
    public void setReturn(DTaskGroup value) {
        this._return = value;
    }

}
