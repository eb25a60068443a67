/*
 * Carries one DKeySet, bound by JAXB as the XML type saveProcessBomResponse.
 */
package com.allevia.plantops.common.services.objectstorage2;

import com.allevia.plantops.common.dataobjects.DKeySet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "saveProcessBomResponse", propOrder = {
    "_return"
})
public class SaveProcessBomResponse {

    // XmlElement maps _return to the element return, which Java reserves as a keyword; a null
    // DKeySet is left out on marshalling.
    @XmlElement(name = "return")
    protected DKeySet _return;

    public DKeySet getReturn() {
        return _return;
    }

    public void setReturn(DKeySet value) {
        this._return = value;
    }

}
