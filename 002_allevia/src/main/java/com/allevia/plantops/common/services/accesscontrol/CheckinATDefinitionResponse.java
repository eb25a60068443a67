package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DATDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkinATDefinitionResponse", propOrder = {
    "_return"
})
public class CheckinATDefinitionResponse {

    // The field cannot be called return, since that is a Java keyword, so the element name is set
    // here. propOrder lists the field name _return, not the element name. The field stays null
    // when the element is absent.
    @XmlElement(name = "return")
    protected DATDefinition _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link DATDefinition }
     *     
     */
    public DATDefinition getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link DATDefinition }
     *     
     */
    public void setReturn(DATDefinition value) {
        this._return = value;
    }

}
