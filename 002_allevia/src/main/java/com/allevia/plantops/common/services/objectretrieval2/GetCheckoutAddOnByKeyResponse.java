/*
 * Response wrapper for getCheckoutAddOnByKey holding one DAddOn, which JAXB accesses directly
 * through the field.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DAddOn;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutAddOnByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutAddOnByKeyResponse {

    // The XML element is named return, a Java keyword, so the field carries a leading underscore.
    @XmlElement(name = "return")
    protected DAddOn _return;

    public DAddOn getReturn() {
        return _return;
    }

    public void setReturn(DAddOn value) {
        this._return = value;
    }

}
