/*
 * Wraps one DTestDefinition that JAXB binds through the field to the "return" element of
 * getTestDefinitionByKeyResponse; the accessors pass the reference through unchanged, and it stays
 * null until set.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DTestDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTestDefinitionByKeyResponse", propOrder = {
    "_return"
})

public class GetTestDefinitionByKeyResponse {

    @XmlElement(name = "return")
    protected DTestDefinition _return;

    public DTestDefinition getReturn() {
        return _return;
    }

    public void setReturn(DTestDefinition value) {
        _return = value;
    }
}
