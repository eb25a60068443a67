/*
 * Holds one DGeneric as XML type getCheckoutGenericByKeyResponse, bound by JAXB through the field.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DGeneric;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCheckoutGenericByKeyResponse", propOrder = {
    "_return"
})
public class GetCheckoutGenericByKeyResponse {

    // The annotation supplies the element name return, which Java forbids as a field name. A null
    // value writes nothing.
    @XmlElement(name = "return")
    protected DGeneric _return;


    public DGeneric getReturn() {
        return _return;
    }

    
    public void setReturn(DGeneric value) {
        this._return = value;
    }

}
