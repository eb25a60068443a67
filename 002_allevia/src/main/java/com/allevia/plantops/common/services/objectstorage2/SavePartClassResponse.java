/*
 * Carries one DKeySet, bound by JAXB as the XML type savePartClassResponse.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DKeySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "savePartClassResponse", propOrder = {
    "_return"
})
public class SavePartClassResponse {

    // Mapped to the element return, a Java keyword; a null DKeySet is left out when marshalled.
    @XmlElement(name = "return")
    protected DKeySet _return;

    public DKeySet getReturn() {
        return _return;
    }

    public void setReturn(DKeySet value) {
        this._return = value;
    }

}
