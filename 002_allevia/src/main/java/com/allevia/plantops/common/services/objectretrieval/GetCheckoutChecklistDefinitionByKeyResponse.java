/*
 * Holds one DChecklistDefinition as XML type getCheckoutChecklistDefinitionByKeyResponse. JAXB
 * accesses it through the field rather than the accessors.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DChecklistDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutChecklistDefinitionByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutChecklistDefinitionByKeyResponse {

    // Marshalled as element return. The setter stores the reference it is given, and a null value
    // leaves the element out.
    @XmlElement(name = "return")
    protected DChecklistDefinition _return;

  
    public DChecklistDefinition getReturn() {
        return _return;
    }

    
    public void setReturn(DChecklistDefinition value) {
        this._return = value;
    }

}
