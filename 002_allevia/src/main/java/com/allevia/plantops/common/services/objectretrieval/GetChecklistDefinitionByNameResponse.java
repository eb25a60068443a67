/*
 * Wraps a single DChecklistDefinition as XML type getChecklistDefinitionByNameResponse. JAXB uses
 * the field itself rather than getReturn and setReturn.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DChecklistDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getChecklistDefinitionByNameResponse", propOrder = {
    "_return"
})
public class GetChecklistDefinitionByNameResponse {

    // The element is mapped to return because that keyword cannot name a Java field. A null value
    // means no element is written.
    @XmlElement(name = "return")
    protected DChecklistDefinition _return;


    public DChecklistDefinition getReturn() {
        return _return;
    }

    public void setReturn(DChecklistDefinition value) {
        this._return = value;
    }

}
