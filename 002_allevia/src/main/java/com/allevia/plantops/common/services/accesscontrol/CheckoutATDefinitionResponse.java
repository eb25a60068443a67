/*
 * Holds one DATDefinition as the XML type checkoutATDefinitionResponse, bound through the field by
 * JAXB.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DATDefinition;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutATDefinitionResponse", propOrder = {
    "_return"
})
public class CheckoutATDefinitionResponse {

    // Uses the element name return, which cannot be a Java identifier; propOrder refers to the
    // field as _return.
    @XmlElement(name = "return")
    protected DATDefinition _return;

    public DATDefinition getReturn() {
        return _return;
    }

    public void setReturn(DATDefinition _return) {
        this._return = _return;
    }

}
