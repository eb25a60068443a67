/*
 * Wraps one DHierarchy as the XML type checkoutHierarchyResponse; the field is read and written by
 * JAXB directly.
 */
package com.allevia.plantops.common.services.accesscontrol;

import com.allevia.plantops.common.dataobjects.DHierarchy;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "checkoutHierarchyResponse", propOrder = {
    "_return"
})
public class CheckoutHierarchyResponse {

    // The element return maps to _return, and propOrder must use that Java name.
    @XmlElement(name = "return")
    protected DHierarchy _return;

    public DHierarchy getReturn() {
        return _return;
    }

    public void setReturn(DHierarchy _return) {
        this._return = _return;
    }

}
