/*
 * Holds one DLabelDataDefinition as the XML type checkoutLabelDataDefinitionResponse, with JAXB
 * binding the field itself rather than using the accessors.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DLabelDataDefinition;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutLabelDataDefinitionResponse", propOrder = {
    "_return"
})
public class CheckoutLabelDataDefinitionResponse {

    // Named _return because return is a Java keyword; the annotation keeps return as the element
    // name, and a null value omits it.
    @XmlElement(name = "return")
    protected DLabelDataDefinition _return;

    public DLabelDataDefinition getReturn() {
        return _return;
    }

    public void setReturn(DLabelDataDefinition _return) {
        this._return = _return;
    }

}
