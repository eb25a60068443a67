package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DFSMConfiguration;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Single-object response; _return stays null unless a return element was present.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFSMConfigurationByNameResponse", propOrder = {
    "_return"
})
public class GetFSMConfigurationByNameResponse {

    @XmlElement(name = "return")
    protected DFSMConfiguration _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DFSMConfiguration }
     *     
     */
    public DFSMConfiguration getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DFSMConfiguration }
     *     
     */
    public void setReturn(DFSMConfiguration value) {
        this._return = value;
    }

}
