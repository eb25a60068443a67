/*
 * Wraps one DDCSDefinition as XML type getCheckoutDCSDefinitionByKeyResponse, bound through the
 * field.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DDCSDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutDCSDefinitionByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutDCSDefinitionByKeyResponse {

    // The XML element is return, named by the annotation because that keyword cannot name a field.
    // A null value produces no element.
    @XmlElement(name = "return")
    protected DDCSDefinition _return;


    public DDCSDefinition getReturn() {
        return _return;
    }

  
    public void setReturn(DDCSDefinition value) {
        this._return = value;
    }

}
