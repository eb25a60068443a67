/*
 * Carries one DKeySet, bound by JAXB as the XML type saveNamedPathResponse.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DKeySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveNamedPathResponse", propOrder = {
    "_return"
})
public class SaveNamedPathResponse {

    // XmlElement maps _return to the return element, a name Java reserves; a null value omits the
    // element.
    @XmlElement(name = "return")
    protected DKeySet _return;

    public DKeySet getReturn() {
        return _return;
    }

    public void setReturn(DKeySet value) {
        this._return = value;
    }

}
