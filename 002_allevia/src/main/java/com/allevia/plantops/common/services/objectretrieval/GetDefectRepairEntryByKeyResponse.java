package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DDefectRepairEntry;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds this type through its fields, not its getters, so renaming the field changes the XML
 * mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDefectRepairEntryByKeyResponse", propOrder = { "_return" })
public class GetDefectRepairEntryByKeyResponse {

    // The element is named "return", a Java keyword, so the field carries a leading underscore and
    // the annotation restores the wire name.
    @XmlElement(name = "return")
    protected DDefectRepairEntry _return;

    /**
     * Gets the value of the return property.
     * 
     * @return possible object is {@link DDefectRepairEntry }
     * 
     */
    public DDefectRepairEntry getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *            allowed object is {@link DDefectRepairEntry }
     * 
     */
    public void setReturn(DDefectRepairEntry value) {
        this._return = value;
    }

}
