/*
 * Response wrapper for getCheckoutReportDesignByKey, carrying a single DReportDesign that JAXB
 * reads and writes through the field.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DReportDesign;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutReportDesignByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutReportDesignByKeyResponse {

    // Bound to the element return; the underscore is needed because return is reserved in Java.
    @XmlElement(name = "return")
    protected DReportDesign _return;

    public DReportDesign getReturn() {
        return _return;
    }

    public void setReturn(DReportDesign value) {
        this._return = value;
    }

}
