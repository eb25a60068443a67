/*
 * Response wrapper for getCheckoutActivitySetByKey, carrying a single DActivitySet that JAXB reads
 * and writes through the field.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DActivitySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutActivitySetByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutActivitySetByKeyResponse {

    // Mapped to the element name return, which the field cannot use because it is a Java keyword.
    @XmlElement(name = "return")
    protected DActivitySet _return;

    public DActivitySet getReturn() {
        return _return;
    }

    public void setReturn(DActivitySet value) {
        this._return = value;
    }

}
