/*
 * Response wrapper for getCheckoutLabelDesignByKey, carrying a single DLabelDesign that JAXB reads
 * and writes through the field.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DLabelDesign;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutLabelDesignByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutLabelDesignByKeyResponse {

    // Bound to the element return; the underscore is needed because return is reserved in Java.
    @XmlElement(name = "return")
    protected DLabelDesign _return;

    public DLabelDesign getReturn() {
        return _return;
    }

    public void setReturn(DLabelDesign value) {
        this._return = value;
    }

}
