package com.allevia.plantops.common.services.accesscontrol;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for isPrivilegeEffectiveResponse, complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "isPrivilegeEffectiveResponse", propOrder = {
    "_return"
})
public class IsPrivilegeEffectiveResponse {

    // Bound as element "return"; the underscore only avoids the Java keyword, and propOrder must
    // keep naming "_return".
    @XmlElement(name = "return")
    protected boolean _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public boolean isReturn() {
        // An absent element unmarshals to false, the primitive default.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(boolean value) {
        this._return = value;
    }

}
