/*
 * Holds one DChecklistDefinition as XML type getChecklistDefinitionByKeyResponse. Because access
 * is by field, JAXB reads and writes _return directly and does not call the accessors.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DChecklistDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChecklistDefinitionByKeyResponse", propOrder = {
    "_return"
})
public class GetChecklistDefinitionByKeyResponse {

    // The annotation names the element return, since Java does not allow a field with that name. A
    // null value writes no element.
    @XmlElement(name = "return")
    protected DChecklistDefinition _return;

   
    public DChecklistDefinition getReturn() {
        return _return;
    }

   
    public void setReturn(DChecklistDefinition value) {
        this._return = value;
    }

}
