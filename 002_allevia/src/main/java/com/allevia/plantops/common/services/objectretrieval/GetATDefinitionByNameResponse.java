/*
 * Carries the one DATDefinition result of a getATDefinitionByName call for JAXB binding of the
 * response message.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DATDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getATDefinitionByNameResponse", propOrder = {
    "_return"
})
public class GetATDefinitionByNameResponse {

    // Binds the XML element return to this field, since return is a Java keyword. Field access
    // means JAXB bypasses the getter and setter below.
    @XmlElement(name = "return")
    protected DATDefinition _return;

    /**
     * 
     * @return
     *     returns DATDefinition
     */
    public DATDefinition getReturn() {
        return _return;
    }

    /**
     * 
     * @param value
     *     the value for the return property
     */
    public void setReturn(DATDefinition value) {
        this._return = value;
    }

}
