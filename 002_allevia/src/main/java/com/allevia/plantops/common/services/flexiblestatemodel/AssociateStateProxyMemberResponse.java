package com.allevia.plantops.common.services.flexiblestatemodel;

import com.allevia.plantops.common.dataobjects.DStateProxyMember;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java class for associateStateProxyMemberResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "associateStateProxyMemberResponse", propOrder = {
    "_return"
})
public class AssociateStateProxyMemberResponse {

    // Avoids the return keyword; the XML element name stays "return" to match the schema.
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
