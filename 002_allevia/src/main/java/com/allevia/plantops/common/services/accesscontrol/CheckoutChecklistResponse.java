/*
 * Holds a DChecklistDefinition as the XML type checkoutChecklistResponse, bound by JAXB straight
 * from the field.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DChecklistDefinition;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutChecklistResponse", propOrder = {
    "_return"
})
public class CheckoutChecklistResponse {

    // The XML element return cannot be a Java field name, so the field is _return. A null value
    // makes JAXB omit the element.
    @XmlElement(name = "return")
    protected DChecklistDefinition _return;

    public DChecklistDefinition getReturn() {
        return _return;
    }

    public void setReturn(DChecklistDefinition _return) {
        this._return = _return;
    }

}
