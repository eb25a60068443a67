package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DKeySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response for saveAccessPrivilege, returning a DKeySet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveAccessPrivilegeResponse", propOrder = {
    "_return"
})
public class SaveAccessPrivilegeResponse {

    // The field is named _return because return is a Java keyword. The @XmlElement annotation maps
    // it back to the element name "return", so removing the annotation would change the XML.
    @XmlElement(name = "return")
    protected DKeySet _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DKeySet }
     *     
     */
    public DKeySet getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DKeySet }
     *     
     */
    public void setReturn(DKeySet value) {
        this._return = value;
    }

}
