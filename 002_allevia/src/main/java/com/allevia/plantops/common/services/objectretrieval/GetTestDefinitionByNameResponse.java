/*
 * Wraps one DTestDefinition bound by field to the "return" element of
 * getTestDefinitionByNameResponse; the underscore in _return avoids the reserved word, while the
 * annotation keeps the XML name.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DTestDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getTestDefinitionByNameResponse", propOrder = {
    "_return"
})

public class GetTestDefinitionByNameResponse {

    @XmlElement(name = "return")
    protected DTestDefinition _return;

    public DTestDefinition getReturn() {
        return _return;
    }

    public void setReturn(DTestDefinition value) {
        _return = value;
    }
}
