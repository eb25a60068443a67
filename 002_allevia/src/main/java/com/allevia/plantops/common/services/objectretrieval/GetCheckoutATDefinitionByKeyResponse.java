/*
 * Wraps one DATDefinition as XML type getCheckoutATDefinitionByKeyResponse, and JAXB reads and
 * writes the field directly.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DATDefinition;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutATDefinitionByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutATDefinitionByKeyResponse {

    // The annotation names the element return, which the field itself cannot be called. A null
    // value writes no element.
    @XmlElement(name = "return")
    protected DATDefinition _return;


    public DATDefinition getReturn() {
        return _return;
    }

   
    public void setReturn(DATDefinition value) {
        this._return = value;
    }

}
