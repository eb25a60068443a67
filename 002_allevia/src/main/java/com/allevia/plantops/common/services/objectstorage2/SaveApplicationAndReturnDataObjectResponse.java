package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DApplication;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response for saveApplicationAndReturnDataObject. It carries a DApplication rather than the
 * DKeySet that saveApplication returns.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveApplicationAndReturnDataObjectResponse", propOrder = {
    "_return"
})
public class SaveApplicationAndReturnDataObjectResponse {

    // The _return name avoids the Java keyword, and @XmlElement restores "return" as the element
    // name.
    @XmlElement(name = "return")
    protected DApplication _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DApplication }
     *     
     */
    public DApplication getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DApplication }
     *     
     */
    public void setReturn(DApplication value) {
        this._return = value;
    }

}
