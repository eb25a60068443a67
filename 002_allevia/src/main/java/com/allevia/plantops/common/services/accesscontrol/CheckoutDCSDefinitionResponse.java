/*
 * Wraps one DDCSDefinition as the XML type checkoutDCSDefinitionResponse, with JAXB reading and
 * writing the field directly.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DDCSDefinition;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutDCSDefinitionResponse", propOrder = {
    "_return"
})
public class CheckoutDCSDefinitionResponse {

    // Carries the element name return; the field is _return because return is a Java keyword.
    @XmlElement(name = "return")
    protected DDCSDefinition _return;

    public DDCSDefinition getReturn() {
        return _return;
    }

    public void setReturn(DDCSDefinition _return) {
        this._return = _return;
    }

}
