/*
 * Response wrapper for getLibraryByName holding a single DLibrary; JAXB binds the field to the
 * return element, and getReturn returns null if the response carried none.
 */
package com.allevia.plantops.common.services.objectretrieval;

import com.allevia.plantops.common.dataobjects.DLibrary;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getLibraryByNameResponse", propOrder = {
    "_return"
})
public class GetLibraryByNameResponse {

    @XmlElement(name = "return")
    protected DLibrary _return;

    public DLibrary getReturn() {
        return this._return;
    }

    public void setReturn(DLibrary value) {
        this._return = value;
    }

}
