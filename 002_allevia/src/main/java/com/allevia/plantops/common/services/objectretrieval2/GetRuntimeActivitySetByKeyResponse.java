package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DRuntimeActivitySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB wrapper for the getRuntimeActivitySetByKey reply holding one DRuntimeActivitySet.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getRuntimeActivitySetByKeyResponse", propOrder = {
    "_return"
})
public class GetRuntimeActivitySetByKeyResponse {

    // Named _return because "return" is reserved, and mapped back to that element. The value is
    // null when the reply omits it.
    @XmlElement(name = "return")
    protected DRuntimeActivitySet _return;

    /**	
     * Gets the return property.
     * 
     * @return possible object is {@link DRuntimeActivitySet }
     * 
     */
    public DRuntimeActivitySet getReturn() {
        return _return;
    }

    /**
     * Sets the return property.
     * 
     * @param value allowed object is {@link DRuntimeActivitySet }
     * 
     */
    public void setReturn(DRuntimeActivitySet value) {
        this._return = value;
    }

}
