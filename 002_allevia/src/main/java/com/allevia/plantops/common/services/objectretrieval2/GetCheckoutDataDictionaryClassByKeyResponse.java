/*
 * Response wrapper for getCheckoutDataDictionaryClassByKey holding one DDataDictionaryClass, which
 * JAXB fills and reads through the field rather than the accessors.
 */
package com.allevia.plantops.common.services.objectretrieval2;

import com.allevia.plantops.common.dataobjects.DDataDictionaryClass;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutDataDictionaryClassByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutDataDictionaryClassByKeyResponse {

    // Mapped to the element name return, which the field cannot use because it is a Java keyword.
    @XmlElement(name = "return")
    protected DDataDictionaryClass _return;

    public DDataDictionaryClass getReturn() {
        return _return;
    }

    public void setReturn(DDataDictionaryClass value) {
        this._return = value;
    }

}
