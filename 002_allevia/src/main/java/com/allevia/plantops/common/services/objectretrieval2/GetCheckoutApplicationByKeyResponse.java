/*
 * Response wrapper for getCheckoutApplicationByKey, carrying a single DApplication that JAXB reads
 * and writes through the field.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DApplication;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutApplicationByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutApplicationByKeyResponse {

    // Bound to the element return; the underscore is needed because return is reserved in Java.
    @XmlElement(name = "return")
    protected DApplication _return;

    public DApplication getReturn() {
        return _return;
    }

    public void setReturn(DApplication value) {
        this._return = value;
    }

}
