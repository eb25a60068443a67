package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DUserGroup;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper for a single user group looked up by name. The value may be null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getUserGroupByNameResponse", propOrder = {
    "_return"
})
public class GetUserGroupByNameResponse {

    // The field is named _return to avoid the Java keyword. The XML element is "return".
    @XmlElement(name = "return")
    protected DUserGroup _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DUserGroup }
     *     
     */
    public DUserGroup getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DUserGroup }
     *     
     */
    public void setReturn(DUserGroup value) {
        this._return = value;
    }

}
