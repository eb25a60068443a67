/*
 * Wraps one DTestDefinition as the XML type checkinTestDefinitionResponse; JAXB reads and writes
 * the field without the accessors.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DTestDefinition;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkinTestDefinitionResponse", propOrder = {
    "_return"
})
public class CheckinTestDefinitionResponse {

    // Serialized under the element name return. If it is left null, JAXB omits the element.
    @XmlElement(name = "return")
    protected DTestDefinition _return;

    public DTestDefinition getReturn() {
        return _return;
    }

    public void setReturn(DTestDefinition _return) {
        this._return = _return;
    }

}
