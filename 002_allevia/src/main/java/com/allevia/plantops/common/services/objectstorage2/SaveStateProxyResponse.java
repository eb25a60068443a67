/*
 * Wraps a single DStateProxy as the saveStateProxyResponse XML type, the reply paired with
 * SaveStateProxy.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DStateProxy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveStateProxyResponse", propOrder = {
    "_return"
})
public class SaveStateProxyResponse {
    // Java reserves return as a keyword, so the field is named _return and mapped here to the
    // element name return.
    @XmlElement(name = "return")
    protected DStateProxy _return;

    /**
     * Gets the value of the return property.
     * 
     */
    public DStateProxy getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(DStateProxy value) {
        this._return = value;
    }

}
