package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DStateProxyMember;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for disAssociateStateProxyMemberResponse complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "disAssociateStateProxyMemberResponse", propOrder = {
    "_return"
})
public class DisAssociateStateProxyMemberResponse {

    // The element is named "return" on the wire, and the field carries a leading underscore only
    // because return is a Java keyword.
    @XmlElement(name = "return")
    protected DStateProxyMember _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DStateProxyMember }
     *     
     */
    public DStateProxyMember getReturn() {
        // Null until set or unmarshalled.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DStateProxyMember }
     *     
     */
    public void setReturn(DStateProxyMember value) {
        this._return = value;
    }

}
